/*
 * Binds the first home page's layout, a LinearLayout holding a BannerViewPager. bind finds the
 * banner by id once and keeps it in a final field, so the page can fill it with banner data after
 * a request returns.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ralverel.yuntu.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentHomeOneBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final BannerViewPager banner;

    private FragmentHomeOneBinding(LinearLayout rootView, BannerViewPager banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to parent only when asked, so bind always receives
     * the LinearLayout itself.
     */
    public static FragmentHomeOneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeOneBinding bind(View rootView) {
        // A missing banner id leaves the field null, and a root of another type throws
        // ClassCastException.
        return new FragmentHomeOneBinding((LinearLayout) rootView, rootView.findViewById(R.id.banner));
    }
}
