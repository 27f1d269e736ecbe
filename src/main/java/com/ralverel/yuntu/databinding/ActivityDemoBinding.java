/*
 * Binds R.layout.activity_demo, whose LinearLayout root holds a single Toolbar; it follows the
 * same inflate-then-bind path as the other bindings.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.ralverel.yuntu.R;

public final class ActivityDemoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;

    private ActivityDemoBinding(LinearLayout rootView, Toolbar toolBar) {
        this.rootView = rootView;
        this.toolBar = toolBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDemoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDemoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the attachToParent flag is applied afterwards with addView.
        View root = inflater.inflate(R.layout.activity_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDemoBinding bind(View rootView) {
        // Only the toolbar is looked up, so any other child of this layout is reachable only
        // through getRoot.
        return new ActivityDemoBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolBar));
    }
}
