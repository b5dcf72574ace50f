/*
 * An unchecked exception carrying only a message, so throwers need not declare it.
 */
package com.obvora.small.android.network.utils;

/**
 * 加解密失败
 */
public class EncryptionException extends RuntimeException {

    public EncryptionException(String message) {
        super(message);
    }
}
