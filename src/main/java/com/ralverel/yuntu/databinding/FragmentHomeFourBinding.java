/*
 * Binds the fourth home page's layout, a LinearLayout with an ImageView icon and five TextViews.
 * inflate creates the tree and hands its root to bind, which resolves each view by id once and
 * stores it in a public final field. The fragment then sets text and click handlers on these
 * fields rather than searching the tree again.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralverel.yuntu.R;

public final class FragmentHomeFourBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView touxiang;
    public final TextView yijian;
    public final TextView gedan;
    public final TextView qun;
    public final TextView zhichi;

    /**
     * The five TextView parameters share one type, so their order must match the bind call
     * exactly, or each field silently holds the wrong view.
     */
    private FragmentHomeFourBinding(LinearLayout rootView, ImageView icon, TextView touxiang, TextView yijian, TextView gedan, TextView qun, TextView zhichi) {
        this.rootView = rootView;
        this.icon = icon;
        this.touxiang = touxiang;
        this.yijian = yijian;
        this.gedan = gedan;
        this.qun = qun;
        this.zhichi = zhichi;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeFourBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false returns the layout's own LinearLayout root, which is then added
     * to parent only on request and requires a non-null parent in that case.
     */
    public static FragmentHomeFourBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_four, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeFourBinding bind(View rootView) {
        // Any id missing from the layout leaves its field null rather than failing here.
        return new FragmentHomeFourBinding((LinearLayout) rootView, rootView.findViewById(R.id.icon), rootView.findViewById(R.id.touxiang), rootView.findViewById(R.id.yijian), rootView.findViewById(R.id.gedan), rootView.findViewById(R.id.qun), rootView.findViewById(R.id.zhichi));
    }
}
