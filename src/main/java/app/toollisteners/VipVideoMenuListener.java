/*
 * Click handler for VipVideoActivity choices, dispatched by mode: 0 calls onFirstLineClick, 1
 * calls onSecondLineClick, and any other value calls onThirdLineClick, each with the stored
 * activity and the clicked view.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.VipVideoActivity;

public final class VipVideoMenuListener implements View.OnClickListener {
    public final int mode;
    public final VipVideoActivity activity;

    public VipVideoMenuListener(VipVideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                VipVideoActivity.onFirstLineClick(this.activity, view);
                return;
            case 1:
                VipVideoActivity.onSecondLineClick(this.activity, view);
                return;
            default:
                VipVideoActivity.onThirdLineClick(this.activity, view);
        }
    }
}
