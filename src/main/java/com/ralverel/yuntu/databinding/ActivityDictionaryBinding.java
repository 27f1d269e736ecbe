/*
 * Binds R.layout.activity_dictionary, the largest layout here: under a CoordinatorLayout root, a
 * Toolbar, a TextInputLayout with its TextInputEditText, a MaterialCardView, a TextView, two
 * MaterialButtons, a RecyclerView and a FloatingActionButton. Both inflate overloads lead to bind,
 * which looks up all nine child views once and keeps them in final fields, so code holding the
 * binding never searches the tree again.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;

public final class ActivityDictionaryBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText textInputEditText;
    public final MaterialCardView card;
    public final TextView textView;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final RecyclerView rv;
    public final FloatingActionButton fab;

    /**
     * Takes ten views in a fixed order; bind must pass them in that same order, because button1
     * and button2 share a type and a swap would compile but bind them crosswise.
     */
    private ActivityDictionaryBinding(CoordinatorLayout rootView, Toolbar toolBar, TextInputLayout textInputLayout, TextInputEditText textInputEditText, MaterialCardView card, TextView textView, MaterialButton button1, MaterialButton button2, RecyclerView rv, FloatingActionButton fab) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.textInputLayout = textInputLayout;
        this.textInputEditText = textInputEditText;
        this.card = card;
        this.textView = textView;
        this.button1 = button1;
        this.button2 = button2;
        this.rv = rv;
        this.fab = fab;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityDictionaryBinding inflate(LayoutInflater inflater) {
        // Shortcut for the no-parent case, the same as inflate(inflater, null, false): the root
        // stays unattached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityDictionaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dictionary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDictionaryBinding bind(View rootView) {
        // Nine findViewById calls, each a search from the root; doing them once here is what makes
        // later field reads cheap.
        return new ActivityDictionaryBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.textInputLayout), rootView.findViewById(R.id.textInputEditText), rootView.findViewById(R.id.card), rootView.findViewById(R.id.textView), rootView.findViewById(R.id.button1), rootView.findViewById(R.id.button2), rootView.findViewById(R.id.rv), rootView.findViewById(R.id.fab));
    }
}
