package com.renvodex.eastjourney.bean.passpaper;

/**
 * A "say" frame of a chat room, as Gson reads it: who sent it, with which avatar, and the text.
 */
public class ChatInfo {
    private int from_uid;
    private String from_client_avatar;
    private String content;

    public int getFrom_uid() {
        return from_uid;
    }

    public String getFrom_client_avatar() {
        return from_client_avatar;
    }

    public String getContent() {
        return content;
    }
}
