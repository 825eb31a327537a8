/*
 * Turns a message timestamp in seconds into a relative label. Within the first ten minutes it
 * shows a localized "just now" string. Between ten minutes and a day it shows the message's clock
 * time as HH:mm. Older messages get coarser day-range strings.
 */
package com.renvodex.eastjourney.utils;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.app.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UnReadMessageTime {
    public static String unReadMessageTime(long messageTime) {
        String time_model;
        long oldTime = messageTime;
        long newTime = (System.currentTimeMillis())/(1*1000);
        // A timestamp in the future gives a negative difference. That falls into the first branch
        // and shows as just now.
        long timeDifference = newTime - oldTime;//时间差

        // Exactly 600 s still counts as just now, while 601 s moves to the clock-time branch.
        if (timeDifference <= 600) {//10分钟内
             time_model = MyApplication.getInstance().getString(R.string.just_now);
        } else if (timeDifference > 600 && timeDifference < 86400) {//10分钟-24小时
            // The seconds are multiplied by 1000 because Date expects milliseconds.
            // SimpleDateFormat formats in the device's default time zone.
            Date date = new Date(messageTime*1000);
            SimpleDateFormat c = new SimpleDateFormat("HH:mm");
             time_model = c.format(date);

        } else if (timeDifference >= 86400 && timeDifference < 259200) {//1天前,2天前
             // For example, a gap of 100,000 s (about 27.8 hours) lands here. Gaps from 7 up to 30
             // days use the one-week label, 30 up to 90 days the one-month label, and anything
             // longer the three-month label.
             time_model = MyApplication.getInstance().getString(R.string.yesterday);
        } else if (timeDifference >= 259200 && timeDifference < 604800) {//3天前,
            time_model = MyApplication.getInstance().getString(R.string.three_days_ago);

        } else if (timeDifference >= 604800 && timeDifference < 2592000) {//一周内
            time_model = MyApplication.getInstance().getString(R.string.one_week_days_ago);

        } else if (timeDifference >= 2592000 && timeDifference < 7776000) {//一月内
            time_model = MyApplication.getInstance().getString(R.string.one_month_days_ago);

        } else {
            time_model = MyApplication.getInstance().getString(R.string.three_months_days_ago);

        }

        return time_model;
    }

}
