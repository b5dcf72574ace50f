/*
 * Uploads a feedback image to Aliyun OSS and submits the feedback form for the feedback screen's
 * view. An image upload runs in three stages: a GET for temporary OSS credentials and a target
 * folder, then Luban compression of the picked image, then the OSS upload, whose listener hands
 * the remote path back through uploadAvatarCallback. The loading dialog is shown at the start of
 * each request and hidden on success or failure, and every view call is guarded against a detached
 * view. updateSuggest posts the four form fields in one request.
 */
package com.obvora.small.android.ui.feedback.logic;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.obvora.small.android.data.bean.OssInfoBean;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.common.log.LogUtils;
import com.lib.entity.BaseBean;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.http.upload.oss.AliYunOssUploadManager;
import com.lib.utils.file.FileUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SuggestPresenter extends AbsBasePresenter<ISuggestContract.IView> implements ISuggestContract.IPresenter {

    @Override
    public void uploadAvatar(final String filePath, final Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "4");
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().get("/v1/oss/key", params, new HttpCallback<OssInfoBean>() {
            @Override
            public void onSuccess(OssInfoBean bean) {
                // The uploaded name is the current time in milliseconds plus the file's type, so
                // 1234 and jpg give 1234.jpg; fileNameNew wraps the bean's folder in separators,
                // so folder a/b gives /a/b/1234.jpg, which is the path reported to the view.
                final String fileName = System.currentTimeMillis() + "." + FileUtils.getFileType(filePath);
                LogUtils.e("fileName===" + fileName);
                final String fileNameNew = File.separator + bean.getFilePath() + File.separator + fileName;
                LogUtils.e("fileNameNew===" + fileNameNew);
                // The singleton is set up with the short-lived credentials from this response, and
                // its upload listener is replaced before compression starts, so the listener is in
                // place before uploadFile can call it.
                AliYunOssUploadManager.getInstance(context).initOss(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken(), bean.getHost());
                AliYunOssUploadManager.getInstance(context).setOnUploadFile(new AliYunOssUploadManager.OnUploadFile() {
                    @Override
                    public void onUploadFileSuccess(String path) {
                        if (getView() != null) {
                            getView().uploadAvatarCallback(fileNameNew);
                            getView().hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onUploadFileFailed(String path) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onUploadProgress(long currentSize, long totalSize) {

                    }
                });
                // Both compression outcomes upload under the same fileName, so the path already
                // captured by the success listener matches whichever file is sent.
                compression(context, filePath, fileName, bean);
            }

            @Override
            public void onError(int errCode, Throwable e) {
                if (getView() != null && e != null) {
                    getView().showToast(e.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    private void compression(final Context context, final String filePath, final String fileName, final OssInfoBean bean) {
        String pathLuban = getPath(context);
        // ignoreBy(100) makes Luban return files of 100 KB or less uncompressed, and the filter
        // keeps GIFs and empty paths out of compression.
        Luban.with(context).load(filePath).ignoreBy(100).setTargetDir(pathLuban).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                AliYunOssUploadManager.getInstance(context).uploadFile(bean.getBucket(), fileName, file.getAbsolutePath(), bean.getFilePath());
            }

            @Override
            public void onError(Throwable e) {
                // If compression fails the original file is uploaded instead, so the upload still
                // happens.
                AliYunOssUploadManager.getInstance(context).uploadFile(bean.getBucket(), fileName, filePath, bean.getFilePath());
            }
        }).launch();
    }

    private String getPath(Context context) {
        String path;
        // On mounted external storage the output goes to a Luban/image folder there; mkdirs
        // returns false when the folder already exists, which is why both branches return the same
        // path. Otherwise the app's internal files directory is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory() + "/Luban/image/";
            File file = new File(path);
            if (file.mkdirs()) {
                return path;
            }
            return path;
        }
        return context.getFilesDir().getAbsolutePath();
    }

    @Override
    public void updateSuggest(String suggestType, String suggestContent, String filePath, String phoneNum) {
        // Each argument is sent as given under its own key, with filePath under photo; a null
        // argument is put into the map as is.
        Map<String, Object> params = new HashMap<>();
        params.put("type", suggestType);
        params.put("content", suggestContent);
        params.put("photo", filePath);
        params.put("phone", phoneNum);
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("/v1/feedback/submission", params, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Success notifies the view before hiding the dialog; the returned bean is not
                // read.
                if (getView() != null) {
                    getView().updateSuggestCallback();
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onError(int errCode, Throwable e) {
                if (getView() != null && e != null) {
                    getView().showToast(e.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

}
