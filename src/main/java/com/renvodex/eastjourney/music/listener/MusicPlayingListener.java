package com.renvodex.eastjourney.music.listener;

import com.renvodex.eastjourney.music.PlayStatus;
import com.renvodex.eastjourney.music.bean.MusicInfo;

/**
 * 播放状态回调
 */

public interface MusicPlayingListener {

	/**
	 * 专辑模式下根据是否首尾更换前一首、后一首、列表播放按钮的状态；
	 * @param isHeader 是否是列表头部
	 * @param isFooter 是否为列表底部
	 */
	void updatePreNextBtn(boolean isHeader,boolean isFooter);

	/**
	 * 切歌时调用
	 * @param info 音乐信息
	 */
	void onStart(MusicInfo info);

	/**
	 * 音乐播放中
	 * @param info 音乐信息
	 * @param playStatus 播放状态
	 * @param position 当前播放位置
	 */
	void onPlaying(MusicInfo info,PlayStatus playStatus,int position);

	/**
	 * 更新界面上的播放模式相关的按钮
	 * @param canSingleBtn 是否可以设置单曲播放
	 */
	void updatePlayOrderBtn(boolean canSingleBtn);

	/**
	 * 退出播放界面并结束音乐播放服务
	 */
	void exitPlayService();
}
