/*
 * Spells a non-negative int in Chinese numerals, reading digits from the left and using each
 * digit's position to choose its unit. A run of zeros becomes a single "零", and only when a
 * nonzero digit follows it. Group words such as 万 and 亿 are added only when their four-digit group
 * holds a nonzero digit.
 */
package com.renvodex.eastjourney.utils;

public class ArabicToChineseUtils {


    private static String[] units = {"", "十", "百", "千", "万", "十万", "百万", "千万", "亿", "十亿", "百亿", "千亿", "万亿"};
    private static String[] numArray = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * The digits go through Integer.valueOf one at a time, so a minus sign from a negative num
     * would throw NumberFormatException. Trace for 10010: "一" then "万", two zeros set zeroPending,
     * then "零一十", which gives 一万零一十.
     */
    public static String foematInteger(int num) {
        char[] val = String.valueOf(num).toCharArray();
        int len = val.length;
        StringBuilder sb = new StringBuilder();
        boolean zeroPending = false;
        boolean groupHasDigit = false;
        for (int i = 0; i < len; i++) {
            String m = val[i] + "";
            int n = Integer.valueOf(m);
            boolean isZero = n == 0;
            int pos = (len - 1) - i;
            String unit = units[pos % 4];

            if (isZero) {
                if (sb.length() > 0) {
                    zeroPending = true;
                }
            } else {
                if (zeroPending) {
                    sb.append("零");
                    zeroPending = false;
                }
                sb.append(numArray[n]);
                sb.append(unit);
                groupHasDigit = true;
            }
            // At positions 4 and 8 the full group word (万 or 亿) is appended; a group of all zeros,
            // such as in 100000001, adds no 万.
            if (pos > 0 && pos % 4 == 0) {
                if (groupHasDigit) {
                    sb.append(units[pos]);
                }
                groupHasDigit = false;
            }
        }
        if (sb.length() == 0) {
            sb.append("零");
        }
        String tempStr = sb.toString();
        // Only the exact strings for 10 to 19 drop the leading 一. For 100000 the result stays 一十万.
        switch (tempStr) {
            case "一十":
                tempStr = "十";
                break;
            case "一十一":
                tempStr = "十一";
                break;
            case "一十二":
                tempStr = "十二";
                break;
            case "一十三":
                tempStr = "十三";
                break;
            case "一十四":
                tempStr = "十四";
                break;
            case "一十五":
                tempStr = "十五";
                break;
            case "一十六":
                tempStr = "十六";
                break;
            case "一十七":
                tempStr = "十七";
                break;
            case "一十八":
                tempStr = "十八";
                break;
            case "一十九":
                tempStr = "十九";
                break;
        }
        return tempStr;
    }
}
