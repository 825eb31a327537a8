/*
 * Combines in one serializable object the fields that TravelSpecialBean and TravelTopicBean hold
 * separately, such as article count, topic content and join count, plus an int type field. Every
 * getter returns one field and every setter overwrites one field, with no validation. String
 * fields start empty, so getters return null only after a setter was given null.
 */
package com.renvodex.eastjourney.travel.bean;

import java.io.Serializable;

public class TravelBean implements Serializable
{
    /**
     * Fixed at 1L; Java compares it when reading a serialized TravelBean back, so changing it
     * makes older copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String mId = "";

    private String mName = "";

    /**
     * Counts such as this one, mBrowseCount and mJoinNum are kept as text, so a caller wanting a
     * number must parse them, and the empty default would make Integer.parseInt throw
     * NumberFormatException.
     */
    private String mArticleCounts = "";

    private String mTopicContent = "";

    private String mIntro = "";

    private String mHeadPic = "";

    private String mRecommend = "";

    private String mBestSpecialOrTopic = "";

    /**
     * The only numeric field; it defaults to 0, and setTravelType accepts any int without a range
     * check.
     */
    private int mTravelType = 0;

    private String mBrowseCount = "";

    private String mJoinNum = "";

    private String mNote = "";

    /**
     * Held as a string rather than a boolean, and nothing here restricts which strings are stored.
     */
    private String mIsTop = "";

    private String mAdId = "";

    private String mCreateTime = "";

    public String getId()
    {
        return mId;
    }

    public void setId(String id)
    {
        this.mId = id;
    }

    public String getName()
    {
        return mName;
    }

    /**
     * Stores the argument into mName with no trimming or null check, so passing null makes getName
     * return null instead of the empty default.
     */
    public void setName(String specialName)
    {
        this.mName = specialName;
    }

    public String getArticleCounts()
    {
        return mArticleCounts;
    }

    public void setArticleCounts(String articleCounts)
    {
        this.mArticleCounts = articleCounts;
    }

    public String getIntro()
    {
        return mIntro;
    }

    public void setIntro(String intro)
    {
        this.mIntro = intro;
    }

    public String getTopicContent()
    {
        return mTopicContent;
    }

    public void setTopicContent(String topicContent)
    {
        this.mTopicContent = topicContent;
    }

    public int getTravelType()
    {
        return mTravelType;
    }

    public void setTravelType(int articleType)
    {
        this.mTravelType = articleType;
    }

    public String getHeadPic()
    {
        return mHeadPic;
    }

    public void setHeadPic(String headPic)
    {
        this.mHeadPic = headPic;
    }

    public String getBestSpecialOrTopic()
    {
        return mBestSpecialOrTopic;
    }

    public void setBestSpecialOrTopic(String bestSpecialOrTopic)
    {
        this.mBestSpecialOrTopic = bestSpecialOrTopic;
    }

    public String getJoinNum()
    {
        return mJoinNum;
    }

    public void setJoinNum(String joinNum)
    {
        this.mJoinNum = joinNum;
    }

    public String getRecommend()
    {
        return mRecommend;
    }

    public void setRecommend(String recommend)
    {
        this.mRecommend = recommend;
    }

    public String getIsTop()
    {
        return mIsTop;
    }

    public void setIsTop(String isTop)
    {
        this.mIsTop = isTop;
    }

    public String getNote()
    {
        return mNote;
    }

    public void setNote(String note)
    {
        this.mNote = note;
    }

    public String getBrowseCount()
    {
        return mBrowseCount;
    }

    public void setBrowseCount(String browseCount)
    {
        this.mBrowseCount = browseCount;
    }

    public String getAdId()
    {
        return mAdId;
    }

    public void setAdId(String adId)
    {
        this.mAdId = adId;
    }

    public String getCreateTime()
    {
        return mCreateTime;
    }

    public void setCreateTime(String createTime)
    {
        this.mCreateTime = createTime;
    }

}
