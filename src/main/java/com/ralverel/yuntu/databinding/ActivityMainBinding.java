/*
 * Binds activity_main, a LinearLayout that holds a FrameLayout container and a BubbleTabBar from
 * the io.ak1 library. The single-argument inflate forwards to the three-argument one, which
 * forwards to bind.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ralverel.yuntu.R;
import io.ak1.BubbleTabBar;

public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout container;
    public final BubbleTabBar tabBar;

    private ActivityMainBinding(LinearLayout rootView, FrameLayout container, BubbleTabBar tabBar) {
        this.rootView = rootView;
        this.container = container;
        this.tabBar = tabBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the new root is also added to parent, so parent cannot be null
     * in that case.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * tabBar is null if no view has the id tabBar, and the cast fails if that view is not a
     * BubbleTabBar.
     */
    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding((LinearLayout) rootView, rootView.findViewById(R.id.container), rootView.findViewById(R.id.tabBar));
    }
}
