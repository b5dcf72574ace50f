/*
 * Emptiness test that also rejects the word null.
 */
package com.obvora.small.android.util.crammer;

/**
 * 字符串工具：判空，其余格式化方法沿用 util.StringUtil
 */
public class StringUtil extends com.obvora.small.android.util.StringUtil {

    /**
     * null、空串、只含空白或 "null" 都算空
     */
    public static boolean isEmpty(String str) {
        // Trimming comes before the case-insensitive comparison, so " NULL " with surrounding
        // spaces is also empty.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }
}
