/*
 * Builds an OkHttp request from the public params and headers maps and enqueues it on a shared,
 * lazily created ApiClient. Callers fill both maps before calling sendRequest. When type equals
 * ApiClient.TYPE_PARAMS, params become query parameters of a GET. Otherwise they become form
 * fields sent with type as the method. Responses go to ResponseCallback, which receives the
 * client, this sender, the callback and the tag. Exceptions raised while building or enqueuing the
 * request inside the try reach callback.onFailure with the tag.
 */
package app.dialog;

import static app.click.ConfigKeys.applyCipher;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import static decoder.StringDecoder.decode;

public class RequestSender {
    public Activity activity;
    /**
     * Neither map is cleared after a send. Each value is turned into text with String.valueOf, so
     * a null value is sent as "null".
     */
    public HashMap<String, Object> params = new HashMap<>();
    public HashMap<String, Object> headers = new HashMap<>();

    public interface Callback {
        void onSuccess(String apiUrl, String data, HashMap<String, Object> mode);

        void onFailure(String apiUrl, String e);
    }

    public RequestSender(@NonNull Activity activity) {
        this.activity = activity;
    }

    public void sendRequest(String type, String url, String tag, @NonNull final Callback callback) {
        String finalType = type;

        ApiClient client;
        // Locking on the class means two threads arriving here together still create only one
        // ApiClient.
        synchronized (ApiClient.class) {
            if (ApiClient.instance == null) {
                ApiClient.instance = new ApiClient();
            }
            client = ApiClient.instance;
        }
        Request.Builder builder = new Request.Builder();
        Headers.Builder headersBuilder = new Headers.Builder();

        // This loop runs before the try below, so any exception thrown by headersBuilder.add
        // reaches the caller instead of onFailure.
        if (headers.size() > 0) {
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                headersBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        try {
            // A null type throws here, inside the try, and is reported through onFailure.
            if (!(type.equals(ApiClient.TYPE_PARAMS))) {
                ArrayList<String> formNames = new ArrayList<>();
                ArrayList<String> formValues = new ArrayList<>();

                // Names and values go into two parallel lists in HashMap iteration order, which is
                // unspecified. They are paired again by index at the loop below.
                if (params.size() > 0) {
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        String formName = entry.getKey();
                        String value = String.valueOf(entry.getValue());
                        Intrinsics.checkNotNullParameter(formName, decode(""));
                        decode("");
                        // 表单
                        formNames.add(
                                formName
                        );

                        // 表单
                        formValues.add(
                                value
                        );

                    }
                }

                FormBody.Builder formBuilder = new FormBody.Builder();
                for (int i = 0; i < formNames.size(); i++) {
                    formBuilder.add(formNames.get(i), formValues.get(i));
                }
                FormBody formBody = formBuilder.build();

                builder.url(url);
                builder.headers(headersBuilder.build());
                // OkHttp rejects a body for GET and HEAD, so the type passed here must be a method
                // that allows a body. Otherwise the IllegalArgumentException ends in onFailure.
                builder.method(finalType, formBody);
            } else {
                HttpUrl.Builder urlBuilder;
                try {
                    HttpUrl.Companion factory = HttpUrl.Companion;
                    Intrinsics.checkNotNullParameter(url, decode(""));
                    HttpUrl result = null;
                    try {
                        // A malformed url makes get throw. That exception is swallowed and result
                        // stays null, so newBuilder throws a NullPointerException. The catch below
                        // rethrows it with the url in the message, and the outer catch passes that
                        // message to onFailure.
                        result = factory.get(url);
                    } catch (IllegalArgumentException e) {
                    }
                    urlBuilder = result.newBuilder();
                } catch (NullPointerException e) {
                    throw new NullPointerException(applyCipher("") + url);
                }
                if (params.size() > 0) {
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        String key = entry.getKey();
                        String value = String.valueOf(entry.getValue());
                        urlBuilder.addQueryParameter(key, value);
                    }
                }
                builder.url(urlBuilder.build());
                builder.headers(headersBuilder.build());
                builder.get();
            }

            final Request request = builder.build();
            Call handle = client.getService().newCall(request);
            // The call runs asynchronously, so sendRequest returns before either callback method
            // is invoked.
            handle.enqueue(new ResponseCallback(client, this, callback, tag));

        } catch (Exception e) {
            callback.onFailure(tag, e.getMessage());
        }
    }

}
