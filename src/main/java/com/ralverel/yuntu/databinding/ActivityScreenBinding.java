/*
 * Inflates the activity_screen layout and holds its toolbar and one info TextView beneath a
 * LinearLayout root. The inflate overloads create the tree and pass it to bind, which finds the
 * two children by id and stores them through the private constructor.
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

public final class ActivityScreenBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final TextView info;

    private ActivityScreenBinding(LinearLayout rootView, Toolbar toolBar, TextView info) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.info = info;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always refused at inflation; parent only shapes the root's layout parameters,
        // and adding happens below when requested.
        View root = inflater.inflate(R.layout.activity_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityScreenBinding bind(View rootView) {
        return new ActivityScreenBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.info));
    }
}
