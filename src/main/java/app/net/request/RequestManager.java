package app.net.request;

import app.net.callback.ResponseCallback;
import app.net.executor.AppExecutors;
import app.net.http.ApiCall;
import app.net.http.HttpClient;

public class RequestManager {
    public HttpClient httpClient;

    public AppExecutors executor;

    public static volatile RequestManager instance = null;

    /**
     * 初始化管理器, 获取单例
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager(null);
                }
            }
        }
        return instance;
    }

    public RequestManager(HttpClient httpClient) {
        this.httpClient = httpClient == null ? new HttpClient() : httpClient;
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
    public void deliverFailure(ApiCall call, final Exception e, final ResponseCallback callback, final int requestCode) {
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
