package app.dialog;

import static app.click.ConfigKeys.applyCipher;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import calls.CallHandle;
import http.ApiCall;
import http.FormBodyData;
import http.RequestBuilder;
import http.RequestOptions;
import http.ResultParser;
import validation.Validator;

public class RequestSender {
    public Activity activity;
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
        synchronized (ApiClient.class) {
            if (ApiClient.instance == null) {
                ApiClient.instance = new ApiClient();
            }
            client = ApiClient.instance;
        }
        RequestOptions.Builder builder = new RequestOptions.Builder();
        RequestBuilder.Builder builder1 = new RequestBuilder.Builder();

        if (headers.size() > 0) {
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                builder1.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        try {
            if (!(type.equals(ApiClient.TYPE_PARAMS))) {
                ArrayList<String> formNames = new ArrayList<>();
                ArrayList<String> formValues = new ArrayList<>();

                if (params.size() > 0) {
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        String formName = entry.getKey();
                        String value = String.valueOf(entry.getValue());
                        Validator.checkNotEmpty(formName, applyCipher(""));
                        applyCipher("");
                        // 表单
                        formNames.add(
                                ResultParser.Factory.encode(ResultParser.factory, formName, 0, 0, applyCipher(""), false, false, true, false, null, 91)
                        );

                        // 表单
                        formValues.add(
                                ResultParser.Factory.encode(ResultParser.factory, value, 0, 0, applyCipher(""), false, false, true, false, null, 91)
                        );

                    }
                }

                FormBodyData formBody = new FormBodyData(formNames, formValues);

                builder.setPath(url);
                builder.setBody(builder1.build());
                builder.setMethod(finalType, formBody);
            } else {
                ResultParser.Builder urlBuilder;
                try {
                    ResultParser.Factory factory = ResultParser.factory;
                    Validator.checkNotEmpty(url, applyCipher(""));
                    ResultParser result = null;
                    try {
                        result = factory.parse(url);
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
                        urlBuilder.encode(key, value);
                    }
                }
                builder.setResult(urlBuilder.build());
                builder.setBody(builder1.build());
                builder.applyDefaults();
            }

            final RequestOptions request = builder.build();
            ApiCall handle = client.getService().request(request);
            ((CallHandle) handle).enqueue(new ResponseCallback(client, this, callback, tag));

        } catch (Exception e) {
            callback.onFailure(tag, e.getMessage());
        }
    }

}
