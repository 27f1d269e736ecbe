/*
 * Holds references into activity_metal: a toolbar, two TextViews named value and state, and a
 * ProgressBar, all under a LinearLayout root. inflate creates the views and defers to bind, the
 * only place where ids are resolved.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.ralverel.yuntu.R;

public final class ActivityMetalBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final TextView value;
    /**
     * Typed as the plain android.widget.ProgressBar, so any ProgressBar subclass in the layout
     * passes the cast.
     */
    public final ProgressBar progress;
    public final TextView state;

    private ActivityMetalBinding(LinearLayout rootView, Toolbar toolBar, TextView value, ProgressBar progress, TextView state) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.value = value;
        this.progress = progress;
        this.state = state;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMetalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent goes to the inflater only for layout params. Attachment happens separately through
     * addView, which needs a non-null parent.
     */
    public static ActivityMetalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_metal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if rootView is not a LinearLayout.
     */
    public static ActivityMetalBinding bind(View rootView) {
        return new ActivityMetalBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.value), rootView.findViewById(R.id.progress), rootView.findViewById(R.id.state));
    }
}
