/*
 * Holds one game's data as plain strings, each set one at a time through setters. The list adapter
 * reads the id, name, link, icon path, play count and across-screen flag. toString gives a short
 * form for logging.
 */
package com.renvodex.eastjourney.game.bean;

public class GameBean {
    private String mId;
    private String mGameName;
    private String mGameType;
    private String mDescription;
    private String mGameLink;
    private String mPictures;
    private String mIcons;
    private String mPoint;
    private String mNote;
    /**
     * Defaults to "1", so a game whose flag is never set still passes a value to PlayGameActivity.
     * Every other field starts as null.
     */
    private String mAcrossScreen = "1";
    private String mPlayCounts;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getGameName() {
        return mGameName;
    }

    public void setGameName(String gameName) {
        this.mGameName = gameName;
    }

    public String getGameType() {
        return mGameType;
    }

    public void setGameType(String gameType) {
        this.mGameType = gameType;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getGameLink() {
        return mGameLink;
    }

    public void setGameLink(String gameLink) {
        this.mGameLink = gameLink;
    }

    public String getPictures() {
        return mPictures;
    }

    public void setPictures(String pictures) {
        this.mPictures = pictures;
    }

    public String getIcons() {
        return mIcons;
    }

    public void setIcons(String icons) {
        this.mIcons = icons;
    }

    public String getPoint() {
        return mPoint;
    }

    public void setPoint(String point) {
        this.mPoint = point;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        this.mNote = note;
    }

    public String getAcrossScreen() {
        return mAcrossScreen;
    }

    public void setAcrossScreen(String acrossScreen) {
        mAcrossScreen = acrossScreen;
    }

    /**
     * The count is a string and is shown as given, so no number parsing or formatting happens
     * anywhere.
     */
    public String getPlayCounts() {
        return mPlayCounts;
    }

    public void setPlayCounts(String playCounts) {
        mPlayCounts = playCounts;
    }

    /**
     * Prints only id, name, type, link, description and acrossScreen, e.g. "{id:7 gameName:X
     * gametype:null ...". Null fields appear as "null", and icons, pictures, point, note and play
     * count are left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{id:");
        sb.append(mId);
        sb.append(" gameName:");
        sb.append(mGameName);
        sb.append(" gametype:");
        sb.append(mGameType);
        sb.append(" mGameLink:");
        sb.append(mGameLink);
        sb.append(" description:");
        sb.append(mDescription);
        sb.append(" acrossScreen:");
        sb.append(mAcrossScreen);
        return sb.toString();
    }
}
