package com.renvodex.eastjourney.bean.passpaper;

/**
 * The server's "bind" reply of a private chat, as Gson reads it: both users' ids and avatars, and the
 * other user's sex, nickname and signature.
 */
public class PToPChatInfo {
    private int to_uid;
    private int my_uid;
    private String to_avatar;
    private String my_avatar;
    private int to_sex;
    private String to_nickname;
    private String to_signature;

    public int getTo_uid() {
        return to_uid;
    }

    public int getMy_uid() {
        return my_uid;
    }

    public String getTo_avatar() {
        return to_avatar;
    }

    public String getMy_avatar() {
        return my_avatar;
    }

    public int getTo_sex() {
        return to_sex;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public String getTo_signature() {
        return to_signature;
    }
}
