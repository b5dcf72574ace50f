/*
 * Chooses the app's storage directories and reads or writes whole text files inside them. When
 * external storage is mounted, the cache roots are a subfolder of the external cache directory or
 * of the external storage root. Otherwise, or when building those paths throws, the roots fall
 * back to one internal cache subfolder. Each get/set pair builds a File under a root and then
 * calls getBaseCacheInfo or setBaseCacheInfo for the I/O. The directory helpers first delete any
 * plain file that sits at the directory's path. The class also offers recursive deletion, a byte
 * copy and a Uri-to-path lookup.
 */
package com.obvora.small.android.library.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FilesUtil {

    /**
     * Name of the app subfolder that is created under both the external cache directory and the
     * external storage root.
     */
    private static final String APK_CACHE_FILE_NAME = "AndroidDogData";

    /**
     * These names are public and not final, so assigning one changes where later reads and writes
     * go. The cache name is also the internal fallback folder for both roots.
     */
    public static String foreverDataFileDirName = "data";
    public static String foreverCacheFileDirName = "cache";
    public static String foreverShowToUserDirName = "screenImage";
    public static String foreverSpectacularDirName = "spectacular";
    /****************手机临时存储文件获取********************/

    public static String getCacheInfo(String cacheName, Context context) {
        // getSdCacheFile returns null when no cache root can be made, and getBaseCacheInfo then
        // returns null.
        File cacheFile = FilesUtil.getSdCacheFile(cacheName, context);
        return getBaseCacheInfo(cacheFile, context);
    }

    public static void setCacheInfo(String cacheName, String data, Context context) {
        File cacheFile = FilesUtil.getSdCacheFile(cacheName, context);
        setBaseCacheInfo(cacheFile, data, context);
    }

    public static String getForeverCacheInfo(String cacheName, Context context) {
        return getForeverCacheInfo(foreverCacheFileDirName, cacheName, context);
    }

    public static void setForeverCacheInfo(String cacheName, String data, Context context) {
        setForeverCacheInfo(foreverCacheFileDirName, cacheName, data, context);
    }

    public static String getForeverCacheInfo(String dirName, String cacheName, Context context) {
        File cacheFile = new File(FilesUtil.getForeverFileDir(dirName, context), cacheName);
        return getBaseCacheInfo(cacheFile, context);
    }

    public static void setForeverCacheInfo(String dirName, String cacheName, String data, Context context) {
        File cacheFile = new File(FilesUtil.getForeverFileDir(dirName, context), cacheName);
        setBaseCacheInfo(cacheFile, data, context);
    }

    public static String getMobileDataCacheInfo(String cacheName, Context context) {
        // The folder name here is the literal "data", not foreverDataFileDirName, so reassigning
        // that field has no effect on this path.
        File cacheFile = new File(FilesUtil.getMobileDataFileDir(context, "data"), cacheName);
        return getBaseCacheInfo(cacheFile, context);
    }

    public static void setMobileDataCacheInfo(String cacheName, String data, Context context) {
        File cacheFile = new File(FilesUtil.getMobileDataFileDir(context, "data"), cacheName);
        setBaseCacheInfo(cacheFile, data, context);
    }

    /**
     * Reads the whole file line by line and joins the lines with their terminators removed, so
     * "a\nb" comes back as "ab". Returns null for a null or missing file, or when reading fails.
     */
    private static String getBaseCacheInfo(File cacheFile, Context context) {
        String result = null;
        if (cacheFile != null && cacheFile.isFile() && cacheFile.exists()) {
            InputStreamReader read = null;
            BufferedReader bufferedReader = null;
            try {
                if (cacheFile.isFile() && cacheFile.exists()) {
                    read = new InputStreamReader(
                            new FileInputStream(cacheFile));
                    bufferedReader = new BufferedReader(read);
                    StringBuffer sBuffers = new StringBuffer();
                    String lineTxt = null;
                    while ((lineTxt = bufferedReader.readLine()) != null) {
                        sBuffers.append(lineTxt);
                    }
                    // The finally block still runs after this return, so the reader is closed on
                    // both the success path and the failure path.
                    return sBuffers.toString();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Closing the BufferedReader also closes the InputStreamReader and the
                // FileInputStream it wraps.
                IOUtils.closeQuietly(bufferedReader);
            }
        }
        return result;
    }

    /**
     * Opens the stream without append, so any earlier content is replaced. A failure, including a
     * null data string, is caught and printed, and nothing is reported to the caller.
     */
    private static void setBaseCacheInfo(File cacheFile, String data, Context context) {
        if (cacheFile != null) {
            OutputStreamWriter outStrWriter = null;
            try {
                outStrWriter = new OutputStreamWriter(new FileOutputStream(cacheFile));
                outStrWriter.write(data);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // The close flushes the writer's encoded bytes to the file; without it the written
                // text may never reach disk.
                IOUtils.closeQuietly(outStrWriter);
            }
        }
    }

    public static File getSdCacheFile(String cacheFileName, Context context) {
        File file = getCacheRootDir(context);
        return file == null ? null : new File(file, cacheFileName);
    }

    /**
     * Ensures a named subfolder exists under the cache root and returns null only when there is no
     * root.
     */
    public static File getSdCacheFileDir(String cacheFileDirName, Context context) {
        File file = getCacheRootDir(context);
        if (file == null) {
            return null;
        }

        File fileDir = new File(file, cacheFileDirName);
        // A plain file at this path would block mkdir, so it is deleted first. An existing
        // directory is kept as it is.
        if (fileDir.exists() && fileDir.isFile()) {
            fileDir.delete();
        }
        fileDir.mkdir();
        return fileDir;
    }

    /********************通用存储数据读取******************/

    public static File getForeverDataFileDir(Context context) {
        return getForeverFileDir(foreverDataFileDirName, context);
    }

    public static File getForeverCacheFileDir(Context context) {
        return getForeverFileDir(foreverCacheFileDirName, context);
    }

    /**
     * Same steps as getSdCacheFileDir, but under the root from getForeverCacheRootDir, which may
     * be an internal fallback.
     */
    public static File getForeverFileDir(String dataDirName, Context context) {
        File file = getForeverCacheRootDir(context);
        if (file == null) {
            return null;
        }
        File dataDir = new File(file, dataDirName);
        if (dataDir.exists() && dataDir.isFile()) {
            dataDir.delete();
        }
        dataDir.mkdir();
        return dataDir;
    }

    /**
     * If getExternalCacheDir throws, for example when it returns null, the catch block falls back
     * to the internal cache subfolder. If only mkdir or mkdirs fails, the result is null instead.
     */
    public static File getCacheRootDir(Context context) {
        File file = null;

        if (existSDCard()) {
            try {
                file = new File(context.getExternalCacheDir().getAbsolutePath()
                        + File.separator + APK_CACHE_FILE_NAME);
                if (file != null) {
                    if (file.exists()) {
                        if (file.isFile()) {
                            // An existing plain file is replaced by a directory. An existing
                            // directory is used as is.
                            file.delete();
                            if (!file.mkdir()) {
                                file = null;
                            }
                        }
                    } else if (!file.mkdirs()) {
                        file = null;
                    }
                }
            } catch (Exception e) {
                file = getMobileCacheDir(context, foreverCacheFileDirName);
            }
        } else {
            file = getMobileCacheDir(context, foreverCacheFileDirName);
        }

        return file;
    }

    /**
     * Uses the external storage root rather than the app's external cache directory. The fallback
     * is the same internal folder as getCacheRootDir, so without mounted storage both roots point
     * to one place.
     */
    private static File getForeverCacheRootDir(Context context) {
        File file = null;

        if (existSDCard()) {
            try {
                file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + APK_CACHE_FILE_NAME);
                if (file != null) {
                    if (file.exists()) {
                        if (file.isFile()) {
                            file.delete();
                            if (!file.mkdir()) {
                                file = null;
                            }
                        }
                    } else if (!file.mkdirs()) {
                        file = null;
                    }
                }
            } catch (Exception e) {
                file = getMobileCacheDir(context, foreverCacheFileDirName);
            }
        } else {
            file = getMobileCacheDir(context, foreverCacheFileDirName);
        }

        return file;
    }

    /**
     * Compares the state with MEDIA_MOUNTED, so storage that is mounted read-only counts as
     * absent.
     */
    private static boolean existSDCard() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Deletes depth-first: files and subfolders go before the directory itself, because
     * File.delete fails on a directory that is not empty.
     */
    public static void deleteDirectory(File directory) {
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                deleteFile(files[i]);
            } else {
                deleteDirectory(files[i]);
            }
        }
        directory.delete();
    }

    public static void deleteFile(File file) {
        if (file != null && file.isFile() && file.exists()) {
            file.delete();
        }
    }

    /**
     * A Uri with no scheme or the file scheme gives its path. A content Uri gives the DATA column
     * of the first row of the query. Any other scheme, an empty cursor or a missing column gives
     * null.
     */
    public static String getRealFilePath(Context _context, Uri _uri) {
        if (null == _uri) return null;

        final String scheme = _uri.getScheme();

        String data = null;

        if (scheme == null)
            data = _uri.getPath();
        else if ("file".equals(scheme)) {
            data = _uri.getPath();
        } else if ("content".equals(scheme)) {
            Cursor cursor = _context.getContentResolver().query(_uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null,
                    null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor
                            .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was read.
                cursor.close();
            }
        }

        return data;
    }

    // 复制文件
    public static void Copy(String oldPath, String newPath) {
        // If the source does not exist, nothing happens. An existing target file is overwritten,
        // and failures are only printed.
        try {
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { // 文件存在时
                InputStream inStream = null;
                FileOutputStream fs = null;
                try {
                    inStream = new FileInputStream(oldPath); // 读入原文件
                    fs = new FileOutputStream(newPath);
                    // Copies in 1024-byte chunks. byteread limits each write, so the partial last
                    // chunk adds no stale bytes; a 2500-byte file is written as 1024, 1024 and 452
                    // bytes.
                    byte[] buffer = new byte[1024];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, byteread);
                    }
                    inStream.close();
                    fs.close();
                } finally {
                    IOUtils.closeQuietly(inStream);
                    IOUtils.closeQuietly(fs);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns the named subfolder of the internal cache directory, or null if it cannot be created
     * or anything throws.
     */
    private static File getMobileCacheDir(Context context, String cacheFileDirName) {
        File file = null;
        try {
            file = new File(context.getCacheDir().getAbsolutePath()
                    + File.separator + cacheFileDirName);
            if (file != null) {
                if (file.exists()) {
                    if (file.isFile()) {
                        file.delete();
                        if (!file.mkdir()) {
                            file = null;
                        }
                    }
                } else if (!file.mkdirs()) {
                    file = null;
                }
            }
        } catch (Exception e) {
            file = null;
        }
        return file;
    }

    /**
     * Unlike getMobileCacheDir, this never returns null: the File is returned even when mkdirs
     * fails.
     */
    public static File getMobileDataFileDir(Context context, String dataDirName) {
        File fileDir = context.getFilesDir();
        File uniqueFileDir = new File(fileDir, dataDirName);
        if (uniqueFileDir != null) {
            if (uniqueFileDir.exists()) {
                if (uniqueFileDir.isFile()) {
                    uniqueFileDir.delete();
                    uniqueFileDir.mkdirs();
                }
            } else {
                uniqueFileDir.mkdirs();
            }
        }

        return uniqueFileDir;
    }
}
