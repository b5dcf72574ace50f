/*
 * Returns the public Downloads directory as an absolute path, creating it if absent. The trailing
 * separator is added here.
 */
package com.obvora.small.android.library.util.picture;

import android.os.Environment;

import java.io.File;

/**
 * 文件目录
 */
public class FileUtils {

    /**
     * 下载目录（外部存储的 Download），以 "/" 结尾，调用方直接拼接文件名
     */
    public static String getDownloadDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
