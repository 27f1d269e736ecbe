/*
 * Turns each byte-progress report into a whole percentage and shows it on both the progress bar
 * and the button text.
 */
package progress;

import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

import callback.OnProgressListener;

import core.ByteProgress;

/**
 * Shows the progress of the save dialog's download on its button and progress bar.
 */
public class ProgressCallback implements OnProgressListener {
    public final MaterialButton button;
    public final ProgressBar progressBar;

    public ProgressCallback(MaterialButton button, ProgressBar progressBar) {
        this.button = button;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgress(ByteProgress progress) {
        // Reports with an unknown or zero total are skipped, which also keeps the division below
        // from dividing by zero.
        if (progress.totalBytes > 0) {
            // Multiplying before dividing keeps the long arithmetic exact enough: 512 of 2048
            // bytes gives 51200 / 2048 = 25.
            int percent = (int) (progress.currentBytes * 100 / progress.totalBytes);
            progressBar.setProgress(percent);
            button.setText(percent + "%");
        }
    }
}
