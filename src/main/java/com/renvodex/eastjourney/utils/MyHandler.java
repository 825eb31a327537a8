/*
 * Abstract Handler base that holds its BaseActivity only through a WeakReference. Subclasses must
 * therefore null-check mActivityReference.get() before using the activity.
 */
package com.renvodex.eastjourney.utils;

import android.os.Handler;
import android.os.Message;

import com.renvodex.eastjourney.activity.BaseActivity;

import java.lang.ref.WeakReference;

public abstract class MyHandler extends Handler {
    public MyHandler(BaseActivity activity) {
        mActivityReference = new WeakReference<BaseActivity>(activity);

    }

    public WeakReference<BaseActivity> mActivityReference;

    @Override
    public abstract void handleMessage(Message msg);
}
