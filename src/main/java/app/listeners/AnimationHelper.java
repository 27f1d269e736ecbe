/*
 * Builds a float ObjectAnimator for a named property of an image view, using the given values and
 * duration, and starts it at once.
 */
package app.listeners;

import android.animation.ObjectAnimator;

import androidx.appcompat.widget.AppCompatImageView;

public final class AnimationHelper {
    public static void animateFloat(AppCompatImageView view, String property, float[] values, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, values);
        animator.setDuration(duration);
        animator.start();
    }
}
