/*
 * Asks ConnectivityManager for the active network and maps its type to a code.
 */
package com.renvodex.eastjourney.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态：-1 没有网络，0 移动网络，1 WIFI
 */
public class NetUtil {
    public static int getNetWorkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that exists but is not connected counts as none.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return 1;
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return 0;
            }
        }
        // Also reached for a connected network of any other type, such as Ethernet, which
        // therefore reads as no network.
        return -1;
    }
}
