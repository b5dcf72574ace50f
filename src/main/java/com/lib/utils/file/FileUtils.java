package com.lib.utils.file;

/**
 * 文件名工具
 */
public class FileUtils {

    /** The extension of path without the dot, or "" when it has none. */
    public static String getFileType(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }
}
