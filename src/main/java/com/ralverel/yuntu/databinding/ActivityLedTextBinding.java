/*
 * Wraps the activity_led_text layout: a toolbar, a text input layout with an edit text, two
 * buttons and a TextView named led. Callers get an instance from inflate, which creates the view
 * tree, or from bind when the tree already exists. Only bind reads the ids; the private
 * constructor just stores what it is given, and the fields never change afterwards.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;

public final class ActivityLedTextBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText textInputEditText;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final TextView led;

    private ActivityLedTextBinding(CoordinatorLayout rootView, Toolbar toolBar, TextInputLayout textInputLayout, TextInputEditText textInputEditText, MaterialButton button1, MaterialButton button2, TextView led) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.textInputLayout = textInputLayout;
        this.textInputEditText = textInputEditText;
        this.button1 = button1;
        this.button2 = button2;
        this.led = led;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityLedTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     * Supplying a parent without attaching lets the inflater give the root layout params that suit
     * that parent.
     */
    public static ActivityLedTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_led_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any id absent from the layout leaves the matching field null, so a caller reading led or a
     * button fails only when it first uses that field, not here.
     */
    public static ActivityLedTextBinding bind(View rootView) {
        return new ActivityLedTextBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.textInputLayout), rootView.findViewById(R.id.textInputEditText), rootView.findViewById(R.id.button1), rootView.findViewById(R.id.button2), rootView.findViewById(R.id.led));
    }
}
