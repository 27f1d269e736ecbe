/*
 * Click handler for TranslateActivity buttons, selected by a mode fixed at construction: 0
 * forwards to onBackClick, 1 to onCopyClick, and every other value to onClearClick, each static
 * method receiving the stored activity and the clicked view.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.TranslateActivity;

public final class TranslateClickListener implements View.OnClickListener {
    public final int mode;
    public final TranslateActivity activity;

    public TranslateClickListener(TranslateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TranslateActivity.onBackClick(this.activity, view);
                break;
            case 1:
                TranslateActivity.onCopyClick(this.activity, view);
                break;
            default:
                TranslateActivity.onClearClick(this.activity, view);
        }

    }
}
