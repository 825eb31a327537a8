package com.renvodex.eastjourney.bean.passpaper;

/**
 * A game a user has played, with that user's score, for the grid on UserInfoActivity.
 */
public class HisGameInfo {
    private int gameId;
    /** The icon's path, relative to the resource root. */
    private String gameIcon;
    private String gameName;
    private int gameScore;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getGameScore() {
        return gameScore;
    }

    public void setGameScore(int gameScore) {
        this.gameScore = gameScore;
    }
}
