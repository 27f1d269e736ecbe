/*
 * Animation update listener that takes each frame's animated value as a packed color int and sets
 * it as the ImageView's color filter.
 */
package animation;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import strings.StringDecoder;

public final class ColorFilterAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ImageView image;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ImageView image = this.image;
        Intrinsics.checkNotNull(image, StringDecoder.decode(""));
        // The value is expected to be an Integer color. A null value throws a
        // NullPointerException, and any other type fails the cast.
        Object value = animation.getAnimatedValue();
        if (value == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            image.setColorFilter((Integer)value);
        }
    }

    public ColorFilterAnimatorListener(ValueAnimator animator, ImageView image) {
        this.image = image;
    }
}
