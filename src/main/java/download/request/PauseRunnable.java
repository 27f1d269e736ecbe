/*
 * Reads the task's pause listener when run, not when built. A listener set later is therefore
 * still called, and a null listener is skipped.
 */
package download.request;

import com.downloader.OnPauseListener;

/**
 * Tells the pause listener of a download task that it paused.
 */
public class PauseRunnable  implements Runnable {
    public final DownloadTask task;
    @Override
    public void run() {
        OnPauseListener state = task.onPauseListener;
        if (state != null) state.onPause();
    }
    public PauseRunnable(DownloadTask task) {
        this.task = task;
    }
}
