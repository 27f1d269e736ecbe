/*
 * Answers SmartRefreshLayout's refresh and load-more boundary questions, either through a delegate
 * when one is set or by checking the view against the stored touch point with SmartUtil.
 */
package view.gesture;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import app.avatar.ViewFilter;

/** Whether the content under the touch point can still refresh or load more (SmartRefreshLayout's scroll boundary). */
public class BoundaryDecider implements ViewFilter {

    // When set, decisions are handed to this filter instead of the touch point checks
    public ViewFilter delegate;
    /**
     * Set by the caller; both checks read its current value each time they run.
     */
    public PointF touchPoint;
    /**
     * Only the load-more check receives this flag; the refresh check ignores it.
     */
    public boolean enabled = true;

    public boolean canLoadMore(View v) {
        if (delegate != null) {
            return delegate.canLoadMore(v);
        }
        return SmartUtil.canLoadMore(v, touchPoint, enabled);
    }

    public boolean canRefresh(View v) {
        if (delegate != null) {
            return delegate.canRefresh(v);
        }
        return SmartUtil.canRefresh(v, touchPoint);
    }
}
