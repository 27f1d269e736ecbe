/*
 * Binds activity_picture_search: a toolbar, an extended floating action button and a LinearLayout,
 * beneath a CoordinatorLayout root. inflate produces the tree and passes it to bind for the id
 * lookups.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ralverel.yuntu.R;

public final class ActivityPictureSearchBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final ExtendedFloatingActionButton fab;
    /**
     * Looked up by the id root, so it is an inner LinearLayout and not the view returned by
     * getRoot.
     */
    public final LinearLayout root;

    private ActivityPictureSearchBinding(CoordinatorLayout rootView, Toolbar toolBar, ExtendedFloatingActionButton fab, LinearLayout root) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.fab = fab;
        this.root = root;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityPictureSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The local variable root here is the inflated top-level view, unrelated to the root field.
     */
    public static ActivityPictureSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_picture_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The last lookup fills the root field, while the cast of rootView itself fills the private
     * rootView.
     */
    public static ActivityPictureSearchBinding bind(View rootView) {
        return new ActivityPictureSearchBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.fab), rootView.findViewById(R.id.root));
    }
}
