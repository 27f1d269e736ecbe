/*
 * Base TextView for views that draw their text by a float progress and report animation updates
 * through an AnimationListener. Subclasses supply both behaviors, and the two-argument constructor
 * passes a zero default style.
 */
package text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文本进度view
 */
public abstract class ProgressTextView extends TextView {
    public ProgressTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置进度
     */
    public abstract void setProgress(float progress);

    /**
     * 设置动画监听
     */
    public abstract void setAnimationListener(AnimationListener animationListener);
}
