/*
 * Binds R.layout.activity_compass: a LinearLayout root with a Toolbar, two TextViews named degree
 * and direction, and a DialView found by R.id.dial.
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
import com.ralverel.yuntu.widget.DialView;

public final class ActivityCompassBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final TextView degree;
    public final TextView direction;
    /**
     * Typed as DialView, so bind needs the view with R.id.dial to be a DialView or a subclass of
     * it.
     */
    public final DialView dial;

    private ActivityCompassBinding(LinearLayout rootView, Toolbar toolBar, TextView degree, TextView direction, DialView dial) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.degree = degree;
        this.direction = direction;
        this.dial = dial;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCompassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCompassBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while inflating with attachToRoot false lets the root's layout_
        // attributes be resolved against the parent without attaching it yet.
        View root = inflater.inflate(R.layout.activity_compass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCompassBinding bind(View rootView) {
        // bind does no inflation, so it can wrap a tree inflated elsewhere as long as the root is
        // a LinearLayout.
        return new ActivityCompassBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.degree), rootView.findViewById(R.id.direction), rootView.findViewById(R.id.dial));
    }
}
