/*
 * Called when the media scanner finishes a path. It builds an intent whose action comes from
 * ConfigKeys.applyCipher, sets the scanned file's URI as its data and broadcasts it through the
 * ScanTask's context.
 */
package app.dialog;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.click.ConfigKeys;

/**
 * After the media scan of a saved download, tells the system about the new file.
 */
public class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ScanTask scanTask;

    public ScanCompletionListener(ScanTask scanTask) {
        this.scanTask = scanTask;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent(ConfigKeys.applyCipher(""));
        intent.setData(uri);
        scanTask.context.sendBroadcast(intent);
    }
}
