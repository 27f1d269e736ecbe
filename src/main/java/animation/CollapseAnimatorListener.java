/*
 * Animation update listener that collapses a TextView. On each frame it shrinks the view's layout
 * width from the width it had at the first frame down to zero. At the same time it fades the tint
 * on a rounded background layout from 15% of the color's alpha to zero. When the animation ends it
 * hides the view. It also reconfigures the ViewPropertyAnimator it was given on every frame.
 */
package animation;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import strings.StringDecoder;

public final class CollapseAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final TextView             view;
    public final ViewPropertyAnimator animator;
    public final LinearLayout         layout;
    public final int                  color;
    public final float                cornerRadius;
    // The shown width when the collapse starts; every frame shrinks from it
    private int                       startWidth = -1;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        TextView view = this.view;
        ViewPropertyAnimator propertyAnimator = this.animator;
        LinearLayout background = this.layout;
        int color = this.color;
        float cornerRadius = this.cornerRadius;
        // Intrinsics.checkNotNull throws if the view or the background is null, so both must be
        // set before the animation runs.
        Intrinsics.checkNotNull(view, StringDecoder.decode(""));
        Intrinsics.checkNotNull(background, StringDecoder.decode(""));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The width is cached on the first frame and then stays fixed for this listener's
        // lifetime. If getWidth were read on every frame, each frame would shrink an
        // already-shrunk width and the collapse would not be linear.
        if (startWidth < 0) {
            startWidth = view.getWidth();
        }
        float initialWidth = (float)startWidth;
        // For example, with startWidth 200 and fraction 0.25 the width is 200 - 50 = 150. At
        // fraction 1 it reaches 0.
        lp.width = (int)(initialWidth - initialWidth * animator.getAnimatedFraction());
        boolean isDone = animator.getAnimatedFraction() == 1.0F;
        if (isDone) {
            // GONE removes the view from layout once its width is zero. Resetting alpha to 1 makes
            // the view opaque if it is shown again.
            view.setVisibility(View.GONE);
            view.setAlpha(1.0F);
        }

        propertyAnimator.setInterpolator(new LinearInterpolator());
        propertyAnimator.setDuration(350);
        // The tint alpha factor falls linearly from 0.15 to 0. For example, at fraction 0.5 it is
        // 0.075.
        Animations.setRoundedTint(background, color, 0.15F - animator.getAnimatedFraction() * 0.15F, cornerRadius);
        // Changing lp.width has no visible effect until a layout pass runs, which requestLayout
        // schedules.
        view.requestLayout();
    }

    public CollapseAnimatorListener(TextView view, ViewPropertyAnimator animator, LinearLayout layout, int color, float cornerRadius) {
        this.view = view;
        this.animator = animator;
        this.layout = layout;
        this.color = color;
        this.cornerRadius = cornerRadius;
    }
}
