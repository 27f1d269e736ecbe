// Stand-in for BubbleTabBar's Bubble (io.ak1, not served): one tab of the bar, a FrameLayout showing
// its title (android:text), highlighted while selected.
package io.ak1;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Bubble extends FrameLayout {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    public final TextView title;

    public Bubble(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        int text = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID, "text", 0);
        title.setText(text != 0 ? context.getText(text) : attrs == null ? null : attrs.getAttributeValue(ANDROID, "text"));
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected ? 0xFFE8EAF6 : Color.TRANSPARENT);
        title.setTextColor(selected ? 0xFF3F51B5 : Color.DKGRAY);
    }
}
