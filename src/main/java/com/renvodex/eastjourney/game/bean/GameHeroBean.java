package com.renvodex.eastjourney.game.bean;

import android.support.annotation.NonNull;

/**
 * String fields start as "" rather than null, so getters return null only if a setter was given
 * null.
 */
public class GameHeroBean implements Comparable<GameHeroBean> {
    private String mGameId = "";
    private String mUserId = "";
    private String mAvator = "";
    private String mNickName = "";
    private long mPoint = 0;
    private String mGameName = "";
    private String mSignature = "";

    public String getGameId() {
        return mGameId;
    }

    public void setGameId(String gameId) {
        this.mGameId = gameId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getAvator() {
        return mAvator;
    }

    public void setAvator(String avator) {
        this.mAvator = avator;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        this.mNickName = nickName;
    }

    public long getPoint() {
        return mPoint;
    }

    public void setPoint(long point) {
        this.mPoint = point;
    }

    public String getGameName() {
        return mGameName;
    }

    public void setGameName(String gameName) {
        this.mGameName = gameName;
    }

    public String getSignature() {
        return mSignature;
    }

    public void setSignature(String signature) {
        this.mSignature = signature;
    }

    /**
     * Orders by point, highest first, as the hero lists rank players. For example, 5 vs 3 gives -1
     * and 3 vs 3 gives 0. Equal points tie whatever the other fields hold. Comparing explicitly
     * avoids narrowing a long difference to int.
     */
    @Override
    public int compareTo(@NonNull GameHeroBean gameHeroBean) {
        return mPoint == gameHeroBean.getPoint() ? 0 : (mPoint > gameHeroBean.getPoint() ? -1 : 1);
    }
}
