/*
 * Binds the permission dialog's layout, a LinearLayout with two buttons. inflate creates the tree
 * and passes its root to bind, which finds both buttons by id once and keeps them in final fields
 * for the dialog's click handling.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.ralverel.yuntu.R;

public final class DialogPermissionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton button1;
    public final MaterialButton button2;

    private DialogPermissionBinding(LinearLayout rootView, MaterialButton button1, MaterialButton button2) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false returns the layout's own root, and the manual addView that
     * follows needs a non-null parent when attachToParent is true.
     */
    public static DialogPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPermissionBinding bind(View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here; a missing button id
        // leaves that field null.
        return new DialogPermissionBinding((LinearLayout) rootView, rootView.findViewById(R.id.button1), rootView.findViewById(R.id.button2));
    }
}
