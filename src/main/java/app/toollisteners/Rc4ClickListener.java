/*
 * Routes clicks for an Rc4Activity to its static handlers: kind 0 calls onEncryptClick, and any
 * other value calls onDecryptClick, passing the activity and the clicked view.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.Rc4Activity;

public final class Rc4ClickListener implements View.OnClickListener {

    public final int kind;
    public final Rc4Activity activity;

    public Rc4ClickListener(Rc4Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Rc4Activity.onEncryptClick(activity, v);
                break;
            default:
                Rc4Activity.onDecryptClick(activity, v);
                break;
        }
    }
}
