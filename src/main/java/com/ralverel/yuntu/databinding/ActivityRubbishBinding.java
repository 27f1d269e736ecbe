/*
 * Inflates the activity_rubbish layout and keeps its toolbar, an info TextView and two buttons
 * under a LinearLayout root. Both inflate overloads end in bind, which resolves the children by id
 * and hands them to the private constructor; bind may also wrap a tree that is already inflated.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.ralverel.yuntu.R;

public final class ActivityRubbishBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final TextView info;
    public final MaterialButton button1;
    public final MaterialButton button2;

    private ActivityRubbishBinding(LinearLayout rootView, Toolbar toolBar, TextView info, MaterialButton button1, MaterialButton button2) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.info = info;
        this.button1 = button1;
        this.button2 = button2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRubbishBinding inflate(LayoutInflater inflater) {
        // Returns an unattached root, as no parent is given.
        return inflate(inflater, null, false);
    }

    public static ActivityRubbishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rubbish, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; a null one here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRubbishBinding bind(View rootView) {
        // A root other than LinearLayout makes the cast throw ClassCastException.
        return new ActivityRubbishBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.info), rootView.findViewById(R.id.button1), rootView.findViewById(R.id.button2));
    }
}
