package app.avatar;

import android.content.Context;

import androidx.annotation.NonNull;

import avatarmodel.AvatarData;

/**
 * Listener for context attachment events in the avatar lifecycle.
 */
public interface ContextAttachListener {
    /**
     * Called when an avatar is attached to a context.
     *
     * @param context the context to which the avatar is being attached
     * @param avatar the avatar being attached to the context
     */
    void attachToContext(@NonNull Context context, @NonNull AvatarData avatar);
}
