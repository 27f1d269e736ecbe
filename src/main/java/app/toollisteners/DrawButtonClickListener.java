/*
 * Click listener for two DrawActivity buttons. Action 0 calls onWidthClick, and any other value,
 * not just 1, calls onUndoClick; each gets the activity and the clicked view.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.DrawActivity;

public final class DrawButtonClickListener implements View.OnClickListener {
    public final int action;

	public final DrawActivity activity;

    public DrawButtonClickListener(DrawActivity activity, int i) {
		this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
		switch (action) {
			case 0:
				DrawActivity.onWidthClick(activity, view);
				break;
			default:
				DrawActivity.onUndoClick(activity, view);
		}
	}
}
