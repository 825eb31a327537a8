/*
 * Carries one column's name, intro, picture, article count, recommendation and top flags, browse
 * count and creation time as a serializable value object. Every field is a String that starts
 * empty and is read or written directly by its own getter and setter.
 */
package com.renvodex.eastjourney.travel.bean;

import java.io.Serializable;

/***
 * 
 * 
 * 游记专栏
 */
public class TravelSpecialBean implements Serializable {

	/**
	 * Set to 3L, distinct from the other beans here; Java checks it when reading a serialized
	 * instance back, so changing it breaks reading older copies.
	 */
	private static final long serialVersionUID = 3L;

	/**
	 * Counts and flags are held as text just like the names, and the empty defaults keep getters
	 * from returning null until a setter is passed null.
	 */
	private String mId = "", mSpecialName = "", mSpecialIntro = "",
			mHeadPic = "", mArticleCounts = "", mRecommend = "",
			mBestSpecial = "", mBrowseCount = "", mAdId = "", mIsTop = "",
			mCreateTime = "";

	public String getId() {
		return mId;
	}

	public void setId(String mId) {
		this.mId = mId;
	}

	public String getSpecialName() {
		return mSpecialName;
	}

	public void setSpecialName(String specialName) {
		this.mSpecialName = specialName;
	}

	public String getSpecialIntro() {
		return mSpecialIntro;
	}

	public void setSpecialIntro(String specialIntro) {
		this.mSpecialIntro = specialIntro;
	}

	public String getArticleCounts() {
		return mArticleCounts;
	}

	public void setArticleCounts(String articleCounts) {
		this.mArticleCounts = articleCounts;
	}

	public String getHeadPic() {
		return mHeadPic;
	}

	public void setHeadPic(String headPic) {
		this.mHeadPic = headPic;
	}

	public String getRecommend() {
		return mRecommend;
	}

	public void setRecommend(String recommend) {
		this.mRecommend = recommend;
	}

	public String getBestSpecial() {
		return mBestSpecial;
	}

	public void setBestSpecial(String bestSpecial) {
		this.mBestSpecial = bestSpecial;
	}

	public String getAdId() {
		return mAdId;
	}

	public void setAdId(String adId) {
		this.mAdId = adId;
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

	public String getCreateTime() {
		return mCreateTime;
	}

	public void setCreateTime(String createTime) {
		this.mCreateTime = createTime;
	}

}
