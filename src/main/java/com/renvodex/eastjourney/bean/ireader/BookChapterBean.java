package com.renvodex.eastjourney.bean.ireader;

/**
 * One row of a book's chapter list: the chapter label (e.g. "Chapter 3") and the chapter's title.
 */
public class BookChapterBean {
    private String chapter;
    private String chapterBrief;

    public BookChapterBean(String chapter, String chapterBrief) {
        this.chapter = chapter;
        this.chapterBrief = chapterBrief;
    }

    public String getChapter() {
        return chapter;
    }

    /**
     * The chapter's title, shown under its label.
     */
    public String getChapterBrief() {
        return chapterBrief;
    }
}
