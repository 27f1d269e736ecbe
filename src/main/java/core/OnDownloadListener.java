/*
 * Reports the end of a download, either as completion or as a DownloadError.
 */
package core;

/**
 * Told on the main thread when a download has finished or failed.
 */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(DownloadError error);
}
