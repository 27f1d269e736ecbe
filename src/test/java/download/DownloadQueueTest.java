/*
 * Runs the download queue end to end against a local MockWebServer. download builds a DownloadTask
 * the way the save dialog does: a progress callback on a button and bar, and a scan callback
 * holding the dialog. It hands the task to the RequestManager singleton and waits until the task's
 * id leaves the task map. The tests then read the task status, the saved file, the progress views,
 * the dialog and the paths given to the media scanner. They also check that an empty name queues
 * nothing.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.downloader.Status;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.yuntu.R;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Random;

import app.dialog.FileUtils;
import app.dialog.ScanTask;
import app.dialog.UploadClickListener;
import download.request.DownloadRequest;
import download.request.DownloadTask;
import download.task.RequestManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import progress.ProgressCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadQueueTest {
    private final MockWebServer server = new MockWebServer();
    private AppCompatActivity activity;
    private ProgressBar bar;
    private MaterialButton button;
    private AlertDialog dialog;

    @Before
    public void start() throws Exception {
        // Bound to loopback on a free port, so server.url gives the address each test downloads
        // from.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before the MaterialButton is created, since Material components read
        // theme attributes when they are made.
        activity.setTheme(R.style.AppTheme);
        bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        button = new MaterialButton(activity);
        dialog = new AlertDialog.Builder(activity).create();
        // Shown up front so the tests can see whether a download dismisses it: gone after success,
        // still showing after a failure.
        dialog.show();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    // Queues a task the way the save dialog builds it and waits until the queue has let it go.
    private DownloadTask download(String name, int id) throws InterruptedException {
        String folder = "/saved/";
        DownloadTask task = new DownloadTask(new DownloadRequest(server.url("/file").toString(),
                FileUtils.getExternalStoragePath().concat(folder), name));
        TextInputEditText input = new TextInputEditText(activity);
        input.setText(name);
        task.progressCallback = new ProgressCallback(button, bar);
        task.scanCallback = new ScanTask(bar, dialog, activity, folder, input);
        task.id = id;
        RequestManager.getInstance().addRequest(task);
        // A task leaves the map once it has finished, whether it succeeded or failed. The loop
        // waits at most 250 × 20 ms = 5 s, idling the main looper so callbacks posted there run.
        for (int i = 0; i < 250 && RequestManager.getInstance().tasks.containsKey(id); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return task;
    }

    @Test
    public void queuedTaskWritesFileWithProgressAndCompletion() throws Exception {
        byte[] data = new byte[20000];
        // A fixed seed gives the same 20000 bytes on every run, and the file must match them byte
        // for byte.
        new Random(1).nextBytes(data);
        server.enqueue(new MockResponse().setBody(new Buffer().write(data)));
        DownloadTask task = download("clip.mp4", 1);
        File file = new File(FileUtils.getExternalStoragePath() + "/saved/clip.mp4");
        assertEquals(Status.COMPLETED, task.status);
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        assertEquals(100, bar.getProgress());
        assertEquals("100%", button.getText().toString());
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(dialog.isShowing());
        // The saved file's path must have been handed to the media scanner once the download
        // completed.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
    }

    @Test
    public void errorStatusFailsAndEmptyNameQueuesNothing() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        DownloadTask task = download("gone.mp4", 2);
        assertEquals(Status.FAILED, task.status);
        // A 404 leaves no file behind and leaves the dialog open.
        assertFalse(new File(FileUtils.getExternalStoragePath() + "/saved/gone.mp4").exists());
        assertTrue(dialog.isShowing());

        TextInputEditText input = new TextInputEditText(activity);
        TextInputLayout layout = new TextInputLayout(activity);
        // With empty input the listener sets the error and never reaches the queue.
        new UploadClickListener(input, layout, button, bar, "/saved/", server.url("/file").toString(), dialog, activity)
                .onClick(button);
        assertTrue(layout.isErrorEnabled());
        // The earlier failed task has already left the map, so an empty map here means nothing new
        // was added.
        assertTrue(RequestManager.getInstance().tasks.isEmpty());
    }
}
