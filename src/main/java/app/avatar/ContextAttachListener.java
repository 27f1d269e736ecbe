package app.avatar;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

/**
 * Listener for context attachment events in the avatar lifecycle.
 */
public interface ContextAttachListener extends DefaultRefreshInitializer {
    /**
     * Called when an avatar is attached to a context.
     *
     * @param context the context to which the avatar is being attached
     * @param avatar the avatar being attached to the context
     */
    void initialize(@NonNull Context context, @NonNull RefreshLayout avatar);
}
