/*
 * Inflates the activity_split_word layout and holds its toolbar, text input pair, an
 * ExtendedFloatingActionButton, a copy button, a MaterialCardView and a TextView. Creating the
 * binding always runs through bind, whether from an inflate overload or directly on an existing
 * tree. Bind resolves each child by id, and the private constructor only stores them. getRoot
 * hands back the CoordinatorLayout root.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;

public final class ActivitySplitWordBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText textInputEditText;
    /**
     * An ExtendedFloatingActionButton, unlike the plain FloatingActionButton in the query and rc4
     * layouts, so it can show a text label as well as an icon.
     */
    public final ExtendedFloatingActionButton fab;
    public final MaterialButton copy;
    public final MaterialCardView card;
    public final TextView textView;

    private ActivitySplitWordBinding(CoordinatorLayout rootView, Toolbar toolBar, TextInputLayout textInputLayout, TextInputEditText textInputEditText, ExtendedFloatingActionButton fab, MaterialButton copy, MaterialCardView card, TextView textView) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.textInputLayout = textInputLayout;
        this.textInputEditText = textInputEditText;
        this.fab = fab;
        this.copy = copy;
        this.card = card;
        this.textView = textView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivitySplitWordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplitWordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters to the root without attaching it; a null parent
        // combined with attachToParent true fails at addView below.
        View root = inflater.inflate(R.layout.activity_split_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplitWordBinding bind(View rootView) {
        // A child id missing from the tree leaves that field null instead of failing.
        return new ActivitySplitWordBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.textInputLayout), rootView.findViewById(R.id.textInputEditText), rootView.findViewById(R.id.fab), rootView.findViewById(R.id.copy), rootView.findViewById(R.id.card), rootView.findViewById(R.id.textView));
    }
}
