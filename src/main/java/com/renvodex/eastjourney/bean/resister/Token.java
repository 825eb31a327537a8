package com.renvodex.eastjourney.bean.resister;

/**
 * The session the server hands out after register or phone login (Gson bean: fields named as the JSON keys).
 */
public class Token {

    private String access_token;
    /** Absolute, epoch seconds. */
    private long access_token_expire;
    private String refresh_token;
    private long service_timestamp;

    public String getAccess_token() {
        return access_token;
    }

    public long getAccess_token_expire() {
        return access_token_expire;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public long getService_timestamp() {
        return service_timestamp;
    }
}
