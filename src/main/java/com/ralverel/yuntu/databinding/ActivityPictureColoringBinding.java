/*
 * Binds activity_picture_coloring, which exposes only a toolbar besides its CoordinatorLayout
 * root. inflate feeds the new tree to bind, and bind alone creates instances.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.ralverel.yuntu.R;

public final class ActivityPictureColoringBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;

    private ActivityPictureColoringBinding(CoordinatorLayout rootView, Toolbar toolBar) {
        this.rootView = rootView;
        this.toolBar = toolBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityPictureColoringBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent receives the root through addView, so it must not be
     * null.
     */
    public static ActivityPictureColoringBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_picture_coloring, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * toolBar is null if the layout has no view with the id toolBar. The root cast throws if the
     * view is not a CoordinatorLayout.
     */
    public static ActivityPictureColoringBinding bind(View rootView) {
        return new ActivityPictureColoringBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar));
    }
}
