package com.renvodex.eastjourney.myself.bean;

/**
 * One order record row: goods picture (a drawable), title, price, count and status, all shown as
 * given.
 */
public class OrderRecordBean {

    private int icon;
    private String title;
    private String price;
    private String num;
    private String status;

    public OrderRecordBean(int icon, String title, String price, String num, String status) {
        this.icon = icon;
        this.title = title;
        this.price = price;
        this.num = num;
        this.status = status;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getprice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public String getStatus() {
        return status;
    }
}
