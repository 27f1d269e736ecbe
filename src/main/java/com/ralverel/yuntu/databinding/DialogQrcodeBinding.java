/*
 * Binds the QR-code dialog's layout, a FrameLayout holding one ImageView. inflate creates the tree
 * and bind finds the image by id once, so callers can set the picture straight on the field.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.ralverel.yuntu.R;

public final class DialogQrcodeBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView image;

    private DialogQrcodeBinding(FrameLayout rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogQrcodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added to parent only on request; that path needs a
     * non-null parent.
     */
    public static DialogQrcodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogQrcodeBinding bind(View rootView) {
        // A missing image id leaves the field null.
        return new DialogQrcodeBinding((FrameLayout) rootView, rootView.findViewById(R.id.image));
    }
}
