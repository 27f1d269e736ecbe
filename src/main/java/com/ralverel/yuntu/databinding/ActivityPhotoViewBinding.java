/*
 * Provides typed fields for activity_photo_view: a toolbar, an ImageView named img and one button,
 * under a CoordinatorLayout. Every instance is produced by bind, whether it is called directly or
 * through inflate.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.ralverel.yuntu.R;

public final class ActivityPhotoViewBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final ImageView img;
    public final MaterialButton button1;

    private ActivityPhotoViewBinding(CoordinatorLayout rootView, Toolbar toolBar, ImageView img, MaterialButton button1) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.img = img;
        this.button1 = button1;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate with a null parent and no attachment.
     */
    public static ActivityPhotoViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the root is added to parent, which must then be non-null. With
     * false, parent only shapes the layout params and may be null.
     */
    public static ActivityPhotoViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Missing ids produce null fields, and mismatched view types throw ClassCastException.
     */
    public static ActivityPhotoViewBinding bind(View rootView) {
        return new ActivityPhotoViewBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.img), rootView.findViewById(R.id.button1));
    }
}
