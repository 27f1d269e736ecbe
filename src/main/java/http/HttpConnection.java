/*
 * connect must be called first, because the other methods read from the connection it opened.
 */
package http;

import java.io.IOException;
import java.io.InputStream;

import download.request.DownloadTask;

/**
 * The connection of one download.
 */
public interface HttpConnection {
    void connect(DownloadTask task) throws IOException;

    int getResponseCode() throws IOException;

    InputStream getInputStream() throws IOException;

    InputStream getErrorStream();

    long getContentLength();
}
