/*
 * Checks for a newer app build and installs it: from() makes a builder, the chained setters fill
 * in the server's version data, and update() then compares that data with the installed version.
 * If the server's version is newer, a dialog offers the update. Accepting it downloads the apk
 * into the app's external files under "update" while a progress dialog fills, then hands the file
 * to the system installer through a FileProvider URI. The setters must run before update(), and
 * apkPath must be set before the user accepts.
 */
package com.renvodex.eastjourney.update.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.update.Callback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 应用更新：服务器版本比本地新时询问，下载 apk（显示进度）后交给系统安装器
 */
public class UpdateAppUtils {

    /**
     * Serves as the context for dialogs, strings, package info, the download folder and starting
     * the installer.
     */
    private final Activity activity;
    /**
     * Left unset it stays 0, so update() returns at once, because the local code is never below 0.
     */
    private int serverVersionCode;
    private String serverVersionName;
    private String apkPath;
    private String updateInfo;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils serverVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
        return this;
    }

    public UpdateAppUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    public UpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public UpdateAppUtils updateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }

    /**
     * 下载进度只显示在进度框里：应用不要求通知栏进度（只传 false）
     */
    public UpdateAppUtils showNotification(boolean showNotification) {
        return this;
    }

    /**
     * 服务器版本比本地新时弹出更新提示
     */
    public void update() {
        // Equal codes also return: server 12 against local 12 shows nothing, and only 13 or higher
        // asks.
        if (serverVersionCode <= getLocalVersionCode() || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.core_update_title, serverVersionName))
                .setMessage(updateInfo)
                .setPositiveButton(R.string.core_update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                })
                .setNegativeButton(R.string.core_update_later, null)
                .show();
    }

    private int getLocalVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // With 0, any server code of 1 or more counts as newer.
            return 0;
        }
    }

    /**
     * 下载 apk，进度通过 Callback 回调
     */
    private void download() {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(R.string.core_update_downloading);
        progressDialog.setMax(100);
        // Only onError or onResponse dismisses the dialog, so it stays up for the whole download.
        progressDialog.setCancelable(false);
        progressDialog.show();
        final Callback callback = new Callback() {
            @Override
            public void callback(int percent) {
                progressDialog.setProgress(percent);
            }
        };
        File dir = activity.getExternalFilesDir("update");
        // The last path segment of the URL becomes the file name, e.g. ".../files/east-2.apk"
        // gives "east-2.apk". A path with no '/' gives lastIndexOf -1, so the whole string is
        // used.
        String fileName = apkPath.substring(apkPath.lastIndexOf('/') + 1);
        OkHttpUtils.get().url(apkPath).build().execute(new FileCallBack(dir.getAbsolutePath(), fileName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // The fraction 0..1 is scaled to match setMax(100), and the cast truncates, e.g.
                // 0.375 gives 37.
                callback.callback((int) (progress * 100));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.dismiss();
                Toast.makeText(activity, R.string.core_update_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(File response, int id) {
                progressDialog.dismiss();
                install(response);
            }
        });
    }

    /**
     * 交给系统安装器
     */
    private void install(File apk) {
        // The authority is the package name plus ".fileprovider". getUriForFile throws
        // IllegalArgumentException if no provider with that authority covers the download folder.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK starts it in its
        // own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
