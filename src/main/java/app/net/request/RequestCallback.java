package app.net.request;

import java.io.IOException;

import app.net.callback.ResponseCallback;
import app.net.call.CallHandle;
import app.net.executor.AppExecutors;
import app.net.http.ApiCall;
import app.net.http.HttpCallback;
import app.net.http.HttpResponse;

import app.click.ConfigKeys;

public class RequestCallback implements HttpCallback {
    public final RequestManager manager;
    public final ResponseCallback callback;
    public final int requestCode;

    /**
     * 請求失敗時回調
     * @param call
     * @param e
     */
    @Override
    public void onFailure(ApiCall call, IOException e) {
        manager.deliverFailure(call, e, callback, requestCode);
    }

    /**
     *  http回復回調
     * @param call 调用
     * @param response 回复内容
     */
    @Override
    public void onResponse(ApiCall call, HttpResponse response) {
        try {
            // 請求被取消
            if (((CallHandle)call).canceled) {
                manager.deliverFailure(call, new IOException(ConfigKeys.applyCipher("")), callback, requestCode);
                return;
            }

            // 判斷連接狀態碼
            if (response.statusCode < 200 || response.statusCode > 299) {
                manager.deliverFailure(call, new IOException(ConfigKeys.applyCipher("")+response.statusCode), callback, requestCode);
                return;
            }
            // 调用成功回复回调
            Object result = callback.parseResponse(response, requestCode);
            if (callback != null) {
                AppExecutors executor = manager.executor;
                executor.getExecutor().execute(new ResultDispatcher(manager, callback, result, requestCode));
            }
        } catch (Exception e) {
            manager.deliverFailure(call, e, callback, requestCode);
        } finally {
            if (response.body != null) {
                response.body.close();
            }
        }
    }

    public RequestCallback(RequestManager manager, ResponseCallback callback, int requestCode) {
        this.manager = manager;
        this.callback = callback;
        this.requestCode = requestCode;
    }

}
