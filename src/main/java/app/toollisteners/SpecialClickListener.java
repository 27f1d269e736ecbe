/*
 * Click handler for SpecialActivity that routes by mode: 0 goes to SpecialActivity.onStrikeClick
 * and any other value goes to SpecialActivity.onUnderlineClick, passing the stored activity and
 * the clicked view.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.SpecialActivity;

public final class SpecialClickListener implements View.OnClickListener {
    public final int mode;
    public final SpecialActivity activity;

    public SpecialClickListener(SpecialActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SpecialActivity.onStrikeClick(this.activity, view);
                return;
            default:
                SpecialActivity.onUnderlineClick(this.activity, view);
        }
    }
}
