/*
 * Adds no behaviour: it only forwards the XML constructor to the library's Banner.
 */
package com.renvodex.eastjourney.view;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * 首页、行程卡片用的轮播图
 */
public class MyBanner extends Banner {

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
