package download.request;

import callback.ProgressCallback;

import core.Placeholder;
import core.ScanTaskCallback;

import executor.ExecutorHolder;
import executor.ExecutorProvider;

import task.DownloadEngine;
import download.task.RequestManager;

import androidx.constraintlayout.core.state.OooO_2;
import androidx.constraintlayout.core.state.OooOO0_2;

import com.downloader.OooO00o_2;
import com.downloader.OooO0O0_2;

import java.util.Objects;
import java.util.concurrent.Future;

/**
 * Represents a single download job.
 *
 * <p>This class holds:
 * <ul>
 *     <li>URL, directory and file name</li>
 *     <li>Current status</li>
 *     <li>Progress (downloaded bytes, total bytes)</li>
 *     <li>Connect and read timeouts</li>
 *     <li>Priority and tag</li>
 *     <li>Unique ID</li>
 * </ul>
 *
 * <p>Tasks are removed from the {@link RequestManager} on release.
 */
public class DownloadTask {

    public String url;
    public String dirPath;
    public String fileName;

    public int connectTimeout;
    public int readTimeout;
    public OooO00o_2 priority;

    public String tag;

    public ProgressCallback progressCallback;
    public ScanTaskCallback scanCallback;
    public int id;
    public OooO_2 layout;
    public OooOO0_2 layoutState;
    public OooO0O0_2 status;
    public Future future;
    public int retryCount;
    public long totalBytes;
    public long downloadedBytes;

    public DownloadTask(DownloadRequest request) {
        this.url = request.url;
        this.dirPath = request.dirPath;
        this.fileName = request.fileName;
        this.priority = request.priority;

        // Unset engine timeouts default to 20 seconds.
        DownloadEngine engine = DownloadEngine.instance;
        if (engine.connectTimeout == 0) {
            synchronized (DownloadEngine.class) {
                if (engine.connectTimeout == 0) {
                    engine.connectTimeout = 20000;
                }
            }
        }
        this.connectTimeout = engine.connectTimeout;
        if (engine.readTimeout == 0) {
            synchronized (DownloadEngine.class) {
                if (engine.readTimeout == 0) {
                    engine.readTimeout = 20000;
                }
            }
        }
        this.readTimeout = engine.readTimeout;
        this.tag = null;
    }

    public static void release(DownloadTask task) {
        task.scanCallback = null;
        task.progressCallback = null;
        task.layout = null;
        task.layoutState = null;
        RequestManager.getInstance().tasks.remove(Integer.valueOf(task.id));
    }

    public void schedule() {
        if (status != OooO0O0_2.OooOO0O) {
            ((ExecutorHolder) ExecutorProvider.getInstance().holder).executor.execute(new Runnable() {
                @Override
                public void run() {
                    OooO_2 layoutCallback = layout;
                }
            });

        }
    }

    public void start(final Placeholder placeholder) {
        if (status != OooO0O0_2.OooOO0O) {
            status = OooO0O0_2.OooOO0o;
            ((ExecutorHolder) ExecutorProvider.getInstance().holder).executor.execute(new Runnable() {
                @Override
                public void run() {
                    ScanTaskCallback callback = scanCallback;
                    if (callback != null) {
                        Objects.requireNonNull(callback);
                    }
                    release(DownloadTask.this);
                }
            });
        }
    }
}
