/*
 * Drives RequestCall against a local MockWebServer: each test queues a canned response, sends a
 * request through send, then checks what the server recorded and what the shared StringCallback
 * stored in result. send polls result while idling Robolectric's main looper, so callbacks posted
 * to the main thread get to run.
 */
package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Collections;

import app.request.PostFormRequest;
import app.upload.FileInput;
import callback.StringCallback;
import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestCallTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Slot 0 gets the request id handed to the callback, and slot 1 gets the response or the
     * exception; send waits on slot 1 only.
     */
    private final Object[] result = new Object[2];
    private final StringCallback callback = new StringCallback() {
        @Override
        public void onSuccess(Object response, int id) {
            result[0] = id;
            result[1] = response;
        }

        @Override
        public void onFailure(Call call, Exception e, int id) {
            result[0] = id;
            result[1] = e;
        }
    };

    @Before
    public void start() throws Exception {
        // Port 0 takes any free port, and server.url then builds URLs with it.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private void send(OkHttpRequest request) throws InterruptedException {
        // Cleared so that the wait below ends on this request's answer, not on the previous step's
        // answer.
        result[1] = null;
        new RequestCall(request).execute(callback);
        // The loop runs at most 250 rounds of 20 ms, about 5 s; if nothing arrives, send returns
        // anyway and the assertions fail.
        for (int i = 0; i < 250 && result[1] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void getWithHeadersAndMultipartUpload() throws Exception {
        server.enqueue(new MockResponse().setBody("list"));
        send(new GetRequest(server.url("/list").toString(), null, null, Collections.singletonMap("User-Agent", "agent"), 3));
        RecordedRequest get = server.takeRequest();
        assertEquals("GET", get.getMethod());
        assertEquals("agent", get.getHeader("User-Agent"));
        // The id 3 given to GetRequest comes back unchanged through onSuccess.
        assertEquals(3, result[0]);
        assertEquals("list", result[1]);

        File file = File.createTempFile("pick", ".txt");
        Files.write(file.toPath(), "picture".getBytes());
        server.enqueue(new MockResponse().setBody("page"));
        // The part's field name and filename come from the strings given to FileInput, not from
        // the temp file's own name, as the assertion below checks.
        send(new PostFormRequest(server.url("/upload").toString(), null, null, null,
                Collections.singletonList(new FileInput("image", "a.txt", file)), 4));
        RecordedRequest post = server.takeRequest();
        String body = post.getBody().readUtf8();
        assertTrue(post.getHeader("Content-Type").startsWith("multipart/form-data"));
        assertTrue(body, body.contains("name=\"image\"; filename=\"a.txt\"") && body.contains("picture"));
        assertEquals("page", result[1]);
    }

    @Test
    public void errorStatusIsReportedAsFailure() throws Exception {
        // A 500 reply with a body still ends in onFailure, and the exception message ends with the
        // status code.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("oops"));
        send(new GetRequest(server.url("/list").toString(), null, null, null, 5));
        assertEquals(5, result[0]);
        assertTrue(((Exception) result[1]).getMessage().endsWith("500"));
    }
}
