/*
 * Inflates the activity_short_video_web layout and holds its toolbar, text input pair, an
 * ExtendedFloatingActionButton, two LinearLayout containers named web and linear1, a KWebView and
 * two buttons. The inflate overloads build the tree and pass it to bind. Bind looks up all nine
 * children by id and gives them, with the root, to the private constructor. getRoot returns the
 * top CoordinatorLayout.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.widget.KWebView;

public final class ActivityShortVideoWebBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText textInputEditText;
    public final ExtendedFloatingActionButton fab;
    /**
     * A LinearLayout bound under the id web; it and webView are separate fields, and nothing in
     * this class ties one to the other.
     */
    public final LinearLayout web;
    /**
     * Typed as KWebView, so the view with id webView must be of that class or bind throws
     * ClassCastException.
     */
    public final KWebView webView;
    public final LinearLayout linear1;
    public final MaterialButton button1;
    public final MaterialButton button2;

    private ActivityShortVideoWebBinding(CoordinatorLayout rootView, Toolbar toolBar, TextInputLayout textInputLayout, TextInputEditText textInputEditText, ExtendedFloatingActionButton fab, LinearLayout web, KWebView webView, LinearLayout linear1, MaterialButton button1, MaterialButton button2) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.textInputLayout = textInputLayout;
        this.textInputEditText = textInputEditText;
        this.fab = fab;
        this.web = web;
        this.webView = webView;
        this.linear1 = linear1;
        this.button1 = button1;
        this.button2 = button2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityShortVideoWebBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    public static ActivityShortVideoWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_short_video_web, parent, false);
        // parent must be non-null here, because adding is done by hand after the inflater was told
        // not to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityShortVideoWebBinding bind(View rootView) {
        return new ActivityShortVideoWebBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.textInputLayout), rootView.findViewById(R.id.textInputEditText), rootView.findViewById(R.id.fab), rootView.findViewById(R.id.web), rootView.findViewById(R.id.webView), rootView.findViewById(R.id.linear1), rootView.findViewById(R.id.button1), rootView.findViewById(R.id.button2));
    }
}
