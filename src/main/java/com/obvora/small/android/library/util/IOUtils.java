/*
 * Closes a Closeable and swallows any exception; a null argument does nothing.
 */
package com.obvora.small.android.library.util;

import java.io.Closeable;

/**
 * IO 工具
 */
public class IOUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
