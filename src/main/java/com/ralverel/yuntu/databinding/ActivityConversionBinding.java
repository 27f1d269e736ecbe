/*
 * Binds R.layout.activity_conversion: under a CoordinatorLayout root, a Toolbar, a TextInputLayout
 * and its TextInputEditText, and three TextViews named textView1 to textView3. Every field is
 * final and set once in the private constructor, so a binding always points at the views of one
 * tree; inflating again makes a new tree and a new binding.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;

public final class ActivityConversionBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText textInputEditText;
    /**
     * The three TextViews differ only by id, so each must reach the constructor in its matching
     * position.
     */
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;

    private ActivityConversionBinding(CoordinatorLayout rootView, Toolbar toolBar, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextView textView1, TextView textView2, TextView textView3) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.textInputLayout = textInputLayout;
        this.textInputEditText = textInputEditText;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityConversionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityConversionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout's own root; with
        // attachToRoot true the inflater would return parent instead.
        View root = inflater.inflate(R.layout.activity_conversion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityConversionBinding bind(View rootView) {
        return new ActivityConversionBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.textInputLayout), rootView.findViewById(R.id.textInputEditText), rootView.findViewById(R.id.textView1), rootView.findViewById(R.id.textView2), rootView.findViewById(R.id.textView3));
    }
}
