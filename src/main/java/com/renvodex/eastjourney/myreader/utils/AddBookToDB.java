package com.renvodex.eastjourney.myreader.utils;

import android.content.Context;

import com.renvodex.eastjourney.myreader.database.BookList;

/**
 * Writes a shelf entry into the local database.
 */
public class AddBookToDB {

    /**
     * Saves bookList as a new BookList row under the given name and path (the callers pass the
     * entry's own). Returns whether the row was written.
     */
    public static boolean saveBooktoSqlite3(Context context, String bookname, String bookpath, BookList bookList) {
        bookList.setBookname(bookname);
        bookList.setBookpath(bookpath);
        return bookList.save();
    }
}
