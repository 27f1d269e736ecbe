/*
 * Click listener for three VipVideoActivity buttons, chosen by action. 0 calls onPasteClick, 1
 * calls onClearClick, and any other value calls onBrowseClick, each with the activity and the
 * clicked view.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.VipVideoActivity;

public final class VipVideoButtonClickListener implements View.OnClickListener {
    public final int action;

    public final VipVideoActivity activity;

    public VipVideoButtonClickListener(VipVideoActivity activity, int i) {
        this.action = i;
		this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
		switch (action) {
			case 0:
				VipVideoActivity.onPasteClick(activity, view);
				break;
			case 1:
				VipVideoActivity.onClearClick(activity, view);
				break;
			default:
				VipVideoActivity.onBrowseClick(activity, view);
				break;
		}
	}
}
