/*
 * Gives every screen three shared services: a static list of live activities that popAllActivity
 * finishes in one go, a loading dialog that is built once, and a network watcher. Only the resumed
 * activity listens for connectivity. onResume points the static mEvevt at itself and registers a
 * fresh NetBroadcastReceiver, onPause unregisters it, and onNetChange opens NetworkPromptActivity
 * when the state turns to -1.
 */
package com.renvodex.eastjourney.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.utils.NetBroadcastReceiver;
import com.renvodex.eastjourney.utils.NetUtil;
import com.renvodex.eastjourney.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有页面的基类：页面栈、加载框、网络变化
 */
public class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetEvevt {

    /** 打开的页面 */
    private static final List<Activity> mActivities = new ArrayList<>();

    /** 网络变化的回调，NetBroadcastReceiver 创建时取用（前台的页面） */
    public static NetBroadcastReceiver.NetEvevt mEvevt;

    /** 加载框 */
    public Dialog mLoadingDialog;

    private NetBroadcastReceiver mNetBroadcastReceiver;
    /** 当前网络状态：-1 没有网络，0 移动网络，1 WIFI */
    private int netMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is static and shared by every activity, so each change is made under its own
        // lock.
        synchronized (mActivities) {
            mActivities.add(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 前台页面监听网络变化
        mEvevt = this;
        // Takes the state at resume as the baseline, so only a later change reported by the
        // receiver is acted on.
        netMobile = NetUtil.getNetWorkState(this);
        // A new receiver is made on each resume and released in onPause, so one is registered only
        // while this screen is in front.
        mNetBroadcastReceiver = new NetBroadcastReceiver();
        registerReceiver(mNetBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this check keeps the call to one per registration.
        if (mNetBroadcastReceiver != null) {
            unregisterReceiver(mNetBroadcastReceiver);
            mNetBroadcastReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity's window goes away; otherwise Android
        // reports a leaked window.
        dismissLoadingDialog();
        synchronized (mActivities) {
            mActivities.remove(this);
        }
        // Clears the shared callback only if it still points here, so a newer screen that has
        // already taken it over keeps it.
        if (mEvevt == this) {
            mEvevt = null;
        }
        super.onDestroy();
    }

    /**
     * 网络变化：断网时打开无网络提示页
     */
    @Override
    public void onNetChange(int netMobile) {
        // Repeat broadcasts with the same state are ignored. For example, going from 1 to 0 only
        // updates the field, while going from 0 to -1 also opens the prompt.
        if (netMobile != this.netMobile) {
            this.netMobile = netMobile;
            if (netMobile == -1) {
                gotoNetworkPrompt();
            }
        }
    }

    /**
     * 打开无网络提示页
     */
    public void gotoNetworkPrompt() {
        // The prompt screen extends this class, so without this check losing the network there
        // would stack another prompt on top of it.
        if (!(this instanceof NetworkPromptActivity)) {
            startActivity(new Intent(this, NetworkPromptActivity.class));
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    /**
     * @param cancelable 返回键能否关闭
     */
    public void showLoadingDialog(boolean cancelable) {
        // Showing a dialog on an activity that is finishing can throw, so the call is skipped.
        if (isFinishing()) {
            return;
        }
        // The dialog is built once and reused. cancelable is applied again on every call, so the
        // last caller's choice wins.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.dialog_custom);
            mLoadingDialog.setContentView(R.layout.dialog_loading);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setCancelable(cancelable);
        // A call made while the dialog is already visible only updates cancelable and does not
        // restart the animation.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
            ((LoadingView) mLoadingDialog.findViewById(R.id.loading_view)).start();
        }
    }

    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never built or is hidden, so callers such as onDestroy
        // need not check first.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            ((LoadingView) mLoadingDialog.findViewById(R.id.loading_view)).cancel();
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 关闭所有页面
     */
    public static void popAllActivity() {
        List<Activity> activities;
        synchronized (mActivities) {
            // Copies and clears the list under the lock, then finishes the activities outside it.
            // No lock is held while finish runs, and each later onDestroy finds nothing left to
            // remove.
            activities = new ArrayList<>(mActivities);
            mActivities.clear();
        }
        for (Activity activity : activities) {
            // Activities that are already finishing are skipped, so finish is not called on them
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
