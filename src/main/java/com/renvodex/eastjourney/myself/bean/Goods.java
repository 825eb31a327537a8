/*
 * Mutable data holder for one goods entry: an int icon plus style, detail and price kept as
 * strings, with a getter and setter for each and a readable toString.
 */
package com.renvodex.eastjourney.myself.bean;

public class Goods {
    private int goodsIcon;
    private String goodsStyle;
    private String goodsDetail;
    /**
     * Held as text, so no numeric parsing or arithmetic is applied to the price here.
     */
    private String goodsPrice;

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
    /**
     * Leaves icon at 0 and every string null until the setters are called.
     */
    public Goods() {
    }

    public Goods(int goodsIcon, String goodsStyle, String goodsDetail,String goodsPrice) {
        this.goodsIcon = goodsIcon;
        this.goodsStyle = goodsStyle;
        this.goodsDetail = goodsDetail;
        this.goodsPrice=goodsPrice;
    }

    public int getGoodsIcon() {
        return goodsIcon;
    }

    public void setGoodsIcon(int goodsIcon) {
        this.goodsIcon = goodsIcon;
    }

    public String getGoodsStyle() {
        return goodsStyle;
    }

    public void setGoodsStyle(String goodsStyle) {
        this.goodsStyle = goodsStyle;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    @Override
    public String toString() {
        // Unset strings print as null, e.g. a default Goods gives Goods{goodsIcon=0,
        // goodsStyle='null', goodsDetail='null', goodsPrice='null'}.
        return "Goods{" +
                "goodsIcon=" + goodsIcon +
                ", goodsStyle='" + goodsStyle + '\'' +
                ", goodsDetail='" + goodsDetail + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                '}';
    }
}
