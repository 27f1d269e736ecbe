/*
 * Gives the history screen typed access to the toolbar and RecyclerView declared in
 * activity_history, under a CoordinatorLayout root. Both inflate overloads delegate down to bind,
 * which does the lookups.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralverel.yuntu.R;

public final class ActivityHistoryBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final RecyclerView rv;

    private ActivityHistoryBinding(CoordinatorLayout rootView, Toolbar toolBar, RecyclerView rv) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.rv = rv;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent container and no attachment.
     */
    public static ActivityHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root cast fails with ClassCastException if the view passed in is not a
     * CoordinatorLayout. The lookups search the given view and its descendants.
     */
    public static ActivityHistoryBinding bind(View rootView) {
        return new ActivityHistoryBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.rv));
    }
}
