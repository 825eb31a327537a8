package com.renvodex.eastjourney.myself.bean;

import java.util.List;

/**
 * The user's easy-bean ranking and total. state -1 carries an error_code instead of data.
 */
public class EasyBeanNum {

    private int state;
    private String error_code;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public String getError_code() {
        return error_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** the user's place in the ranking, 1 for the most beans */
        private int now_user_rankList;
        private int total_integral;

        public int getNow_user_rankList() {
            return now_user_rankList;
        }

        public int getTotal_integral() {
            return total_integral;
        }
    }
}
