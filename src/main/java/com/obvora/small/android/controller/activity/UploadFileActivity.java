/*
 * Lets the user choose media from the camera or the album, uploads the chosen file to Qiniu cloud
 * storage and hands the resulting remote URL back to the caller. initView reads the launch extras,
 * builds the progress dialog and requests an upload token. Tapping the image opens the
 * camera/album chooser, and onActivityResult takes the first picked item and starts
 * initUploadManager, but only once the token has arrived. Progress is drawn into the dialog
 * builder's views, and cancellation works through the isCancelled flag, which the Qiniu
 * cancellation signal polls. After a successful upload uploadFilePath holds the remote URL, and
 * the save button returns it together with the local path.
 */
package com.obvora.small.android.controller.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.dialog.CusProgressDialog;
import com.obvora.small.android.controller.activity.dialog.SelectDialog;
import com.obvora.small.android.controller.activity.photo.CommonUtils;
import com.obvora.small.android.controller.activity.photo.PostImagesActivity;
import com.obvora.small.android.controller.activity.redpacket.PermissionUtils;
import com.obvora.small.android.controller.activity.redpacket.UpLoadPictureUtils;
import com.obvora.small.android.library.util.PackageUtil;
import com.obvora.small.android.model.beans.QiNiuBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.IdGenerator;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.util.LOG;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.Tools;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadFileActivity extends BaseActivity{
    private ImageView imageViewFile1;
    private TextView tvTime;
    /**
     * Starts as the value passed by the caller, is replaced by the remote URL after a successful
     * upload, and is returned to the caller on save.
     */
    private String uploadFilePath;
    private boolean uploadSuccess =false; //标示是否上传成功
    private boolean isBackDisplay;
    /**
     * Stays empty until the token request succeeds; both upload entry points refuse to start while
     * it is empty and request it again instead.
     */
    private String qiNiuToken;
    /**
     * Polled by the Qiniu cancellation signal; set by cancell and reset to false at the start of
     * every initUploadManager call.
     */
    private boolean isCancelled;
    /**
     * Local path of the last picked media, as opposed to uploadFilePath, which becomes the remote
     * address.
     */
    private String filePath;

    private CusProgressDialog.Builder builder;
    private CusProgressDialog progressDialog;
    private String fileType;
    /**
     * Taken from the picked LocalMedia before the upload starts and only shown after the upload
     * succeeds.
     */
    long duration;

    public static Configuration config;
    /**
     * Static, so all instances share it; it is nulled after a success or a dialog close so that
     * the next upload builds a fresh manager.
     */
    public static UploadManager uploadManager;

    public static void runStartActivityForResult(PostImagesActivity basicActivity, String uploadFilePath, boolean isBackDisplay) {
        Intent intent = new Intent(basicActivity, UploadFileActivity.class);
        // Together these flags reuse an instance already on top of the task instead of stacking a
        // second upload screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("uploadFilePath", uploadFilePath);
        intent.putExtra("isBackDisplay", isBackDisplay);
        // The extra names must match the ones read in initView, and the caller receives the result
        // under request code REQUEST_VIDEO.
        basicActivity.startActivityForResult(intent,PostImagesActivity.REQUEST_VIDEO);
    }

    @Override
    protected void initView() {
        //View 顶部标题
        this.setHeaderShow(true);
        this.isShowBack(true);
        this.setCenterText("视频上传");
        this.setRightTxt("保存");
        // Both extras come from runStartActivityForResult; isBackDisplay defaults to false when
        // absent.
        this.uploadFilePath = this.getIntent().getStringExtra("uploadFilePath");
        this.isBackDisplay = this.getIntent().getBooleanExtra("isBackDisplay",false);

        imageViewFile1 = (ImageView) this.findViewById(R.id.upload_file_image1);
        imageViewFile1.setOnClickListener(this);
        tvTime=(TextView)findViewById(R.id.upload_file_duration);
        intiProgressDialog();
        // The token request is asynchronous, so a file picked before the reply arrives triggers
        // another request instead of an upload.
        initQiNiuToken();
    }
    private void intiProgressDialog() {
        CusProgressDialog.Builder customBuilder = new CusProgressDialog.Builder(UploadFileActivity.this);
        builder=customBuilder;
        // Lets the user restart the upload of the current filePath from the dialog, for example
        // after pausing it.
        customBuilder.setLeftButton("上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //录制视频上传
                //拍摄的视频，需要上传
                if (TextUtils.isEmpty(filePath)) {
                    ToastUtils.makeText("请选择视频或者录制一段视频！");
                } else {
                    if (TextUtils.isEmpty(qiNiuToken)) {
                        ToastUtils.makeText("请选择视频或者录制一段视频！");
                        initQiNiuToken();
                    } else {
                        // The dialog is created lazily and nulled after a success, so each new
                        // upload after a success gets a new one.
                        if (progressDialog == null) progressDialog = builder.create();
                        progressDialog.show();
                        builder.getStatusTextView().setText("视频上传中...");
                        initUploadManager(filePath, qiNiuToken);
                    }
                }
            }
        });
        // Pausing only raises the flag; Qiniu stops at its next cancellation check and reports a
        // non-OK result, which the completion handler does not toast.
        customBuilder.setRightButton("暂停", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancell();
            }
        });
        // Closing also drops the shared upload manager, so a later upload builds a new one rather
        // than reusing the cancelled one.
        customBuilder.setCloseButton(new CusProgressDialog.OnCustomDialogCloseListener() {
            @Override
            public void onCloseListener() {
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (uploadManager != null) {
                    cancell();
                    uploadManager = null;
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.a_upload_file_edit;
    }

    private void cancell() {
        isCancelled = true;
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Before a successful upload the image acts as a picker, so the upload can be repeated;
        // after one it opens the player with the remote URL.
        switch (v.getId()) {
            case R.id.upload_file_image1:
                //视频没有上传成功，可以重复上传
                //上传成功之后，就只能跳转到播放界面
                if(!uploadSuccess){
                    fileSelect();
                }else{
                    VideoPlayerActivity.runStartActivityForResult(UploadFileActivity.this,uploadFilePath);
                    if(isBackDisplay){
                    }
                }
                break;
            default:
                break;

        }
    }
    @Override
    public void onRightTxtClick(View view) {
        // The result carries both the remote URL (uploadFilePath) and the local path
        // (originalFilePath), so the caller can use either.
        super.onRightTxtClick(view);
        Intent intent = new Intent();
        intent.putExtra("uploadFilePath",uploadFilePath);
        intent.putExtra("originalFilePath",filePath);
        setResult(RESULT_CANCELED,intent);
        finish();
    }
    private void fileSelect() {

        List<String> names = new ArrayList<String>();
        // The order of these labels fixes the click positions: 0 is the camera and 1 is the album.
        names.add("拍照");
        names.add("相册");

        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 拍照
                        // The camera is offered only when external storage is mounted, since
                        // captured media has to be written there.
                        if(Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)){//当前SD存在
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                if (UpLoadPictureUtils.cameraIsCanUse()) {
                                    CommonUtils.openTakePhoto(UploadFileActivity.this, null);
                                }else{
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限");
                                }
                            } else {
                                //检查相机权限
                                boolean hasPermission = PermissionUtils.requestCameraPermission(UploadFileActivity.this, PermissionUtils.PERMISSION_CAMERA);
                                if (!hasPermission) {
                                    CommonUtils.openTakePhoto(UploadFileActivity.this, null);
                                } else {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限");
                                }
                            }
                        }else{
                            ToastUtils.makeText("请检查是否开启sd卡读写权限");
                        }
                        break;
                    case 1: // 相册
                        boolean hasPermission = PermissionUtils.requestCameraPermission(UploadFileActivity.this, PermissionUtils.PERMISSION_CAMERA);
                        if (hasPermission) CommonUtils.openPhotoAlbum(UploadFileActivity.this, null);
                        else  ToastUtils.makeText("请开启拍照权限，以及读写权限");
                        break;
                    default:
                        break;
                }
            }
        }, names);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener,
                                    List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // Showing a dialog on a finishing activity can throw a window token error, so the dialog
        // is only shown while the activity is alive; it is still returned.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the picker's result is handled; every other request code is ignored.
            case PictureConfig.CHOOSE_REQUEST:
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && !selectList.isEmpty()) {
                        // Only the first selected item is uploaded, even when several were picked.
                        LocalMedia localMedia = selectList.get(0);
                        localMedia.getCompressPath();
                        filePath=localMedia.getPath();

                        if (TextUtils.isEmpty(filePath)) {
                            ToastUtils.makeText("请选择视频或者录制一段视频！");
                        } else {
                            // Without a token the selection is not kept for later: a new token is
                            // requested and the user has to pick again.
                            if (TextUtils.isEmpty(qiNiuToken)) {
                                ToastUtils.makeText("请选择视频或者录制一段视频！");
                                initQiNiuToken();
                            } else {
                                if (progressDialog == null) progressDialog = builder.create();
                                progressDialog.show();
                                builder.getStatusTextView().setText("视频上传中...");
                                duration = localMedia.getDuration();
                                //初始化上传视频的大小和当前进度
                                File uploadFile = new File(filePath);
                                long fileTotalSize = uploadFile.length();
                                builder.getmProgressBar().setProgress(0);
                                // Resets the label to "0k/<total>k"; for a 2,048,000-byte file
                                // this reads 0k/2000k.
                                builder.getPercentTextView().setText(0 * fileTotalSize / 1024 + "k" + "/" + fileTotalSize / 1024 + "k");
                                builder.getScaleTextView().setText(0 + "%");
                                initUploadManager(filePath, qiNiuToken);
                            }
                        }

                    }
                }
                break;
            default:
                break;
        }
    }

    private void initQiNiuToken() {
        // The string passed here is sent as-is to the token request; the result is parsed into
        // QiNiuBean, and a success value of 1 marks a usable token.
        new RequestService(this).getQiNiuToken("ccpp-video", new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String msg) {
                ToastUtils.makeText(msg);

            }

            @Override
            public void requestSuccess(Call call, String result) {
                Gson gson = new Gson();
                QiNiuBean qiNiuBean = gson.fromJson(result, QiNiuBean.class);
                // On any other success value the server's errorMsg is shown and qiNiuToken keeps
                // its previous value.
                if (qiNiuBean.success == 1) {
                    String token = qiNiuBean.value;
                    LOG.Info("qiniu", "token received");
                    qiNiuToken = token;

                } else {
                    ToastUtils.makeText(qiNiuBean.errorMsg);
                }
            }
        });
    }
    /**
     * Names the resume record that FileRecorder stores, so the record depends on the upload key,
     * the file path and its last-modified time.
     */
    private static KeyGenerator recorderKeyGenerator() {
        return new KeyGenerator() {
            @Override
            public String gen(String key, File file) {
                String recorderName = System.currentTimeMillis() + ".progress";
                try {
                    // Joins key, absolute path and lastModified with colons, hashes the result
                    // with Tools.sha1 and makes it URL-safe Base64; if hashing throws, the
                    // timestamp name set above is used instead.
                    recorderName = UrlSafeBase64.encodeToString(Tools.sha1(key + ":" + file.getAbsolutePath() + ":" + file.lastModified())) + ".progress";
                } catch (NoSuchAlgorithmException e) {
                    Log.e("QiniuLab", String.valueOf(e.getMessage()));
                } catch (UnsupportedEncodingException e) {
                    Log.e("QiniuLab", String.valueOf(e.getMessage()));
                }
                return recorderName;
            }
        };
    }

    private void initUploadManager(final String filePath, String token) {
        // Reset first, so a pause from an earlier attempt does not cancel this one immediately.
        isCancelled = false;

        if (uploadManager == null) {
            try {
                // The zone comes from QiniuUtils, and the recorder keeps resume records under the
                // app's files directory; if the recorder directory cannot be created, the
                // IOException is only logged.
                uploadManager = new UploadManager(new Configuration.Builder().zone(com.obvora.small.android.library.util.QiniuUtils.zone()).recorder(new FileRecorder(this.getFilesDir() + "/QiniuAndroid"), recorderKeyGenerator()).build());
            } catch (IOException e) {
                Log.e("QiniuLab", String.valueOf(e.getMessage()));
            }
        }
        //初始化上传视频的大小和当前进度
        final File uploadFile = new File(filePath);
        final long fileTotalSize = uploadFile.length();
        // Each call builds a fresh key from the app version name and a new 16-character id,
        // MD5-hashed behind a fixed prefix.
        final String key = "Android_b_" + CommonUtil.md5(PackageUtil.getVersionName(this) + "_" + IdGenerator.genOrdId16());
        LOG.Info("devlog", "upLoad-------");
        // Uses no custom parameters and no MIME type, and turns CRC checking off; only the
        // progress and cancel callbacks are supplied.
        UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // percent is a fraction between 0 and 1; 0.375 gives 37 after the int cast.
                int progress = (int) (100 * percent);
                builder.getmProgressBar().setProgress(progress);
                // Sent bytes are estimated from the fraction: with 2,048,000 bytes total and
                // percent 0.375, this shows 750k/2000k.
                builder.getPercentTextView().setText((long) (fileTotalSize * percent) / 1024 + "k" + "/" + fileTotalSize / 1024 + "k");
                builder.getScaleTextView().setText(progress + "%");
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return isCancelled;
            }
        });

        uploadManager.put(uploadFile, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                Log.i("qiniu", key + ",\r\n " + respInfo + ",\r\n " + respInfo);
                // Only an OK response counts as success; any other response, including one caused
                // by a pause, leaves uploadSuccess false.
                if (respInfo.isOK()) {

                    uploadSuccess = true;  //视频上传成功
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    if (uploadManager != null) {
                        // The finished upload needs no further checks, so the flag is raised and
                        // the shared manager is dropped.
                        cancell();
                        uploadManager = null;
                    }
                    try {
                        // The stored object name is read from the server's JSON reply rather than
                        // reused from the locally generated key.
                        String keyname = jsonData.getString("key");
                        Log.i("qiniu", "keyname:" + keyname);
                        // The host comes from the media.host system property, or a fixed default
                        // host when the property is unset, and the stored key is appended to it.
                        uploadFilePath = System.getProperty("media.host", "https://video.media-host.example/") + keyname;
                        Log.i("qiniu", "final keyname:" + uploadFilePath);
                        ToastUtils.makeText("视频上传成功！");
                        //显示视频文件缩略图
                        ImageLoadUtil.loadUrlImage(UploadFileActivity.this, filePath, imageViewFile1);
                        //显示当前视频播放的时长
                        Drawable drawable = ContextCompat.getDrawable(UploadFileActivity.this, R.drawable.video_icon);
                        StringUtils.modifyTextViewDrawable(tvTime, drawable, 0);
                        // Shows the duration that was saved when the file was picked.
                        tvTime.setText(DateUtils.timeParse(duration));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    uploadSuccess = false;
                    // A cancelled upload ends here too, so the failure toast is skipped when the
                    // user paused or closed the dialog.
                    if (!isCancelled) {
                        ToastUtils.makeText("视频上传失败，请重新开始上传！");
                    }
                }
            }
        }, uploadOptions);
    }
}
