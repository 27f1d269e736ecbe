/*
 * An immutable pair of byte counts, fixed at construction and never checked against each other.
 */
package core;

/**
 * Bytes downloaded so far and the total size of a download.
 */
public class ByteProgress {
    public final long currentBytes;
    public final long totalBytes;

    public ByteProgress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
