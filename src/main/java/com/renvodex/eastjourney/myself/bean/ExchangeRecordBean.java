package com.renvodex.eastjourney.myself.bean;

import java.util.List;

/**
 * The user's exchange records: what the easy beans were spent on. state -1 carries an error_code
 * instead of data.
 */
public class ExchangeRecordBean {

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
        private int id;
        /** relative to the resource url */
        private String image;
        private String title;
        /** the beans spent */
        private int integral;
        private String create_time;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public int getIntegral() {
            return integral;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
