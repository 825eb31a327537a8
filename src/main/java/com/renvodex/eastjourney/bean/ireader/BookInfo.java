/*
 * Holds one book or magazine entry as a plain value: the all-arguments constructor fills it in one
 * go, or the empty constructor leaves it to be filled field by field, and the getters read it
 * back. Id is the one field with a setter. Being Serializable, a whole instance can travel as an
 * Intent extra or a saved state, so field names and types are part of its stored form.
 */
package com.renvodex.eastjourney.bean.ireader;

import java.io.Serializable;

/**
 * 书籍、杂志信息
 */
public class BookInfo implements Serializable {
    private int id;
    private String name;
    /** 封面 */
    private String img_public;
    /** 价格（易豆），可能是已格式化的文字 */
    private String integral;
    /** 星级 */
    private int level;
    /** 阅读次数 */
    private int views;
    /** 简介 */
    private String intro;
    private String author;
    /**
     * Set only through the constructor; no getter reads it in this class.
     */
    private int read_type;
    private int category_id;
    /** 2：在线杂志 */
    private int type;
    private String list_image_url;
    private String visit_url;

    /**
     * Leaves every int field at 0 and every String at null.
     */
    public BookInfo() {
    }

    /**
     * Arguments follow the field order one to one, so callers must pass all thirteen in that
     * order; two adjacent ints or Strings swapped still compile.
     */
    public BookInfo(int id, String name, String img_public, String integral, int level, int views, String intro,
                    String author, int read_type, int category_id, int type, String list_image_url, String visit_url) {
        this.id = id;
        this.name = name;
        this.img_public = img_public;
        this.integral = integral;
        this.level = level;
        this.views = views;
        this.intro = intro;
        this.author = author;
        this.read_type = read_type;
        this.category_id = category_id;
        this.type = type;
        this.list_image_url = list_image_url;
        this.visit_url = visit_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getImg_public() {
        return img_public;
    }

    public String getIntegral() {
        return integral;
    }

    public int getLevel() {
        return level;
    }

    public int getViews() {
        return views;
    }

    public String getIntro() {
        return intro;
    }

    public String getAuthor() {
        return author;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getType() {
        return type;
    }

    public String getList_image_url() {
        return list_image_url;
    }

    public String getVisit_url() {
        return visit_url;
    }
}
