/*
 * A template for request-call requests. generateRequest builds the tag and headers shared by all
 * kinds of request, then passes the builder to buildRequest so the subclass can set the URL and
 * method. The fields are final and set once in the constructor.
 */
package http;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

/**
 * A request of the request-call client: address, tag, parameters, headers and request code.
 */
public abstract class OkHttpRequest {
    public final String url;
    public final Object tag;
    public final Map<String, String> params;
    public final Map<String, String> headers;
    public final int id;

    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
    }

    public Request generateRequest() {
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // OkHttp's Headers.Builder.add throws IllegalArgumentException for an invalid name
                // or value. RequestCall catches that exception.
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        // The tag is attached to the request so it can be identified later.
        Request.Builder builder = new Request.Builder().tag(tag).headers(headerBuilder.build());
        return buildRequest(builder);
    }

    protected abstract Request buildRequest(Request.Builder builder);
}
