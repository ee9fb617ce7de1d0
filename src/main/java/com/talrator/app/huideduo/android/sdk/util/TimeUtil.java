/*
 * Formats millisecond times and parses text back with shared SimpleDateFormat instances, and
 * counts whole days between two dates. SimpleDateFormat is not thread-safe, so every use of a
 * shared format locks on that format instance. The shared formats use the device's default time
 * zone.
 */
package com.talrator.app.huideduo.android.sdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与日期计算
 */
public class TimeUtil {
    /** 2024-03-05 14:30:00 */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /** 2024.03.05 14:30:00 */
    public static final SimpleDateFormat POINT_DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA);
    /** 2024-03-05 */
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /** 14:30 */
    public static final SimpleDateFormat HOUER = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /** 03月 */
    public static final SimpleDateFormat MONTH = new SimpleDateFormat("MM月", Locale.CHINA);
    /** 05 */
    public static final SimpleDateFormat DAY = new SimpleDateFormat("dd", Locale.CHINA);

    /**
     * 86,400,000 milliseconds; the long factor at the end makes the product a long.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    /**
     * 毫秒时间按给定格式显示
     */
    public static String getTime(long timeInMillis, SimpleDateFormat dateFormat) {
        synchronized (dateFormat) {
            return dateFormat.format(new Date(timeInMillis));
        }
    }

    /**
     * 日期按 yyyy-MM-dd 显示
     */
    public static String getTime(Date date) {
        return getTime(date.getTime(), DATE_FORMAT_DATE);
    }

    /**
     * 今天的日期，yyyy-MM-dd
     */
    public static String getNowTime() {
        return getTime(System.currentTimeMillis(), DATE_FORMAT_DATE);
    }

    /**
     * 毫秒数的字符串按给定格式显示
     */
    public static String getTimeToString(String timeInMillis, SimpleDateFormat dateFormat) {
        // trim allows surrounding spaces; text that is not a whole number throws
        // NumberFormatException.
        return getTime(Long.parseLong(timeInMillis.trim()), dateFormat);
    }

    /**
     * 按给定格式解析为毫秒；解析不了时返回 0
     */
    public static long getStringToDate(String time, SimpleDateFormat dateFormat) {
        try {
            synchronized (dateFormat) {
                return dateFormat.parse(time).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // A failed parse gives 0, which is also the epoch's value, so callers cannot tell the
            // two apart.
            return 0;
        }
    }

    /**
     * 两个日期相差的天数（结束减开始，开始晚于结束时为负数）；按自然日计，不受夏令时影响
     */
    public static long dateDiff(String startTime, String endTime, String format) {
        // A new format on every call, so it needs no lock.
        SimpleDateFormat sd = new SimpleDateFormat(format, Locale.CHINA);
        // In UTC every day is exactly ONE_DAY long, so a daylight-saving shift cannot turn four
        // days into three days and 23 hours.
        sd.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        try {
            long diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            // Division truncates toward zero, so 30 hours counts as 1 day and minus 30 hours
            // counts as -1.
            return diff / ONE_DAY;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
