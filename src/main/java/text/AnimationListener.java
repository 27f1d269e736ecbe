/*
 * Callback for each animation update of a ProgressTextView.
 */
package text;

public interface AnimationListener {
    /**
     * 动画回调
     */
    void onAnimationUpdate(ProgressTextView textView);
}
