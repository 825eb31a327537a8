package com.renvodex.eastjourney.bean.passpaper;

import java.io.Serializable;

/**
 * A member of a chat room, as the room's login reply lists it. Serializable: the member list goes
 * to YoungActivity as an intent extra.
 */
public class ClientItem implements Serializable {
    private int room_id;
    private int uid;
    private int sex;
    private String client_name;
    private String avatar;
    private String signature;

    public ClientItem(int room_id, int uid, int sex, String client_name, String avatar, String signature) {
        this.room_id = room_id;
        this.uid = uid;
        this.sex = sex;
        this.client_name = client_name;
        this.avatar = avatar;
        this.signature = signature;
    }

    public int getUid() {
        return uid;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }
}
