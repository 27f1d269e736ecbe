/*
 * Exposes the toolbar, the angle TextView and the custom LevelView from activity_level, whose root
 * is a LinearLayout. Every instance is created in bind, reached either directly or through
 * inflate.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.widget.LevelView;

public final class ActivityLevelBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final TextView angle;
    /**
     * Declared as the app's LevelView, so the element with id level must be of that class for the
     * cast in bind to succeed.
     */
    public final LevelView level;

    private ActivityLevelBinding(LinearLayout rootView, Toolbar toolBar, TextView angle, LevelView level) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.angle = angle;
        this.level = level;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the new root to parent before binding when attachToParent is true, which requires a
     * non-null parent.
     */
    public static ActivityLevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLevelBinding bind(View rootView) {
        return new ActivityLevelBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.angle), rootView.findViewById(R.id.level));
    }
}
