/*
 * Opens a URLConnection for a download using the task's URL and timeouts. It reports the status
 * code, the body or error stream, and the length. connect must run before anything else, because
 * every other method dereferences connection.
 */
package http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import download.request.DownloadTask;

/**
 * A download's connection over {@link URLConnection}, with the task's timeouts.
 */
public class HttpConnectionImpl implements HttpConnection {
    public URLConnection connection;

    @Override
    public void connect(DownloadTask task) throws IOException {
        connection = new URL(task.url).openConnection();
        // Timeouts are in milliseconds and only take effect if set before connect.
        connection.setReadTimeout(task.readTimeout);
        connection.setConnectTimeout(task.connectTimeout);
        // An explicit connect makes network failures surface here as IOException.
        connection.connect();
    }

    @Override
    public int getResponseCode() throws IOException {
        // Non-HTTP connections have no status code and report 0.
        return connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : 0;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public InputStream getErrorStream() {
        return connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getErrorStream() : null;
    }

    @Override
    public long getContentLength() {
        // The value is -1 when the length is unknown.
        return connection.getContentLengthLong();
    }
}
