package app.avatar;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Callback interface for handling avatar attachments.
 */
public interface AttachCallback extends OnRefreshListener {
    /**
     * Called when an avatar is attached.
     *
     * @param avatar the avatar being attached
     */
    void onRefresh(@NonNull RefreshLayout avatar);
}
