// Stand-in for com.umeng.socialize.PlatformConfig of the Umeng share SDK (not served by any registry;
// sharing and sign-in are not rebuilt): takes the platforms' keys and does nothing with them.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
