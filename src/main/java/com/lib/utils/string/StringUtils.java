/*
 * String helpers. md5 hashes the UTF-8 bytes and turns each digest byte into two hex digits.
 */
package com.lib.utils.string;

import java.security.MessageDigest;

/**
 * 字符串工具
 */
public class StringUtils {

    /** The lower-case hex MD5 of s's UTF-8 bytes. */
    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte, so 0x0a gives "0a" and the result stays 32 characters long.
                // Negative bytes print as their unsigned value.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
