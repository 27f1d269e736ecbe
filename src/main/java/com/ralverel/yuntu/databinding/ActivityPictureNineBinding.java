/*
 * Gives typed access to the toolbar and RecyclerView of activity_picture_nine, under a
 * CoordinatorLayout root. Instances come from inflate or bind, and both reach the private
 * constructor through bind.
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

public final class ActivityPictureNineBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final RecyclerView rv;

    private ActivityPictureNineBinding(CoordinatorLayout rootView, Toolbar toolBar, RecyclerView rv) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.rv = rv;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityPictureNineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the inflated root to parent only when attachToParent is true, so a null parent is
     * accepted otherwise.
     */
    public static ActivityPictureNineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_picture_nine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * An absent rv id leaves the field null, and a view under that id that is not a RecyclerView
     * throws ClassCastException.
     */
    public static ActivityPictureNineBinding bind(View rootView) {
        return new ActivityPictureNineBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.rv));
    }
}
