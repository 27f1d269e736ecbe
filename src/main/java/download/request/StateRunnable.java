package download.request;

import com.downloader.OnPauseListener;

/**
 * Reads the layout state of a download task.
 */
public class StateRunnable  implements Runnable {
    public final DownloadTask task;
    @Override
    public void run() {
        OnPauseListener state = task.layoutState;
        if (state != null) state.onPause();
    }
    public StateRunnable(DownloadTask task) {
        this.task = task;
    }
}
