package com.renvodex.eastjourney.bean.resister;

/**
 * The server's answer to an SMS code request (Gson bean): only its error code is read.
 */
public class CheckNumBean {

    private String error_code;

    public String getError_code() {
        return error_code;
    }
}
