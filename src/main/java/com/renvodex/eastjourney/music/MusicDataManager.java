/*
 * Process-wide cache for audio data shared between screens: the track list, the track now playing,
 * the album and a track name. One instance is created on the first getInstance call and kept in a
 * static field. Values are stored by reference; only getMusicInfoList hands out a fresh list.
 */
package com.renvodex.eastjourney.music;

import com.renvodex.eastjourney.music.bean.MusicAlbum;
import com.renvodex.eastjourney.music.bean.MusicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Usage: 共用音频数据缓存
 */

public class MusicDataManager {
    /**
     * Shared keys and codes for callers; nothing in this class reads them.
     */
    public static final String ALBUM_ID_TAG = "albumId";
    public static final int FINISH_TAG = 1;
    public static final int STOP_TAG = 2;
    public static final String MUSIC_ID_TAG = "music_id_tag";
    public static final String MUSIC_NAME_TAG = "music_name_tag";
    private static MusicDataManager mInstance = null;
    private List<MusicInfo> mMusicInfoList = null;
    private String mMusicName = "";

    private MusicDataManager() {
    }

    public static MusicDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new MusicDataManager();
        }
        return mInstance;
    }

    /**
     * 获取音频列表（副本）
     */
    public List<MusicInfo> getMusicInfoList() {
        // Shallow copy: callers can add or remove entries without touching the cache, but the
        // MusicInfo objects are shared. Returns an empty list, never null, when nothing is cached.
        List<MusicInfo> data = new ArrayList<>();
        if (mMusicInfoList != null) {
            data.addAll(mMusicInfoList);

        }
        return data;
    }

    /**
     * 缓存音频列表
     */
    public void setMusicInfoList(List<MusicInfo> musicInfoList) {
        // Keeps the caller's list itself, so later edits to it show up in the cache. Passing null
        // clears it, and getMusicInfoList then returns an empty list.
        this.mMusicInfoList = musicInfoList;
    }

    /**
     * 音频名称
     */
    public void setMusicName(String musicName) {
        this.mMusicName = musicName;
    }

    private MusicInfo mCurMusicInfo = null;

    /**
     * 获取当前播放信息对象
     */
    public MusicInfo getCurMusicInfo() {
        return this.mCurMusicInfo;
    }

    /**
     * 设置当前播放信息对象
     */
    public void setCurMusicInfo(MusicInfo musicInfo) {
        this.mCurMusicInfo = musicInfo;
    }

    private MusicAlbum mMusicAlbum = null;

    /**
     * 获取专辑
     */
    public MusicAlbum getMusicAlbum() {
        return mMusicAlbum;
    }

    /**
     * 缓存专辑
     */
    public void setMusicAlbum(MusicAlbum musicAlbum) {
        this.mMusicAlbum = musicAlbum;
    }

}
