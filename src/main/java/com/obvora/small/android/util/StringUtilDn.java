/*
 * True for null, empty, or whitespace-only text such as "  ".
 */
package com.obvora.small.android.util;

/**
 * 字符串判空
 */
public class StringUtilDn {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
