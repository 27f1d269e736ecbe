/*
 * Inflates the activity_rc4 layout and exposes eleven references: the CoordinatorLayout root, a
 * toolbar, two TextInputLayout and TextInputEditText pairs, two buttons, a MaterialCardView, a
 * TextView and a FloatingActionButton. The inflate overloads create the tree and call bind. Bind
 * looks up the ten children by id in the same order as the private constructor's parameters, and
 * the constructor only assigns them.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;

public final class ActivityRc4Binding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText textInputEditText;
    /**
     * A second input pair, separate from textInputLayout and textInputEditText, bound under the
     * keyLayout and keyEditText ids.
     */
    public final TextInputLayout keyLayout;
    public final TextInputEditText keyEditText;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialCardView card;
    public final TextView textView;
    public final FloatingActionButton fab;

    private ActivityRc4Binding(CoordinatorLayout rootView, Toolbar toolBar, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextInputLayout keyLayout, TextInputEditText keyEditText, MaterialButton button1, MaterialButton button2, MaterialCardView card, TextView textView, FloatingActionButton fab) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.textInputLayout = textInputLayout;
        this.textInputEditText = textInputEditText;
        this.keyLayout = keyLayout;
        this.keyEditText = keyEditText;
        this.button1 = button1;
        this.button2 = button2;
        this.card = card;
        this.textView = textView;
        this.fab = fab;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityRc4Binding inflate(LayoutInflater inflater) {
        // A null parent with attach false returns a root not placed in any hierarchy.
        return inflate(inflater, null, false);
    }

    public static ActivityRc4Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rc4, parent, false);
        // The root is added by hand because the inflater is always told not to attach, so parent
        // must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRc4Binding bind(View rootView) {
        // The argument order must match the constructor's parameter order exactly. Swapping two
        // lookups of the same type, such as textInputLayout and keyLayout, would still compile but
        // bind the wrong views.
        return new ActivityRc4Binding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.textInputLayout), rootView.findViewById(R.id.textInputEditText), rootView.findViewById(R.id.keyLayout), rootView.findViewById(R.id.keyEditText), rootView.findViewById(R.id.button1), rootView.findViewById(R.id.button2), rootView.findViewById(R.id.card), rootView.findViewById(R.id.textView), rootView.findViewById(R.id.fab));
    }
}
