/*
 * Routes a click to Base64Activity. Mode 0 runs onEncodeClick, and any other value runs
 * onDecodeClick, with the clicked view passed along.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.Base64Activity;

public final class Base64ClickListener implements View.OnClickListener {
    public final Base64Activity activity;

    public final int mode;

    public Base64ClickListener(Base64Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Base64Activity.onEncodeClick(activity, view);
                return;
            default:
                Base64Activity.onDecodeClick(activity, view);
                return;
        }
    }
}
