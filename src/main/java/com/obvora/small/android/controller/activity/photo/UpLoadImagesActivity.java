/*
 * Shows the photos of one catalog, whose id comes from the launching intent's "id" extra, in a
 * three-column grid, and lets the user add or remove them. Adding runs from the picker result
 * through an upload-token request and a file upload on the shared UploadManager. It then calls
 * addPhoto on the server and reloads the grid with queryPhone. Removing opens a viewer for one
 * photo and keeps its id in phoneId until the viewer returns, then deletes it. The progress dialog
 * is built on the first upload, closed on the failure paths, and both back paths return RESULT_OK
 * with an empty intent.
 */
package com.obvora.small.android.controller.activity.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.base.ReadingPicturesActivity;
import com.obvora.small.android.controller.activity.dialog.ProgressDialog;
import com.obvora.small.android.controller.activity.dialog.SelectDialog;
import com.obvora.small.android.controller.activity.redpacket.PermissionUtils;
import com.obvora.small.android.controller.activity.redpacket.UpLoadPictureUtils;
import com.obvora.small.android.library.util.PackageUtil;
import com.obvora.small.android.model.beans.DeResultBean;
import com.obvora.small.android.model.beans.QiNiuBean;
import com.obvora.small.android.model.beans.QueryPhoneBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.ConfigUtils;
import com.obvora.small.android.util.GsonUtils;
import com.obvora.small.android.util.IdGenerator;
import com.obvora.small.android.util.LOG;
import com.obvora.small.android.util.RecyclerUtil;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UpLoadImagesActivity extends BaseActivity implements UploadPicturesAdapter.PictureHost {

    private RecyclerView rcv_unload_view;
    /**
     * Id of the photo last opened through deletePhone; it is read when the 4003 result arrives, so
     * it must be set before that result.
     */
    private String phoneId = "";
    private String catelogId = "";

    UploadPicturesAdapter uploadPicturesAdapter;
    private RelativeLayout main_header_iv_back;
    private ProgressDialog progressDialog;
    ProgressDialog.Builder dialogBuilder;
    private Handler mHandler;
    /**
     * Full URL of the last successful upload; back also receives this field on the failure path,
     * where it may still hold an earlier upload's URL or null.
     */
    private String url1;//回调时拿着传递
    /**
     * Static, so upLoad creates the UploadManager and its Configuration once and every instance of
     * this activity reuses them while the process lives.
     */
    public static UploadManager uploadManager;
    public static Configuration config;
    private String versionName;

    /**
     * URL of the add tile that queryPhone puts first in the grid.
     */
    String plusPath;


    @Override
    protected void initView() {

        setCenterText(getIntent().getStringExtra("name"));
        isShowBack(true);


        // Image URL of the "add" tile, built from the package name and the tile's drawable id.
        plusPath = getString(R.string.glide_plus_icon_string) + CommonUtil.getPackageInfo(this).packageName + "/drawable/" + R.drawable.icon_new_add_phone;

        rcv_unload_view = (RecyclerView) findViewById(R.id.rcv_unload_view);
        rcv_unload_view.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcv_unload_view.addItemDecoration(RecyclerUtil.setItemDecorationMargin(UpLoadImagesActivity.this, 7));

        queryPhone();

        main_header_iv_back = (RelativeLayout) findViewById(R.id.main_header_iv_back);
        main_header_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);

                finish();
            }
        });

        mHandler = new Handler();

        // Starts with no data; queryPhone's success callback fills it through setDatas.
        uploadPicturesAdapter = new UploadPicturesAdapter(this, UpLoadImagesActivity.this, null);
        rcv_unload_view.setAdapter(uploadPicturesAdapter);
        // Only configures the builder; the dialog itself is built on the first picker result in
        // onActivityResult.
        intiProgressDialog();
    }

    private void intiProgressDialog() {
        //自定义的布局文件
        dialogBuilder = new ProgressDialog.Builder(UpLoadImagesActivity.this);
        dialogBuilder.view(R.layout.loading_image_layout);
        dialogBuilder.style(R.style.custom_progress_dialog);
        dialogBuilder.widthdp(120); //dialog的width
        dialogBuilder.heightdp(120); //dialog的height
        // The builder settings are read only when onActivityResult calls build(), so changing them
        // affects a dialog built after that point.
        dialogBuilder.cancelTouchout(true);
    }

    /**
     * Loads the catalog's photos and replaces the adapter data. With fewer than 10 photos a bean
     * holding only plusPath is inserted at index 0, so 9 photos give 10 items with the add tile
     * first, while 10 or more give the photos alone. A reply with success other than 1 leaves the
     * old data in place. The grid is made visible on success and on failure, undoing the GONE set
     * by addPhoto.
     */
    public void queryPhone() {
        RequestService requestService = new RequestService(this);
        requestService.queryPhoto(getIntent().getStringExtra("id"), new ResultCallback(this) {
            @Override
            public void requestSuccess(okhttp3.Call call, String response) {

                rcv_unload_view.setVisibility(View.VISIBLE);
                DeResultBean deResultBean = GsonUtils.json2bean(response, DeResultBean.class);
                if (deResultBean.success == 1) {
                    List<QueryPhoneBean> queryPhoneBean = GsonUtils.json2beanList(deResultBean.getValue(), QueryPhoneBean.class);
                    if (queryPhoneBean.size() < 10) {
                        QueryPhoneBean queryPhoneBean1 = new QueryPhoneBean();
                        queryPhoneBean1.setUrl(plusPath);
                        queryPhoneBean.add(0, queryPhoneBean1);
                        uploadPicturesAdapter.setDatas(queryPhoneBean);
                    } else {
                        uploadPicturesAdapter.setDatas(queryPhoneBean);
                    }
                }
            }

            @Override
            public void requestFailure(okhttp3.Call call, String response) {
                rcv_unload_view.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Shows a two-item chooser whose positions follow the order of names: 0 is the camera and 1
     * the album.
     */
    public void upload() {
        final List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The camera path needs mounted external storage; without it only a toast
                        // is shown.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断是否有外存
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                if (UpLoadPictureUtils.cameraIsCanUse()) {
                                    CommonUtils.openTakePhoto(UpLoadImagesActivity.this, 3, null);
                                } else {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限");
                                }
                            } else {
                                // Below API 9, a true return from requestCameraPermission shows
                                // the toast and a false return opens the camera.
                                if (PermissionUtils.requestCameraPermission(UpLoadImagesActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限");
                                } else {
                                    CommonUtils.openTakePhoto(UpLoadImagesActivity.this, 3, null);
                                }
                            }
                        } else {
                            ToastUtils.makeText("请检查是否开启sd卡读写权限");
                        }
                        break;
                    case 1:
                        // For the album, a true return opens the picker and a false return shows
                        // the toast.
                        if (PermissionUtils.requestCameraPermission(UpLoadImagesActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                            CommonUtils.openPhotoAlbum(UpLoadImagesActivity.this, 3, null);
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

    /**
     * Skips show() once the activity is finishing, but still returns the dialog.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**删除图片
     * @param queryPhoneBean
     */
    public void deletePhone(QueryPhoneBean queryPhoneBean){

        Intent intent = new Intent();
        intent.setClass(UpLoadImagesActivity.this, ReadingPicturesActivity.class);
        intent.putExtra("url", queryPhoneBean.getUrl());
        intent.putExtra("isvertical", false);
        // Kept so that the 4003 branch of onActivityResult deletes this photo after the viewer
        // returns.
        phoneId =queryPhoneBean.getId();
        startActivityForResult(intent, ConfigUtils.PHONEDETELE);
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST://拍照与相册
                {
                    // Only the first selected item is uploaded, and the file sent is its cropped
                    // path from getCutPath.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // 取第一张的裁剪后path
                    if (selectList != null && !selectList.isEmpty()) {
                        LocalMedia media = selectList.get(0);
                        String cutPath = media.getCutPath();

                        // Built once from dialogBuilder and reused for later uploads; onDestroy
                        // sets it back to null.
                        if (progressDialog == null) {
                            progressDialog = dialogBuilder.build();
                        }

                        progressDialog.show();


                        // The dialog stays open until one of these ends it: the token request, the
                        // upload in upLoad, or the addPhoto request.
                        getQiNiuToken(cutPath);


                    }
                }
                break;
            case 1501:
                if (data != null) {
                    String getAfterUrl = data.getStringExtra("url");
                }
                break;
            case 1502:
                if (data != null) {
                    // The returned URL is saved directly with addPhoto, with no file upload and no
                    // image path.
                    String url = data.getStringExtra("url");
                    addPhoto(url,null);
                }
                break;
            case 4003:
                if (data != null) {
                    // Deletes the photo whose id deletePhone stored, in the catalog from the
                    // launching intent. Only non-null data is checked, not resultCode.
                    delPhoto(phoneId,getIntent().getStringExtra("id"));
                }
                break;
        }
    }

    /**
     * Requests an upload token with the fixed scope string. On success == 1 it passes the token
     * and file path to upLoad. Otherwise it closes the dialog and toasts the server's errorMsg, or
     * the error text on request failure.
     */
    private void getQiNiuToken(final String filePath) {


        LOG.Info("qiniu","filePath:"+filePath);

        RequestService mRequestService = new RequestService(UpLoadImagesActivity.this);

        mRequestService.getQiNiuToken("ccpp-mpic", new ResultCallback() {
            @Override
            public void requestSuccess(Call call, String response) {

                Gson gson = new Gson();
                QiNiuBean qiNiuBean = gson.fromJson(response, QiNiuBean.class);
                if (qiNiuBean.success == 1) {
                    String token = qiNiuBean.value;
                    LOG.Info("qiniu","token received");

                    upLoad(filePath, token);
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    ToastUtils.makeText(qiNiuBean.errorMsg);
                }
            }

            @Override
            public void requestFailure(Call call, String error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ToastUtils.makeText(error);
            }
        });
    }

    /**
     * @param filePath
     * @param token
     */
    public void upLoad(final String filePath, String token) {

        // versionName feeds the object key built below.
        versionName = PackageUtil.getVersionName(UpLoadImagesActivity.this);
        // chunkSize is 256 * 1024 = 262144 bytes and putThreshhold 512 * 1024 = 524288 bytes. A
        // 1,000,000-byte file is over the threshold and is sent in 4 chunks, while a 300,000-byte
        // file goes in one request.
        if (config == null) {
            config = new Configuration.Builder().zone(com.obvora.small.android.library.util.QiniuUtils.zone())
                    .chunkSize(256 * 1024)  //分片上传时，每片的大小
                    .putThreshhold(512 * 1024)  // 启用分片上传阀值
                    .connectTimeout(10) // 链接超时，秒
                    .responseTimeout(60) // 服务器响应超时，秒
                    .build();
        }
        // Built from config, so it must come after the block above; like config it is created only
        // once.
        if (uploadManager == null) {
            uploadManager = new UploadManager(config);
        }
        // The key is "Android_b_" followed by the md5 of version name, "_" and a freshly generated
        // id, so each call gets a new name even for the same file.
        String key = "Android_b_" + CommonUtil.md5(versionName + "_" + IdGenerator.genOrdId16());


        LOG.Info("uploader","upLoad-------");

        /**参数1 data-上传的数据
         * 参数2 key-上传数据保存的文件名
         * 参数3 token-上传凭证
         * 参数4 complationHandler，上传完毕后用于处理上传任务相关信息的回调对象
         * 参数5 上传数据的可选参数
         */
        uploadManager.put(filePath, key, token, new UpCompletionHandler() {
            // On an OK response the public URL is the "media.host" system property, or its
            // built-in default, followed by the key the service returns in res. A res without
            // "key" and any non-OK response both go to back with status 1.
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // info.error中包含了错误信息，可打印调试
                //这里进行判断
                if (info.isOK()) {
                    //上传成功
                    Log.i("qiniu", "Upload Success");
                    try {
                        String keyName = res.getString("key");
                        Log.i("qiniu", "keyname:" + keyName);

                        url1= System.getProperty("media.host", "https://mpic.images.example/")+keyName;//重命名图片key

                        back(url1,filePath,0);
                    } catch (JSONException e) {
                        back(url1,filePath, 1);

                        e.printStackTrace();
                    }
                } else {
                    //上传不成功
                    back(url1,filePath, 1);
                    Log.i("qiniu", "Upload Fail");

                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);


            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            // percent runs from 0 to 1 and is truncated: 0.456 becomes (int) 45.6 = 45 and the
            // text "已上传45%". Nothing is shown once the dialog has been dismissed.
            @Override
            public void progress(String key, double percent) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.getScheduleTV().setText("已上传" + (int) (100 * percent) + "%");
                }

            }
        }, null));
    }

    /**
     * Status 0 registers the uploaded URL through addPhoto. Status 1 posts to mHandler, so the
     * dismiss and toast run on the thread that created it in initView. Exceptions raised in either
     * branch are caught and ignored.
     */
    public void back(final String url,final String imagePath, final int status) {

        try {
            if (status == 1) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(UpLoadImagesActivity.this.getApplicationContext(), "上传图片失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
               addPhoto(url,imagePath);
            }
        } catch (Exception e) {

        }
    }



    /**
     * Saves url as a photo of the catalog and closes the dialog whether the request succeeds or
     * fails. On success == 1 the grid is hidden and queryPhone reloads it, which makes it visible
     * again.
     */
    public void addPhoto(String url,final String imagePath){
        RequestService requestService = new RequestService(this);
        requestService.addPhoto(url,getIntent().getStringExtra("id"), new ResultCallback(this) {
            @Override
            public void requestSuccess(okhttp3.Call call, String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }


                DeResultBean deResultBean = GsonUtils.json2bean(response, DeResultBean.class);
                if (deResultBean.success == 1) {
                    rcv_unload_view.setVisibility(View.GONE);
                    queryPhone();
                }
            }

            @Override
            public void requestFailure(okhttp3.Call call, String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
    /**删除图片
     *
     */
    public void delPhoto(String photoId,String catelogId){
        // The catelogId parameter shadows the field of the same name. Only a success == 1 reply
        // shows the toast and reloads the grid.
        RequestService requestService = new RequestService(this);
        requestService.delPhoto(photoId,catelogId, new ResultCallback(this) {
            @Override
            public void requestSuccess(okhttp3.Call call, String response) {

                DeResultBean deResultBean = GsonUtils.json2bean(response, DeResultBean.class);
                if (deResultBean.success == 1) {
                    ToastUtils.makeText("删除成功");
                    queryPhone();
                }
            }

            @Override
            public void requestFailure(okhttp3.Call call, String response) {

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK and finishes, then still passes the event to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes PictureSelector's cache directory and closes the dialog so it does not outlive
        // the window.
        PictureFileUtils.deleteCacheDirFile(this);
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.a_upload_pictures;
    }





}
