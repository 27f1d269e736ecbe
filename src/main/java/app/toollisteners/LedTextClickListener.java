/*
 * Routes a click to LedTextActivity. Kind 0 calls onShowClick, and any other value calls
 * onRotateClick, with the view forwarded.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.LedTextActivity;

public final class LedTextClickListener implements View.OnClickListener {
    public final LedTextActivity activity;

    public final int kind;

    public LedTextClickListener(LedTextActivity activity, int kind) {
        this.kind   = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LedTextActivity.onShowClick(activity, view);
                return;
            default:
                LedTextActivity.onRotateClick(activity, view);
        }
    }
}
