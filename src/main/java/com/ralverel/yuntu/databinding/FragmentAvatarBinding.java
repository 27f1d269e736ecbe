/*
 * Binds the avatar fragment's layout, whose root is a SmartRefreshLayout wrapping a RecyclerView.
 * bind casts the root and looks up srl and rv by id once, so the fragment wires refresh and list
 * code through these fields. Both inflate overloads end in bind.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralverel.yuntu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAvatarBinding implements ViewBinding {
    private final SmartRefreshLayout rootView;
    public final SmartRefreshLayout srl;
    public final RecyclerView rv;

    private FragmentAvatarBinding(SmartRefreshLayout rootView, SmartRefreshLayout srl, RecyclerView rv) {
        this.rootView = rootView;
        this.srl = srl;
        this.rv = rv;
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentAvatarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added by hand only when attachToParent is true, which
     * then needs a non-null parent.
     */
    public static FragmentAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAvatarBinding bind(View rootView) {
        // findViewById also matches the view it is called on, so srl is the root itself when the
        // root carries that id; otherwise it is a nested SmartRefreshLayout, or null if absent.
        return new FragmentAvatarBinding((SmartRefreshLayout) rootView, rootView.findViewById(R.id.srl), rootView.findViewById(R.id.rv));
    }
}
