/*
 * Holds a fixed thread pool for download work and an Executor that runs each task on the main
 * looper through a Handler.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The downloader's executors: a pool that runs the downloads and the main thread for their callbacks.
 */
public class ExecutorHolder {
    /**
     * The pool size is twice the core count plus one. On 4 cores that allows 9 downloads at once,
     * and further submissions wait in the pool's queue.
     */
    public final ExecutorService executor =
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2 + 1);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Each runnable is posted to the main looper. post's boolean result is ignored.
     */
    public final Executor mainExecutor = mainHandler::post;
}
