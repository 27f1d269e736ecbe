// Stand-in for io.ak1.BubbleTabBar (not served): a row of the Bubble children that its layout declares,
// the first one selected. The click on a bubble (select it, clear the one selected before, tell the
// listener its id) is the app's MultiTargetClickListener kind 9, which holds the library's own code.
package io.ak1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BubbleTabBar extends LinearLayout {
    public Bubble oldBubble;
    public OnBubbleClickListener onBubbleClickListener;

    public BubbleTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Bubble) {
                if (oldBubble == null) {
                    oldBubble = (Bubble) child;
                    child.setSelected(true);
                }
            }
        }
    }

    public void addBubbleListener(OnBubbleClickListener listener) {
        onBubbleClickListener = listener;
    }
}
