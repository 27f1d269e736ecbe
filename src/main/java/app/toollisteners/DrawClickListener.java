/*
 * Click handler for DrawActivity whose mode chooses the action: 0 calls DrawActivity.onBackClick
 * and any other value calls DrawActivity.onEraserClick, each with the activity and the clicked
 * view.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.DrawActivity;

public final class DrawClickListener implements View.OnClickListener {
    public final int mode;
    public final DrawActivity activity;

    public DrawClickListener(DrawActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DrawActivity.onBackClick(this.activity, view);
                return;
            default:
                DrawActivity.onEraserClick(this.activity, view);
        }
    }
}
