/*
 * Strips everything shaped like a tag, <...>, from a string and trims the ends.
 */
package com.prirotia.client.utils;

/**
 * 去掉HTML标签
 */
public class DelHtmlTagUtil {

    public static String delHTMLTag(String htmlStr) {
        return htmlStr.replaceAll("<[^>]+>", "").trim();
    }
}
