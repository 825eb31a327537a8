package com.renvodex.eastjourney.bean.passpaper;

import org.litepal.crud.DataSupport;

/**
 * A user this account has chatted with privately (LitePal table ContactList, one row per toUid and
 * myUid), with the number of unread messages and the time of the last one.
 */
public class ContactList extends DataSupport {
    private int type;
    private int toUid;
    private int myUid;
    /** Unread messages. */
    private int num;
    private String avatar;
    private int sex;
    private String nickname;
    private String signature;
    /** Epoch seconds of the last message. */
    private long create_time;

    public void setType(int type) {
        this.type = type;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public void setMyUid(int myUid) {
        this.myUid = myUid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
