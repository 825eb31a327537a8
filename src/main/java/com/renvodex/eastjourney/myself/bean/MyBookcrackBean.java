package com.renvodex.eastjourney.myself.bean;

/**
 * One book of the user's bookcrack list: its cover (a drawable), name and number.
 */
public class MyBookcrackBean {

    private int bookIcon;
    private String bookName;
    private String bookId;

    public int getBookIcon() {
        return bookIcon;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookId() {
        return bookId;
    }
}
