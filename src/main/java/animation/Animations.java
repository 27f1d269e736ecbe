/*
 * Builds view animations and backgrounds. createColorAnimator returns a ValueAnimator that blends
 * between two colors and passes each frame's color to a ColorFilterAnimatorListener, which applies
 * it to an ImageView's color filter. setRoundedTint gives a layout a rounded GradientDrawable
 * background, tinted with the given color after its alpha is scaled.
 */
package animation;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

import strings.StringDecoder;

public final class Animations {
    public static final Animator createColorAnimator(ImageView view, 
                                                     @ColorInt int from, 
                                                     @ColorInt int to, 
                                                     long duration) {
        StringDecoder.decode("");
        // ArgbEvaluator blends the alpha, red, green and blue channels separately, so the animated
        // value is always a packed int color.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ColorFilterAnimatorListener(animator, view));
        StringDecoder.decode("");
        // The animator is returned unstarted, so the caller must call start() on it.
        return animator;
    }

    public static final void setRoundedTint(LinearLayout layout, 
                                            int color, 
                                            float tintAlpha, 
                                            float cornerRadius) {
        StringDecoder.decode("");
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(cornerRadius);
        Drawable drawable = shape;
        // tintAlpha scales the color's own alpha. For example, alpha 255 times 0.15 is 38.25,
        // which truncates to 38. The RGB channels are kept as they are.
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.argb((int)((float)Color.alpha(color) * tintAlpha), Color.red(color), Color.green(color), Color.blue(color)));
        layout.setBackground(shape);
    }
}
