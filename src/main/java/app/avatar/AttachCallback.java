package app.avatar;

import androidx.annotation.NonNull;

import avatarmodel.AvatarData;

/**
 * Callback interface for handling avatar attachments.
 */
public interface AttachCallback {
    /**
     * Called when an avatar is attached.
     *
     * @param avatar the avatar being attached
     */
    void onAttach(@NonNull AvatarData avatar);
}
