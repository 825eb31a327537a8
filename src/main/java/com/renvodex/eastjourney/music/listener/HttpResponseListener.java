/*
 * Callbacks for an HTTP request: response text on success; the failed OkHttp Call and exception on
 * error.
 */
package com.renvodex.eastjourney.music.listener;

import okhttp3.Call;

/**
 * http请求回调
 */
public interface HttpResponseListener {
	
	public void onSuccess(String result,int flag,String msg);
	
	public void onError(Call call, Exception e,int flag,String msg);
	
}
