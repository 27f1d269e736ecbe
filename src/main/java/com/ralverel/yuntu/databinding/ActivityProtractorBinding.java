/*
 * Inflates the activity_protractor layout, rooted in a FrameLayout, and holds its toolbar, a
 * SurfaceView, a ProtractorView and an angle TextView. Both inflate overloads produce the tree and
 * forward it to bind, which resolves the four children by id and gives them to the private
 * constructor.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.widget.ProtractorView;

public final class ActivityProtractorBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Toolbar toolBar;
    public final SurfaceView surface;
    /**
     * The lookup result is cast to the field's type, so bind throws ClassCastException if the view
     * with id protractor is not a ProtractorView.
     */
    public final ProtractorView protractor;
    public final TextView angle;

    private ActivityProtractorBinding(FrameLayout rootView, Toolbar toolBar, SurfaceView surface, ProtractorView protractor, TextView angle) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.surface = surface;
        this.protractor = protractor;
        this.angle = angle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityProtractorBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    public static ActivityProtractorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_protractor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProtractorBinding bind(View rootView) {
        return new ActivityProtractorBinding((FrameLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.surface), rootView.findViewById(R.id.protractor), rootView.findViewById(R.id.angle));
    }
}
