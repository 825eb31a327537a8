// Stand-in for com.umeng.weixin.callback.WXCallbackActivity of the Umeng share SDK (not served by any
// registry; sharing and sign-in are not rebuilt): the screen WeChat opens with a share or sign-in result.
// No share or sign-in is ever under way, so it has nothing to hand on and closes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
