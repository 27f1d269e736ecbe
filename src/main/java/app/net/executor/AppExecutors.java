/*
 * Singleton executor that runs each task by posting it to a Handler on the main looper, so tasks
 * run on the UI thread in the order they were posted.
 */
package app.net.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs the callbacks of the request-call client on the main thread.
 */
public class AppExecutors {
    public static final AppExecutors INSTANCE = new AppExecutors();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Executor executor = handler::post;

    public Executor getExecutor() {
        return executor;
    }
}
