/*
 * Returns the localized zodiac sign name for a yyyy-MM-dd date. It compares the day with a
 * per-month boundary table whose sign names run from the first entry to the twelfth in calendar
 * order. The names are read from string resources once, when the class is initialized, through the
 * application instance.
 */
package com.renvodex.eastjourney.utils;

import android.content.Context;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.app.MyApplication;

/**
 * 计算星座需要生日,形如yyyy-MM-dd
 */

public class GetConstellation {
    /**
     * This field is read during static initialization, so MyApplication.getInstance() must already
     * return a live instance before this class is first used.
     */
    private  static Context mContext = MyApplication.getInstance();


    //星座分布时间分段表
    private final static int dayArr[] = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    //12星座
    private final static String constellationArr[] = {mContext.getString(R.string.shuipingzuo),
            mContext.getString(R.string.shuangyuzuo),
            mContext.getString(R.string.baiyangzuo),
            mContext.getString(R.string.jinniuzuo),
            mContext.getString(R.string.shuangzizuo),
            mContext.getString(R.string.juxiezuo),
            mContext.getString(R.string.shizizuo),
            mContext.getString(R.string.chunvzuo),
            mContext.getString(R.string.tianpingzuo),
            mContext.getString(R.string.tianxiezuo),
            mContext.getString(R.string.sheshouzuo),
            mContext.getString(R.string.mojiezuo)
    };


    public static String getConstellation(String sAnnversary) {

        // Only the month and day fields are read, and the year is ignored. Input with fewer than
        // two dashes throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException.
        String[] tempDate = sAnnversary.split("-");

        int month = Integer.parseInt(tempDate[1]);
        int day = Integer.parseInt(tempDate[2]);

        // 表从水瓶座开始,当月分界日之前为上一个星座
        if (day < dayArr[month - 1]) {
            // Example for 2000-01-15: month is 1 and day is 15, which is less than dayArr[0]=20,
            // so the index is (1+10)%12=11, the last name. A date of 2000-01-25 reaches the else
            // branch with (1+11)%12=0, the first name.
            return constellationArr[(month + 10) % 12];
        } else {
            return constellationArr[(month + 11) % 12];
        }

    }


}
