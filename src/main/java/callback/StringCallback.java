/*
 * Subclasses must supply onSuccess and onFailure; parseResponse can be overridden to turn a
 * Response into some other object.
 */
package callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * String callback of the request-call client ({@link http.RequestCall}): the response body as a
 * String, or the failure, on the UI thread.
 */
public abstract class StringCallback {

    public Object parseResponse(Response response, int id) throws IOException {
        // Reads the whole body into one String; an OkHttp body can be consumed only once, so this
        // runs once per response.
        return response.body().string();
    }

    public abstract void onSuccess(Object response, int id);

    public abstract void onFailure(Call call, Exception e, int id);
}
