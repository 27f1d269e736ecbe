/*
 * Binds the edit dialog's layout, whose root is itself a TextInputLayout holding a
 * TextInputEditText. bind casts the root and looks both named views up by id, so the dialog code
 * reads the typed text through these fields. The inflate overloads only differ in whether a parent
 * is involved.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;

public final class DialogEditBinding implements ViewBinding {
    private final TextInputLayout rootView;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText textInputEditText;

    private DialogEditBinding(TextInputLayout rootView, TextInputLayout textInputLayout, TextInputEditText textInputEditText) {
        this.rootView = rootView;
        this.textInputLayout = textInputLayout;
        this.textInputEditText = textInputEditText;
    }

    @Override
    public TextInputLayout getRoot() {
        return rootView;
    }

    public static DialogEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to parent only on request, so bind gets the
     * TextInputLayout root either way.
     */
    public static DialogEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEditBinding bind(View rootView) {
        // findViewById returns the view itself when its own id matches, so textInputLayout is the
        // same object as the root whenever the root carries that id.
        return new DialogEditBinding((TextInputLayout) rootView, rootView.findViewById(R.id.textInputLayout), rootView.findViewById(R.id.textInputEditText));
    }
}
