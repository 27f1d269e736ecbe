/*
 * Binds R.layout.activity_clock, a LinearLayout root with a Toolbar and two TextViews named time
 * and date, all held in final fields.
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

public final class ActivityClockBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final TextView time;
    public final TextView date;

    private ActivityClockBinding(LinearLayout rootView, Toolbar toolBar, TextView time, TextView date) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.time = time;
        this.date = date;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityClockBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no parent layout params and stays
        // detached, which is what setContentView expects.
        return inflate(inflater, null, false);
    }

    public static ActivityClockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityClockBinding bind(View rootView) {
        // Arguments match constructor order toolBar, time, date; swapping the two TextView lookups
        // would still compile but give each field the other view.
        return new ActivityClockBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.time), rootView.findViewById(R.id.date));
    }
}
