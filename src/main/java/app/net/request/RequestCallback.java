/*
 * OkHttp callback that turns one HTTP outcome into a call on a StringCallback, carrying
 * requestCode through unchanged. A cancelled call, a non-2xx status, or any exception thrown while
 * handling goes to RequestManager.deliverFailure. A 2xx response is parsed on the thread that
 * called onResponse. The result is then posted, wrapped in a ResultDispatcher, to the manager's
 * executor. The response body is closed on every path.
 */
package app.net.request;

import java.io.IOException;

import app.net.executor.AppExecutors;
import callback.StringCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import util.StringDecoder;

public class RequestCallback implements Callback {
    public final RequestManager manager;
    public final StringCallback callback;
    public final int requestCode;

    /**
     * 請求失敗時回調
     * @param call
     * @param e
     */
    @Override
    public void onFailure(Call call, IOException e) {
        manager.deliverFailure(call, e, callback, requestCode);
    }

    /**
     *  http回復回調
     * @param call 调用
     * @param response 回复内容
     */
    @Override
    public void onResponse(Call call, Response response) {
        try {
            // 請求被取消
            if (call.isCanceled()) {
                manager.deliverFailure(call, new IOException(StringDecoder.decode("")), callback, requestCode);
                return;
            }

            // 判斷連接狀態碼
            if (response.code() < 200 || response.code() > 299) {
                // The success range is 200 to 299 inclusive: 204 passes, while 304 or 404 fail,
                // with the status code appended to the exception message.
                manager.deliverFailure(call, new IOException(StringDecoder.decode("")+response.code()), callback, requestCode);
                return;
            }
            // 调用成功回复回调
            if (callback != null) {
                // If callback is null, a successful response is dropped without any notification.
                Object result = callback.parseResponse(response, requestCode);
                AppExecutors executor = manager.executor;
                executor.getExecutor().execute(new ResultDispatcher(manager, callback, result, requestCode));
            }
        } catch (Exception e) {
            // Catches failures from parseResponse or from posting the result, so the caller still
            // gets onFailure.
            manager.deliverFailure(call, e, callback, requestCode);
        } finally {
            // The finally block also runs after the early returns above, so the body is closed on
            // the cancel and bad-status paths too.
            if (response.body() != null) {
                response.body().close();
            }
        }
    }

    public RequestCallback(RequestManager manager, StringCallback callback, int requestCode) {
        this.manager = manager;
        this.callback = callback;
        this.requestCode = requestCode;
    }

}
