package http;

import app.net.request.RequestCallback;
import app.net.request.RequestManager;
import callback.HomeHoroscopeHost;
import okhttp3.Call;

/**
 * One call of the request-call client: sends its request and hands the result to the callback.
 */
public class HttpClient {
    public final OkHttpRequest request;

    public HttpClient(OkHttpRequest request) {
        this.request = request;
    }

    public void execute(HomeHoroscopeHost callback) {
        RequestManager manager = RequestManager.getInstance();
        Call call = manager.httpClient.newCall(request.generateRequest());
        call.enqueue(new RequestCallback(manager, callback, request.id));
    }
}
