package com.renvodex.eastjourney.myself.bean;

import java.util.List;

/**
 * One page of the user's messages, as the server sends it in "data".
 */
public class MyMessageBean {

    private int total_pages;
    private List<DataListBean> data_list;

    public int getTotal_pages() {
        return total_pages;
    }

    public List<DataListBean> getData_list() {
        return data_list;
    }

    public static class DataListBean {
        private String create_time;
        private String content;

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }
    }
}
