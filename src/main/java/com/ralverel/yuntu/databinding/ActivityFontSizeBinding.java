/*
 * Holds typed references to the views of the activity_font_size layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an existing view tree to bind. Both paths end in bind, which resolves every
 * id once and hands the results to the private constructor.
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
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.yuntu.R;

public final class ActivityFontSizeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final TextView textView;
    public final MaterialButtonToggleGroup toggleGroup;
    public final MaterialButton normal;
    public final MaterialButton bold;
    public final MaterialButton italic;
    public final MaterialButton minus;
    public final MaterialButton button1;
    public final MaterialButton plus;

    private ActivityFontSizeBinding(CoordinatorLayout rootView, Toolbar toolBar, TextView textView, MaterialButtonToggleGroup toggleGroup, MaterialButton normal, MaterialButton bold, MaterialButton italic, MaterialButton minus, MaterialButton button1, MaterialButton plus) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.textView = textView;
        this.toggleGroup = toggleGroup;
        this.normal = normal;
        this.bold = bold;
        this.italic = italic;
        this.minus = minus;
        this.button1 = button1;
        this.plus = plus;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the returned root gets no layout params from a
     * container until it is added somewhere.
     */
    public static ActivityFontSizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attachToRoot false, so it returns the new root rather than the
     * parent, while a non-null parent still shapes the root's layout params. When attachToParent
     * is true, parent must be non-null because addView is called on it.
     */
    public static ActivityFontSizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_font_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findViewById result is cast to the matching constructor parameter type. A view of
     * another type under an id throws ClassCastException, and a missing id leaves that field null
     * instead of failing. The first argument throws if the layout's top element is not a
     * CoordinatorLayout.
     */
    public static ActivityFontSizeBinding bind(View rootView) {
        return new ActivityFontSizeBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.textView), rootView.findViewById(R.id.toggleGroup), rootView.findViewById(R.id.normal), rootView.findViewById(R.id.bold), rootView.findViewById(R.id.italic), rootView.findViewById(R.id.minus), rootView.findViewById(R.id.button1), rootView.findViewById(R.id.plus));
    }
}
