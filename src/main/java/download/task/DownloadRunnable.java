/*
 * Runs one download on the calling pool thread. It sets the task to RUNNING, lets DownloadRunner
 * transfer the data and then reports the outcome. A null error from the runner means success.
 */
package download.task;

import com.downloader.Status;

import core.DownloadError;
import download.request.DownloadTask;
import task.DownloadRunner;

/**
 * Runs a queued download and delivers its end: completion or error.
 */
public class DownloadRunnable implements Runnable {
    public final DownloadTask task;

    public DownloadRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.status = Status.RUNNING;
        DownloadError error = new DownloadRunner(task).run();
        // This check happens after the transfer, so a task cancelled meanwhile gets neither the
        // success nor the error delivery.
        if (task.status == Status.CANCELLED) {
            return;
        }
        if (error == null) {
            task.deliverSuccess();
        } else {
            task.deliverError(error);
        }
    }
}
