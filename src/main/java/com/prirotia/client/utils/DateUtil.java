/*
 * Formats and parses dates with SimpleDateFormat patterns in the CHINA locale. Time gaps and month
 * labels are built on top of those two steps.
 */
package com.prirotia.client.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    public static final String yearMonthDayTimeFormat = "yyyy-MM-dd HH:mm:ss";
    public static final String yearMonthDayMinuteFormat = "yyyy-MM-dd HH:mm";
    public static final String monthDayTimeFormat = "MM-dd HH:mm:ss";
    public static final String year_Month_Day_Format = "yyyy-MM-dd";

    /**
     * 当前时间
     */
    public static String getCurrentDate(String format) {
        return getFormatDateStr(new Date(), format);
    }

    public static String getFormatDateStr(Date date, String format) {
        // A new formatter is made on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is ever shared.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 字符串转日期，格式不符或为null时返回null
     */
    public static Date stringToDate(String str, String format) {
        if (str == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 两个时间(yearMonthDayTimeFormat)的差，格式 HH:mm:ss；任一时间无法读取时返回""
     */
    public static String getDifferenceTime(String startTime, String endTime) {
        Date start = stringToDate(startTime, yearMonthDayTimeFormat);
        Date end = stringToDate(endTime, yearMonthDayTimeFormat);
        if (start == null || end == null) {
            return "";
        }
        // Example: 10:00:00 to 11:30:05 on the same day is 5405 seconds, shown as 01:30:05. Hours
        // do not wrap at 24, so a 26-hour gap shows 26:00:00.
        long seconds = (end.getTime() - start.getTime()) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 月份的名称，position从0开始：0为"1月"
     */
    public static String getMonthByPosition(int position) {
        // There is no range check: position 11 gives "12月", and the caller must keep position
        // within 0 to 11.
        return (position + 1) + "月";
    }
}
