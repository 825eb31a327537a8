/*
 * Holds the display data of one album as mutable fields behind plain getters and setters. It can
 * be serialized as a whole, and clone builds an independent copy by creating a new instance and
 * copying every field across.
 */
package com.renvodex.eastjourney.music.bean;

import java.io.Serializable;

/**
 * 专辑信息
 */
public class MusicAlbum implements Serializable,Cloneable {
	/**
	 * Serialized albums carry this value; changing it makes albums serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 2L;
	
	private int mAlbumId;//专辑ID
	/**
	 * String fields start as empty strings, so getters return "" rather than null unless a setter
	 * stores null; setters do no checks.
	 */
	private String mAlbumName = "";//专辑名称
	private String mAlbumAuthor = "";//专辑作者
	private String mAlbumIntro = "";//专辑简介
	private String mHeadPic = "";//专辑封面头像
	private String mImg = "";//专辑广告 背景图片
	/**
	 * The audio count, browse count and home-page flag are kept as text and never parsed here.
	 */
	private String mMusicNum = "";//专辑下音频总数
	private String mBrowseCount = "";//专辑浏览数
	private String mIsTop = "";//是否推荐到首页
	private int mIsNew = 0;
	
	public int getAlbumId() {
		return mAlbumId;
	}
	public void setAlbumId(int albumId) {
		this.mAlbumId = albumId;
	}
	public String getAlbumName() {
		return mAlbumName;
	}
	public void setAlbumName(String albumName) {
		this.mAlbumName = albumName;
	}
	public String getAlbumAuthor() {
		return mAlbumAuthor;
	}
	public void setAlbumAuthor(String albumAuthor) {
		this.mAlbumAuthor = albumAuthor;
	}
	public String getAlbumIntro() {
		return mAlbumIntro;
	}
	public void setAlbumIntro(String albumIntro) {
		this.mAlbumIntro = albumIntro;
	}
	public String getHeadPic() {
		return mHeadPic;
	}
	public void setHeadPic(String headPic) {
		this.mHeadPic = headPic;
	}
	public String getImg() {
		return mImg;
	}
	public void setImg(String img) {
		this.mImg = img;
	}
	public String getMusicNum() {
		return mMusicNum;
	}
	public void setMusicNum(String musicNum) {
		this.mMusicNum = musicNum;
	}
	public String getBrowseCount() {
		return mBrowseCount;
	}
	public void setBrowseCount(String browseCount) {
		this.mBrowseCount = browseCount;
	}
	public String getIsTop() {
		return mIsTop;
	}
	public void setIsTop(String isTop) {
		this.mIsTop = isTop;
	}

	public int getIsNew() {
		return mIsNew;
	}

	public void setIsNew(int valuave) {
		this.mIsNew = valuave;
	}
	@Override
	public MusicAlbum clone() {
		// Copies without super.clone(): each of the ten fields goes through its setter, so any
		// field added later must also be copied here or the copy keeps its default. Strings are
		// immutable, so sharing them keeps the two objects independent.
		MusicAlbum bean = new MusicAlbum();
		bean.setAlbumId(getAlbumId());
		bean.setAlbumAuthor(getAlbumAuthor());
		bean.setAlbumIntro(getAlbumIntro());
		bean.setAlbumName(getAlbumName());
		bean.setBrowseCount(getBrowseCount());
		bean.setImg(getImg());
		bean.setHeadPic(getHeadPic());
		bean.setIsTop(getIsTop());
		bean.setMusicNum(getMusicNum());
		bean.setIsNew(getIsNew());

		return bean;
	}
}
