/*
 * Inflates the activity_picture_text layout and keeps typed references to its toolbar, image, text
 * input pair and three buttons. Both inflate overloads build the view tree and hand it to bind.
 * Bind looks up each child by id and passes them to the private constructor, and it can also be
 * called on its own for a tree inflated elsewhere. getRoot returns the CoordinatorLayout at the
 * top of that tree.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;

public final class ActivityPictureTextBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final ImageView img;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText textInputEditText;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;

    private ActivityPictureTextBinding(CoordinatorLayout rootView, Toolbar toolBar, ImageView img, TextInputLayout textInputLayout, TextInputEditText textInputEditText, MaterialButton button1, MaterialButton button2, MaterialButton button3) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.img = img;
        this.textInputLayout = textInputLayout;
        this.textInputEditText = textInputEditText;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityPictureTextBinding inflate(LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root comes back detached and without
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    public static ActivityPictureTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_picture_text, parent, false);
        // The inflater is never asked to attach, so the root is added here instead, which needs a
        // non-null parent or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPictureTextBinding bind(View rootView) {
        // The root is cast to CoordinatorLayout, so binding any other root type throws
        // ClassCastException. A child missing from the tree leaves its field null, since
        // findViewById returns null.
        return new ActivityPictureTextBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.img), rootView.findViewById(R.id.textInputLayout), rootView.findViewById(R.id.textInputEditText), rootView.findViewById(R.id.button1), rootView.findViewById(R.id.button2), rootView.findViewById(R.id.button3));
    }
}
