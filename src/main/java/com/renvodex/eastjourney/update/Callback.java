package com.renvodex.eastjourney.update;

/**
 * 
 * 内容摘要:下载的回调接口
 * 
 */
public interface Callback {

	/**
	 * 
	 * @param percent
	 *            进行下载时回调的接口，返回进度
	 */
	public void callback(int percent);

}
