/*
 * Binds the activity_game layout, whose top element is a LinearLayout, to public fields for its
 * toolbar, list, inner layout, two buttons and a KWebView. Inflation goes through inflate and
 * always finishes in bind, which performs each id lookup once.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.widget.KWebView;

public final class ActivityGameBinding implements ViewBinding {
    /**
     * Returned by getRoot; the field itself stays private.
     */
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final RecyclerView rv;
    public final LinearLayout linear;
    public final MaterialButton button1;
    public final MaterialButton button2;
    /**
     * Typed as the app's own KWebView, so the element with id webView must be that class or a
     * subclass, or the cast in bind fails.
     */
    public final KWebView webView;

    private ActivityGameBinding(LinearLayout rootView, Toolbar toolBar, RecyclerView rv, LinearLayout linear, MaterialButton button1, MaterialButton button2, KWebView webView) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.rv = rv;
        this.linear = linear;
        this.button1 = button1;
        this.button2 = button2;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false returns the new root itself. Adding it by hand afterwards
     * attaches it just the same while keeping that root as the value to bind. A true flag with a
     * null parent throws NullPointerException at addView.
     */
    public static ActivityGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing id yields a null field here instead of an error.
     */
    public static ActivityGameBinding bind(View rootView) {
        return new ActivityGameBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.rv), rootView.findViewById(R.id.linear), rootView.findViewById(R.id.button1), rootView.findViewById(R.id.button2), rootView.findViewById(R.id.webView));
    }
}
