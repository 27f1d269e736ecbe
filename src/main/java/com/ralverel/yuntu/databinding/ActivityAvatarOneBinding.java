/*
 * Binds R.layout.activity_avatar_one: a LinearLayout root, a Toolbar and a FrameLayout named
 * container, each looked up once by id in bind and held in a final field.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.ralverel.yuntu.R;

public final class ActivityAvatarOneBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final FrameLayout container;

    private ActivityAvatarOneBinding(LinearLayout rootView, Toolbar toolBar, FrameLayout container) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAvatarOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAvatarOneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false whatever the flag says, because with true the inflater returns
        // parent instead of the new root; attaching is done just after, so bind always gets the
        // layout's own root.
        View root = inflater.inflate(R.layout.activity_avatar_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAvatarOneBinding bind(View rootView) {
        // Lookups search the root and its descendants and return the first match, so these ids
        // must be unique within the tree for the right view to be found.
        return new ActivityAvatarOneBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.container));
    }
}
