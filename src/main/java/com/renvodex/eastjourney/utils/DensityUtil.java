/*
 * Converts dp to pixels with the context's display density, and reads the screen's pixel size from
 * the system resources.
 */
package com.renvodex.eastjourney.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 尺寸工具：dp 转 px，屏幕宽高（像素）
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
