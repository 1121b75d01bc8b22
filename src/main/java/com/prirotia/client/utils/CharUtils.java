/*
 * Checks that a string contains at least one digit and one letter, and is 7 to 15 characters long.
 */
package com.prirotia.client.utils;

public class CharUtils {
    /**
     * 判断字符串是否符合要求 长度大于6小于16 必须含有字母和数字
     */
    public static boolean isDigitAndLetter(String string) {
        boolean isDigital = false;
        boolean isLetter = false;
        boolean isSize = false;
        for (int i = 0; i < string.length(); i++) {
            if (Character.isDigit(string.charAt(i)))
                isDigital = true;
            if (Character.isLetter(string.charAt(i)))
                isLetter = true;
        }
        // The bounds are strict, so "abc1234" (7 characters) passes and "abc123" (6 characters)
        // fails.
        if (string.length() < 16 && string.length() > 6) {
            isSize = true;
        }
        return isDigital && isLetter && isSize;
    }
}
