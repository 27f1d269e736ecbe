/*
 * Inflates the activity_tool_input layout and holds its toolbar, text input pair, a
 * MaterialCardView, an ImageView, a TextView, two buttons and a FloatingActionButton. The two
 * inflate overloads create the view tree and forward it to bind. Bind looks up the nine children
 * by id and passes them with the root to the private constructor, which assigns final fields that
 * never change afterwards.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;

public final class ActivityToolInputBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText textInputEditText;
    public final MaterialCardView card;
    /**
     * Named image here, unlike the img field of the picture bindings, so the layout must use the
     * id image for this view to be found.
     */
    public final ImageView image;
    public final TextView textView;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final FloatingActionButton fab;

    private ActivityToolInputBinding(CoordinatorLayout rootView, Toolbar toolBar, TextInputLayout textInputLayout, TextInputEditText textInputEditText, MaterialCardView card, ImageView image, TextView textView, MaterialButton button1, MaterialButton button2, FloatingActionButton fab) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.textInputLayout = textInputLayout;
        this.textInputEditText = textInputEditText;
        this.card = card;
        this.image = image;
        this.textView = textView;
        this.button1 = button1;
        this.button2 = button2;
        this.fab = fab;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityToolInputBinding inflate(LayoutInflater inflater) {
        // Same as passing a null parent with attach false; the root returned is detached.
        return inflate(inflater, null, false);
    }

    public static ActivityToolInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tool_input, parent, false);
        // Only this branch attaches the root, and it needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityToolInputBinding bind(View rootView) {
        // The cast requires a CoordinatorLayout root; other root types throw ClassCastException.
        return new ActivityToolInputBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.textInputLayout), rootView.findViewById(R.id.textInputEditText), rootView.findViewById(R.id.card), rootView.findViewById(R.id.image), rootView.findViewById(R.id.textView), rootView.findViewById(R.id.button1), rootView.findViewById(R.id.button2), rootView.findViewById(R.id.fab));
    }
}
