package download.request;

import com.downloader.OooO00o_2;

public class DownloadRequest {

    public String url;
    public String dirPath;
    public String fileName;
    public OooO00o_2 priority;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.priority = OooO00o_2.OooO0oO;
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
