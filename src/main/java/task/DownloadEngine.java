/*
 * A process-wide singleton that holds the two timeouts and one event sink, and hands out a new
 * HttpConnectionImpl on every call.
 */
package task;

import events.EventSink;
import http.HttpConnection;
import http.HttpConnectionImpl;

/**
 * Shared settings and parts of the downloader: timeouts, the (empty) download store and new connections.
 */
public class DownloadEngine {
    public static final DownloadEngine instance = new DownloadEngine();

    /**
     * Both timeouts stay at zero until someone assigns them.
     */
    public int connectTimeout;
    public int readTimeout;
    private final EventSink eventSink = new EventSink();

    public EventSink getEventSink() {
        return eventSink;
    }

    public HttpConnection newConnection() {
        return new HttpConnectionImpl();
    }
}
