/*
 * Sends a click to GameActivity's static handlers by the action code fixed at construction: 0
 * calls onReloadClick, and every other value calls onCloseClick.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.GameActivity;

public final class GameClickListener implements View.OnClickListener {
    public final int action;

    public final GameActivity activity;

    public GameClickListener(GameActivity activity, int i) {
        this.action = i;
		this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
		switch (action) {
			case 0:
				GameActivity.onReloadClick(activity, view);
				break;
			default:
				GameActivity.onCloseClick(activity, view);
		}
	}
}
