package app.avatar;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * Factory for creating child elements in the avatar system.
 */
public interface ChildViewFactory extends DefaultRefreshHeaderCreator {
    /**
     * Creates a child element for an avatar.
     *
     * @param context the context to use for creating the element
     * @param avatar the avatar for which to create the element
     *
     * @return the created element
     */
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout avatar);
}
