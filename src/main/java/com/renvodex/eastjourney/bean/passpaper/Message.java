package com.renvodex.eastjourney.bean.passpaper;

import org.litepal.crud.DataSupport;

/**
 * One chat message. A chat room keeps its messages in memory only; a private chat also saves them
 * with LitePal (table Message), found again by to_uid and my_uid in time order.
 */
public class Message extends DataSupport {
    private String content;
    /** 0: another user's message (left), 1: this user's own (right). */
    private int type;
    /** The sender's avatar, relative to the resource root. */
    private String headIcon;
    private int read_type;
    private int to_uid;
    private int my_uid;
    /** Epoch seconds. */
    private long time;

    public Message() {
    }

    public Message(String content, int type, String headIcon) {
        this.content = content;
        this.type = type;
        this.headIcon = headIcon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setRead_type(int read_type) {
        this.read_type = read_type;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public void setMy_uid(int my_uid) {
        this.my_uid = my_uid;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
