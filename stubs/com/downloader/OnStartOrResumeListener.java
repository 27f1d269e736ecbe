// Stand-in for PRDownloader's com.downloader.OnStartOrResumeListener (not served).
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
