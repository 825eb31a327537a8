package com.renvodex.eastjourney.myreader.database;

import org.litepal.crud.DataSupport;

/**
 * A book or magazine on the shelf. Saved rows (LitePal table BookList) are the local shelf: the
 * book's id, name, server cover path (bookpath) and downloaded cover file (bookIconPath). The shelf
 * screen also builds unsaved ones from the server's shelf list, with the shelf id, type, urls,
 * price and public flag, and the checked and visible flags of its edit mode.
 */
public class BookList extends DataSupport {
    private String bookname;
    private String bookpath;
    private int level;
    private boolean checked;
    private boolean visible;
    private String encoding;
    private int bookId;
    private String bookIconPath;
    private int shelfId;
    private int type;
    private String list_image_url;
    private String visit_url;
    private String integral;
    private int is_public;

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getBookpath() {
        return bookpath;
    }

    public void setBookpath(String bookpath) {
        this.bookpath = bookpath;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookIconPath() {
        return bookIconPath;
    }

    public void setBookIconPath(String bookIconPath) {
        this.bookIconPath = bookIconPath;
    }

    public int getShelfId() {
        return shelfId;
    }

    public void setShelfId(int shelfId) {
        this.shelfId = shelfId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getList_image_url() {
        return list_image_url;
    }

    public void setList_image_url(String list_image_url) {
        this.list_image_url = list_image_url;
    }

    public String getVisit_url() {
        return visit_url;
    }

    public void setVisit_url(String visit_url) {
        this.visit_url = visit_url;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    /**
     * 1 when the item can still be read; anything else means it was taken off sale.
     */
    public int getIs_public() {
        return is_public;
    }

    public void setIs_public(int is_public) {
        this.is_public = is_public;
    }
}
