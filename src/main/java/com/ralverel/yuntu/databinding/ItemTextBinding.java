/*
 * Binds a list item's layout, a MaterialCardView with a title and a subtitle TextView. bind finds
 * both by id once, so an adapter can fill a row through the two fields without searching the tree
 * again.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.yuntu.R;

public final class ItemTextBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final TextView title;
    public final TextView subtitle;

    private ItemTextBinding(MaterialCardView rootView, TextView title, TextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToParent false while still passing parent gives the row its layout
     * params without adding it. A RecyclerView needs that form, because it adds rows itself.
     */
    public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTextBinding bind(View rootView) {
        // A root that is not a MaterialCardView throws ClassCastException, and a missing id leaves
        // that field null.
        return new ItemTextBinding((MaterialCardView) rootView, rootView.findViewById(R.id.title), rootView.findViewById(R.id.subtitle));
    }
}
