package com.renvodex.eastjourney.game.bean;

/**
 * One game event of the user: the event, its game, its images and its time span. Every field is
 * held as the server's string; start and end times are "yyyy-MM-dd HH:mm:ss".
 */
public class GameEventBean {
    private String mGameId = "";
    private String mGameEventTitle = "";
    private String mGameTitle = "";
    private String mPublicImg = "";
    private String mGameContentImg = "";
    private String mStartTime = "";
    private String mEndTime = "";

    public String getGameId() {
        return mGameId;
    }

    public void setGameId(String gameId) {
        mGameId = gameId;
    }

    public String getGameEventTitle() {
        return mGameEventTitle;
    }

    public void setGameEventTitle(String gameEventTitle) {
        mGameEventTitle = gameEventTitle;
    }

    public String getGameTitle() {
        return mGameTitle;
    }

    public void setGameTitle(String gameTitle) {
        mGameTitle = gameTitle;
    }

    /**
     * The game's icon, relative to the game resource base.
     */
    public String getPublicImg() {
        return mPublicImg;
    }

    public void setPublicImg(String publicImg) {
        mPublicImg = publicImg;
    }

    /**
     * The event's poster, relative to the dynamic resource base.
     */
    public String getGameContentImg() {
        return mGameContentImg;
    }

    public void setGameContentImg(String gameContentImg) {
        mGameContentImg = gameContentImg;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }

    /**
     * Logging form only.
     */
    @Override
    public String toString() {
        return "{gameId:" + mGameId + " title:" + mGameEventTitle + " gameTitle:" + mGameTitle
                + " startTime:" + mStartTime + " endTime:" + mEndTime + "}";
    }
}
