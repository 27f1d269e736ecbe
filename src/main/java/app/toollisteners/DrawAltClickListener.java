/*
 * Sends a click to one of two static DrawActivity handlers, chosen by the action code given at
 * construction: 0 calls onClearClick, and any other value falls through to onSaveClick.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.DrawActivity;

public final class DrawAltClickListener implements View.OnClickListener {
    public final int action;

    public final DrawActivity activity;

    public DrawAltClickListener(DrawActivity activity, int i) {
        this.action = i;
		this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
		switch (action) {
			case 0:
				DrawActivity.onClearClick(activity, view);
				break;
			default:
				DrawActivity.onSaveClick(activity, view);
		}
	}
}
