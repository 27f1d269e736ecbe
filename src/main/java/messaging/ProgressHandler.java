package messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import callback.ProgressCallback;
import core.ByteProgress;

/**
 * Hands the progress messages of a download to its progress callback on the main thread.
 */
public class ProgressHandler extends Handler {
    private final ProgressCallback listener;

    public ProgressHandler(ProgressCallback listener) {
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
