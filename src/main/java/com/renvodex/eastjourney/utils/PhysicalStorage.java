/*
 * Static helpers that report the state of external storage and build storage paths from
 * android.os.Environment, plus a fixed internal data path. The mount and share checks compare
 * getExternalStorageState() with MEDIA_MOUNTED and MEDIA_SHARED. Of the path getters, one returns
 * null when storage is not mounted and another falls back to a hard-coded /sdcard/ path.
 */
package com.renvodex.eastjourney.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Environment.getExternalStorageState()方法获取的是SD卡的状态。值为mounted表示该设备可以使用SD卡，否则表示无法使用SD卡。
 * isExternalStorageMounted()方法的作用是检测SD卡是否已经可用。
 * isExternalStorageShared()方法的作用是检测SD卡是否以USB形式共享。
 */
public class PhysicalStorage {

    public static final String PHONE_PATH = "/data/data/com.hangmei.east.journey/";
    private static final String TAG = "PhysicalStorage";
    private static Context mContext;
    /**
     * Computed once by getSdcardPath during class initialization. It always ends with a slash and
     * does not follow later changes to storage.
     */
    public static final String SDCARD_PATH = getSdcardPath();


    /**
     * 获取系统存储路径
     */
    public static String getExternalSdcardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 获取自己手机本地路径
     */
    public static String getPhonePath() {
        return "/data/data/com.hangmei.east.journey/";
    }


    /**
     * 获得根目录路径
     *
     * @return 根目录路径
     */
    public static String getExternalStorageRootPath() {

        // This stays null unless storage is mounted, so callers must handle a null result. By
        // contrast, getSdcardPath never returns null.
        String externalStorageRootPath = null;
        if (isExternalStorageMounted()) {
            File externalStorageRoot = Environment.getExternalStorageDirectory();
            externalStorageRootPath = externalStorageRoot.getPath();
        }
        return externalStorageRootPath;
    }

    /**
     * 检查SD卡是否已经安装
     *
     * @return 如果已经安装，返回ture；否则返回false
     */
    public static boolean isExternalStorageMounted() {
        boolean isExternalStorageMounted = false;
        String state = Environment.getExternalStorageState();

        // Calling equals on the constant means a null state string yields false instead of
        // throwing.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            isExternalStorageMounted = true;
        }
        return isExternalStorageMounted;
    }

    /**
     * 检测SD卡是否以USB形式共享
     *
     * @return 如果以USB形式共享，返回ture；否则返回false
     */
    public static boolean isExternalStorageShared() {
        boolean isExternalStorageShared = false;
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_SHARED.equals(state)) {
            isExternalStorageShared = true;
        }
        return isExternalStorageShared;
    }


    /**
     * 【获取sd卡路径】
     */
    public static String getSdcardPath() {
        File sdcardDir = Environment.getExternalStorageDirectory(); // 获取 跟目录

        // The existence check lets the method fall back to the literal /sdcard/ when the directory
        // is missing. The trailing slash lets callers append file names directly.
        if (sdcardDir != null && sdcardDir.exists()) {
            return sdcardDir.getPath() + "/";
        }

        return "/sdcard/";
    }

}
