/*
 * Uploads an image to Aliyun OSS. It first fetches upload credentials from the server and
 * compresses the file with Luban. One shared instance keeps the last fetched OSSConfig in config:
 * loadKey fills it, and initAliOss and upload read it. upload therefore needs a successful loadKey
 * first, which uploadImage arranges by starting the upload from loadKey's success callback.
 * compression writes a compressed copy under getPath and hands it, or the original file if
 * compression fails, to AliYunOssUploadManager with the caller's callback. Results reach the
 * caller only through OnUploadListener.
 */
package com.obvora.small.android.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.obvora.small.android.data.bean.OSSConfig;
import com.obvora.small.android.data.req.OssReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.lib.common.log.LogUtils;
import com.lib.http.load.HttpLoader;
import com.lib.http.upload.oss.AliYunOssUploadManager;
import com.lib.utils.file.FileUtils;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OssManager {

    static OssManager ossManager;
    /**
     * Replaced on each successful loadKey, so overlapping requests leave whichever response
     * arrived last.
     */
    OSSConfig config;
    /**
     * Read only by the no-argument loadKey.
     */
    OnKeyLoadListener listener;

    private OssManager() {
    }

    public static OssManager getInstance() {
        if (null == ossManager) {
            synchronized (OssManager.class) {
                if (null == ossManager) {
                    ossManager = new OssManager();
                }
            }
        }
        return ossManager;
    }

    public void loadKey() {
        // Without a listener set through setListener, this sends no request.
        if (listener != null) {
            loadKey("1", listener);
        }
    }

    /**
     * The listener parameter hides the field, so only the listener passed in is told of the
     * result.
     */
    public void loadKey(String type, final OnKeyLoadListener listener) {
        HttpLoader.getInstance().get(new OssReq(type), new SimpleHttpCallback<String>() {
            @Override
            public void onError(int statusCode, Throwable error) {
                super.onError(statusCode, error);
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onSuccess(String successRes) {
                // If the body does not parse, jsonToObject falls back to a new OSSConfig, so
                // config can be non-null yet hold no credentials. An empty body gives null.
                config = ResponseParserUtil.jsonToObject(successRes, OSSConfig.class);
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    public void setListener(OnKeyLoadListener listener) {
        this.listener = listener;
    }

    public void initAliOss(Context context) {
        if (config != null) {
            // Passes the key id, secret, security token and host from the last loaded config; with
            // no config the call does nothing.
            AliYunOssUploadManager.getInstance(context).initOss(config.getAccessKeyId(), config.getAccessKeySecret(), config.getSecurityToken(), config.getHost());
        }
    }

    public OSSConfig getConfig() {
        return config;
    }

    /**
     * 图片压缩存储
     *
     * @return 文件路径
     */
    private String getPath(Context context) {
        String path;
        // With external storage mounted, the directory is created on demand and the mkdirs result
        // is ignored, since it is false when the folder already exists. Otherwise the app's
        // internal files directory is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory() + "/Luban/image/";
            File file = new File(path);
            //noinspection ResultOfMethodCallIgnored
            if (file.mkdirs()) {
            }
        } else {
            path = context.getFilesDir().getAbsolutePath();
        }
        return path;
    }

    /**
     * businessId is sent as the type of the credentials request. If that request fails, the error
     * message goes both to the listener and to a toast.
     */
    public void uploadImage(final Context context, final String fileUrl, String businessId, final OnUploadListener onUploadListener) throws Exception {
        loadKey(businessId, new OnKeyLoadListener() {
            @Override
            public void onSuccess() {
                upload(context, fileUrl, onUploadListener);
            }

            @Override
            public void onError() {
                if (onUploadListener != null) {
                    onUploadListener.onUploadFileFailed("图片上传出错");
                }
                ToastUtils.show("图片上传出错");
            }
        });
    }

    public void upload(final Context context, final String filePath, final OnUploadListener listener) {
        // Initialises the uploader before the null check. With a null config initAliOss does
        // nothing, and the upload fails at once through the listener.
        initAliOss(context);
        if (config == null) {
            if (listener != null) {
                listener.onUploadFileFailed("图片上传出错");
            }
            return;
        }
        // The object name is the current time in milliseconds plus the source file's extension, so
        // two uploads with the same extension in the same millisecond get the same name.
        final String fileName = System.currentTimeMillis() + "." + FileUtils.getFileType(filePath);
        // config is checked above; this line is outside the try. With filePath "img" and
        // fileName "123.png", the key reported on success is "/img/123.png".
        final String fileNameNew = File.separator + config.getFilePath() + File.separator + fileName;
        try {
            // The callback goes with this file into compression and is registered just before its
            // upload begins inside the Luban callbacks, so a later upload cannot take it over.
            AliYunOssUploadManager.OnUploadFile onUploadFile = new AliYunOssUploadManager.OnUploadFile() {
                @Override
                public void onUploadFileSuccess(String success) {
                    if (listener != null) {
                        listener.onUpLoadSuccess(fileNameNew);
                    }
                    LogUtils.e("upload", success);
                }

                @Override
                public void onUploadFileFailed(String failed) {
                    LogUtils.e("upload", failed);
                    if (listener != null) {
                        listener.onUploadFileFailed(failed);
                    }
                }

                @Override
                public void onUploadProgress(long currentSize, long totalSize) {
                    LogUtils.e("upload", currentSize + "/" + totalSize);
                }
            };
            // The catch covers only exceptions thrown while setting up and launching compression;
            // later failures arrive through the OnUploadFile callbacks.
            compression(context, filePath, fileName, config, onUploadFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 压缩图片
     */
    private void compression(final Context context, final String filePath, final String fileName, final OSSConfig bean, final AliYunOssUploadManager.OnUploadFile onUploadFile) {
        String path = getPath(context);

        Luban.with(context)
                .load(filePath)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths, and paths ending in .gif in any letter case, are excluded
                        // from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Uses the bucket from the config captured when upload ran and uploads the
                        // compressed copy under fileName.
                        AliYunOssUploadManager.getInstance(context).setOnUploadFile(onUploadFile).uploadFile(bean.getBucket(), fileName, file.getAbsolutePath(), bean.getFilePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error is not fatal: the original file at filePath is
                        // uploaded instead.
                        AliYunOssUploadManager.getInstance(context).setOnUploadFile(onUploadFile).uploadFile(bean.getBucket(), fileName, filePath, bean.getFilePath());
                    }
                }).launch();
    }

    interface OnKeyLoadListener {
        void onSuccess();

        void onError();
    }

    /**
     * onUpLoadSuccess receives the key built in upload, not the success text from the upload
     * library.
     */
    public interface OnUploadListener {
        void onUpLoadSuccess(String urlKey);

        void onUploadFileFailed(String failed);
    }

}
