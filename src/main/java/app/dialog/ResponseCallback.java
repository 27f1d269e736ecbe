/*
 * OkHttp callback for one RequestSender call. It reads the outcome on OkHttp's thread and posts it
 * to the UI thread of sender.activity, passing tag so the callback can tell calls apart. A failure
 * delivers the exception message. A response delivers the trimmed body and the headers as a map.
 */
package app.dialog;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

/**
 * Hands the result of a {@link RequestSender} call to its callback on the UI thread.
 */
public class ResponseCallback implements Callback {
    public final ApiClient client;
    public final RequestSender sender;
    public final RequestSender.Callback callback;
    public final String tag;

    public ResponseCallback(ApiClient client, RequestSender sender, RequestSender.Callback callback, String tag) {
        this.client = client;
        this.sender = sender;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        sender.activity.runOnUiThread(() -> callback.onFailure(tag, e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, off the UI thread, because string() performs blocking IO and can
        // consume the body only once.
        final String body = response.body().string().trim();
        final Headers headers = response.headers();
        sender.activity.runOnUiThread(() -> {
            HashMap<String, Object> map = new HashMap<>();
            // Headers.get returns the last value for a name, so a header that repeats keeps only
            // one entry in the map.
            for (String name : headers.names()) {
                map.put(name, headers.get(name));
            }
            callback.onSuccess(tag, body, map);
        });
    }
}
