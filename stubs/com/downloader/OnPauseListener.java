// Stand-in for PRDownloader's com.downloader.OnPauseListener (not served).
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
