// Stand-in for PRDownloader's com.downloader.Status (not served): the states of a download.
package com.downloader;

public enum Status {
    /**
     * PRDownloader's Status also has PAUSED and UNKNOWN, which this stub lacks.
     */
    QUEUED,
    RUNNING,
    COMPLETED,
    CANCELLED,
    FAILED
}
