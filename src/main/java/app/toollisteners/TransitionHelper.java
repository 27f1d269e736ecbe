/*
 * Starts an AutoTransition on the given layout, so that view changes made inside it right after
 * this call animate.
 */
package app.toollisteners;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

public final class TransitionHelper {
    public static void beginTransition(CoordinatorLayout layout) {
        TransitionManager.beginDelayedTransition(layout, new AutoTransition());
    }
}
