package app.avatar;

import androidx.annotation.NonNull;

import avatarmodel.AvatarData;

/**
 * Callback interface for handling avatar detachments.
 */
public interface DetachCallback {
    /**
     * Called when an avatar is detached.
     *
     * @param avatar the avatar being detached
     */
    void onDetach(@NonNull AvatarData avatar);
}
