package com.renvodex.eastjourney.bean.passpaper;

import java.io.Serializable;

/**
 * A user's public profile, as Gson reads it from the player-info reply. Serializable: a list of them
 * goes to PToPUserListActivity as an intent extra.
 */
public class ChatUserInfo implements Serializable {
    private int id;
    private String nickname;
    private String avatar;
    private String signature;
    private String birthday;
    private String constellation;
    private String region;
    private int sex;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getRegion() {
        return region;
    }

    public int getSex() {
        return sex;
    }
}
