package animation;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import app.click.ConfigKeys;

public final class ColorFilterAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ImageView image;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ImageView image = this.image;
        Intrinsics.checkNotNull(image, ConfigKeys.applyCipher(""));
        Object value = animation.getAnimatedValue();
        if (value == null) {
            throw new NullPointerException(ConfigKeys.applyCipher(""));
        } else {
            image.setColorFilter((Integer)value);
        }
    }

    public ColorFilterAnimatorListener(ValueAnimator animator, ImageView image) {
        this.image = image;
    }
}
