/*
 * Collects the views of activity_lookup under one object: a toolbar, a text field with its input
 * layout, a card, a TextView and a floating action button. Instances come only from the static
 * methods. inflate builds the tree from the layout resource, then hands it to bind, which looks up
 * every id once.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;

public final class ActivityLookupBinding implements ViewBinding {
    /**
     * Private, so callers use getRoot, which returns it typed as a CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText textInputEditText;
    public final MaterialCardView card;
    public final TextView textView;
    public final FloatingActionButton fab;

    private ActivityLookupBinding(CoordinatorLayout rootView, Toolbar toolBar, TextInputLayout textInputLayout, TextInputEditText textInputEditText, MaterialCardView card, TextView textView, FloatingActionButton fab) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.textInputLayout = textInputLayout;
        this.textInputEditText = textInputEditText;
        this.card = card;
        this.textView = textView;
        this.fab = fab;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and nothing attached.
     */
    public static ActivityLookupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly. The root is added with addView afterwards only if
     * requested, which throws on a null parent.
     */
    public static ActivityLookupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_lookup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups are by id under rootView. A wrong view type under an id fails the implicit cast with
     * ClassCastException, while an absent id yields null.
     */
    public static ActivityLookupBinding bind(View rootView) {
        return new ActivityLookupBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.textInputLayout), rootView.findViewById(R.id.textInputEditText), rootView.findViewById(R.id.card), rootView.findViewById(R.id.textView), rootView.findViewById(R.id.fab));
    }
}
