/*
 * Empty subclass that gets all its WeChat callback handling from WXCallbackActivity.
 */
package com.renvodex.eastjourney.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
