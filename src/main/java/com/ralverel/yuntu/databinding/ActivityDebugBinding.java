/*
 * Binds R.layout.activity_debug: a CoordinatorLayout root with a Toolbar, a TextView and an
 * ExtendedFloatingActionButton under the id fab.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ralverel.yuntu.R;

public final class ActivityDebugBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final TextView textView;
    /**
     * ExtendedFloatingActionButton is not a subclass of FloatingActionButton, so the view with
     * R.id.fab in this layout must be the extended kind or bind fails.
     */
    public final ExtendedFloatingActionButton fab;

    private ActivityDebugBinding(CoordinatorLayout rootView, Toolbar toolBar, TextView textView, ExtendedFloatingActionButton fab) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.textView = textView;
        this.fab = fab;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityDebugBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDebugBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is created detached and added only on request, so bind receives the new root in
        // both cases.
        View root = inflater.inflate(R.layout.activity_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDebugBinding bind(View rootView) {
        // The cast fails with ClassCastException if the layout's root is not a CoordinatorLayout.
        return new ActivityDebugBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.textView), rootView.findViewById(R.id.fab));
    }
}
