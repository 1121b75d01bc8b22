/*
 * Two-decimal number formatting.
 */
package com.prirotia.client.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字工具
 */
public class NumberUtils {

    /**
     * 保留两位小数(四舍五入)，如 1.5 得 "1.50"
     */
    public static String format2(double value) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 2.675 rounds to "2.68".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
