/*
 * Holds one OkHttpClient, built once per ApiClient with PlatformHostnameVerifier checking host
 * names, and exposes it through getService.
 */
package app.dialog;

import app.net.PlatformHostnameVerifier;
import okhttp3.OkHttpClient;

/**
 * The shared HTTP client of {@link RequestSender}.
 */
public class ApiClient {
    /** Method name that sends its parameters in the URL query; any other method sends a form body. */
    public static final String TYPE_PARAMS = "GET";

    /**
     * Static slot for a shared instance; it stays null until some caller assigns it.
     */
    public static ApiClient instance;

    private final OkHttpClient service = new OkHttpClient.Builder()
            .hostnameVerifier(new PlatformHostnameVerifier())
            .build();

    public OkHttpClient getService() {
        return service;
    }
}
