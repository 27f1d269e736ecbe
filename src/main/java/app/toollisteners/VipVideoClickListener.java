/*
 * Click handler for VipVideoActivity: mode 0 forwards to onBackClick and any other mode forwards
 * to onSearchVideoClick, both static methods taking the stored activity and the view that was
 * clicked.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.VipVideoActivity;

public final class VipVideoClickListener implements View.OnClickListener {
    public final int mode;
    public final VipVideoActivity activity;

    public VipVideoClickListener(VipVideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                VipVideoActivity.onBackClick(this.activity, view);
                return;
            default:
                VipVideoActivity.onSearchVideoClick(this.activity, view);
        }
    }
}
