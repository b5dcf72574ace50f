/*
 * Runs a media management screen where a user orders up to four cover images and attaches one
 * short video, then saves them. On start, queryCover loads the saved images and video links into
 * originImages and dragImages and builds the draggable grid, while queryPhotoClip fills a separate
 * album grid. Adding media always follows one chain: fetch an upload token, pick or record the
 * file, compress it (Luban for images, VideoCompress for video), upload it with the Qiniu
 * UploadManager, then store the resulting remote URL in dragImages, uploadFilePath or
 * videoImageUrl. The save button reads those fields and sends them to addCover. selectType and
 * isVideoImageUrl are shared flags that decide which branch each asynchronous callback takes.
 */
package com.obvora.small.android.controller.activity.photo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.iceteck.silicompressorr.VideoCompress;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.VideoPlayerActivity;
import com.obvora.small.android.controller.activity.base.ReadingPicturesActivity;
import com.obvora.small.android.controller.activity.dialog.CustomerDialog;
import com.obvora.small.android.controller.activity.dialog.ProgressDialog;
import com.obvora.small.android.controller.activity.dialog.SelectDialog;
import com.obvora.small.android.controller.activity.redpacket.PermissionUtils;
import com.obvora.small.android.controller.activity.redpacket.UpLoadPictureUtils;
import com.obvora.small.android.library.util.PackageUtil;
import com.obvora.small.android.library.util.ToastUtil;
import com.obvora.small.android.model.beans.AddPhotoClipBean;
import com.obvora.small.android.model.beans.DeResultBean;
import com.obvora.small.android.model.beans.QiNiuBean;
import com.obvora.small.android.model.beans.QueryCoverBean;
import com.obvora.small.android.network.NetWorkUtils;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.BitMapUtils;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.ConfigUtils;
import com.obvora.small.android.util.DialogUtil;
import com.obvora.small.android.util.GsonUtils;
import com.obvora.small.android.util.IdGenerator;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.util.LOG;
import com.obvora.small.android.util.RecyclerUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.Tools;
import com.obvora.small.android.util.crammer.StringUtil;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Keeps dragImages in display order, with the add placeholder always last. Every upload result is
 * inserted at size() - 1 so it lands just before that placeholder.
 */
public class PostImagesActivity extends BaseActivity {

    private ImageView iv_fm_hint;
    private TextView tv_photo;
    private RecyclerView rcvImg;

    private RecyclerView rcl_picasa_tool;

    private ImageView rcvVideo;
    /**
     * Holds the images loaded from the server with the placeholder appended. It is passed to
     * MyCallBack together with dragImages.
     */
    private ArrayList<String> originImages = new ArrayList<>();
    /**
     * Drives the image grid, and its order decides which image becomes the cover on save. Index 0
     * is the cover and the last entry is the placeholder, so size() - 1 is the number of real
     * images.
     */
    private ArrayList<String> dragImages = new ArrayList<>();
    private String storeBackgroundPicture;

    ProgressDialog.Builder dialogBuilder;

    private String plusPath;
    private String new_plusPath;

    private PostArticleImgAdapter postArticleImgAdapter;
    private ItemTouchHelper itemTouchHelper;
    private Context mContext;

    /**
     * The image grid has no adapter yet when this method ends; it is only built in initRcv after
     * queryCover succeeds, so the grid stays empty if that request fails.
     */
    @Override
    protected void initView() {
        setCenterText("媒体管理");
        isShowBack(true);
        setRightTxt("保存");

        rcvVideo = (ImageView) findViewById(R.id.iv_fm_video);
        ivVideo = (ImageView) findViewById(R.id.iv_fm_video_image);
        rcvVideo.setOnClickListener(this);

        rcvImg = (RecyclerView) findViewById(R.id.rcv_img);

        rcl_picasa_tool = (RecyclerView) findViewById(R.id.rcl_picasa_tool);

        queryCover();
        queryPhotoClip();
        // The album grid uses three columns, while the image grid built in initRcv uses two.
        rcl_picasa_tool.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcl_picasa_tool.addItemDecoration(RecyclerUtil.setItemDecorationMargin(this, 7));
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                rcvImg.setEnabled(false);
                // A tap on the placeholder tile starts an image upload only while there are at
                // most three real images (size ≤ 4 counting the placeholder). Example: [a, b, c,
                // plus] has size 4, so tapping plus fetches an image token and shows the capture
                // dialog.
                if (dragImages.size() <= 4 && dragImages.get(vh.getLayoutPosition()).startsWith("android.resource://")) {
                    selectType = "imageFile";
                    initQiNiuToken(selectType);
                    return;
                }

                // delete_index remembers which tile the viewer was opened for, so the 4003 result
                // branch in onActivityResult can remove that entry.
                delete_index = vh.getLayoutPosition();
                Intent intent = new Intent();
                intent.setClass(PostImagesActivity.this, ReadingPicturesActivity.class);
                intent.putExtra("url", dragImages.get(vh.getLayoutPosition()));
                intent.putExtra("isvertical", true);
                startActivityForResult(intent, ConfigUtils.PHONEDETELE);

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // The last position holds the placeholder, and keeping it out of drags keeps it at
                // the end of the list.
                if (vh.getLayoutPosition() != dragImages.size() - 1) {
                    itemTouchHelper.startDrag(vh);
                }

            }
        });
        iv_fm_hint = (ImageView) findViewById(R.id.iv_fm_hint);
        iv_fm_hint.setOnClickListener(this);

        iv_picasa_hint = (ImageView) findViewById(R.id.iv_picasa_hint);
        iv_picasa_hint.setOnClickListener(this);

        mHandler = new Handler();
        intiProgressDialog();
        intiCustomerDialog();
    }

    /**
     * Builds the progress dialog once. Compression and upload callbacks build it lazily from this
     * builder and update its progress text.
     */
    private void intiProgressDialog() {
        dialogBuilder = new ProgressDialog.Builder(this);
        dialogBuilder.view(R.layout.loading_image_layout);
        dialogBuilder.style(R.style.custom_progress_dialog);
        dialogBuilder.widthdp(120);
        dialogBuilder.heightdp(120);
        dialogBuilder.cancelTouchout(false);
    }
    /**
     * Sets up the confirmation dialog shown before compressing a video when getAPNType does not
     * return 1. Its confirm button runs the same compression that onActivityResult runs directly
     * in the other case.
     */
    private void intiCustomerDialog() {
        builder = new CustomerDialog.Builder(this);
        builder.view(R.layout.dialog_custom_layout);
        builder.style(R.style.custom_progress_dialog);
        builder.cancelTouchout(false);
        builder.addViewOnclick(R.id.dialog_custom_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        builder.addViewOnclick(R.id.dialog_custom_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(originalFilePath)) {
                    // substring keeps the leading slash, so "/sdcard/DCIM/a.mp4" yields "/a.mp4"
                    // and the output file keeps the source name under outputDir.
                    String fileName = originalFilePath.substring(originalFilePath.lastIndexOf("/"));
                    String destPath = outputDir + File.separator + fileName;
                    videoCompress(originalFilePath, destPath);
                } else {
                    ToastUtil.toast(PostImagesActivity.this, "请选择一段视频！");
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 七牛上传管理器
     */
    public UploadManager uploadImageManager;
    /**
     * Local path of the chosen video. The thumbnail is generated from this path after the video
     * upload finishes.
     */
    private String originalFilePath;
    /**
     * Remote URL of the uploaded video. An empty value means no video is attached; it is cleared
     * on failures and on the VIDEO_DETELE result.
     */
    private String uploadFilePath;
    /**
     * Remote URL of the video thumbnail, sent as videoImg on save.
     */
    private String videoImageUrl;
    /**
     * Tells upLoadImageFile whether the finished image upload is a video thumbnail (true) or a
     * grid image (false). It is set in onActivityResult when the picker returns.
     */
    private boolean isVideoImageUrl = false;
    private ImageView ivVideo;
    public Configuration config;
    /**
     * Holds the most recent upload token. The token-fetching methods overwrite it, so the video
     * token is replaced by an image token before the thumbnail upload.
     */
    private String qiNiuToken;

    private String url1;

    /**
     * Static, so one video upload manager and its progress recorder are shared by every instance
     * of this screen and created only on the first video upload.
     */
    public static  UploadManager uploadVideoManager;

    private Handler mHandler;
    private ProgressDialog progressDialog;
    /**
     * Compressed videos and the generated thumbnail are written to the root of external storage.
     */
    private String outputDir = Environment.getExternalStorageDirectory().getAbsolutePath();

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_fm_hint:
                DialogUtil.showOneButtonDialog(this, "提示", "手指拖动进行排序，最多可上传4张", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.iv_fm_video:
                // A non-empty uploadFilePath means a video is already on the server, so a tap
                // plays it instead of picking a new one. The player's VIDEO_DETELE result clears it.
                if (!TextUtils.isEmpty(uploadFilePath)) {
                    Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                    intent.putExtra("uploadFilePath",uploadFilePath);
                    startActivityForResult(intent,ConfigUtils.VIDEO_DETELE);
                } else {
                    selectType = "videoFile";
                    initQiNiuToken(selectType);
                }
                break;
            case R.id.iv_picasa_hint:
                DialogUtil.showOneButtonDialog(this, "提示", "长按进行删除", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                );
                break;
        }
    }

    private CustomerDialog.Builder builder;
    private CustomerDialog dialog;
    private VideoCompress.VideoCompressTask videoCompressTask;
    private int delete_index = 0;

    /**
     * Offers recording or picking from the album. Both entries check storage or permission helpers
     * first and show a toast instead when the check fails. The picker returns through
     * onActivityResult with selectType already set to "videoFile".
     */
    private void videoFileSelect() {
        List<String> names = new ArrayList<>();
        names.add("录制");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int
                    position, long id) {
                switch (position) {
                    case 0: // 录制
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 判断sd卡是否可用
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                if (UpLoadPictureUtils.cameraIsCanUse()) {
                                    CommonUtils.openTakePhoto(PostImagesActivity.this, null);
                                } else {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限", PostImagesActivity.this);
                                }
                            } else {
                                if (!PermissionUtils.requestCameraPermission(PostImagesActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                                    CommonUtils.openTakePhoto(PostImagesActivity.this, null);
                                } else {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限", PostImagesActivity.this);
                                }
                            }
                        } else {
                            ToastUtils.makeText("请检查是否开启sd卡读写权限", PostImagesActivity.this);
                        }
                        break;
                    case 1:// 相册
                        if (PermissionUtils.requestCameraPermission(PostImagesActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                            CommonUtils.openPhotoAlbum(PostImagesActivity.this, null);
                        } else {
                            ToastUtils.makeText("请开启拍照权限，以及读写权限", PostImagesActivity.this);
                        }
                        break;
                    default:
                        break;
                }
            }
        }, names);
    }

    /**
     * Reused for every save and cleared first, so keys from an earlier attempt never carry over.
     */
    JSONObject jsonObject = new JSONObject();

    @Override
    public void onRightTxtClick(View view) {
        super.onRightTxtClick(view);
        jsonObject.clear();
        // Video fields are added only when they are non-empty, so a removed or failed video is
        // left out of the saved JSON.
        if (!TextUtils.isEmpty(uploadFilePath)) {
            jsonObject.put("videoUrl", uploadFilePath);
        }
        if (!TextUtils.isEmpty(videoImageUrl)) {
            jsonObject.put("videoImg", videoImageUrl);
        }
        if (dragImages.size() - 1 == 0) {
            ToastUtils.makeText("请上传封面图", PostImagesActivity.this);
        } else if (dragImages.size() - 1 == 1) {
            storeBackgroundPicture = dragImages.get(0).toString();
            addCover();
        } else {
            if (dragImages.size() - 1 == 2) {
                storeBackgroundPicture = dragImages.get(0).toString();
                jsonObject.put("imgOne", dragImages.get(1).toString());
            } else if (dragImages.size() - 1 == 3) {
                storeBackgroundPicture = dragImages.get(0).toString();
                jsonObject.put("imgOne", dragImages.get(1).toString());
                jsonObject.put("imgTwo", dragImages.get(2).toString());
            } else if (dragImages.size() - 1 == 4) {
                storeBackgroundPicture = dragImages.get(0).toString();
                jsonObject.put("imgOne", dragImages.get(1).toString());
                jsonObject.put("imgTwo", dragImages.get(2).toString());
                jsonObject.put("imgThree", dragImages.get(3).toString());
            }
            addCover();
        }
    }

    private void goToRecordVideo() {
    }

    /**
     * The image limit of four matches the size check on placeholder taps, which allows three real
     * images plus one more.
     */
    public static final int IMAGE_SIZE = 4;
    public static final int REQUEST_IMAGE = 1002;
    public static final int REQUEST_VIDEO = 10021;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Called after every change to dragImages. Each call builds a new adapter, layout manager and
     * ItemTouchHelper over the same list, so the grid always shows the list's current contents.
     */
    private void initRcv() {
        postArticleImgAdapter = new PostArticleImgAdapter(this, dragImages);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(postArticleImgAdapter);
        // MyCallBack receives both lists so drag gestures can reorder the shared dragImages list
        // that onRightTxtClick later reads.
        MyCallBack myCallBack = new MyCallBack(postArticleImgAdapter, dragImages, originImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean delete) {
            }

            @Override
            public void dragState(boolean start) {
            }

            @Override
            public void clearView() {
            }
        });
    }

    /**
     * Runs only after queryCover succeeds, so mContext stays null until then; the video tile click
     * uses mContext.
     */
    private void initData() {
        mContext = getApplicationContext();
        plusPath = getResources().getString(R.string.glide_plus_icon_string) + CommonUtil.getPackageInfo(this).packageName + "/drawable/2131165510";
        new_plusPath = getResources().getString(R.string.glide_plus_icon_string) + CommonUtil.getPackageInfo(this).packageName + "/drawable/2131165467";
        dragImages = new ArrayList<>();
        // The placeholder is appended after the server images already in originImages, which is
        // what keeps it last in dragImages.
        originImages.add(plusPath);
        dragImages.addAll(originImages);
    }

    @Override
    protected int getContentView() {
        return R.layout.a_post_lmages;
    }

    public void queryCover() {
        new RequestService(this).queryCover(new ResultCallback(this) {

            @Override
            public void requestFailure(Call call, String response) {
            }

            @Override
            public void requestSuccess(Call call, String response) {

                Gson gson = new Gson();
                QueryCoverBean queryCoverBean = gson.fromJson(response, QueryCoverBean.class);
                // A response whose success is not 1 leaves the grid uninitialised.
                if (queryCoverBean.getSuccess() == 1) {
                    if (!TextUtils.isEmpty(queryCoverBean.getValue().getStore_background_picture())) {
                        originImages.add(queryCoverBean.getValue().getStore_background_picture());
                    }
                    if (!TextUtils.isEmpty(queryCoverBean.getValue().getCarousel_figure())) {
                        // The carousel field is itself a JSON string. It carries up to three extra
                        // images plus the video link and thumbnail, and it is the same shape that
                        // onRightTxtClick sends back.
                        JSONObject jsonObject = JSONObject.parseObject(queryCoverBean.getValue().getCarousel_figure());
                        if (!StringUtil.isEmpty(jsonObject.getString("imgOne"))) {
                            originImages.add(jsonObject.getString("imgOne"));
                        }
                        if (!StringUtil.isEmpty(jsonObject.getString("imgTwo"))) {
                            originImages.add(jsonObject.getString("imgTwo"));
                        }
                        if (!StringUtil.isEmpty(jsonObject.getString("imgThree"))) {
                            originImages.add(jsonObject.getString("imgThree"));
                        }
                        if (!StringUtil.isEmpty(jsonObject.getString("videoImg"))) {
                            videoImageUrl = jsonObject.getString("videoImg");
                            // The thumbnail is shown in the video tile itself, and ivVideo acts as
                            // the overlay that marks a video as present.
                            ImageLoadUtil.loadLogoUrlImage(PostImagesActivity.this, videoImageUrl, rcvVideo);
                            ivVideo.setVisibility(View.VISIBLE);
                        } else {
                            ivVideo.setVisibility(View.INVISIBLE);
                        }
                        if (!StringUtil.isEmpty(jsonObject.getString("videoUrl"))) {
                            uploadFilePath = jsonObject.getString("videoUrl");
                        }
                    }
                    initData();
                    initRcv();
                }
            }

        });
    }



    private ArrayList<AddPhotoClipBean.ValueBean> picasaToollist = new ArrayList<>();
    private PicasaToolImgAdapter picasaToolImgAdapter;
    private ImageView iv_picasa_hint;
    public static final int PICASA_TOOL_IMAGE_SIZE = 4;

    /**
     * Rebuilds the album list from the server. It is also called after creating or deleting an
     * album and on the REQUEST_IMAGE result.
     */
    public void queryPhotoClip() {
        new RequestService(this).queryPhotoClip(new ResultCallback(this) {

            @Override
            public void requestFailure(Call call, String response) {
            }

            @Override
            public void requestSuccess(Call call, String response) {

                Gson gson = new Gson();
                AddPhotoClipBean addPhotoClipBean = gson.fromJson(response, AddPhotoClipBean.class);
                if (addPhotoClipBean.getSuccess() == 1) {

                    if (addPhotoClipBean.getValue() != null) {
                        // With ten or more albums the list is shown as is. With fewer, a "new
                        // album" entry marked by catelog_url "xqx" is put first. A null value
                        // shows only that entry.
                        if (addPhotoClipBean.getValue().size() >= 10) {
                            picasaToollist.clear();
                            picasaToollist.addAll(addPhotoClipBean.getValue());
                        } else {
                            picasaToollist.clear();
                            AddPhotoClipBean.ValueBean valueBean = new AddPhotoClipBean.ValueBean();
                            valueBean.setCatelog_url("xqx");
                            valueBean.setName("新建相册");
                            picasaToollist.add(valueBean);
                            picasaToollist.addAll(addPhotoClipBean.getValue());
                        }

                    } else {
                        picasaToollist.clear();
                        AddPhotoClipBean.ValueBean valueBean = new AddPhotoClipBean.ValueBean();
                        valueBean.setCatelog_url("xqx");
                        valueBean.setName("新建相册");
                        picasaToollist.add(valueBean);
                    }
                    // The adapter is created on the first successful response and refreshed with
                    // setDatas afterwards.
                    if (picasaToolImgAdapter != null) {
                        picasaToolImgAdapter.setDatas(picasaToollist, false);
                    } else {
                        picasaToolImgAdapter = new PicasaToolImgAdapter(PostImagesActivity.this, picasaToollist);
                        rcl_picasa_tool.setAdapter(picasaToolImgAdapter);
                    }

                }
            }
        });
    }

    //新建相册
    public void addPhotoClip(String folderName) {
        // On success the album list is queried again, so the new album appears without local
        // edits.
        new RequestService(this).addPhotoClip(folderName, new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
            }

            @Override
            public void requestSuccess(Call call, String response) {
                DeResultBean deResultBean = GsonUtils.json2bean(response, DeResultBean.class);
                if (deResultBean.success == 1) {
                    queryPhotoClip();
                } else {
                    ToastUtils.makeText(deResultBean.getErrorMsg(),PostImagesActivity.this);
                }
            }
        });
    }

    //保存封面
    public void addCover() {
        // The extra images and video fields go as the JSON string of jsonObject. The screen closes
        // only when the server reports success.
        new RequestService(this).addCover(storeBackgroundPicture, jsonObject + "", new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
            }

            @Override
            public void requestSuccess(Call call, String response) {
                DeResultBean deResultBean = GsonUtils.json2bean(response, DeResultBean.class);
                if (deResultBean.success == 1) {
                    finish();
                } else {
                    ToastUtils.makeText(deResultBean.errorMsg ,PostImagesActivity.this);
                }
            }
        });
    }

    //删除相册
    public void delPhotoClip(String photoClipId) {
        // As with creation, a successful delete re-queries the whole list instead of removing the
        // item locally.
        new RequestService(this).delPhotoClip(photoClipId, new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
            }

            @Override
            public void requestSuccess(Call call, String response) {
                DeResultBean deResultBean = GsonUtils.json2bean(response, DeResultBean.class);
                if (deResultBean.success == 1) {
                    queryPhotoClip();
                } else {
                    ToastUtils.makeText(deResultBean.getErrorMsg(),PostImagesActivity.this);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used. Images use the picker's compressed path,
                // and videos use the original path.
                if (null != selectList && !selectList.isEmpty()) {
                    LocalMedia localMedia = selectList.get(0);
                    String cutImagePath = localMedia.getCompressPath();
                    String videoPath = localMedia.getPath();
                    if ("imageFile".equals(selectType)) {
                        isVideoImageUrl = false;
                        lubanImageCompress(cutImagePath);
                    } else if ("videoFile".equals(selectType)) {
                        isVideoImageUrl = true;
                        originalFilePath = videoPath;
                        // Duration is in milliseconds and is cut down to whole seconds by integer
                        // division. For example, 16999 ms gives 16 and passes, while 17000 ms
                        // gives 17 and is rejected.
                        long durationSeconds = localMedia.getDuration()/1000;
                        //录制视频不可超过15s
                        if (durationSeconds > 16) {
                            ToastUtil.toast(this, "录制视频不可超过15s");
                        } else {
                            // When getAPNType returns 1 the video is compressed and uploaded at
                            // once. For any other value the confirmation dialog is built once and
                            // reused.
                            if (NetWorkUtils.getAPNType() == 1) {
                                String fileName = originalFilePath.substring(originalFilePath.lastIndexOf("/"));
                                if (!TextUtils.isEmpty(videoPath)) {
                                    String destPath = outputDir + File.separator + fileName;
                                    videoCompress(videoPath, destPath);
                                }
                            } else {
                                if (dialog == null) {
                                    dialog = builder.build();
                                }
                                dialog.show();
                            }
                        }

                    }
                }
                break;
            case REQUEST_IMAGE:
                if (data != null) {
                    queryPhotoClip();

                }
                break;
            case 1501:
                if (data != null) {
                    // The returned url is read but not stored.
                    data.getStringExtra("url");
                }
                break;
            case 1502:
                if (data != null) {
                    String urls = data.getStringExtra("url");
                    // Inserts the returned image before the placeholder and rebuilds the grid.
                    dragImages.add(dragImages.size() - 1, urls);
                    initRcv();
                }
                break;
            case 4003:
                if (data != null) {

                    // Removes the entry whose viewer was opened from the grid click.
                    dragImages.remove(delete_index);
                    initRcv();

                }
                break;
            case REQUEST_VIDEO:
                if (data != null) {
                    data.getStringExtra("uploadFilePath");
                    String imageVideoFile = data.getStringExtra("originalFilePath");
                    ImageLoadUtil.loadLogoUrlImage(PostImagesActivity.this, imageVideoFile, rcvVideo);
                }
                break;
            // Clears the video link and thumbnail and resets the tile, so the next save omits both
            // and the next tap picks a new video.
            case ConfigUtils.VIDEO_DETELE:
                if (data != null) {
                    uploadFilePath = "";
                    videoImageUrl = "";
                    rcvVideo.setImageResource(R.drawable.icon_upload_video);
                    ivVideo.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    private String selectType;

    /**
     * Keeps the returned task so onDestroy can cancel a compression still running. The progress
     * dialog opened in onStart stays open through the upload and is closed by the upload callback.
     */
    private void videoCompress(String inputDir, String destPath) {
        videoCompressTask = VideoCompress.compressVideoMedium(inputDir, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                if (progressDialog == null) {
                    progressDialog = dialogBuilder.build();
                }
                progressDialog.show();
            }

            @Override
            public void onSuccess() {
                LOG.Info("qiniu", "压缩后大小 = " + getFileSize(destPath));
                //压缩完成之后进行文件上传
                initUploadManager(destPath, qiNiuToken);
            }

            @Override
            public void onFail() {
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onProgress(float percent) {
                LOG.Info("qiniu", String.valueOf(percent) + "%");
            }
        }) ;
    }

    private boolean isCancelled ;

    /**
     * Names the progress record file used to resume uploads: the URL-safe Base64 SHA-1 of key,
     * absolute path and last-modified time, plus ".progress". If hashing throws, the name falls
     * back to the current time in milliseconds.
     */
    private static KeyGenerator progressKeyGenerator() {
        return new KeyGenerator() {
            @Override
            public String gen(String key, File file) {
                String recorderName = System.currentTimeMillis() + ".progress";
                try {
                    recorderName = UrlSafeBase64.encodeToString(Tools.sha1(key + ":"
                            + file.getAbsolutePath() + ":" + file.lastModified()))
                            + ".progress";
                } catch (NoSuchAlgorithmException e) {
                    Log.e("QiniuLab", String.valueOf(e.getMessage()));
                } catch (UnsupportedEncodingException e) {
                    Log.e("QiniuLab", String.valueOf(e.getMessage()));
                }
                return recorderName;
            }
        };
    }

    /**
     * 七牛云上传视频文件
     */
    private void initUploadManager(String filePath, String token) {
        // Reset on each new upload so a cancel flag left by an earlier screen does not stop this
        // one.
        isCancelled = false;
        // Uses a file recorder under the app files directory so partial uploads can resume. If
        // creating it throws IOException, the manager stays null.
        if (uploadVideoManager == null) {
            try {
                uploadVideoManager = new UploadManager(new Configuration.Builder().zone(com.obvora.small.android.library.util.QiniuUtils.zone()).recorder(new FileRecorder(getFilesDir() + "/QiniuAndroid"), progressKeyGenerator()).build());
            } catch (IOException e) {
                Log.e("QiniuLab", String.valueOf(e.getMessage()));
            }
        }
        final File uploadFile = new File(filePath);
        // The remote key is "Android_b_" plus an MD5 of the app version and a 16-character
        // generated id, so each upload gets a new name.
        final String key = "Android_b_" + CommonUtil.md5(PackageUtil.getVersionName(this) + "_" + IdGenerator.genOrdId16());
        LOG.Info("devlog", "upLoad-------");
        // The progress handler turns the 0 to 1 fraction into a whole percent for the dialog, for
        // example 0.376 shows 37. The cancellation signal polls isCancelled, which cancell sets
        // from onDestroy.
        UploadOptions uploadOptions =  new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        int value = (int) (percent * 100);
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.getScheduleTV().setText("已上传" + value + "%");
                        }
                    }
                }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return isCancelled;
            }
        });
        uploadVideoManager.put(uploadFile, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo respInfo, org.json.JSONObject jsonData) {
                Log.i("qiniu", key + ",\r\n " + respInfo + ",\r\n " + respInfo);
                // The text is reset to 0% before dismissing because the same dialog object is
                // reused by the next compression or upload.
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.getScheduleTV().setText("已上传0%");
                    progressDialog.dismiss();
                }
                if (respInfo.isOK()) {
                    try {
                        String keyname = jsonData.getString("key");
                        Log.i("qiniu", "keyname:" + keyname);
                        // The remote URL is a host from the media.host system property, with a
                        // default, followed by the key the server returned.
                        uploadFilePath = System.getProperty("media.host", "https://video.cdn.example/") + keyname;
                        Log.i("qiniu", "final keyname:" + uploadFilePath);
                        Log.i("qiniu", "urlVideoFile====" + videoImageUrl);
                        //删除本地视频文件
                        if (uploadFile != null) {
                            // Deletes the compressed local copy once it is on the server. The
                            // original picked video is left in place.
                            uploadFile.delete();
                        }
                        // Thumbnail generation starts only after the video upload succeeds, so
                        // every stored thumbnail belongs to an uploaded video.
                        initQiNiuToken();
                    } catch (JSONException e) {
                        ivVideo.setVisibility(View.INVISIBLE);
                        e.printStackTrace();
                    }
                } else {
                    // On failure the video link is cleared so saving omits it. No toast is shown
                    // when the failure came from the cancel flag.
                    uploadFilePath = "";
                    ivVideo.setVisibility(View.INVISIBLE);
                    if (!isCancelled) {
                        ToastUtils.makeText("视频上传失败，请重新开始上传！", PostImagesActivity.this);
                    }
                }
            }
        }, uploadOptions);
    }

    //获取七牛图片上传的token，并上传视频缩略图
    private void initQiNiuToken() {
        // Fetches an image bucket token for the thumbnail, draws a frame from originalFilePath
        // into outputDir/testImage.jpg and sends it through Luban to upLoadImageFile. There,
        // isVideoImageUrl is still true, so the result becomes videoImageUrl.
        new RequestService(this).getQiNiuToken("ccpp-mpic",  new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response, PostImagesActivity.this);
                // Clearing uploadFilePath on token failure drops the just-uploaded video from the
                // next save, because no thumbnail can go with it.
                uploadFilePath = "";
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                QiNiuBean qiNiuBean = gson.fromJson(response, QiNiuBean.class);
                if (qiNiuBean.success == 1) {
                    String token = qiNiuBean.value;
                    LOG.Info("qiniu", "token received");
                    qiNiuToken = token;
                    String videoPath = originalFilePath;
                    // A fixed file name, so each thumbnail overwrites the previous one.
                    String destPath = outputDir + File.separator + "testImage.jpg";
                    String originalVideoImage = BitMapUtils.saveBitmap(CommonUtils.createVideoThumbnail(videoPath), destPath);
                    if (!TextUtils.isEmpty(originalVideoImage)) {
                        lubanImageCompress(originalVideoImage);
                    }
                } else {
                    uploadFilePath = "";
                    ToastUtils.makeText(qiNiuBean.errorMsg, PostImagesActivity.this);
                }
            }
        });
    }

    /**
     * Shared by grid images and video thumbnails. onStart opens the progress dialog, and onSuccess
     * hands the compressed file to upLoadImageFile with the current qiNiuToken. onError also
     * clears uploadFilePath, which removes an uploaded video when its thumbnail fails.
     */
    private void lubanImageCompress(String picturePath) {
        //使用luban进行照片的压缩
        Luban.with(this)
                .load(picturePath)
                .ignoreBy(100)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (progressDialog == null) {
                            progressDialog = dialogBuilder.build();
                        }
                        progressDialog.show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩完成之后进行文件上传
                        upLoadImageFile(file.toString(), qiNiuToken);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        uploadFilePath = "";
                        LOG.Info("qiniu", "lubanImageCompress e:" +e.getMessage());
                    }
                }).launch();
    }

    /**
     * Picks the image or video bucket from selectType, stores the returned token, then shows the
     * matching capture dialog. Any other selectType asks for a token with an empty bucket name.
     */
    private void initQiNiuToken(String selectType) {
        String bucketName = "";
        if ("imageFile".equals(selectType)) {
            bucketName = "ccpp-mpic";
        } else if ("videoFile".equals(selectType)){
            bucketName = "ccpp-video";
        }
        new RequestService(this).getQiNiuToken(bucketName, new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response, PostImagesActivity.this);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                QiNiuBean qiNiuBean = gson.fromJson(response, QiNiuBean.class);
                if (qiNiuBean.success == 1) {
                    String token = qiNiuBean.value;
                    LOG.Info("qiniu", "token received");
                    qiNiuToken = token;
                    // The dialog is shown only after a token arrives, so every later upload in
                    // this flow has a token in qiNiuToken.
                    if ("imageFile".equals(selectType)) {
                        //选择图片
                        selectImageShowDialog();
                    } else if ("videoFile".equals(selectType)){
                        //选择视频
                        videoFileSelect();
                    }
                } else {
                    ToastUtils.makeText(qiNiuBean.errorMsg, PostImagesActivity.this);
                }
            }

        });
    }

    /**
     * Offers camera or album, each opened with 5 and null. Both entries check the storage and
     * permission helpers first and show a toast instead when the check fails. The picked file
     * returns through onActivityResult.
     */
    public void selectImageShowDialog() {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 拍照
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 判断sd卡是否可用
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                if (UpLoadPictureUtils.cameraIsCanUse()) {
                                    CommonUtils.openTakePhoto(PostImagesActivity.this, 5,null);
                                } else {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限", PostImagesActivity.this);
                                }
                            } else {
                                if (!PermissionUtils.requestCameraPermission(PostImagesActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                                    CommonUtils.openTakePhoto(PostImagesActivity.this, 5, null);
                                } else {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限", PostImagesActivity.this);
                                }
                            }
                        } else {
                            ToastUtils.makeText("请检查是否开启sd卡读写权限", PostImagesActivity.this);
                        }
                        break;
                    case 1:// 相册
                        if (PermissionUtils.requestCameraPermission(PostImagesActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                            CommonUtils.openPhotoAlbum(PostImagesActivity.this, 5, null);
                        } else {
                            ToastUtils.makeText("请开启拍照权限，以及读写权限", PostImagesActivity.this);
                        }
                        break;
                    default:
                        break;
                }
            }
        }, names);
    }

    /**
     * 显示选择对话框
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // The dialog is not shown while the activity is finishing, but it is still returned to the
        // caller.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Uploads one local image and routes the result by isVideoImageUrl: thumbnails go to
     * videoImageUrl and the video tile, and grid images go through back. Failures clear
     * uploadFilePath in thumbnail mode, or toast through back(url1, 1) in grid mode.
     */
    public void upLoadImageFile(final String data, final String token) {
        // Built once. Files over 512 KB are sent in 256 KB chunks; the connect timeout is 10 s and
        // the response timeout 60 s.
        if (config == null) {
            config = new Configuration.Builder().zone(com.obvora.small.android.library.util.QiniuUtils.zone())
                    .chunkSize(256 * 1024)  //分片上传时，每片的大小
                    .putThreshhold(512 * 1024)  // 启用分片上传阀值
                    .connectTimeout(10) // 链接超时
                    .responseTimeout(60) // 服务器响应超时
                    .build();
        }
        // Uses the same key scheme as video uploads, with a new id for each image.
        final String key = "Android_b_" + CommonUtil.md5(PackageUtil.getVersionName(this) + "_" + IdGenerator.genOrdId16());
        LOG.Info("devlog", "upLoad-------");
        if (uploadImageManager == null) {
            uploadImageManager = new UploadManager(config);
        }
        uploadImageManager.put(data, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, org.json.JSONObject res) {
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.getScheduleTV().setText("已上传0%");
                    progressDialog.dismiss();
                }
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        String keyname = res.getString("key");
                        Log.i("qiniu", "keyname:" + keyname);
                        String imagePath = System.getProperty("media.host", "https://mpic.cdn.example/") + keyname;
                        // The flag was set when the picker returned, or left true after a video
                        // upload, so it decides where the URL goes.
                        if (isVideoImageUrl) {
                            videoImageUrl = imagePath;
                            ImageLoadUtil.loadLogoUrlImage(PostImagesActivity.this, videoImageUrl, rcvVideo);
                            ivVideo.setVisibility(View.VISIBLE);
                        } else {
                            url1 = imagePath;
                            back(url1,0);
                        }
                    } catch (JSONException e) {
                        if (isVideoImageUrl) {
                            uploadFilePath = "";
                        } else {
                            back(url1,1);
                        }
                        e.printStackTrace();
                    }
                } else {
                    if (isVideoImageUrl) {
                        uploadFilePath = "";
                    } else {
                        back(url1,1);
                    }
                    Log.i("qiniu", "Upload Fail");
                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                int infoValue = (int) (percent * 100);
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.getScheduleTV().setText("已上传" + infoValue + "%");
                }

            }
        }, null));
    }

    /**
     * status 1 posts a failure toast through mHandler. Any other status inserts url before the
     * placeholder and rebuilds the grid.
     */
    public void back(final String url,final int status) {
        try {
            if (status ==1) {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "上传图片失败，请稍后重试",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // Inserting at size() - 1 keeps the placeholder last. For example, [a, plus]
                // becomes [a, url, plus].
                dragImages.add(dragImages.size() - 1, url);
                initRcv();
            }
        } catch (Exception e) {

        }

    }

    /**
     * 取得文件大小
     */
    private String getFileSize(String path) {
        // Converts bytes to megabytes as a float. For example, 3145728 bytes gives "3.0MB", and a
        // missing file gives "0 MB".
        String size = "";
        File f = new File(path);
        if (f.exists()) {
            long n = f.length();
            size = ((float) n / 1024 / 1024) + "MB";
        } else {
            size = "0 MB";
        }
        return size;
    }

    /**
     * Sets the flag polled by the video upload's cancellation signal, which stops a running put.
     */
    private void cancell() {
        isCancelled = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /**
         * 删除压缩过程中生产的缓存数据
         */
        PictureFileUtils.deleteCacheDirFile(this);
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // Only cancels when the last pick was a video and the shared upload manager exists. An
        // image upload already running is not cancelled here.
        if (isVideoImageUrl && uploadVideoManager != null) {
            cancell();
        }
        // Cancels a compression still running so its callbacks do not start an upload after the
        // screen is gone.
        if (videoCompressTask != null) {
            videoCompressTask.cancel(true);
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
