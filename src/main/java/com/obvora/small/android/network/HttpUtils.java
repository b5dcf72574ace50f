/*
 * Each call opens the file in append mode, writes one line and closes it; nothing is buffered
 * across calls.
 */
package com.obvora.small.android.network;

import android.os.Environment;

import com.obvora.small.android.network.conf.JxConf;

import java.io.File;
import java.io.FileWriter;
import java.util.Map;

/**
 * 调试用：打开 JxConf.isDebugLog 时把请求地址和参数追加到外部存储的 request_log.txt
 */
public class HttpUtils {

    public static void saveRequest2File(Map params, String url) {
        if (!JxConf.isDebugLog) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(Environment.getExternalStorageDirectory(), "request_log.txt"), true)) {
            // Line format is epoch milliseconds, url, then the map's toString, space-separated; a
            // null map prints as null.
            writer.write(System.currentTimeMillis() + " " + url + " " + params + "\n");
            writer.close();
        } catch (Exception ignored) {
        }
    }
}
