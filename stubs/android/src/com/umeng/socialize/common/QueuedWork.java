// Stand-in for com.umeng.socialize.common.QueuedWork of the Umeng share SDK (not served by any registry;
// sharing and sign-in are not rebuilt): its thread-pool switch, which nothing here reads.
package com.umeng.socialize.common;

public class QueuedWork {
    public static boolean isUseThreadPool = true;
}
