// Stand-in for PRDownloader's com.downloader.Priority (not served): the priority of a download.
package com.downloader;

public enum Priority {
    /**
     * PRDownloader's Priority also has LOW, HIGH and IMMEDIATE; this stub has only MEDIUM.
     */
    MEDIUM
}
