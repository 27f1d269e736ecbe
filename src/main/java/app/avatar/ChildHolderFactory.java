package app.avatar;

import android.content.Context;

import androidx.annotation.NonNull;

import avatarmodel.ChildHolder;
import avatarmodel.AvatarData;

/**
 * Factory for creating holder instances in the avatar system.
 */
public interface ChildHolderFactory {
    /**
     * Creates a holder instance for an avatar.
     *
     * @param context the context to use for creating the holder
     * @param avatar the avatar for which to create the holder
     *
     * @return the created holder instance
     */
    @NonNull
    ChildHolder createHolder(@NonNull Context context, @NonNull AvatarData avatar);
}
