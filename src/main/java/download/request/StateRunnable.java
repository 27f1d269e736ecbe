package download.request;

import androidx.constraintlayout.core.state.OooOO0_2;

/**
 * Reads the layout state of a download task.
 */
public class StateRunnable  implements Runnable {
    public final DownloadTask task;
    @Override
    public void run() {
        OooOO0_2 state = task.layoutState;
    }
    public StateRunnable(DownloadTask task) {
        this.task = task;
    }
}
