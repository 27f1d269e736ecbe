/*
 * Binds the second home page's layout, a NestedScrollView holding seven numbered pairs of a title
 * TextView and a ChipGroup. bind looks each view up by id once and stores it in a public final
 * field. The fragment fills each ChipGroup under its matching title, pairing them by the shared
 * number suffix.
 */
package com.ralverel.yuntu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.ChipGroup;
import com.ralverel.yuntu.R;

public final class FragmentHomeTwoBinding implements ViewBinding {
    private final NestedScrollView rootView;
    /**
     * Title n pairs with chipGroupn by suffix only; nothing in this class links them beyond the
     * matching numbers.
     */
    public final TextView title1;
    public final ChipGroup chipGroup1;
    public final TextView title2;
    public final ChipGroup chipGroup2;
    public final TextView title3;
    public final ChipGroup chipGroup3;
    public final TextView title4;
    public final ChipGroup chipGroup4;
    public final TextView title5;
    public final ChipGroup chipGroup5;
    public final TextView title6;
    public final ChipGroup chipGroup6;
    public final TextView title7;
    public final ChipGroup chipGroup7;

    /**
     * Titles and chip groups alternate here in the same order as in bind; since the seven titles
     * share one type, a swap would compile but mislabel sections.
     */
    private FragmentHomeTwoBinding(NestedScrollView rootView, TextView title1, ChipGroup chipGroup1, TextView title2, ChipGroup chipGroup2, TextView title3, ChipGroup chipGroup3, TextView title4, ChipGroup chipGroup4, TextView title5, ChipGroup chipGroup5, TextView title6, ChipGroup chipGroup6, TextView title7, ChipGroup chipGroup7) {
        this.rootView = rootView;
        this.title1 = title1;
        this.chipGroup1 = chipGroup1;
        this.title2 = title2;
        this.chipGroup2 = chipGroup2;
        this.title3 = title3;
        this.chipGroup3 = chipGroup3;
        this.title4 = title4;
        this.chipGroup4 = chipGroup4;
        this.title5 = title5;
        this.chipGroup5 = chipGroup5;
        this.title6 = title6;
        this.chipGroup6 = chipGroup6;
        this.title7 = title7;
        this.chipGroup7 = chipGroup7;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentHomeTwoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to parent only when asked; bind always gets the
     * NestedScrollView root.
     */
    public static FragmentHomeTwoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeTwoBinding bind(View rootView) {
        // Each pair is looked up in suffix order from 1 to 7; a missing id leaves that one field
        // null.
        return new FragmentHomeTwoBinding((NestedScrollView) rootView, rootView.findViewById(R.id.title1), rootView.findViewById(R.id.chipGroup1), rootView.findViewById(R.id.title2), rootView.findViewById(R.id.chipGroup2), rootView.findViewById(R.id.title3), rootView.findViewById(R.id.chipGroup3), rootView.findViewById(R.id.title4), rootView.findViewById(R.id.chipGroup4), rootView.findViewById(R.id.title5), rootView.findViewById(R.id.chipGroup5), rootView.findViewById(R.id.title6), rootView.findViewById(R.id.chipGroup6), rootView.findViewById(R.id.title7), rootView.findViewById(R.id.chipGroup7));
    }
}
