package app.avatar;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Callback interface for handling avatar detachments.
 */
public interface DetachCallback extends OnLoadMoreListener {
    /**
     * Called when an avatar is detached.
     *
     * @param avatar the avatar being detached
     */
    void onLoadMore(@NonNull RefreshLayout avatar);
}
