/*
 * Carries one travel topic's name, content, intro, picture, join count, recommendation and top
 * flags, note, browse count and creation time as a serializable value object. Each field is read
 * and written straight through its own getter and setter.
 */
package com.renvodex.eastjourney.travel.bean;

import java.io.Serializable;

/***
 * 
 * 游记专题bean
 */
public class TravelTopicBean implements Serializable {

	/**
	 * Fixed at 2L; changing it makes Java refuse, with InvalidClassException, topic beans
	 * serialized under the old value.
	 */
	private static final long serialVersionUID = 2L;

	/**
	 * Every field starts as an empty string, so getters return null only after a setter was passed
	 * null.
	 */
	private String mId = "", mTopicName = "", mTopicContent = "",
			mTopicIntro = "", mHeadPic = "", mJoinNum = "", mRecommend = "",
			mBestArticle = "", mNote = "", mBrowseCount = "", mAdId = "",
			mIsTop = "", mCreateTime = "";

	public String getId() {
		return mId;
	}

	public void setId(String mId) {
		this.mId = mId;
	}

	public String getTopicName() {
		return mTopicName;
	}

	public void setTopicName(String topicName) {
		this.mTopicName = topicName;
	}

	public String getTopicContent() {
		return mTopicContent;
	}

	public void setTopicContent(String topicContent) {
		this.mTopicContent = topicContent;
	}

	public String getTopicIntro() {
		return mTopicIntro;
	}

	/**
	 * Writes mTopicIntro, whatever its parameter is called, so getTopicIntro returns the value set
	 * here.
	 */
	public void setTopicIntro(String specialIntro) {
		this.mTopicIntro = specialIntro;
	}

	public String getHeadPic() {
		return mHeadPic;
	}

	public void setHeadPic(String headPic) {
		this.mHeadPic = headPic;
	}

	public String getJoinNum() {
		return mJoinNum;
	}

	public void setJoinNum(String joinNum) {
		this.mJoinNum = joinNum;
	}

	public String getRecommend() {
		return mRecommend;
	}

	public void setRecommend(String recommend) {
		this.mRecommend = recommend;
	}

	public String getBestArticle() {
		return mBestArticle;
	}

	/**
	 * Writes mBestArticle despite the parameter name, so the value lands in the field that
	 * getBestArticle returns.
	 */
	public void setBestArticle(String bestTopic) {
		this.mBestArticle = bestTopic;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String note) {
		this.mNote = note;
	}

	public String getBrowseCount() {
		return mBrowseCount;
	}

	public void setBrowseCount(String browseCount) {
		this.mBrowseCount = browseCount;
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

	public String getCreateTime() {
		return mCreateTime;
	}

	public void setCreateTime(String createTime) {
		this.mCreateTime = createTime;
	}

}
