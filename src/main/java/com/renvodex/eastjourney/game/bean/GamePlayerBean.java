package com.renvodex.eastjourney.game.bean;

import java.util.List;

/**
 * A game player's public profile and the games the player has scored in. String fields start as
 * "" so a reply that stops early leaves blanks, not nulls.
 */
public class GamePlayerBean {
    private String mAvatar = "";
    private String mAccount = "";
    private String mBirthDay = "";
    private String mConstellation = "";
    private String mNickName = "";
    private String mRegion = "";
    private String mId = "";
    private String mSignature = "";
    private List<GameBean> mGameData = null;

    /**
     * Relative to the game resource base.
     */
    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String account) {
        mAccount = account;
    }

    public String getBirthDay() {
        return mBirthDay;
    }

    public void setBirthDay(String birthDay) {
        mBirthDay = birthDay;
    }

    public String getConstellation() {
        return mConstellation;
    }

    public void setConstellation(String constellation) {
        mConstellation = constellation;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public String getRegion() {
        return mRegion;
    }

    public void setRegion(String region) {
        mRegion = region;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setSignature(String signature) {
        mSignature = signature;
    }

    /**
     * Each entry holds a game's id, name and the player's point.
     */
    public void setGameData(List<GameBean> gameData) {
        mGameData = gameData;
    }
}
