/*
 * Listens for connectivity-change broadcasts and passes the state from NetUtil to a NetEvevt
 * listener. For states 0 or 1, if a NetworkPromptActivity instance exists, it relaunches the app's
 * launcher intent, finishes all tracked activities and ends the process.
 */
package com.renvodex.eastjourney.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.activity.NetworkPromptActivity;

public class NetBroadcastReceiver extends BroadcastReceiver {
    /**
     * The value is copied from BaseActivity.mEvevt when the receiver is constructed. A listener
     * assigned to BaseActivity after that point is not seen by this receiver.
     */
    public NetEvevt mEvevt = BaseActivity.mEvevt;
    public NetworkPromptActivity mNetworkPromptActivityInstance = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        // 如果相等的话就说明网络状态发生了变化
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            int netWorkState = NetUtil.getNetWorkState(context);
            // 接口回调传过去状态的类型
            if (mEvevt != null) {
                mEvevt.onNetChange(netWorkState);
            }

            // Any other state only reaches the listener above. It does not trigger the restart
            // path.
            if (netWorkState == 0 || netWorkState == 1) {
                mNetworkPromptActivityInstance = NetworkPromptActivity.getInstance();
                if (mNetworkPromptActivityInstance != null) {
                    // The launch intent is started before popAllActivity and System.exit(0). After
                    // the exit call, no code in this process runs to start it.
                    Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    context.startActivity(mStartActivity);
                    //完全退出应用,清空所有的activity
                    BaseActivity.popAllActivity();
                    System.exit(0);
                }
            }
        }
    }

    // 自定义接口
    public interface NetEvevt {
        public void onNetChange(int netMobile);
    }

}
