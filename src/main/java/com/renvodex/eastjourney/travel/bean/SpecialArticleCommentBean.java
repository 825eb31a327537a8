/*
 * Carries one comment on an article through plain getters and setters: the commenter's nickname
 * and icon, the text, an admin reply, a creation time and a long last-id value; unlike the other
 * beans in this package it does not implement Serializable.
 */
package com.renvodex.eastjourney.travel.bean;

public class SpecialArticleCommentBean {

	public String getArticleId() {
		return mArticleId;
	}

	public void setArticleId(String articleId) {
		this.mArticleId = articleId;
	}

	public String getArticleName() {
		return mArticleName;
	}

	public void setArticleName(String articleName) {
		this.mArticleName = articleName;
	}

	public String getNickName() {
		return mNickName;
	}

	public void setNickName(String nickName) {
		this.mNickName = nickName;
	}

	public String getUserIcon() {
		return mUserIcon;
	}

	public void setUserIcon(String userIcon) {
		this.mUserIcon = userIcon;
	}

	public String getContent() {
		return mContent;
	}

	public void setContent(String content) {
		this.mContent = content;
	}

	public String getCreateTime() {
		return mCreateTime;
	}

	public void setCreateTime(String createTime) {
		this.mCreateTime = createTime;
	}

	public long getLastId() {
		return mLastId;
	}

	public void setLastId(long lastId) {
		this.mLastId = lastId;
	}

	public String getAdminReplyContent() {
		return mAdminReplyContent;
	}

	public void setAdminReplyContent(String adminReplyContent) {
		this.mAdminReplyContent = adminReplyContent;
	}

	private String mArticleId = "", mArticleName = "", mNickName = "",
			mUserIcon = "", mContent = "", mCreateTime = "";
	/**
	 * Starts at -1 until setLastId is called.
	 */
	private long mLastId = -1;
	/**
	 * Has no initializer, so it reads as null rather than empty until set, and callers must check
	 * for null before use.
	 */
	private String mAdminReplyContent;
}
