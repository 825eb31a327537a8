package com.renvodex.eastjourney.headicon;

import android.content.Context;

import java.io.File;

/**
 * Where the image helpers keep their files.
 */
public class FileUtil {

    /** The path of the folder dir in the app's cache: the external one when storage is mounted, else the internal one. */
    public static String getCacheFilePath(String dir, Context context) {
        File cache = Util.isStorageEnable() ? context.getExternalCacheDir() : null;
        if (cache == null) {
            cache = context.getCacheDir();
        }
        return new File(cache, dir).getAbsolutePath();
    }
}
