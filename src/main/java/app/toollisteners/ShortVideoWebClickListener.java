/*
 * Sends a click to ShortVideoWebActivity's static handlers by the constructor's action code: 0
 * calls onBackClick, and any other value calls onParseClick with the same activity and view.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.ShortVideoWebActivity;

public final class ShortVideoWebClickListener implements View.OnClickListener {
    public final int action;

    public final ShortVideoWebActivity activity;

    public ShortVideoWebClickListener(ShortVideoWebActivity activity, int i) {
        this.action = i;
		this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
		switch (action) {
			case 0:
				ShortVideoWebActivity.onBackClick(activity, view);
				break;
			default:
				ShortVideoWebActivity.onParseClick(activity, view);
		}
	}
}
