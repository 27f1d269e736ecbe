/*
 * Click handler for TranslateActivity language controls: mode 0 calls onSourceLanguageClick, mode
 * 1 calls onTargetLanguageClick, and any other mode calls onSwapClick, each receiving the stored
 * activity and the clicked view before the method returns.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.TranslateActivity;

public final class TranslateOptionListener implements View.OnClickListener {
    public final int mode;
    public final TranslateActivity activity;

    public TranslateOptionListener(TranslateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TranslateActivity.onSourceLanguageClick(this.activity, view);
                return;
            case 1:
                TranslateActivity.onTargetLanguageClick(this.activity, view);
                return;
            default:
                TranslateActivity.onSwapClick(this.activity, view);
        }
    }
}
