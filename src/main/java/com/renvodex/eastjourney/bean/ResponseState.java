/*
 * Holds a server response's state and error_code, readable only through its getters.
 */
package com.renvodex.eastjourney.bean;

/**
 * 服务器返回的状态：state 为 0 表示成功，否则看 error_code
 */
public class ResponseState {
    private int state;
    private String error_code;

    public int getState() {
        return state;
    }

    public String getError_code() {
        return error_code;
    }
}
