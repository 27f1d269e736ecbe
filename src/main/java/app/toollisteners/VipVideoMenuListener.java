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
                VipVideoActivity.onMenuPrimaryClick(this.activity, view);
                return;
            case 1:
                VipVideoActivity.onMenuSecondaryClick(this.activity, view);
                return;
            default:
                VipVideoActivity.onMenuTertiaryClick(this.activity, view);
        }
    }
}
