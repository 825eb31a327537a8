// Stand-in for com.zhy.http.okhttp.request.RequestCall of com.zhy:okhttputils (not served by any
// registry): runs a built request on OkHttp's own threads and hands each step to the callback on the
// main thread: onBefore, then inProgress (file downloads), then onResponse or onError, then onAfter.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    /** No caller gives a request an id, so every callback gets 0. */
    private static final int ID = 0;

    private final Request request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * A null callback throws here, whereas okhttputils substitutes a do-nothing default callback.
     */
    public void execute(final Callback callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onBefore(request, ID);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBefore(request, ID);
                }
            });
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFailure(call, new IOException("Canceled!"), callback);
                        return;
                    }
                    // Success is always judged by isSuccessful here, whereas the okhttputils
                    // Callback lets a subclass override this check.
                    if (!response.isSuccessful()) {
                        sendFailure(call, new IOException("request failed, response's code is: " + response.code()), callback);
                        return;
                    }
                    sendSuccess(callback.parseNetworkResponse(response, ID), callback);
                } catch (Exception e) {
                    sendFailure(call, e, callback);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFailure(final Call call, final Exception e, final Callback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, ID);
                callback.onAfter(ID);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccess(final Object result, final Callback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result, ID);
                callback.onAfter(ID);
            }
        });
    }
}
