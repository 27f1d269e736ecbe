/*
 * Runnable that passes a parsed result and its request code to callback.onSuccess, wherever it is
 * executed; RequestCallback posts it to the manager's executor.
 */
package app.net.request;

import callback.StringCallback;

public class ResultDispatcher implements Runnable {
    public final StringCallback callback;
    public final Object result;
    public final int code;
    public ResultDispatcher(RequestManager requestManager, StringCallback callback, Object result,int code) {
        this.callback = callback;
        this.result = result;
        this.code = code;
    }

    public void run() {
        callback.onSuccess(result, code);
    }

}
