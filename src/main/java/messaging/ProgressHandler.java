/*
 * Forwards download progress messages to the listener on the main thread; a message counts as
 * progress only when what is 1, and its obj must then be a ByteProgress.
 */
package messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import callback.OnProgressListener;
import core.ByteProgress;

/**
 * Hands the progress messages of a download to its progress callback on the main thread.
 */
public class ProgressHandler extends Handler {
    private final OnProgressListener listener;

    public ProgressHandler(OnProgressListener listener) {
        // Bound to the main looper, so onProgress runs on the UI thread whichever thread sends the
        // message.
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && listener != null) {
            listener.onProgress((ByteProgress) msg.obj);
        } else {
            super.handleMessage(msg);
        }
    }
}
