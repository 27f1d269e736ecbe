/*
 * A lazily created singleton using double-checked locking. The ExecutorHolder, and with it its
 * thread pool, is built together with the provider on the first getInstance call.
 */
package executor;

/**
 * Holds the downloader's executors.
 */
public class ExecutorProvider {
    private static volatile ExecutorProvider instance;

    public final ExecutorHolder holder = new ExecutorHolder();

    public static ExecutorProvider getInstance() {
        if (instance == null) {
            synchronized (ExecutorProvider.class) {
                if (instance == null) {
                    instance = new ExecutorProvider();
                }
            }
        }
        return instance;
    }
}
