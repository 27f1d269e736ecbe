package view.gesture;

import android.graphics.PointF;
import android.view.View;

import swipe.SwipeHelper;

import app.avatar.ViewFilter;

public class SwipeDismissFilter implements ViewFilter {

    // When set, decisions are handed to this filter instead of the touch point checks
    public ViewFilter delegate;
    public PointF touchPoint;
    public boolean enabled = true;

    public boolean accept(View v) {
        if (delegate != null) {
            return ((SwipeDismissFilter) delegate).accept(v);
        }
        return SwipeHelper.accept(v, touchPoint, enabled);
    }

    public boolean acceptAtPoint(View v) {
        if (delegate != null) {
            return ((SwipeDismissFilter) delegate).acceptAtPoint(v);
        }
        return SwipeHelper.acceptAtPoint(v, touchPoint);
    }
}
