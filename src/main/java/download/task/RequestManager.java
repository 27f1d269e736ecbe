/*
 * A single shared queue of downloads. addRequest stores the task by id, marks it QUEUED, gives it
 * the next sequence number and submits a DownloadRunnable to the shared pool. That runnable later
 * moves the task to RUNNING.
 */
package download.task;

import com.downloader.Status;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import download.request.DownloadTask;
import executor.ExecutorProvider;

/**
 * The queue of downloads: every queued task by its id, and the sequence counter.
 */
public class RequestManager {
    private static volatile RequestManager instance;

    public final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
    public final AtomicInteger counter = new AtomicInteger();

    public static RequestManager getInstance() {
        // Double-checked locking. The field is volatile so that other threads never see a
        // half-built instance.
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /** Queues the task and starts it on the download pool. */
    public void addRequest(DownloadTask task) {
        // The task is stored before it is submitted, so it can be found by id before it starts. A
        // second task with the same id replaces the first in the map.
        tasks.put(task.id, task);
        task.status = Status.QUEUED;
        // The counter starts at 0, so the first task gets sequence 1 and the next gets 2.
        task.sequence = counter.incrementAndGet();
        task.future = ExecutorProvider.getInstance().holder.executor.submit(new DownloadRunnable(task));
    }
}
