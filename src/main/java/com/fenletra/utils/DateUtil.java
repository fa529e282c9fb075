/*
 * Static date helpers; the private constructor stops instantiation.
 */
package com.fenletra.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

/**
 * 日期工具类
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * 本月第一天 00:00:00
     */
    public static Date currentMonthFirstDay() {
        // Uses the JVM default time zone, so the month start depends on where the code runs.
        return DateUtils.truncate(new Date(), Calendar.MONTH);
    }

    /**
     * 按pattern格式化日期，如 "yyyy-MM-dd" 得到 "2026-12-01"
     */
    public static String dateToUnixTimestamp(Date date, String pattern) {
        // Despite its name, this returns formatted text. A fresh SimpleDateFormat is made on each
        // call, which avoids sharing that non-thread-safe class.
        return new SimpleDateFormat(pattern).format(date);
    }
}
