/*
 * Carries the data for one audio item: its own id, its album's id and name, texts, media
 * addresses, counts and recording state. It is a plain mutable bean with no logic beyond getters
 * and setters, and it can be serialized as a whole.
 */
package com.renvodex.eastjourney.music.bean;

import java.io.Serializable;

/**
 * 音乐详细信息
 */
public class MusicInfo implements Serializable {
	/**
	 * Serialized instances must carry this same value to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The album's id and name are stored as copied values, so a later change to a MusicAlbum does
	 * not reach this object.
	 */
	private int mAlbumId;//所属专辑ID
	private int mMusicId;//该音频ID
	/**
	 * Every String field starts as an empty string, so an unset field reads as "" rather than
	 * null.
	 */
	private String mMusicName = "";//该音频名称
	private String mMusicIntro = "";//该音频简介
	private String mMusicUrl = "";//该音频地址 
	private String mImg = "";//该音频背景(预留)
	private String mMusicAuthor = "";//该音频作者
	private String mImgUrl = "";//该音频头像(预留)
	private String mMusicType = "";//该音频所属哪个部落
	/**
	 * Browse and like counts are held as text, so any arithmetic on them needs parsing by the
	 * caller.
	 */
	private String mBrowseCount = "";//该音频浏览数
	private String mMusicPoint = "";//该音频点赞数
	private String mIsTop = "";//该音频是否推荐到首页
	private String mAlbumName = "";//专辑名称
	private String mMusicIsPublic = "";//该录制的音频是否公开
	/**
	 * The last recording time is also stored as an unparsed string.
	 */
	private String mLastRecordTime = "";//录制音频最后的录制时间戳
	/**
	 * mDuring is an int that stays 0 until setDuring is called.
	 */
	private int mDuring;
	public int getAlbumId() {
		return mAlbumId;
	}
	public void setAlbumId(int albumId) {
		this.mAlbumId = albumId;
	}
	public int getMusicId() {
		return mMusicId;
	}
	public void setMusicId(int musicId) {
		this.mMusicId = musicId;
	}
	public String getMusicName() {
		return mMusicName;
	}
	public void setMusicName(String musicName) {
		this.mMusicName = musicName;
	}
	public String getMusicIntro() {
		return mMusicIntro;
	}
	public void setMusicIntro(String musicIntro) {
		this.mMusicIntro = musicIntro;
	}
	public String getMusicUrl() {
		return mMusicUrl;
	}
	public void setMusicUrl(String musicUrl) {
		this.mMusicUrl = musicUrl;
	}
	public String getMusicAuthor() {
		return mMusicAuthor;
	}
	public void setMusicAuthor(String musicAuthor) {
		this.mMusicAuthor = musicAuthor;
	}
	public String getImgUrl() {
		return mImgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.mImgUrl = imgUrl;
	}
	public String getMusicType() {
		return mMusicType;
	}
	public void setMusicType(String musicType) {
		this.mMusicType = musicType;
	}
	public String getIsTop() {
		return mIsTop;
	}
	public void setIsTop(String isTop) {
		this.mIsTop = isTop;
	}
	public String getBrowseCount() {
		return mBrowseCount;
	}
	public void setBrowseCount(String browseCount) {
		this.mBrowseCount = browseCount;
	}
	public String getMusicPoint() {
		return mMusicPoint;
	}
	public void setMusicPoint(String musicPoint) {
		this.mMusicPoint = musicPoint;
	}
	public String getAlbumName() {
		return mAlbumName;
	}
	public void setAlbumName(String albumName) {
		this.mAlbumName = albumName;
	}
	public String getMusicIsPublic() {
		return mMusicIsPublic;
	}
	public void setMusicIsPublic(String musicIsPublic) {
		this.mMusicIsPublic = musicIsPublic;
	}
	public String getLastRecordTime() {
		return mLastRecordTime;
	}
	public void setLastRecordTime(String lastRecordTime) {
		this.mLastRecordTime = lastRecordTime;
	}
	public int getDuring() {
		return mDuring;
	}
	public void setDuring(int during) {
		this.mDuring = during;
	}
	public String getImg() {
		return mImg;
	}
	public void setImg(String img) {
		this.mImg = img;
	}
	
	
}
