package app.avatar;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Combines the attachment and detachment callbacks.
 */
public interface AttachDetachCallback extends AttachCallback, DetachCallback, OnRefreshLoadMoreListener {
}
