/*
 * Carries one reply to a topic as a serializable object: the author's ids, names and avatar, the
 * reply text, a picture list, a like count, a praise state, an admin reply and a long last-id. Its
 * getters and setters access fields directly. toString reports only the id and the last-id.
 */
package com.renvodex.eastjourney.travel.bean;

import java.io.Serializable;
import java.util.List;

public class TravelTopicReplyBean implements Serializable {

	public String getId() {
		return mId;
	}

	public void setId(String mId) {
		this.mId = mId;
	}

	public String getUserId() {
		return mUserId;
	}

	public void setUserId(String userId) {
		this.mUserId = userId;
	}

	public String getUserAvatar() {
		return mUserAvatar;
	}

	public void setUserAvatar(String userAvatar) {
		this.mUserAvatar = userAvatar;
	}

	public String getUserNickName() {
		return mUserNickName;
	}

	/**
	 * Writes mUserNickName despite its parameter name, so nickname and user name stay separate
	 * fields, set by separate calls.
	 */
	public void setUserNickName(String userName) {
		this.mUserNickName = userName;
	}

	public String getUserName() {
		return mUserName;
	}

	public void setUserName(String userName) {
		this.mUserName = userName;
	}

	public String getTopicId() {
		return mTopicId;
	}

	public void setTopicId(String topicId) {
		this.mTopicId = topicId;
	}

	public String getReplyContent() {
		return mReplyContent;
	}

	public void setReplyContent(String replyContent) {
		this.mReplyContent = replyContent;
	}

	public int getLoveNum() {
		return mLoveNum;
	}

	public void setLoveNum(int loveNum) {
		this.mLoveNum = loveNum;
	}

	public List<String> getReplyPicList() {
		return mReplyPicList;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * through getReplyPicList.
	 */
	public void setReplyPicList(List<String> replyPicList) {
		this.mReplyPicList = replyPicList;
	}

	public String getCreateTime() {
		return mCreateTime;
	}

	public void setCreateTime(String createTime) {
		this.mCreateTime = createTime;
	}

	public String getPraiseState() {
		return mPraiseState;
	}

	public void setPraiseState(String praiseState) {
		this.mPraiseState = praiseState;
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

	private String mId = "", mUserId = "", mUserAvatar = "", mUserName = "",
			mUserNickName = "", mTopicId = "", mReplyContent = "";
	private int mLoveNum;
	/**
	 * Starts null, not empty, so callers must check for null before iterating the pictures.
	 */
	private List<String> mReplyPicList = null;
	private String mCreateTime = "";
	/**
	 * Starts at 0, whereas SpecialArticleCommentBean's last id starts at -1.
	 */
	private long mLastId = 0;

	private String mPraiseState = "";
	/**
	 * Has no initializer, so it reads as null until set.
	 */
	private String mAdminReplyContent;

	/**
	 * Builds "id:<id> lastId:<n>" with no trailing space; for example, id "7" and lastId 12 give
	 * "id:7 lastId:12".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("id:"+this.mId+" ");
		sb.append("lastId:"+this.mLastId+"");
		return sb.toString();
	}
}
