/*
 * Routes clicks for a PictureWaterActivity to its static handlers: kind 0 calls onBackClick, and
 * any other value calls onSaveClick, passing the activity and the clicked view. The caller chooses
 * kind.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.PictureWaterActivity;

public final class PictureWaterClickListener implements View.OnClickListener {

    public final int kind;
    public final PictureWaterActivity activity;

    public PictureWaterClickListener(PictureWaterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PictureWaterActivity.onBackClick(activity, v);
                break;
            default:
                PictureWaterActivity.onSaveClick(activity, v);
                break;
        }
    }
}
