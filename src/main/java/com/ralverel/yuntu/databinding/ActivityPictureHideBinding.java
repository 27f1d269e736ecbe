/*
 * Exposes the views of activity_picture_hide: a toolbar, three ImageViews, a
 * ContentLoadingProgressBar and three buttons, under a CoordinatorLayout. inflate builds the tree
 * from the layout resource and passes it to bind. bind looks up each id once and hands the results
 * to the private constructor.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.ralverel.yuntu.R;

public final class ActivityPictureHideBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final ImageView img1;
    public final ImageView img2;
    public final ImageView img;
    /**
     * Bound from the id progress_bar, not progressBar; the field name and the id differ, so search
     * the layout for progress_bar.
     */
    public final ContentLoadingProgressBar progressBar;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;

    private ActivityPictureHideBinding(CoordinatorLayout rootView, Toolbar toolBar, ImageView img1, ImageView img2, ImageView img, ContentLoadingProgressBar progressBar, MaterialButton button1, MaterialButton button2, MaterialButton button3) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.img1 = img1;
        this.img2 = img2;
        this.img = img;
        this.progressBar = progressBar;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityPictureHideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is optional unless attachToParent is true, in which case addView is called on it
     * after inflation.
     */
    public static ActivityPictureHideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_picture_hide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The arguments must stay in constructor order. img1, img2 and img share a type, as do the
     * three buttons, so swapping two of their lookups would still compile but bind the wrong
     * views.
     */
    public static ActivityPictureHideBinding bind(View rootView) {
        return new ActivityPictureHideBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.img1), rootView.findViewById(R.id.img2), rootView.findViewById(R.id.img), rootView.findViewById(R.id.progress_bar), rootView.findViewById(R.id.button1), rootView.findViewById(R.id.button2), rootView.findViewById(R.id.button3));
    }
}
