/*
 * Runs on the main executor after a successful download. If the task's scanCallback is set, it
 * treats it as a ScanTask, hides its progress bar and dismisses its dialog. It then asks the media
 * scanner to scan the external storage path joined with the ScanTask's path and its typed file
 * name. The task is released in every case.
 */
package download.request;

import core.OnDownloadListener;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.view.View;

import app.dialog.FileUtils;
import app.dialog.ScanCompletionListener;
import app.dialog.ScanTask;

/**
 * Hides the scan progress, closes the dialog, scans the saved file and releases the task.
 */
public class ScanRunnable implements Runnable {
    public final DownloadTask task;
    @Override
    public void run() {
        OnDownloadListener callback = task.scanCallback;
        if (callback != null) {
            // Only a ScanTask may be set as scanCallback here; any other listener makes this cast
            // throw.
            ScanTask scanTask = (ScanTask) callback;
            scanTask.progressBar.setVisibility(View.GONE);
            scanTask.dialog.dismiss();
            MediaScannerConnection.scanFile(
                    (Activity) scanTask.context,
                    new String[]{FileUtils.getExternalStoragePath()
                            .concat(scanTask.path)
                            + scanTask.textInput.getText()
                    },
                    null,
                    new ScanCompletionListener(scanTask)
            );
        }
        // Release runs after scanFile is requested, so the ScanCompletionListener already holds
        // its ScanTask when the task's listeners are cleared.
        DownloadTask.release(task);
    }
    public ScanRunnable(DownloadTask task) {
        this.task = task;
    }
}
