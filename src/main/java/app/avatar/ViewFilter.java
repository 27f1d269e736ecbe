package app.avatar;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

/**
 * A marker interface for view filters within the avatar system.
 */
public interface ViewFilter extends ScrollBoundaryDecider {
}
