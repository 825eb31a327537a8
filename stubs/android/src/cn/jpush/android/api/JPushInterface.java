// Stand-in for cn.jpush.android.api.JPushInterface of the JPush SDK (not served by any registry; push is
// not rebuilt): calls that let the app run as with a push service that does nothing. No alias is set,
// so no result comes back, and there are no push notifications to clear.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
    }

    public static void clearAllNotifications(Context context) {
    }

    public static void clearLocalNotifications(Context context) {
    }
}
