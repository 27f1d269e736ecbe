/*
 * StateListDrawable that uses one drawable for both the selected state and the default state. It
 * tints that drawable with tintColor through an SRC_ATOP colour filter, but only while the state
 * set contains state_selected. isStateful returns true so that state changes always reach
 * onStateChange.
 */
package app.ui.tint;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * <p>说明：为选中状态提供着色的 StateListDrawable</p>
 */
public class TintedStateDrawable extends StateListDrawable {
    public int tintColor;

    /**
     * <p>方法说明：构造 TintedStateDrawable 实例</p>
     */
    public TintedStateDrawable(Drawable drawable, int tintColor) {
        this.tintColor = tintColor;
        
        // 添加选中状态和默认状态
        addState(new int[]{android.R.attr.state_selected}, drawable);
        // An empty state set matches every state. StateListDrawable picks the first matching
        // entry, so this entry must come after the selected one.
        addState(new int[]{}, drawable);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean isSelected = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_selected) {
                isSelected = true;
                break;
            }
        }
        
        if (isSelected) {
            // tintColor is read again on each state change, so changing the field takes effect at
            // the next change.
            setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
        
        // Still delegates to the superclass so it can pick the matching entry and report whether
        // anything changed.
        return super.onStateChange(stateSet);
    }
}
