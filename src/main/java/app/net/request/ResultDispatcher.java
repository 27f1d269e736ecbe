package app.net.request;

import app.net.callback.ResponseCallback;

public class ResultDispatcher implements Runnable {
    public final ResponseCallback callback;
    public final Object result;
    public final int code;
    public ResultDispatcher(RequestManager requestManager, ResponseCallback callback, Object result,int code) {
        this.callback = callback;
        this.result = result;
        this.code = code;
    }

    public void run() {
        callback.onSuccess(result, code);
    }

}
