/*
 * Runs a chain of asynchronous steps. An upload token is fetched first; only on success does the
 * source dialog appear. The chosen picture comes back in onActivityResult, is compressed by Luban
 * with a progress dialog, and is uploaded with UploadManager. qiNiuToken is written by the token
 * callback and read by upload, and progressDialog is created when compression starts and closed by
 * dismissProgress. Each failure or cancel path calls finish, and RESULT_OK with "url" is set only
 * after a successful upload.
 */
package com.obvora.small.android.controller.activity.redpacket;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.dialog.ProgressDialog;
import com.obvora.small.android.controller.activity.dialog.SelectDialog;
import com.obvora.small.android.controller.activity.photo.CommonUtils;
import com.obvora.small.android.library.util.PackageUtil;
import com.obvora.small.android.model.beans.QiNiuBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.IdGenerator;
import com.obvora.small.android.util.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 选一张图片（拍照或相册，"isCrop" 为 false 时不裁剪，否则 1:1 裁剪），压缩后上传七牛，
 * 以 RESULT_OK 和 "url"（图片地址）返回；取消或失败时不带数据结束。页面本身没有布局，只有选择框和进度框。
 */
public class phoneActivity extends FragmentActivity {
    /**
     * Must equal the request code under which the picker returns; a result under any other code
     * ends the activity.
     */
    private static final int REQUEST_PICTURE = 188;
    private String qiNiuToken;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No UI is shown until a token arrives, so upload always runs with a token set.
        new RequestService(this).getQiNiuToken("ccpp-mpic", new ResultCallback(this) {
            @Override
            public void requestSuccess(Call call, String response) {
                QiNiuBean qiNiuBean = new Gson().fromJson(response, QiNiuBean.class);
                // Any success value other than 1 shows the server's errorMsg and closes.
                if (qiNiuBean.success == 1) {
                    qiNiuToken = qiNiuBean.value;
                    showSelectDialog();
                } else {
                    ToastUtils.makeText(qiNiuBean.errorMsg);
                    finish();
                }
            }

            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
                finish();
            }
        });
    }

    private void showSelectDialog() {
        // A missing extra counts as true and gives 3; the number is passed to CommonUtils
        // unchanged.
        final int type = getIntent().getBooleanExtra("isCrop", true) ? 3 : 2;
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is "拍照", following the list order given below.
                if (position == 0) {
                    // The camera is probed before launching; if the probe fails, a permission
                    // toast is shown and the activity closes.
                    if (UpLoadPictureUtils.cameraIsCanUse()) {
                        CommonUtils.openTakePhoto(phoneActivity.this, type, null);
                    } else {
                        ToastUtils.makeText("请开启拍照权限，以及读写权限");
                        finish();
                    }
                } else {
                    CommonUtils.openPhotoAlbum(phoneActivity.this, type, null);
                }
            }
        }, Arrays.asList("拍照", "相册"));
        // Dismissing the dialog by back or outside touch ends the activity, since nothing else
        // would.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        // Skips showing the dialog when the activity is already finishing, for example when the
        // token reply arrives after the user has left.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null for another request code or a cancelled pick with no data; null and an empty list
        // both close the activity.
        List<LocalMedia> selectList = requestCode == REQUEST_PICTURE && data != null ? PictureSelector.obtainMultipleResult(data) : null;
        if (selectList == null || selectList.isEmpty()) {
            finish();
            return;
        }
        LocalMedia media = selectList.get(0);
        // Uses the cropped path first, then the compressed path, then the original path.
        String path = !TextUtils.isEmpty(media.getCutPath()) ? media.getCutPath()
                : !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
        // ignoreBy(100) leaves files of 100 KB or less uncompressed.
        Luban.with(this).load(path).ignoreBy(100).putGear(3).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // Created when compression starts and not cancellable by touch; it stays up
                // through the upload until success or fail closes it.
                progressDialog = new ProgressDialog.Builder(phoneActivity.this).view(R.layout.loading_image_layout)
                        .style(R.style.custom_progress_dialog).widthdp(120).heightdp(120).cancelTouchout(false).build();
                progressDialog.show();
            }

            @Override
            public void onSuccess(File file) {
                upload(file.toString());
            }

            @Override
            public void onError(Throwable e) {
                fail(e.toString());
            }
        }).launch();
    }

    private void upload(String filePath) {
        // The key is the prefix plus the md5 of the version name and IdGenerator.genOrdId16(), so
        // each upload gets a new name.
        String key = "Android_b_" + CommonUtil.md5(PackageUtil.getVersionName(this) + "_" + IdGenerator.genOrdId16());
        // A new UploadManager is built for each upload with the zone from QiniuUtils; no extra
        // upload options are passed.
        new UploadManager(new com.qiniu.android.storage.Configuration.Builder().zone(com.obvora.small.android.library.util.QiniuUtils.zone()).build()).put(filePath, key, qiNiuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // Counts as success only when the response is OK and a JSON body is present.
                if (info.isOK() && res != null) {
                    dismissProgress();
                    Intent intent = new Intent();
                    // The host comes from the "media.host" system property if set, else the
                    // default domain. It is followed by the key from the response, or by the local
                    // key if the response has none. Host "H" and key "K" give "HK", with no
                    // separator added.
                    intent.putExtra("url", System.getProperty("media.host", CommonUtils.QINIU_DOMAN_NAME_MPIC) + res.optString("key", key));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    fail("上传失败");
                }
            }
        }, null);
    }

    /**
     * Finishes without setting a result, so the caller receives RESULT_CANCELED and no data.
     */
    private void fail(String msg) {
        dismissProgress();
        ToastUtils.makeText(msg);
        finish();
    }

    private void dismissProgress() {
        // The dialog is null if compression never started; the isShowing check avoids dismissing
        // it twice.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
