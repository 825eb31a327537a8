package com.renvodex.eastjourney.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有页面的基类：页面栈、加载框
 */
public class BaseActivity extends AppCompatActivity {

    /** 打开的页面 */
    private static final List<Activity> mActivities = new ArrayList<>();

    /** 加载框 */
    public Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (mActivities) {
            mActivities.add(this);
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        synchronized (mActivities) {
            mActivities.remove(this);
        }
        super.onDestroy();
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    /**
     * @param cancelable 返回键能否关闭
     */
    public void showLoadingDialog(boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.dialog_custom);
            mLoadingDialog.setContentView(R.layout.dialog_loading);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setCancelable(cancelable);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
            ((LoadingView) mLoadingDialog.findViewById(R.id.loading_view)).start();
        }
    }

    public void dismissLoadingDialog() {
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
            activities = new ArrayList<>(mActivities);
            mActivities.clear();
        }
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
