// Stand-in for com.zhy.http.okhttp.builder.OkHttpRequestBuilder of com.zhy:okhttputils (not served by
// any registry): what every request builder shares, the URL and the step to a RequestCall.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public abstract RequestCall build();
}
