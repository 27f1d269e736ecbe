/*
 * Sends a click to FontSizeActivity's static handlers by the constructor's action code: 0 goes to
 * onBackClick and any other value to onResetSizeClick, so one class serves both buttons.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.FontSizeActivity;

public final class FontSizeClickListener implements View.OnClickListener {
    public final int action;

    public final FontSizeActivity activity;

    public FontSizeClickListener(FontSizeActivity activity, int i) {
        this.action = i;
		this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
		switch (action) {
			case 0:
				FontSizeActivity.onBackClick(activity, view);
				break;
			default:
				FontSizeActivity.onResetSizeClick(activity, view);
		}
	}
}
