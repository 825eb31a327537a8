/*
 * Holds one article's fields as a serializable value object, with every field read and written
 * straight through a matching getter and setter and no checks or derived values. Every String
 * field except last_record_time starts as an empty string. The public flag starts at -1 and the
 * love count at 0, so a fresh instance returns non-null text from every getter except
 * getLast_record_time.
 */
package com.renvodex.eastjourney.travel.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape; adding or removing
 * members changes it, and copies serialized before that change can no longer be read back.
 */
public class SpecialArticleBean implements Serializable {

	private int mLoveNums;
	
	/**
	 * Starts at -1 rather than Java's default 0, so an instance whose setter was never called
	 * reads back -1.
	 */
	private int article_is_public = -1;

	public int getArticle_is_public() {
		return article_is_public;
	}

	public void setArticle_is_public(int article_is_public) {
		this.article_is_public = article_is_public;
	}

	public String getLast_record_time() {
		return last_record_time;
	}

	public void setLast_record_time(String last_record_time) {
		this.last_record_time = last_record_time;
	}

	/**
	 * All of these start as empty strings; the setters store whatever they are given, null
	 * included, so these getters return null only after a null was set.
	 */
	private String mId = "", mSpecialId = "", mArticleName = "",
			mArticleIntro = "", mArticleContent = "", mArticleType = "",
			mHeadImg = "", mNote = "", mBrowseCount = "", mLevel = "",
			mArticleFrom = "", mAdId = "", mCreateTime = "";
	
	/**
	 * Unlike the fields below it, this has no initializer, so getLast_record_time returns null
	 * until its setter is called.
	 */
	private String last_record_time; // 最后一条记录时间

	public String getId() {
		return mId;
	}

	public void setId(String mId) {
		this.mId = mId;
	}

	public String getSpecialId() {
		return mSpecialId;
	}

	public void setSpecialId(String specialId) {
		this.mSpecialId = specialId;
	}

	public String getArticleName() {
		return mArticleName;
	}

	public void setArticleName(String articleName) {
		this.mArticleName = articleName;
	}

	public String getArticleIntro() {
		return mArticleIntro;
	}

	public void setArticleIntro(String articleIntro) {
		this.mArticleIntro = articleIntro;
	}

	public String getArticleContent() {
		return mArticleContent;
	}

	public void setArticleContent(String articleContent) {
		this.mArticleContent = articleContent;
	}

	public String getArticleType() {
		return mArticleType;
	}

	public void setArticleType(String articleType) {
		this.mArticleType = articleType;
	}

	public String getHeadImg() {
		return mHeadImg;
	}

	public void setHeadImg(String headImg) {
		this.mHeadImg = headImg;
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

	public String getLevel() {
		return mLevel;
	}

	public void setLevel(String level) {
		this.mLevel = level;
	}

	public int getLoveNums() {
		return mLoveNums;
	}

	public void setLoveNums(int loveNums) {
		this.mLoveNums = loveNums;
	}

	public String getArticleFrom() {
		return mArticleFrom;
	}

	public void setArticleFrom(String articleFrom) {
		this.mArticleFrom = articleFrom;
	}

	public String getAdId() {
		return mAdId;
	}

	public void setAdId(String adId) {
		this.mAdId = adId;
	}

	public String getCreateTime() {
		return mCreateTime;
	}

	public void setCreateTime(String createTime) {
		this.mCreateTime = createTime;
	}

}
