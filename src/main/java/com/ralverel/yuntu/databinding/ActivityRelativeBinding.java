/*
 * Inflates the activity_relative layout, rooted in a LinearLayout, and holds its toolbar, two
 * TextViews named chain and result, and a GridLayout named keys. Inflation goes through either
 * inflate overload into bind, which looks the four children up by id and stores them via the
 * private constructor.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.ralverel.yuntu.R;

public final class ActivityRelativeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final TextView chain;
    public final TextView result;
    /**
     * Only the grid itself is bound; views inside it get no fields here.
     */
    public final GridLayout keys;

    private ActivityRelativeBinding(LinearLayout rootView, Toolbar toolBar, TextView chain, TextView result, GridLayout keys) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.chain = chain;
        this.result = result;
        this.keys = keys;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRelativeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRelativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; the inflater never attaches the root.
        View root = inflater.inflate(R.layout.activity_relative, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRelativeBinding bind(View rootView) {
        return new ActivityRelativeBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.chain), rootView.findViewById(R.id.result), rootView.findViewById(R.id.keys));
    }
}
