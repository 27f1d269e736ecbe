/*
 * One animation update listener type that serves two kinds of target, chosen by which constructor
 * is used. For a TextView, it sets the layout width from the animated Integer value, hiding the
 * view on the first frame and showing it on the last. For an LrcView, it writes the animated Float
 * into mOffset and redraws.
 */
package animation;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import me.wcy.lrcview.LrcView;
import strings.StringDecoder;

public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    /**
     * 0 means the target is a TextView; 1 means it is an LrcView. Only the constructors set it, so
     * the casts in onAnimationUpdate match the target's type.
     */
    public final int kind;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                TextView view = (TextView)target;

                Intrinsics.checkNotNull(view, StringDecoder.decode(""));

                // Fraction 0 is the first frame. The view stays invisible while its width grows
                // and is made visible only at fraction 1.
                boolean isRestarting = animation.getAnimatedFraction() == 0f;
                if (isRestarting) {
                    view.setVisibility(View.INVISIBLE);
                }

                ViewGroup.LayoutParams lp = view.getLayoutParams();
                Object value = animation.getAnimatedValue();
                if (value == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }

                lp.width = (Integer)value;
                boolean isLast = animation.getAnimatedFraction() == 1f;
                if (isLast) {
                    view.setVisibility(View.VISIBLE);
                }

                view.requestLayout();
                break;
            default:
                LrcView lrcView = (LrcView)target;
                Objects.requireNonNull(lrcView);
                // The animator must produce Float values for this target. invalidate() is needed
                // so the new offset gets drawn.
                lrcView.mOffset = (Float)animation.getAnimatedValue();
                lrcView.invalidate();
        }
    }

    public ViewUpdateListener(TextView target) {
        this.kind = 0;
        this.target = target;
    }

    public ViewUpdateListener(LrcView target) {
        this.kind = 1;
        this.target = target;
    }
}
