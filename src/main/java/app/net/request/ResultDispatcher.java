package app.net.request;

import callback.HomeHoroscopeHost;

public class ResultDispatcher implements Runnable {
    public final HomeHoroscopeHost callback;
    public final Object result;
    public final int code;
    public ResultDispatcher(RequestManager requestManager, HomeHoroscopeHost callback, Object result,int code) {
        this.callback = callback;
        this.result = result;
        this.code = code;
    }

    public void run() {
        callback.onSuccess(result, code);
    }

}
