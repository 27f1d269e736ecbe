/*
 * Plain mutable record of a download's address and byte counts, with no behaviour of its own.
 */
package progress;

/**
 * What the downloader would store about an unfinished download.
 */
public class ProgressInfo {
    public String url;
    public long downloadedBytes;
    public long totalBytes;
}
