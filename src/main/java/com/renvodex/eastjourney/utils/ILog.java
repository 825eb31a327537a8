/*
 * Passes each message to android.util.Log at the matching level; String.valueOf turns a null
 * message into the text "null" first.
 */
package com.renvodex.eastjourney.utils;

import android.util.Log;

/**
 * 日志工具，转给 android.util.Log
 */
public class ILog {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
