/*
 * Helpers that compare, format and re-format date and time strings with SimpleDateFormat. Each
 * call makes a new formatter, and parse failures are logged and turned into a neutral result
 * rather than thrown. stringForTime formats a count of seconds as a clock-style string.
 */
package com.renvodex.eastjourney.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class DateUtils {

    /**
     * Compares only the yyyy-MM-dd part and returns 1, -1 or 0. A parse failure also returns 0,
     * the same as equal dates.
     */
    public static int compareDate(String datePre, String dateCurrent) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        int result = 0;

        try {
            Date datePreTemp = df.parse(datePre);
            Date dateCurrentTemp = df.parse(dateCurrent);
            if (datePreTemp.getTime() > dateCurrentTemp.getTime()) {
                result = 1;
            } else if (datePreTemp.getTime() < dateCurrentTemp.getTime()) {
                result = -1;
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return result;
    }

    /**
     * Uses the device clock and its default time zone.
     */
    public static String getCurrentDate(){

        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");

        return dateFormat.format(new Date());

    }

    /**
     * Returns "" when the input does not start with a full "yyyy-MM-dd HH:mm:ss" value.
     */
    public static String getDate(String dateTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = "";
        try {
            Date datePreTemp = df.parse(dateTime);
            result = new SimpleDateFormat("yyyy-MM-dd").format(datePreTemp);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Tries the full date-time pattern first, then plain "HH:mm:ss", and returns "" if both fail.
     */
    public static String getTime(String dateTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = "";
        try {
            Date datePreTemp = df.parse(dateTime);
            result = new SimpleDateFormat("HH:mm:ss").format(datePreTemp);

        } catch (ParseException e) {
            e.printStackTrace();

            SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss");
            try {
                Date datePreTemp = df1.parse(dateTime);
                result = df1.format(datePreTemp);

            } catch (ParseException pe) {
                pe.printStackTrace();
            }


        }

        return result;
    }

    /**
     * The fallback parse stops after "HH:mm" and ignores the rest, so an input of "08:05:30" fails
     * the first pattern and gives "08:05".
     */
    public static String getTimeWithOutSecond(String dateTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = "";
        try {
            Date datePreTemp = df.parse(dateTime);
            result = new SimpleDateFormat("HH:mm").format(datePreTemp);

        } catch (ParseException e) {
            e.printStackTrace();

            SimpleDateFormat df1 = new SimpleDateFormat("HH:mm");
            try {
                Date datePreTemp = df1.parse(dateTime);
                result = df1.format(datePreTemp);

            } catch (ParseException pe) {
                pe.printStackTrace();
            }


        }

        return result;
    }

    /**
     * Transform time
     */
    public static String stringForTime(int timeMs) {
        StringBuilder mFormatBuilder;
        Formatter mFormatter;

        // The value is treated as seconds despite the parameter name. For example, 3725 gives
        // hours 1, minutes 2 and seconds 5, so "1:02:05", while 125 gives "02:05".
        int totalSeconds = timeMs;

        int seconds = totalSeconds % 60;

        int minutes = (totalSeconds / 60) % 60;

        int hours = totalSeconds / 3600;

        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        mFormatBuilder.setLength(0);
        return hours > 0
                ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }
}
