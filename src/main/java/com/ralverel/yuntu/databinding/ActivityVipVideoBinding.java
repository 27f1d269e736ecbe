/*
 * Binds the vip-video layout: a CoordinatorLayout root with a toolbar, a text input pair, three
 * buttons, three menu buttons, a LinearLayout container and a floating action button. inflate
 * creates the tree and hands its root to bind, which finds each child by id once and stores it in
 * a public final field, so screen code reaches views through this object instead of searching
 * again.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;

public final class ActivityVipVideoBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    /**
     * textInputLayout and textInputEditText are each found by id from the root, not one from the
     * other; a layout change that drops either id makes only that field null.
     */
    public final TextInputLayout textInputLayout;
    public final TextInputEditText textInputEditText;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final MaterialButton menu1;
    public final MaterialButton menu2;
    public final MaterialButton menu3;
    /**
     * linear is found by id like the rest, so it can sit anywhere under the CoordinatorLayout
     * root.
     */
    public final LinearLayout linear;
    public final FloatingActionButton fab;

    private ActivityVipVideoBinding(CoordinatorLayout rootView, Toolbar toolBar, TextInputLayout textInputLayout, TextInputEditText textInputEditText, MaterialButton button1, MaterialButton button2, MaterialButton button3, MaterialButton menu1, MaterialButton menu2, MaterialButton menu3, LinearLayout linear, FloatingActionButton fab) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.textInputLayout = textInputLayout;
        this.textInputEditText = textInputEditText;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.menu1 = menu1;
        this.menu2 = menu2;
        this.menu3 = menu3;
        this.linear = linear;
        this.fab = fab;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityVipVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching, so the returned view is its own CoordinatorLayout
     * root. It is added to parent only when attachToParent is true, and that case requires a
     * non-null parent.
     */
    public static ActivityVipVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVipVideoBinding bind(View rootView) {
        // The arguments must match the constructor's order; two MaterialButton fields swapped here
        // would still compile but bind the wrong buttons.
        return new ActivityVipVideoBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.textInputLayout), rootView.findViewById(R.id.textInputEditText), rootView.findViewById(R.id.button1), rootView.findViewById(R.id.button2), rootView.findViewById(R.id.button3), rootView.findViewById(R.id.menu1), rootView.findViewById(R.id.menu2), rootView.findViewById(R.id.menu3), rootView.findViewById(R.id.linear), rootView.findViewById(R.id.fab));
    }
}
