package com.renvodex.eastjourney.myself.bean;

import java.util.List;

/**
 * One page of replies to the user's comments, as the server sends it in "data".
 */
public class CommentResponseBean {

    private int total_pages;
    private List<DataListBean> data_list;

    public int getTotal_pages() {
        return total_pages;
    }

    public List<DataListBean> getData_list() {
        return data_list;
    }

    /**
     * A reply and the comment it answers. link_table names what was commented on
     * (travel_topic, travel_special or travel_article) and content_id its id.
     */
    public static class DataListBean {
        private String reply_content;
        private String reply_time;
        private String account;
        private String comment_time;
        private String comment_content;
        private String link_table;
        private int content_id;

        public String getReply_content() {
            return reply_content;
        }

        public String getReply_time() {
            return reply_time;
        }

        public String getAccount() {
            return account;
        }

        public String getComment_time() {
            return comment_time;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getLink_table() {
            return link_table;
        }

        public int getContent_id() {
            return content_id;
        }
    }
}
