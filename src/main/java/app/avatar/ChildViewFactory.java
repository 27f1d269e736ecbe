package app.avatar;

import android.content.Context;

import androidx.annotation.NonNull;

import avatarmodel.ChildElement;
import avatarmodel.AvatarData;

/**
 * Factory for creating child elements in the avatar system.
 */
public interface ChildViewFactory {
    /**
     * Creates a child element for an avatar.
     *
     * @param context the context to use for creating the element
     * @param avatar the avatar for which to create the element
     *
     * @return the created element
     */
    @NonNull
    ChildElement createView(@NonNull Context context, @NonNull AvatarData avatar);
}
