/*
 * Inflates the activity_player layout, whose root is a LinearLayout, and holds its toolbar and
 * SurfaceView. The inflate overloads create that tree and pass it to bind, which finds both
 * children by id and stores them with the root through the private constructor.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.ralverel.yuntu.R;

public final class ActivityPlayerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final SurfaceView surfaceView;

    private ActivityPlayerBinding(LinearLayout rootView, Toolbar toolBar, SurfaceView surfaceView) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.surfaceView = surfaceView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPlayerBinding bind(View rootView) {
        // The root is cast to LinearLayout, so binding a tree with a different root type throws
        // ClassCastException.
        return new ActivityPlayerBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.surfaceView));
    }
}
