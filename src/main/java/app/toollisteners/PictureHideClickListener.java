/*
 * Sends clicks on a PictureHideActivity to its static handlers: kind 0 calls onBackClick, and any
 * other value calls onPickSecondClick.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.PictureHideActivity;

public final class PictureHideClickListener implements View.OnClickListener {

    public final int kind;
    public final PictureHideActivity activity;

    /**
     * The caller chooses kind, so each view needs its own instance.
     */
    public PictureHideClickListener(PictureHideActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PictureHideActivity.onBackClick(activity, v);
                break;
            default:
                PictureHideActivity.onPickSecondClick(activity, v);
                break;
        }
    }
}
