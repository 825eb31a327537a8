package com.renvodex.eastjourney.headicon;

import android.os.Environment;

/**
 * Helpers of the image picker and crop screens.
 */
public class Util {

    /** Whether shared (external) storage is mounted and writable. */
    public static boolean isStorageEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
