/*
 * Carrier for the save dialog's progress bar, dialog, context, target path and input field. All
 * are set once in the constructor and exposed as final fields. It is registered as a download
 * listener, and ScanCompletionListener reads its context to send the broadcast after the scan.
 */
package app.dialog;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import core.DownloadError;
import core.OnDownloadListener;

/**
 * Completion callback of the save dialog's download. Its completion work (hide the bar, close the
 * dialog, scan the saved file) runs in download.request.ScanRunnable, which reads these fields.
 */
public class ScanTask implements OnDownloadListener {
    public final ProgressBar progressBar;
    public final AlertDialog dialog;
    public final Context context;
    public final String path;
    public final TextInputEditText textInput;

    public ScanTask(ProgressBar progressBar, AlertDialog dialog, Context context, String path, TextInputEditText textInput) {
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.context = context;
        this.path = path;
        this.textInput = textInput;
    }

    @Override
    public void onDownloadComplete() {
    }

    @Override
    public void onError(DownloadError error) {
    }
}
