// Stand-in for com.zhy.http.okhttp.callback.Callback of com.zhy:okhttputils (not served by any
// registry): what a request reports to. parseNetworkResponse turns the reply into T off the main
// thread; the other methods run on the main thread. Unannotated on purpose: Kotlin callers override
// these methods with nullable and with non-null parameter types alike.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Before the request is sent. */
    public void onBefore(Request request, int id) {
    }

    /** After onResponse or onError. */
    public void onAfter(int id) {
    }

    /** Download progress, from 0 to 1, of a body of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Runs on a background thread with a successful reply. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
