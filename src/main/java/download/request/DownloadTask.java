/*
 * Turns a DownloadRequest into a runnable job, taking connect and read timeouts from the shared
 * DownloadEngine and setting any unset engine timeout to 20000 ms first. Each deliver method skips
 * a cancelled task and posts its listener call to the main executor. Error and success set FAILED
 * or COMPLETED on the calling thread before posting. After an error callback, or after
 * ScanRunnable handles success, release clears the listeners and drops the task's id from
 * RequestManager.
 */
package download.request;

import callback.OnProgressListener;

import core.DownloadError;
import core.OnDownloadListener;

import executor.ExecutorProvider;

import task.DownloadEngine;
import download.task.RequestManager;

import com.downloader.OnPauseListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Priority;
import com.downloader.Status;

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
    public Priority priority;

    public String tag;

    public OnProgressListener progressCallback;
    public OnDownloadListener scanCallback;
    public int id;
    public OnStartOrResumeListener onStartOrResumeListener;
    public OnPauseListener onPauseListener;
    public Status status;
    public Future future;
    public int retryCount;
    public int sequence;
    public long totalBytes;
    public long downloadedBytes;

    public DownloadTask(DownloadRequest request) {
        this.url = request.url;
        this.dirPath = request.dirPath;
        this.fileName = request.fileName;
        this.priority = request.priority;

        // Unset engine timeouts default to 20 seconds.
        DownloadEngine engine = DownloadEngine.instance;
        // The first check skips locking once a timeout is set. The second check, made while
        // holding the DownloadEngine class lock, keeps a value another thread set meanwhile.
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

    /**
     * Clears all four listeners, so later posted runnables find null and call nothing, then
     * removes the id from RequestManager's tasks.
     */
    public static void release(DownloadTask task) {
        task.scanCallback = null;
        task.progressCallback = null;
        task.onStartOrResumeListener = null;
        task.onPauseListener = null;
        // Boxing the id makes this remove(Object), so the id is matched as a key or element, never
        // used as an index.
        RequestManager.getInstance().tasks.remove(Integer.valueOf(task.id));
    }

    public void deliverStartOrResume() {
        if (status != Status.CANCELLED) {
            ExecutorProvider.getInstance().holder.mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Reading the field once keeps the null check and the call on the same
                    // listener even if release clears it meanwhile.
                    OnStartOrResumeListener startOrResumeListener = onStartOrResumeListener;
                    if (startOrResumeListener != null) startOrResumeListener.onStartOrResume();
                }
            });

        }
    }

    public void deliverError(final DownloadError error) {
        if (status != Status.CANCELLED) {
            // The status changes now, before the posted callback runs, so checks against CANCELLED
            // see FAILED at once.
            status = Status.FAILED;
            ExecutorProvider.getInstance().holder.mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    OnDownloadListener callback = scanCallback;
                    if (callback != null) {
                        callback.onError(error);
                    }
                    // Release comes after onError so the listener is still set when it is called.
                    release(DownloadTask.this);
                }
            });
        }
    }

    public void deliverSuccess() {
        if (status != Status.CANCELLED) {
            status = Status.COMPLETED;
            // ScanRunnable runs the success handling and the release on the main executor.
            ExecutorProvider.getInstance().holder.mainExecutor.execute(new ScanRunnable(this));
        }
    }
}
