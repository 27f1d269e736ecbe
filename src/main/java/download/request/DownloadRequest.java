/*
 * Carries a download's URL, target folder and file name, with priority starting at MEDIUM until a
 * caller changes it.
 */
package download.request;

import com.downloader.Priority;

public class DownloadRequest {

    public String url;
    public String dirPath;
    public String fileName;
    public Priority priority;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.priority = Priority.MEDIUM;
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
