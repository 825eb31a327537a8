/*
 * Tells whether a string has no visible content.
 */
package com.renvodex.eastjourney.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null、空串或只含空白字符（空格、换行、全角空格等）时为 true
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Both tests are needed: isSpaceChar also accepts no-break spaces such as U+00A0,
            // which isWhitespace does not count.
            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                return false;
            }
        }
        return true;
    }
}
