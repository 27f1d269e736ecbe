package app.avatar;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

/**
 * Listener for avatar child view changes.
 */
public interface ChildLayoutListener extends OnStateChangedListener {
    /**
     * Called for the avatar with two child views.
     *
     * @param avatar the avatar
     * @param child the first child view
     * @param holder the second child view
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout avatar, @NonNull RefreshState child, @NonNull RefreshState holder);
}
