/*
 * Formats and parses dates by pattern, keeping one shared SimpleDateFormat per pattern string in a
 * static map that getSimpleDateFormat fills lazily under the class lock. parseDate and formatDate
 * fetch that shared instance and lock on it while using it, since a SimpleDateFormat holds mutable
 * state and the same object is handed to every caller. normalFormatDate builds a fresh instance on
 * each call instead, and main times the two approaches against each other.
 */
package com.obvora.small.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * <p>Title:        SimpleDateFormatUtil </p>
 * <p>Description: SimpleDateFormat 的工具类 </p>
 *
 */

public class SimpleDateFormatUtil {

    /**
     * Pattern-to-formatter cache, created on first lookup and only read or written inside the
     * synchronized getSimpleDateFormat.
     */
    private static HashMap<String, SimpleDateFormat> dataFormatMap;

    /**
     * 获取缓存中的SimpleDateFormat
     *
     * @param pattern 时间格式，参考:<a href="http://docs.oracle.com/javase/7/docs/api/java/text/SimpleDateFormat.html">http://docs.oracle.com/javase/7/docs/api/java/text/SimpleDateFormat.html</a>
     * @return SimpleDateFormat 实例
     */
    public static synchronized SimpleDateFormat getSimpleDateFormat(String pattern) {
        //按格式缓存实例
        if (dataFormatMap == null) {
            dataFormatMap = new HashMap<String, SimpleDateFormat>(10);
        }

        // Each distinct pattern string is stored once, so a second call with "yyyyMMddHHmmss"
        // returns the same instance as the first; entries are never removed.
        if (dataFormatMap.containsKey(pattern)) {
            return dataFormatMap.get(pattern);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            dataFormatMap.put(pattern, sdf);
            return sdf;
        }
    }

    /**
     * 解析日期字符串
     *
     * @param pattern 时间格式，参考:<a href="http://docs.oracle.com/javase/7/docs/api/java/text/SimpleDateFormat.html">http://docs.oracle.com/javase/7/docs/api/java/text/SimpleDateFormat.html</a>
     * @param source  要解析的日期字符串
     * @return <code>source</code> 对应的日期，当解析出错，默认返回 {@link java.util.Date#Date() new Date()}
     */
    public static Date parseDate(String pattern, String source) {
        try {
            SimpleDateFormat sdf = getSimpleDateFormat(pattern);
            // Lock on the shared formatter so two threads parsing with the same pattern do not
            // interleave on its internal calendar.
            synchronized (sdf) {
                return sdf.parse(source);
            }
        } catch (ParseException e) {
            // On a ParseException the stack trace is printed and the current time is returned, so
            // a caller cannot tell bad input from a real timestamp of now.
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * 返回当前时间的特定格式字符串
     *
     * @param pattern 时间格式，参考:<a href="http://docs.oracle.com/javase/7/docs/api/java/text/SimpleDateFormat.html">http://docs.oracle.com/javase/7/docs/api/java/text/SimpleDateFormat.html</a>
     */
    public static String formatDate(String pattern) {
        return formatDate(pattern, new Date());
    }

    public static String formatDate(String pattern, Date date) {
        SimpleDateFormat sdf = getSimpleDateFormat(pattern);
        synchronized (sdf) {
            return sdf.format(date);
        }
    }

    public static String normalFormatDate(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static void main(String[] args) {

        // Runs ten rounds; each formats the current time 100000 times through the cache, then
        // 100000 times with fresh instances, and prints both durations in milliseconds.
        for (int i = 0; i < 10; i++) {
            long curTime = System.currentTimeMillis();
            for (int j = 0; j < 100000; j++) {
                formatDate("yyyyMMddHHmmss");
            }
            long time = System.currentTimeMillis() - curTime;
            System.out.println("用时" + time + "毫秒");


            long curTime1 = System.currentTimeMillis();
            for (int j = 0; j < 100000; j++) {
                normalFormatDate("yyyyMMddHHmmss");
            }
            long time1 = System.currentTimeMillis() - curTime1;
            System.err.println("用时" + time1 + "毫秒");

        }
    }
}
