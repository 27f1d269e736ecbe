package app.avatar;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

/**
 * Factory for creating holder instances in the avatar system.
 */
public interface ChildHolderFactory extends DefaultRefreshFooterCreator {
    /**
     * Creates a holder instance for an avatar.
     *
     * @param context the context to use for creating the holder
     * @param avatar the avatar for which to create the holder
     *
     * @return the created holder instance
     */
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout avatar);
}
