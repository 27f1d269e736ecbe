/*
 * Builds the OkHttp call from its request and enqueues it on the httpClient of
 * app.net.request.RequestManager, which is a different class from the download queue's
 * RequestManager. Errors in building the request go to deliverFailure with the request id instead
 * of being thrown.
 */
package http;

import app.net.request.RequestCallback;
import app.net.request.RequestManager;
import callback.StringCallback;
import okhttp3.Call;

/**
 * One call of the request-call client: sends its request and hands the result to the callback.
 */
public class RequestCall {
    public final OkHttpRequest request;

    public RequestCall(OkHttpRequest request) {
        this.request = request;
    }

    public void execute(StringCallback callback) {
        RequestManager manager = RequestManager.getInstance();
        Call call;
        try {
            // generateRequest can throw IllegalArgumentException from a bad URL or a bad header.
            call = manager.httpClient.newCall(request.generateRequest());
        } catch (IllegalArgumentException e) {
            // No valid address (a hidden one is empty): the request fails like any other.
            manager.deliverFailure(null, e, callback, request.id);
            return;
        }
        // The call is asynchronous. RequestCallback later receives the result together with the
        // request id.
        call.enqueue(new RequestCallback(manager, callback, request.id));
    }
}
