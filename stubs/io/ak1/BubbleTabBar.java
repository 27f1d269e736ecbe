// Stand-in for io.ak1.BubbleTabBar (not served): a row of the Bubble children that its layout declares;
// a click selects that bubble, clears the one selected before and tells the listener its id.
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
                child.setOnClickListener(this::onBubble);
            }
        }
    }

    private void onBubble(View view) {
        if (oldBubble != null && oldBubble != view) {
            oldBubble.setSelected(false);
        }
        view.setSelected(true);
        oldBubble = (Bubble) view;
        if (onBubbleClickListener != null) {
            onBubbleClickListener.onBubbleClick(view.getId());
        }
    }

    public void addBubbleListener(OnBubbleClickListener listener) {
        onBubbleClickListener = listener;
    }
}
