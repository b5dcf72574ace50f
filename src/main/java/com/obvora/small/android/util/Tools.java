package com.obvora.small.android.util;

import java.security.MessageDigest;

/**
 * 摘要
 */
public class Tools {

    public static byte[] sha1(String text) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
