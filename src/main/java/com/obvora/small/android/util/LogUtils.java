/*
 * Debug flag and logging entry points; both methods have empty bodies and do nothing.
 */
package com.obvora.small.android.util;

public class LogUtils {
    public static boolean IsDebug = false;//判断是否调试模式
    public static void e(String message, Object args) {
    }
    public static void Ljson(String jsonString) {
    }
}
