/*
 * Binds the wifi-pass layout, a CoordinatorLayout root with a toolbar, a RecyclerView and an
 * extended floating action button. Every path goes through bind, which looks each view up by id
 * once and keeps it in a public final field; the inflate overloads only create the tree first.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ralverel.yuntu.R;

public final class ActivityWifiPassBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final RecyclerView rv;
    public final ExtendedFloatingActionButton fab;

    private ActivityWifiPassBinding(CoordinatorLayout rootView, Toolbar toolBar, RecyclerView rv, ExtendedFloatingActionButton fab) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.rv = rv;
        this.fab = fab;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityWifiPassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets false so it returns the layout's root, and the code attaches it afterwards
     * itself. A true attachToParent with a null parent fails with NullPointerException.
     */
    public static ActivityWifiPassBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wifi_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWifiPassBinding bind(View rootView) {
        // A missing id leaves that field null instead of failing, so a layout edit can break
        // callers at their first use of the field.
        return new ActivityWifiPassBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.rv), rootView.findViewById(R.id.fab));
    }
}
