/*
 * Three-way click router that toggles a HomeTwoFragment chip group through static helpers, using
 * the view binding captured at construction.
 */
package app.listeners;

import android.view.View;

import com.ralverel.yuntu.databinding.FragmentHomeTwoBinding;
import com.ralverel.yuntu.fragment.HomeTwoFragment;

public final class HomeTwoMultiClickListener implements View.OnClickListener {
    public final int type;
    public final FragmentHomeTwoBinding binding;

    public HomeTwoMultiClickListener(FragmentHomeTwoBinding fragmenthometwobinding, int type) {
        this.type = type;
        this.binding = fragmenthometwobinding;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 toggles group 1 and type 1 toggles group 4; every other value, including 2 and
        // out-of-range types, toggles group 7.
        switch (this.type) {
            case 0:
                HomeTwoFragment.toggleChipGroup1(this.binding, v);
                return;
            case 1:
                HomeTwoFragment.toggleChipGroup4(this.binding, v);
                return;
            default:
                HomeTwoFragment.toggleChipGroup7(this.binding, v);
                return;
        }
    }
}
