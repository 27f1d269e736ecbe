/*
 * Holds a toolbar, a RecyclerView and two buttons from activity_picture_gifmaker, under a
 * CoordinatorLayout root. inflate turns the layout into views and calls bind, the one place where
 * the ids are read.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.ralverel.yuntu.R;

public final class ActivityPictureGifmakerBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final RecyclerView rv;
    /**
     * Both buttons have the same type, so their order among the arguments in bind decides which
     * view each field receives.
     */
    public final MaterialButton button1;
    public final MaterialButton button2;

    private ActivityPictureGifmakerBinding(CoordinatorLayout rootView, Toolbar toolBar, RecyclerView rv, MaterialButton button1, MaterialButton button2) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.rv = rv;
        this.button1 = button1;
        this.button2 = button2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityPictureGifmakerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so that the root is what comes back, then adds it to parent only on
     * request. A null parent with a true flag throws.
     */
    public static ActivityPictureGifmakerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_picture_gifmaker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches rootView and its descendants; an id that is not found gives a null
     * field.
     */
    public static ActivityPictureGifmakerBinding bind(View rootView) {
        return new ActivityPictureGifmakerBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.rv), rootView.findViewById(R.id.button1), rootView.findViewById(R.id.button2));
    }
}
