package app.avatar;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import avatarview.ChildView;

import avatarmodel.AvatarData;

/**
 * Listener for avatar child view changes.
 */
public interface ChildLayoutListener {
    /**
     * Called for the avatar with two child views.
     *
     * @param avatar the avatar
     * @param child the first child view
     * @param holder the second child view
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void measureChildren(@NonNull AvatarData avatar, @NonNull ChildView child, @NonNull ChildView holder);
}
