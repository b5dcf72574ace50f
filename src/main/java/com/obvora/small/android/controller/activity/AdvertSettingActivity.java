/*
 * Lets the user view, create or edit one advert, made of a link and a cover image stored through
 * Qiniu. On start, queryAdvertData loads the existing advert; if one exists the screen is
 * read-only until the edit button is pressed. Tapping the image first fetches an upload token and
 * only then offers camera or album. The chosen picture comes back in onActivityResult, is
 * compressed by Luban, and is uploaded with the token. The resulting URL is kept in
 * uploadImageUrl, which save sends to add or update the advert.
 */
package com.obvora.small.android.controller.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.dialog.ProgressDialog;
import com.obvora.small.android.controller.activity.dialog.SelectDialog;
import com.obvora.small.android.controller.activity.photo.CommonUtils;
import com.obvora.small.android.controller.activity.redpacket.PermissionUtils;
import com.obvora.small.android.controller.activity.redpacket.UpLoadPictureUtils;
import com.obvora.small.android.library.util.PackageUtil;
import com.obvora.small.android.library.util.ToastUtil;
import com.obvora.small.android.model.beans.AdvertBean;
import com.obvora.small.android.model.beans.DeResultBean;
import com.obvora.small.android.model.beans.QiNiuBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.GsonUtils;
import com.obvora.small.android.util.IdGenerator;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.util.LOG;
import com.obvora.small.android.util.ToastUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AdvertSettingActivity extends BaseActivity {


    private RelativeLayout main_header_iv_back;
    private ImageView imageView;
    private EditText advertET;
    private String advertId;
    private Button compileButton, saveButton;
    /**
     * True when the server already holds an advert; save then updates advertId instead of adding a
     * new one.
     */
    private boolean isDisplayBack = false;
    private ProgressDialog progressDialog;
    /**
     * Static, so one upload manager and config are built lazily in upLoadImageFile and shared by
     * every instance of this screen.
     */
    public static UploadManager uploadImageManager;
    public static Configuration config;
    /**
     * qiNiuToken is filled by initQiNiuToken before the picker opens. uploadImageUrl holds the
     * existing or newly uploaded cover URL and must be non-empty to save.
     */
    private String qiNiuToken, uploadImageUrl;
    /**
     * Configured once in intiProgressDialog. The dialog itself is built from it only when
     * compression first starts.
     */
    ProgressDialog.Builder dialogBuilder;

    @Override
    protected int getContentView() {
        return R.layout.a_advert_setting_layout;
    }

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("广告设置");
        main_header_iv_back = (RelativeLayout) findViewById(R.id.main_header_iv_back);
        main_header_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Leaving through the header back button always reports RESULT_OK with an empty
                // intent.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        imageView = findViewById(R.id.advert_setting_image);
        imageView.setOnClickListener(this);
        saveButton = findViewById(R.id.advert_setting_save);
        saveButton.setOnClickListener(this);
        compileButton = findViewById(R.id.advert_setting_compile);
        compileButton.setOnClickListener(this);
        advertET = findViewById(R.id.advert_setting_link_edit);

        intiProgressDialog();
        // The dialog builder is set up before the query so later upload steps can rely on it.
        queryAdvertData();
    }

    private void intiProgressDialog(){
        dialogBuilder = new ProgressDialog.Builder(this);
        dialogBuilder.view(R.layout.loading_image_layout);
        dialogBuilder.style(R.style.custom_progress_dialog);
        dialogBuilder.widthdp(120);
        dialogBuilder.heightdp(120);
        dialogBuilder.cancelTouchout(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the picker's cached files when the screen closes.
        PictureFileUtils.deleteCacheDirFile(this);
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void queryAdvertData() {
        new RequestService(this).queryAdvertData(new ResultCallback(this) {
            @Override
            public void requestSuccess(Call call, String response) {
                AdvertBean advertBean = new Gson().fromJson(response, AdvertBean.class);
                // Only success == 1 updates the screen, and only the first advert in the list is
                // used.
                if (advertBean.getSuccess() == 1) {
                    List<AdvertBean.ValueBean> valueBeanList = advertBean.getValue();
                    if (valueBeanList != null && valueBeanList.size() > 0) {
                        isDisplayBack = true;
                        AdvertBean.ValueBean valueBean = valueBeanList.get(0);
                        advertId = valueBean.getId();
                        advertET.setText(valueBean.getUrl());
                        uploadImageUrl = valueBean.getPic();
                        // Display mode: the fields are locked and only the edit button is visible
                        // until it is pressed.
                        compileButton.setVisibility(View.VISIBLE);
                        saveButton.setVisibility(View.GONE);
                        ImageLoadUtil.loadLogoUrlImage(AdvertSettingActivity.this, uploadImageUrl, imageView);
                        advertET.setEnabled(false);
                        imageView.setClickable(false);
                    } else {
                        // No advert yet, so the screen opens in editable add mode with the save
                        // button visible.
                        isDisplayBack = false;
                        compileButton.setVisibility(View.GONE);
                        saveButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void requestFailure(Call call, String response) {

            }
        });
    }

    public void addAdvertData(String photoUrl, String adUrl) {

        new RequestService(this).addAdvertData(photoUrl, adUrl, new ResultCallback(this) {
            @Override
            public void requestSuccess(Call call, String response) {
                DeResultBean deResultBean = GsonUtils.json2bean(response, DeResultBean.class);
                // Success closes the screen; otherwise the server's errorMsg is shown and the user
                // can try again.
                if (deResultBean.success == 1) {
                    AdvertSettingActivity.this.finish();
                } else {
                    ToastUtils.makeText(deResultBean.errorMsg);
                }
            }

            @Override
            public void requestFailure(Call call, String response) {

            }
        });
    }

    public void updateAdvertData(String advertId, String photoUrl, String adUrl) {

        new RequestService(this).updateAdvertData(advertId, photoUrl, adUrl, new ResultCallback(this) {
            @Override
            public void requestSuccess(Call call, String response) {
                DeResultBean deResultBean = GsonUtils.json2bean(response, DeResultBean.class);
                if (deResultBean.success == 1) {
                    AdvertSettingActivity.this.finish();
                } else {
                    ToastUtils.makeText(deResultBean.errorMsg);
                }
            }

            @Override
            public void requestFailure(Call call, String response) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.advert_setting_image://选择图片
                // Selecting an image begins with a token request; the picker dialog opens only if
                // that request succeeds.
                initQiNiuToken();
                break;
            case R.id.advert_setting_save:
                String advertStr = advertET.getText().toString().trim();
                // The link is checked before the image, so an empty link is reported first.
                if (TextUtils.isEmpty(advertStr)) {
                    ToastUtil.toast(this, "请设置广告链接！");
                } else if (TextUtils.isEmpty(uploadImageUrl)) {
                    ToastUtil.toast(this, "请上传广告封面！");
                } else {
                    if (isDisplayBack) {
                        updateAdvertData(advertId, uploadImageUrl, advertStr);
                    } else {
                        addAdvertData(uploadImageUrl, advertStr);
                    }
                }
                break;
            case R.id.advert_setting_compile:
                // Unlocks the fields that queryAdvertData locked and swaps the edit button for
                // save.
                advertET.setEnabled(true);
                imageView.setClickable(true);
                compileButton.setVisibility(View.GONE);
                saveButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    public void selectImageShowDialog() {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The positions follow the order of names: 0 is the camera and 1 is the album.
                switch (position) {
                    case 0: // 手机拍照


                        // The camera is offered only when external storage is mounted.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

                                // On API levels from GINGERBREAD up, the camera opens only if
                                // cameraIsCanUse reports it usable.
                                if(UpLoadPictureUtils.cameraIsCanUse()){
                                    CommonUtils.openTakePhoto(AdvertSettingActivity.this, 4, null);
                                }else {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限");
                                }



                            } else {
                                if (!PermissionUtils.requestCameraPermission(AdvertSettingActivity.this, PermissionUtils.PERMISSION_CAMERA)) {

                                    CommonUtils.openTakePhoto(AdvertSettingActivity.this, 4, null);
                                } else {

                                    ToastUtils.makeText("请开启拍照权限，以及读写权限");
                                }
                            }

                        } else {

                            ToastUtils.makeText("请检查是否开启sd卡读写权限");
                        }
                        break;
                    case 1: // 从相册选择

                        // The album opens only when requestCameraPermission returns true.
                        if (PermissionUtils.requestCameraPermission(AdvertSettingActivity.this, PermissionUtils.PERMISSION_CAMERA)) {

                            CommonUtils.openPhotoAlbum(AdvertSettingActivity.this, 4, null);
                        } else {

                            ToastUtils.makeText("请开启拍照权限，以及读写权限");
                        }
                        break;
                    default:
                        break;
                }

            }
        }, names);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // The dialog is not shown while the activity is finishing, but it is still returned to the
        // caller.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && !selectList.isEmpty()) {
                    // Only the first selected item is used.
                    LocalMedia localMedia = selectList.get(0);
                    String imagePath;
                    String compressPath = localMedia.getCompressPath();
                    String cutImagePath = localMedia.getCutPath();
                    String photoPath = localMedia.getPath();
                    // The cropped path is what gets compressed and uploaded. The compressed and
                    // original paths are read but not used.
                    imagePath = cutImagePath;
                    lubanImageCompress(imagePath);
                }
                break;
            default:
                break;
        }

    }

    // 获取七牛Token
    private void initQiNiuToken() {
        // Asks the server for an upload token for the fixed scope string passed here.
        new RequestService(this).getQiNiuToken("ccpp-mpic", new ResultCallback(this) {
            @Override
            public void requestSuccess(Call call, String response) {

                Gson gson = new Gson();
                QiNiuBean qiNiuBean = gson.fromJson(response, QiNiuBean.class);
                if (qiNiuBean.success == 1) {
                    String token = qiNiuBean.value;
                    LOG.Info("qiniu", "token received");
                    qiNiuToken = token;
                    // The token is stored before the dialog opens, so the later upload can use it.
                    selectImageShowDialog();
                } else {
                    ToastUtils.makeText(qiNiuBean.errorMsg);
                }
            }

            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }
        });

    }

    private void lubanImageCompress(String picturePath) {
        // ignoreBy(100) leaves files of 100 KB or less uncompressed. The listener drives the
        // progress dialog and the upload.
        Luban.with(this)
                .load(picturePath)
                .ignoreBy(100)
                .putGear(3)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Built on first use and reused for later uploads on this screen.
                        if(progressDialog == null){
                            progressDialog = dialogBuilder.build();
                        }
                        progressDialog.show();

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The dialog stays open here; the upload callback dismisses it when the
                        // upload ends.
                        upLoadImageFile(file.toString(), qiNiuToken);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failed, so the dialog is closed here because no upload will
                        // follow to close it.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        LOG.Info("qiniu", "lubanImageCompress e:" + e.getMessage());
                        ToastUtils.makeText("图片上传失败，请重试");
                    }
                })
                .launch();
    }


    public void upLoadImageFile(String data, String token) {
        if (config == null) {
            // Files larger than 512 KB are sent in 256 KB chunks; a 1.2 MB file (about 1229 KB)
            // goes up in 5 chunks. Both timeouts are in seconds.
            config = new Configuration.Builder().zone(com.obvora.small.android.library.util.QiniuUtils.zone())
                    .chunkSize(256 * 1024)  //分片上传时，每片的大小
                    .putThreshhold(512 * 1024)  // 启用分片上传阀值
                    .connectTimeout(10) // 链接超时
                    .responseTimeout(60) // 服务器响应超时
                    .build();
        }
        if (uploadImageManager == null) {
            uploadImageManager = new UploadManager(config);
        }

        // The key is "Android_b_" followed by the md5 of the version name, "_" and a value from
        // IdGenerator.genOrdId16(), so each upload gets a new key.
        String keyHash = CommonUtil.md5(PackageUtil.getVersionName(this) + "_" + IdGenerator.genOrdId16());
        String key = "Android_b_" + keyHash;
        LOG.Info("uploader", "upLoad-------");
        uploadImageManager.put(data, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {

                // Dismissed before checking the result, so the dialog closes on success and on
                // failure alike.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        String keyname = res.getString("key");
                        Log.i("qiniu", "keyname:" + keyname);
                        //加载图片
                        uploadImageUrl = System.getProperty("media.host", "https://mpic.shop.example/") + keyname;
                        ImageLoadUtil.loadLogoUrlImage(AdvertSettingActivity.this, data, imageView);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.makeText("图片上传失败，请重试");
                    }
                } else {
                    Log.i("qiniu", "Upload Fail");
                    ToastUtils.makeText("图片上传失败，请重试");
                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    // percent runs from 0 to 1 and is truncated: 0.457 shows as 45%.
                    progressDialog.getScheduleTV().setText("已上传"+(int)(percent*100)+"%");
                }
            }
        }, null));

    }

}
