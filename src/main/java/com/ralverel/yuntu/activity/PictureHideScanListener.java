/*
 * Keeps the worker only to reach its activity once the scan finishes. It then hands the scanned
 * Uri to PictureToolActivity.notifyScanned, which broadcasts it and dismisses the shared loading
 * dialog.
 */
package com.ralverel.yuntu.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

// Scan listener of the hidden picture PictureSaveTask saved: tells the gallery, drops the loading dialog.
public class PictureHideScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PictureHideActivity.PictureHideWorker worker;

    public PictureHideScanListener(PictureHideActivity.PictureHideWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        PictureToolActivity.notifyScanned(worker.activity, uri);
    }
}
