/*
 * Carries the reply of a login, register or token refresh. No constructor or setter writes the
 * fields, so they are filled by something that sets fields directly, such as a JSON mapper, and
 * the getters only read them.
 */
package com.renvodex.eastjourney.bean.resister;

/**
 * 登录（注册、刷新 token）返回的状态
 */
public class LoginState {
    private int state;
    private int user_id;
    private String access_token;
    /** 过期时间（秒） */
    private long access_token_expire;
    private String refresh_token;
    private long service_timestamp;
    private String error_code;

    public int getState() {
        return state;
    }

    public int getUser_id() {
        return user_id;
    }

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

    public String getError_code() {
        return error_code;
    }
}
