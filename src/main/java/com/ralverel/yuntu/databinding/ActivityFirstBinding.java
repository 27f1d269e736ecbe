/*
 * Binds R.layout.activity_first: a CoordinatorLayout root holding a Toolbar, a TextInputLayout
 * with its TextInputEditText, a TextView named result and an ExtendedFloatingActionButton. inflate
 * creates the views and bind collects them by id into final fields, so one lookup pass serves all
 * later access.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;

public final class ActivityFirstBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText textInputEditText;
    public final TextView result;
    /**
     * ExtendedFloatingActionButton, not FloatingActionButton, so R.id.fab in this layout must name
     * that class or the cast in bind fails.
     */
    public final ExtendedFloatingActionButton fab;

    private ActivityFirstBinding(CoordinatorLayout rootView, Toolbar toolBar, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextView result, ExtendedFloatingActionButton fab) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.textInputLayout = textInputLayout;
        this.textInputEditText = textInputEditText;
        this.result = result;
        this.fab = fab;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment; BaseActivity calls the three-argument form by reflection with a
     * null parent and false, which has the same effect.
     */
    public static ActivityFirstBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFirstBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFirstBinding bind(View rootView) {
        // rootView is cast to CoordinatorLayout as the first argument, before any lookup, so a
        // wrong root type fails before the children are searched.
        return new ActivityFirstBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.textInputLayout), rootView.findViewById(R.id.textInputEditText), rootView.findViewById(R.id.result), rootView.findViewById(R.id.fab));
    }
}
