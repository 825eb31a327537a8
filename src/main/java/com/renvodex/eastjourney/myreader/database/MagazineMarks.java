package com.renvodex.eastjourney.myreader.database;

import org.litepal.crud.DataSupport;

/**
 * The page a page-image magazine was left at (LitePal table MagazineMarks), one row per bookId.
 */
public class MagazineMarks extends DataSupport {
    private int bookId;
    private int position;

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
