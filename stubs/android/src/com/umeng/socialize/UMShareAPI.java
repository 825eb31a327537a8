// Stand-in for com.umeng.socialize.UMShareAPI of the Umeng share SDK (not served by any registry; sharing
// and sign-in are not rebuilt): one instance that, as no share or sign-in is ever under way, has no
// activity result to take and nothing to release.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
