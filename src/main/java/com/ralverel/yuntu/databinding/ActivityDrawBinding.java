/*
 * Binds R.layout.activity_draw: under a CoordinatorLayout root, a Toolbar, a FrameLayout named
 * board and five MaterialButtons named button1 to button5. inflate builds the tree, bind resolves
 * each id once, and the fields keep those references for the life of the binding.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.ralverel.yuntu.R;

public final class ActivityDrawBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolBar;
    public final FrameLayout board;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final MaterialButton button4;
    public final MaterialButton button5;

    /**
     * Five buttons of the same type make argument order the only link between each field and its
     * id, so bind and this constructor must list them in the same order.
     */
    private ActivityDrawBinding(CoordinatorLayout rootView, Toolbar toolBar, FrameLayout board, MaterialButton button1, MaterialButton button2, MaterialButton button3, MaterialButton button4, MaterialButton button5) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.board = board;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityDrawBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDrawBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, then adds to parent only when asked; asking with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_draw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDrawBinding bind(View rootView) {
        // A missing id gives a null field with no error here; the failure shows only when that
        // field is first used.
        return new ActivityDrawBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.board), rootView.findViewById(R.id.button1), rootView.findViewById(R.id.button2), rootView.findViewById(R.id.button3), rootView.findViewById(R.id.button4), rootView.findViewById(R.id.button5));
    }
}
