/*
 * Auto-focus callback that passes each result once to a waiting handler, as a message delayed by
 * INTERVAL_MS with the success flag as its object.
 */
package app.camera;

import android.hardware.Camera;
import android.os.Handler;

/** Passes each auto-focus result to the waiting handler after the focus interval. */
public final class FocusManager implements Camera.AutoFocusCallback {
    public static final long INTERVAL_MS = 1500L;
    public Handler handler;
    public int message;

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            handler.sendMessageDelayed(handler.obtainMessage(message, success), INTERVAL_MS);
            // Clearing the handler makes delivery one-shot: later focus results are dropped until
            // a caller sets handler again.
            handler = null;
        }
    }
}
