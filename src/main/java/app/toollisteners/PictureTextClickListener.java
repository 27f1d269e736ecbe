/*
 * Routes clicks for a PictureTextActivity to its static handlers: kind 0 calls onBackClick, and
 * any other value calls onMakeClick, passing the activity and the clicked view. The caller chooses
 * kind.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.PictureTextActivity;

public final class PictureTextClickListener implements View.OnClickListener {

    public final int kind;
    public final PictureTextActivity activity;

    public PictureTextClickListener(PictureTextActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PictureTextActivity.onBackClick(activity, v);
                break;
            default:
                PictureTextActivity.onMakeClick(activity, v);
                break;
        }
    }
}
