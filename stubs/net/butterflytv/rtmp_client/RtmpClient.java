// Stand-in for net.butterflytv.rtmp_client.RtmpClient (rtmp-client 3.x, not served): a JNI wrapper
// around librtmp. Without that native library no RTMP session can be allocated, so open() fails with
// the library's allocation error code, as the real client does when its native allocation fails.
package net.butterflytv.rtmp_client;

import java.io.IOException;

public class RtmpClient {
    public static final int OPEN_ALLOC = -2;

    private boolean connected;

    /**
     * Always throws OPEN_ALLOC in this stub, unlike the real client, which opens a native librtmp
     * session for the URL.
     */
    public void open(String url, boolean isPublishMode) throws RtmpIOException {
        connected = false;
        throw new RtmpIOException(OPEN_ALLOC);
    }

    public int read(byte[] data, int offset, int size) throws RtmpIOException {
        if (!connected) {
            throw new IllegalStateException("RtmpClient is not connected");
        }
        return -1;
    }

    public void close() {
        connected = false;
    }

    public static class RtmpIOException extends IOException {
        public final int errorCode;

        public RtmpIOException(int errorCode) {
            super("RTMP error: " + errorCode);
            this.errorCode = errorCode;
        }
    }
}
