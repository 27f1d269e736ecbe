/*
 * Holds a shared OkHttpClient and AppExecutors, and posts failure callbacks onto that executor.
 * getInstance lazily builds one shared instance. The constructor is public, though, so other
 * instances with their own client can also exist.
 */
package app.net.request;

import app.net.executor.AppExecutors;
import callback.StringCallback;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public class RequestManager {
    public OkHttpClient httpClient;

    public AppExecutors executor;

    public static volatile RequestManager instance = null;

    /**
     * 初始化管理器, 获取单例
     */
    public static RequestManager getInstance() {
        // Double-checked locking: the outer check skips the lock once an instance exists. The
        // inner check stops two threads from both creating one. The volatile field makes the
        // finished object visible to other threads.
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager(null);
                }
            }
        }
        return instance;
    }

    public RequestManager(OkHttpClient httpClient) {
        // A null client is replaced with a default OkHttpClient.
        this.httpClient = httpClient == null ? new OkHttpClient() : httpClient;
        this.executor = AppExecutors.INSTANCE;
        executor.getClass().toString(); // 執行器為空時直接報錯
    }

    /**
     * 呼叫回復失敗回調
     * @param call
     * @param e
     * @param callback
     * @param requestCode
     */
    public void deliverFailure(Call call, final Exception e, final StringCallback callback, final int requestCode) {
        // With no callback, the failure is dropped and nothing is posted.
        if (callback == null) return;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                callback.onFailure(call, e, requestCode);
            }
        };
        executor.getExecutor().execute(r);
    }

}
