/*
 * Holds one advertisement or home channel entry as plain fields, and each constructor fills a
 * different subset. Two build an ad from its link target, image, type, placement, price and sort
 * order, the longer one adding content_type. One builds a home channel from key, image, id and
 * names. Two build a keyed entry from key, image and link, the longer one adding integral and
 * sort. Fields a constructor doesn't take keep their defaults, null or 0, and only some of them
 * can be set later.
 */
package com.renvodex.eastjourney.bean;

/**
 * 广告信息（也用于首页频道入口）
 */
public class AdvertisementBean {
    /** 所属位置的标签，比如 home_banner、home_channel */
    private String key;
    /** 进入的页面标签 比如：read_book */
    private String link_table;
    /** 图片地址 */
    private String uri;
    private String uri_physical;
    /** 广告类型 1-14 */
    private int type;
    /** 0.不是广告 非零：是广告 */
    private int is_ad;
    /** 进入的页面相对应ID */
    private int link_id;
    /** 链接地址 */
    private String url;
    /** 广告位置 left / right */
    private String position;
    /** 浮标名称 */
    private String float_word;
    /** 积分 */
    private int integral;
    /** 是否付费 */
    private int is_money;
    /** 广告顺序，数字越小权重越大 */
    private int sort;
    /** 内容类型：1 图片，2 富文本 */
    private int content_type;
    /**
     * Set only by the channel constructor or setId.
     */
    private int id;
    /** 频道名称 */
    private String chanelName;
    /** 频道英文名称 */
    private String chanelEnName;
    /** 航班号 */
    private String flighNum;
    /** 广告追踪ID */
    private String adTrackId;
    /** 多样性图片地址 */
    private String contentUri;
    /** 欢迎页广告显示时长（秒） */
    private int openTime;

    public AdvertisementBean(String link_table, String uri, String uri_physical, int type, int is_ad, int link_id, String url,
                             String position, String float_word, int integral, int is_money, int sort, int content_type) {
        // Delegates the twelve shared fields to the shorter constructor, then adds content_type;
        // key and the channel fields stay null.
        this(link_table, uri, uri_physical, type, is_ad, link_id, url, position, float_word, integral, is_money, sort);
        this.content_type = content_type;
    }

    public AdvertisementBean(String link_table, String uri, String uri_physical, int type, int is_ad, int link_id, String url,
                             String position, String float_word, int integral, int is_money, int sort) {
        // key is not set here, so ads built this way have a null key until setKey is called.
        this.link_table = link_table;
        this.uri = uri;
        this.uri_physical = uri_physical;
        this.type = type;
        this.is_ad = is_ad;
        this.link_id = link_id;
        this.url = url;
        this.position = position;
        this.float_word = float_word;
        this.integral = integral;
        this.is_money = is_money;
        this.sort = sort;
    }

    /**
     * 首页频道
     */
    public AdvertisementBean(String key, String uri, int id, String chanelName, String chanelEnName) {
        // Only these five fields are set, and is_ad stays 0, so this entry reads as not an ad.
        this.key = key;
        this.uri = uri;
        this.id = id;
        this.chanelName = chanelName;
        this.chanelEnName = chanelEnName;
    }

    public AdvertisementBean(String key, String uri, String link_table, int is_ad, int link_id, String url, int integral, int sort) {
        // The argument order differs from the ad constructors: key comes first and link_table
        // third.
        this(key, uri, link_table, is_ad, link_id, url);
        this.integral = integral;
        this.sort = sort;
    }

    public AdvertisementBean(String key, String uri, String link_table, int is_ad, int link_id, String url) {
        this.key = key;
        this.uri = uri;
        this.link_table = link_table;
        this.is_ad = is_ad;
        this.link_id = link_id;
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLink_table() {
        return link_table;
    }

    public String getUri() {
        return uri;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public int getLink_id() {
        return link_id;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns position, the left or right placement.
     */
    public String getPositon() {
        return position;
    }

    public String getFloat_word() {
        return float_word;
    }

    public int getSort() {
        return sort;
    }

    public int getContent_type() {
        return content_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChanelName() {
        return chanelName;
    }

    public String getChanelEnName() {
        return chanelEnName;
    }

    public void setFlighNum(String flighNum) {
        this.flighNum = flighNum;
    }

    public String getAdTrackId() {
        return adTrackId;
    }

    public void setAdTrackId(String adTrackId) {
        this.adTrackId = adTrackId;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    /**
     * No constructor sets openTime, so it stays 0 until setOpenTime is called.
     */
    public int getOpenTime() {
        return openTime;
    }

    public void setOpenTime(int openTime) {
        this.openTime = openTime;
    }
}
