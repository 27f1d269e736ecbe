package core;

/**
 * Told on the main thread when a download has finished or failed.
 */
public interface ScanTaskCallback {
    void onDownloadComplete();

    void onError(Placeholder error);
}
