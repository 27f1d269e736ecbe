/*
 * Inflates the activity_picture_url layout and exposes its toolbar, a TextInputLayout with its
 * TextInputEditText, and three buttons; unlike the neighbouring picture bindings it holds no image
 * view. The inflate overloads create the view tree and then call bind. Bind looks up every child
 * by id before the private constructor stores them, so a binding is only ever built from an
 * existing root.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;

public final class ActivityPictureUrlBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText textInputEditText;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;

    private ActivityPictureUrlBinding(CoordinatorLayout rootView, Toolbar toolBar, TextInputLayout textInputLayout, TextInputEditText textInputEditText, MaterialButton button1, MaterialButton button2, MaterialButton button3) {
        this.rootView = rootView;
        this.toolBar = toolBar;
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

    public static ActivityPictureUrlBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach, which returns a detached root.
        return inflate(inflater, null, false);
    }

    public static ActivityPictureUrlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_picture_url, parent, false);
        // With attachToParent true, parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPictureUrlBinding bind(View rootView) {
        // Children are found by id, so any id absent from the tree yields a null field rather than
        // an error.
        return new ActivityPictureUrlBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.textInputLayout), rootView.findViewById(R.id.textInputEditText), rootView.findViewById(R.id.button1), rootView.findViewById(R.id.button2), rootView.findViewById(R.id.button3));
    }
}
