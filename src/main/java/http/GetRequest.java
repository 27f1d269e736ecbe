/*
 * A GET request whose parameters are appended to the URL's query string, with everything else
 * inherited from OkHttpRequest.
 */
package http;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET request; the parameters go into the query.
 */
public class GetRequest extends OkHttpRequest {

    public GetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        super(url, tag, params, headers, id);
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL. RequestCall catches
        // that exception around generateRequest.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Any query already in the URL is kept, and each parameter is percent-encoded and
                // appended after it. With null params the URL is used as given.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.url(urlBuilder.build()).get().build();
    }
}
