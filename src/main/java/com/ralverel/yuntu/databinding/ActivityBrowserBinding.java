/*
 * Binds R.layout.activity_browser, a CoordinatorLayout holding a Toolbar, a WebView and a
 * FloatingActionButton; inflate builds a new view tree, and bind wraps an existing one.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralverel.yuntu.R;

public final class ActivityBrowserBinding implements ViewBinding {
    /**
     * Private because getRoot exposes it with the narrower CoordinatorLayout type, which the
     * override allows as a covariant return.
     */
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final WebView webView;
    public final FloatingActionButton fab;

    private ActivityBrowserBinding(CoordinatorLayout rootView, Toolbar toolBar, WebView webView, FloatingActionButton fab) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.webView = webView;
        this.fab = fab;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityBrowserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBrowserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBrowserBinding bind(View rootView) {
        // The WebView is only looked up here, not configured; a missing R.id.webView leaves the
        // field null, since bind checks none of its lookups.
        return new ActivityBrowserBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.webView), rootView.findViewById(R.id.fab));
    }
}
