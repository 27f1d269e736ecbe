/*
 * Binds R.layout.activity_apk, a LinearLayout root holding a Toolbar and a RecyclerView, and keeps
 * them in final fields filled once by bind.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralverel.yuntu.R;

public final class ActivityApkBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final RecyclerView rv;

    private ActivityApkBinding(LinearLayout rootView, Toolbar toolBar, RecyclerView rv) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.rv = rv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityApkBinding inflate(LayoutInflater inflater) {
        // Form meant for a content view: with no parent the root's layout params are not resolved
        // against any container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityApkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_apk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityApkBinding bind(View rootView) {
        // rootView must be the layout's LinearLayout root; any other view fails the cast.
        return new ActivityApkBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.rv));
    }
}
