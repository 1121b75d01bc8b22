/*
 * Signs request parameters with a sorted, joined MD5.
 */
package com.prirotia.client.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名
 */
public class SignUtils {

    /**
     * 参数按key升序排列，去掉空值，拼成 k1=v1&k2=v2 后取MD5(32位大写)
     */
    public static String createSign(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders keys in natural String order, which is case-sensitive, so "B" sorts
        // before "a". Example: {b=2, a=1, c=""} joins to "a=1&b=2", whose MD5 is then uppercased.
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            String value = entry.getValue();
            if (value == null || value.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(value);
        }
        return AppMD5Util.getMD5(sb.toString()).toUpperCase();
    }
}
