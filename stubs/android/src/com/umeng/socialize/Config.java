// Stand-in for com.umeng.socialize.Config of the Umeng share SDK (not served by any registry; sharing and
// sign-in are not rebuilt): its debug switch, which nothing here reads.
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
