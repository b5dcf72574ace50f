/*
 * Collects static helpers for hashing, connectivity, input checks, package info and device
 * details; each takes its inputs directly and keeps no state.
 */
package com.obvora.small.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Patterns;

import java.security.MessageDigest;
import java.util.regex.Pattern;

/**
 * 旧版页面的通用方法
 */
public class CommonUtil {
    /**
     * One, then a digit 3 to 9, then nine digits; e.g. "13812345678" passes and "12812345678"
     * fails on the second digit.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static String md5(String string) {
        try {
            // Hashes the UTF-8 bytes; any exception gives "", so an empty result means failure.
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // b & 0xff turns the signed byte into 0 to 255 so %02x gives two lowercase hex
                // digits; 16 bytes make 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both count as unavailable.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 11 位大陆手机号
     */
    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 是否含有 Emoji 等非常规字符
     */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            // Both halves of a surrogate pair fall outside these ranges, so any character above
            // U+FFFF counts as not normal.
            boolean normal = c == 0x0 || c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF)
                    || (c >= 0xE000 && c <= 0xFFFD);
            // The range 0x2600 to 0x27BF is flagged as well, even though it lies inside the normal
            // range.
            if (!normal || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是完整的网址
     */
    public static boolean getCompleteUrl(String url) {
        // Uses Android's WEB_URL pattern against the whole string.
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty PackageInfo, so versionName is null and versionCode 0 instead of
            // the call failing.
            return new PackageInfo();
        }
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /**
     * SIM 卡运营商名称
     */
    public static String getSimOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getSimOperatorName();
    }
}
