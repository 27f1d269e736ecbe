/*
 * Robolectric tests of RequestSender against a local MockWebServer. A GET carries its params in
 * the query along with its headers, a POST sends the params as a form body, a malformed URL comes
 * back as a failure, and PlatformTrustManager refuses an empty or null chain. The callback writes
 * the tag, the body and the X-Reply header into a shared three-slot array. awaitResult polls that
 * array while idling the main looper.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.net.InetAddress;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;

import app.net.PlatformTrustManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestSenderTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Slot 0 holds the tag, slot 1 the data or failure text, and slot 2 the X-Reply header;
     * awaitResult waits for slot 1 to become non-null.
     */
    private final String[] result = new String[3];

    private final RequestSender.Callback callback = new RequestSender.Callback() {
        @Override
        public void onSuccess(String tag, String data, HashMap<String, Object> headers) {
            result[0] = tag;
            result[1] = data;
            result[2] = String.valueOf(headers.get("X-Reply"));
        }

        @Override
        public void onFailure(String tag, String message) {
            result[0] = tag;
            result[1] = "failure: " + message;
        }
    };

    @Before
    public void start() throws Exception {
        // Port 0 picks a free port on the loopback address for each test.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private void awaitResult() throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds, before giving up and leaving the
        // assertions to fail.
        for (int i = 0; i < 250 && result[1] == null; i++) {
            Thread.sleep(20);
            // Each round idles the main looper, so callbacks posted to it get to run.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void getSendsQueryAndPostSendsForm() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        server.enqueue(new MockResponse().setBody(" found ").addHeader("X-Reply", "yes"));
        RequestSender sender = new RequestSender(activity);
        sender.params.put("q", "a b");
        sender.headers.put("X-Key", 5);
        // ApiClient.TYPE_PARAMS sends a GET with the params in the URL, the space encoded as %20,
        // and the header value 5 arrives as the string 5.
        sender.sendRequest(ApiClient.TYPE_PARAMS, server.url("/search").toString(), "get", callback);
        awaitResult();
        RecordedRequest get = server.takeRequest();
        assertEquals("GET /search?q=a%20b HTTP/1.1", get.getRequestLine());
        assertEquals("5", get.getHeader("X-Key"));
        // The body " found " reaches the callback trimmed to found.
        assertEquals("get|found|yes", String.join("|", result));

        // Clearing slot 1 resets awaitResult for the second request.
        result[1] = null;
        server.enqueue(new MockResponse().setBody("saved"));
        // Passing POST as the type sends the same params as a URL-encoded form body instead.
        sender.sendRequest("POST", server.url("/save").toString(), "post", callback);
        awaitResult();
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        assertTrue(post.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("q=a%20b", post.getBody().readUtf8());
        assertEquals("saved", result[1]);
    }

    @Test
    public void badUrlIsReportedAsFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The result is checked at once, without awaitResult, so the failure for a malformed URL
        // is reported synchronously, and its message ends with the bad URL.
        new RequestSender(activity).sendRequest(ApiClient.TYPE_PARAMS, "no url", "bad", callback);
        assertEquals("bad", result[0]);
        assertTrue(result[1], result[1].startsWith("failure: ") && result[1].endsWith("no url"));
    }

    @Test
    public void trustManagerRejectsAnEmptyChain() {
        PlatformTrustManager trust = new PlatformTrustManager();
        assertThrows(CertificateException.class, () -> trust.checkServerTrusted(new X509Certificate[0], "RSA"));
        assertThrows(CertificateException.class, () -> trust.checkServerTrusted(null, "RSA"));
    }
}
