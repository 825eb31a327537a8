/*
 * Lazily created singleton that reads the app's own package metadata: version code and name,
 * install and update times, APK size, first signature and label. Most getters first call
 * loadPackageInfo, which queries the PackageManager once with signatures and caches the result in
 * a shared field, so later calls reuse it even when given a different Context. Each getter catches
 * any Throwable and returns a fallback: null, -1 or "unknown".
 */
package com.oblerix.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.File;

public class AppInfo {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before
     * construction finishes.
     */
    private volatile static AppInfo instance = null;
    /**
     * Set once and never cleared, so version and time values reflect the first successful load for
     * the process lifetime.
     */
    private PackageInfo packageInfo = null;

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        if (instance == null) {

            synchronized (AppInfo.class) {

                // Checked again under the lock because two threads may both pass the first check
                // before either creates the instance.
                if (instance == null) {
                    instance = new AppInfo();
                }
            }
        }

        return instance;
    }

    /**
     * Returns true when the cache is already filled or the query succeeds, and false only when the
     * query throws; synchronized so concurrent callers do not both fill the field.
     */
    private synchronized boolean loadPackageInfo(Context ctx) {

        boolean result = false;

        try {
            if (packageInfo == null) {
                packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            }

            result = true;
        } catch (Throwable exp) {
        }

        return result;
    }

    /**
     * 获取包名
     * 
     * @param ctx
     * @return
     */
    public String getPackageName(Context ctx) {

        if (ctx == null) {
            return null;
        }

        // The load result is ignored; the name comes straight from the Context.
        loadPackageInfo(ctx);

        return ctx.getPackageName();
    }

    /**
     * 获取版本号
     * 
     * @param ctx
     * @return
     */
    public int getVersionCode(Context ctx) {

        int result = -1;

        try {

            if (ctx == null) {
                return result;
            }

            if (loadPackageInfo(ctx)) {
                result = packageInfo.versionCode;
            }

        } catch (Throwable exp) {

        }

        return result;
    }

    /**
     * 获取版本名字
     * 
     * @param ctx
     * @return
     */
    public String getVersionName(Context ctx) {

        String result = "unknown";

        try {

            if (ctx == null) {
                return result;
            }

            if (loadPackageInfo(ctx)) {
                result = packageInfo.versionName;
            }

        } catch (Throwable exp) {

        }

        return result;
    }

    /**
     * 获取APP首次安装时间
     * 
     * @param ctx
     * @return
     */
    public long getFirstInstallTime(Context ctx) {

        long result = -1;

        try {

            if (ctx == null) {
                return result;
            }

            // The install and update time fields exist only from API level 9, so on older devices
            // the result stays -1.
            if (loadPackageInfo(ctx) && VersionCheck.isApiLevelAtLeast(android.os.Build.VERSION_CODES.GINGERBREAD)) {
                result = packageInfo.firstInstallTime;
            }
        } catch (Throwable exp) {

        }
        return result;
    }

    /**
     * 获取APP最近的更新时间
     * 
     * @param ctx
     * @return
     */
    public long getLastUpdateTime(Context ctx) {

        long result = -1;

        try {

            if (ctx == null) {
                return result;
            }

            if (loadPackageInfo(ctx) && VersionCheck.isApiLevelAtLeast(android.os.Build.VERSION_CODES.GINGERBREAD)) {
                result = packageInfo.lastUpdateTime;
            }
        } catch (Throwable exp) {
        }

        return result;
    }

    /**
     * 获取APK大小
     * 
     * @param ctx
     * @return
     */
    public long getApkSize(Context ctx) {

        long result = -1;

        try {

            if (ctx == null) {
                return result;
            }

            // The return value is unused; the size is read from the APK file at sourceDir, not
            // from the cached package data.
            loadPackageInfo(ctx);
            String apkPath = ctx.getApplicationInfo().sourceDir;
            File apkFile = new File(apkPath);
            result = apkFile.length();

        } catch (Throwable exp) {
        }

        return result;
    }

    /**
     * 获取APP签名
     * 
     * @param ctx
     * @return
     */
    public String getSignature(Context ctx) {
        String result = null;
        try {

            if (ctx == null) {
                return result;
            }

            if (loadPackageInfo(ctx)) {
                Signature[] sigs = packageInfo.signatures;

                // Only the first signature is returned, as the hex character string from
                // toCharsString.
                if (sigs.length >= 1) {
                    result = sigs[0].toCharsString();
                }
            }
        } catch (Throwable exp) {
        }
        return result;
    }

    /**
     * 获取APP名字
     * 
     * @param ctx
     * @return
     */
    public String getAppName(Context ctx) {

        String appName = null;

        try {
            if (ctx == null) {
                return appName;
            }

            loadPackageInfo(ctx);
            ApplicationInfo ai = ctx.getApplicationInfo();
            // loadLabel resolves the label from the manifest, which may be a string resource or a
            // literal.
            appName = ai.loadLabel(ctx.getPackageManager()).toString();
        } catch (Throwable exp) {
        }

        return appName;
    }

}
