/*
 * A blank test for strings.
 */
package com.prirotia.client.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null、空串或只有空白时为true
     */
    public static boolean isBlank(String str) {
        // trim removes only characters up to U+0020, so a full-width space U+3000 does not count
        // as blank.
        return str == null || str.trim().length() == 0;
    }
}
