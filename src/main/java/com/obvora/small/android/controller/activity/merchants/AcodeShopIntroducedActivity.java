/*
 * Lets a shop owner edit the merchant introduction text and up to five pictures, then returns both
 * to the caller as activity result extras. Picture state is kept in step across three structures:
 * jsonObject maps slot keys image1 to image5 to URLs and is what gets returned,
 * ConstantsUtil.ShoppictureMap mirrors it, and picStringList holds the URLs in grid order. Adding
 * a picture runs from the grid's add cell through a camera or album choice, a picker result
 * handled in onActivityResult, Luban compression, a Qiniu token request and the Qiniu upload, and
 * ends in setPageShowData, which fills the next free slot. Deleting goes through
 * DeMerleteImgActivity, whose returned bean rebuilds all the picture state, and each change ends
 * in setUIData, which rebuilds the grid adapter.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.dialog.ProgressDialog;
import com.obvora.small.android.controller.activity.dialog.SelectDialog;
import com.obvora.small.android.controller.activity.merchants.adapter.ShopGridviewAdapter;
import com.obvora.small.android.controller.activity.photo.CommonUtils;
import com.obvora.small.android.controller.activity.picture.DeMerleteImgActivity;
import com.obvora.small.android.controller.activity.redpacket.PermissionUtils;
import com.obvora.small.android.controller.activity.redpacket.UpLoadPictureUtils;
import com.obvora.small.android.library.util.ConstantsUtil;
import com.obvora.small.android.library.util.PackageUtil;
import com.obvora.small.android.model.beans.QiNiuBean;
import com.obvora.small.android.model.beans.activities.MerchantFrontBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.ConfigUtils;
import com.obvora.small.android.util.IdGenerator;
import com.obvora.small.android.util.LOG;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;
import com.obvora.small.android.view.ui.EmojiEditText;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @note 店铺简介详情
 */
public class AcodeShopIntroducedActivity extends BaseActivity {

    private EditText shopDescET;
    private Button btn_read, btn_save;
    private String shopDesc;
    private GridView store_shop_photo;
    /**
     * Request code for DeMerleteImgActivity; onActivityResult matches it to rebuild the pictures
     * from the returned bean.
     */
    private final int deleteFlag = 10010;//重新编辑修改图片
    private ProgressDialog progressDialog;
    ProgressDialog.Builder dialogBuilder;
    /**
     * Slot map from keys image1 to image5 to uploaded URLs. Keys keep their slot names, so after a
     * deletion it can hold only image1 and image3, for example. Its string form is what the
     * preview and the result carry.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Picture URLs in the order the grid shows them, which is insertion order rather than key
     * order: with image1 and image3 held, a new URL filling image2 is still appended last.
     */
    private List<String> picStringList = new ArrayList<>();
    /**
     * Grid data while fewer than five pictures exist: the URLs followed by the sentinel "c", which
     * marks the add cell. setPageShowData appends to it, so callers clear it first.
     */
    private List<String> cpicStringList = new ArrayList<>();
    ShopGridviewAdapter gv;
    int imgIndex = 1;

    //重新指定配置，上传图片的接口
    public static UploadManager uploadManager;
    /**
     * Both static fields are shared by every instance and built only on the first upload, so the
     * zone and sizes set in upLoad stay in force for the life of the process.
     */
    public static Configuration config;

    @Override
    protected int getContentView() {
        return (R.layout.a_merchant_about_desc_activity);
    }

    @Override
    protected void initView() {
        isShowBack(true);
        setCenterText("填写商户介绍");
        shopDescET = findViewById(R.id.shop_desc_introduced);
        EmojiEditText.addEmojiFilter(shopDescET);
        btn_read = findViewById(R.id.btn_read);
        btn_read.setOnClickListener(this);
        btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        store_shop_photo = findViewById(R.id.store_shop_photo_instro_gv);

        // 如果是员工，无法上传图片
        if (!BaseApplication.isBoss) {
            store_shop_photo.setEnabled(false);
            // The text field is locked as well; saving is refused separately for non-bosses in
            // onClick and onRightTxtClick.
            shopDescET.setEnabled(false);
        }

        //获取图片相关
        if (getIntent().getFlags() == 0) {
            // Only an intent launched with no flags at all brings in existing text and pictures;
            // any flag sends it to the else branch, which starts with an empty grid holding just
            // the add cell.
            shopDescET.setText(getIntent().getStringExtra("merchantIntroduction"));
            PageShowData(getIntent().getStringExtra("merchantIntroductionPictures"));
        } else {
            cpicStringList.add("c");
            setUIData();
        }
        // When the introduction extra is present it overrides whatever text the flags branch set,
        // and the cursor is moved to its end.
        if (!StringUtil.isEmpty(getIntent().getStringExtra("introduction"))) {
            shopDesc = getIntent().getStringExtra("introduction");
            shopDescET.setText(shopDesc);
            shopDescET.setSelection(shopDescET.length());
        }
        //图片监听
        store_shop_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add cell is always last, at index picStringList.size(). With two pictures
                // the grid is [u1, u2, "c"], so tapping position 2 starts an upload while position
                // 0 or 1 opens that picture for deletion. With five pictures there is no add cell,
                // so every position is a picture.
                if (picStringList.size() == position) {
                    upload();
                } else {
                    startActivityForResult(DeMerleteImgActivity.newIntent(AcodeShopIntroducedActivity.this, picStringList.get(position).toString()), deleteFlag);
                }
            }
        });
        // The builder is only configured here; the dialog itself is built lazily when compression
        // starts.
        intiProgressDialog();
    }

    private void intiProgressDialog() {
        dialogBuilder = new ProgressDialog.Builder(this);
        dialogBuilder.view(R.layout.loading_image_layout);
        dialogBuilder.style(R.style.custom_progress_dialog);
        dialogBuilder.widthdp(120);
        dialogBuilder.heightdp(120);
        dialogBuilder.cancelTouchout(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, using the description
        // field's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(shopDescET.getWindowToken(), 0); //强制隐藏键盘
        }
    }

    @Override

    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_read:     //预览
                Intent intent1 = new Intent();
                String desc1 = shopDescET.getText().toString();
                // Preview needs text but not pictures; with no pictures the JSON passed is the
                // empty object.
                if (TextUtils.isEmpty(desc1)) {
                    ToastUtils.makeText("请输入商户介绍内容");
                    return;
                }
                intent1.setClass(this, ReadIntroducedActivity.class);
                intent1.putExtra("merchantIntroduction", desc1);
                intent1.putExtra("merchantIntroductionPictures", jsonObject.toString());
                startActivity(intent1);
                break;
            case R.id.btn_save:
                if (BaseApplication.isBoss) {
                    String desc = shopDescET.getText().toString();
                    // Text is required only when pictures exist. Empty text with two pictures is
                    // refused, while empty text with no pictures is accepted and both extras come
                    // back empty.
                    if (TextUtils.isEmpty(desc) && jsonObject.size() != 0) {
                        ToastUtils.makeText("请输入商户介绍内容");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("merchantIntroduction", desc);
                    // An empty slot map is sent as an empty string rather than as the empty JSON
                    // object.
                    if (jsonObject.size() == 0) {
                        intent.putExtra("merchantIntroductionPictures", "");
                    } else {
                        intent.putExtra("merchantIntroductionPictures", jsonObject.toString());
                    }
                    // The result code is ConfigUtils.INTRODUCED, so the caller must match that
                    // value rather than a standard result code.
                    setResult(ConfigUtils.INTRODUCED, intent);
                    finish();
                } else {
                    ToastUtils.makeText("店员没有修改权限");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightTxtClick(View view) {
        super.onRightTxtClick(view);
        if (BaseApplication.isBoss) {
            // Unlike the save button, this path trims the text, needs no text when pictures exist,
            // and always serializes the slot map, so no pictures gives "{}" rather than an empty
            // string.
            String desc = shopDescET.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra("merchantIntroduction", desc);
            intent.putExtra("merchantIntroductionPictures", jsonObject.toString());
            setResult(ConfigUtils.INTRODUCED, intent);
            finish();
        } else {
            ToastUtils.makeText("店员没有修改权限");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case deleteFlag:
                // A null data, as when the delete screen is left without setting a result, leaves
                // the pictures unchanged.
                if (data != null) {
                    MerchantFrontBean merchantFrontBeans = (MerchantFrontBean) data.getSerializableExtra("mer");
                    DePageShowData(merchantFrontBeans);
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList == null || selectList.isEmpty()) {
                    return;
                }
                // Only the first selected item is used, read through its compress path.
                LocalMedia localMedia = selectList.get(0);
                String cutImagePath = localMedia.getCompressPath();
                // Luban's ignore size is 400 KB, so smaller files are not recompressed; the file
                // handed to onSuccess starts the token request and upload chain.
                Luban.with(this).load(cutImagePath)
                        //传入要压缩的图片
                        .ignoreBy(400)
                        .putGear(3)
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                // The dialog is built once, on the first compression, and reused
                                // after that; onDestroy dismisses it and drops the reference.
                                if (progressDialog == null) {
                                    progressDialog = dialogBuilder.build();
                                }
                                progressDialog.show();
                            }

                            @Override
                            public void onSuccess(File file) {
                                //获取七牛的通行
                                getQiNiuToken(file.toString());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A compression failure shows the error text and closes the
                                // dialog, so no upload starts.
                                ToastUtils.makeText(e.toString());
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }).launch();    //启动压缩

                break;
            // A URL returned under request code 1501 is added directly without uploading; the grid
            // list is cleared first because setPageShowData appends to it.
            case 1501:
                if (data != null) {
                    String url = data.getStringExtra("url");
                    cpicStringList.clear();
                    setPageShowData(url);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置压缩图片之后的相关页面
     * 根据其中字段图片判断添加数量，实际储存的是url拼接成jsonobjct,需要时再转化成（json成为string）
     *
     * @param filename
     */
    public void setPageShowData(String filename) {
        // The next slot is the first image key not yet held. With "image1" and "image3" held the
        // new file becomes "image2". Once five are held nothing is added, but the grid is still refreshed.
        if (!jsonObject.containsKey("image1")) {
            jsonObject.put("image1", filename);
            // ConstantsUtil.ShoppictureMap receives the same key and URL, so the shared copy stays
            // equal to the slot map.
            ConstantsUtil.ShoppictureMap.put("image1", jsonObject.getString("image1"));
            picStringList.add(jsonObject.getString("image1"));
        } else if (!jsonObject.containsKey("image2")) {
            jsonObject.put("image2", filename);
            ConstantsUtil.ShoppictureMap.put("image2", jsonObject.getString("image2"));
            picStringList.add(jsonObject.getString("image2"));
        } else if (!jsonObject.containsKey("image3")) {
            jsonObject.put("image3", filename);
            ConstantsUtil.ShoppictureMap.put("image3", jsonObject.getString("image3"));
            picStringList.add(jsonObject.getString("image3"));
        } else if (!jsonObject.containsKey("image4")) {
            jsonObject.put("image4", filename);
            ConstantsUtil.ShoppictureMap.put("image4", jsonObject.getString("image4"));
            picStringList.add(jsonObject.getString("image4"));
        } else if (!jsonObject.containsKey("image5")) {
            jsonObject.put("image5", filename);
            ConstantsUtil.ShoppictureMap.put("image5", jsonObject.getString("image5"));
            picStringList.add(jsonObject.getString("image5"));
        }
        // At five pictures cpicStringList is left empty, as the caller cleared it, and setUIData
        // switches to picStringList so the add cell disappears.
        if (picStringList.size() < 5) {
            cpicStringList.addAll(picStringList);
            cpicStringList.add("c");
        }
        setUIData();

    }

    /**
     * 页面初次加载时传过来的数据中存在图片时候进行的页面图片填充
     *
     * @param mers
     */
    public void PageShowData(String mers) {
        // An empty or missing string leaves the state as it is and only adds the add cell;
        // otherwise all picture state is cleared and rebuilt from the parsed JSON.
        if (!StringUtil.isEmpty(mers)) {
            JSONObject jsonObject2 = JSONObject.parseObject(mers);
            jsonObject.clear();
            ConstantsUtil.ShoppictureMap.clear();
            picStringList.clear();
            cpicStringList.clear();
            // Each key is copied only when its value is non-empty and keeps its original name, so
            // input holding image1 and image4 gives a map with gaps and a two-item list in key
            // order.
            if (!StringUtil.isEmpty(jsonObject2.getString("image1"))) {
                jsonObject.put("image1", jsonObject2.getString("image1"));
                ConstantsUtil.ShoppictureMap.put("image1", jsonObject2.getString("image1"));
                picStringList.add(jsonObject2.getString("image1"));
            }
            if (!StringUtil.isEmpty(jsonObject2.getString("image2"))) {
                jsonObject.put("image2", jsonObject2.getString("image2"));
                ConstantsUtil.ShoppictureMap.put("image2", jsonObject2.getString("image2"));
                picStringList.add(jsonObject2.getString("image2"));
            }
            if (!StringUtil.isEmpty(jsonObject2.getString("image3"))) {
                jsonObject.put("image3", jsonObject2.getString("image3"));
                ConstantsUtil.ShoppictureMap.put("image3", jsonObject2.getString("image3"));
                picStringList.add(jsonObject2.getString("image3"));
            }
            if (!StringUtil.isEmpty(jsonObject2.getString("image4"))) {
                jsonObject.put("image4", jsonObject2.getString("image4"));
                ConstantsUtil.ShoppictureMap.put("image4", jsonObject2.getString("image4"));
                picStringList.add(jsonObject2.getString("image4"));
            }
            if (!StringUtil.isEmpty(jsonObject2.getString("image5"))) {
                jsonObject.put("image5", jsonObject2.getString("image5"));
                ConstantsUtil.ShoppictureMap.put("image5", jsonObject2.getString("image5"));
                picStringList.add(jsonObject2.getString("image5"));
            }
            if (picStringList.size() < 5) {
                cpicStringList.addAll(picStringList);
                cpicStringList.add("c");
            }
        } else {
            cpicStringList.add("c");
        }
        setUIData();
    }

    /**
     * 图片监听后进入删除页面，再返回页面重新设置
     *
     * @param merchantFrontBeans
     */
    public void DePageShowData(MerchantFrontBean merchantFrontBeans) {
        if (merchantFrontBeans != null) {
            // The returned carouselFigure JSON replaces all picture state using the same per-key
            // copy as PageShowData; when no bean comes back, only the shared map is cleared.
            if (!StringUtil.isEmpty(merchantFrontBeans.carouselFigure)) {
                JSONObject jsonObject1 = JSONObject.parseObject(merchantFrontBeans.carouselFigure);
                jsonObject.clear();
                ConstantsUtil.ShoppictureMap.clear();
                picStringList.clear();
                cpicStringList.clear();
                if (!StringUtil.isEmpty(jsonObject1.getString("image1"))) {
                    jsonObject.put("image1", jsonObject1.getString("image1"));
                    ConstantsUtil.ShoppictureMap.put("image1", jsonObject1.getString("image1"));
                    picStringList.add(jsonObject1.getString("image1"));
                }
                if (!StringUtil.isEmpty(jsonObject1.getString("image2"))) {
                    jsonObject.put("image2", jsonObject1.getString("image2"));
                    ConstantsUtil.ShoppictureMap.put("image2", jsonObject1.getString("image2"));
                    picStringList.add(jsonObject1.getString("image2"));
                }
                if (!StringUtil.isEmpty(jsonObject1.getString("image3"))) {
                    jsonObject.put("image3", jsonObject1.getString("image3"));
                    ConstantsUtil.ShoppictureMap.put("image3", jsonObject1.getString("image3"));
                    picStringList.add(jsonObject1.getString("image3"));
                }
                if (!StringUtil.isEmpty(jsonObject1.getString("image4"))) {
                    jsonObject.put("image4", jsonObject1.getString("image4"));
                    ConstantsUtil.ShoppictureMap.put("image4", jsonObject1.getString("image4"));
                    picStringList.add(jsonObject1.getString("image4"));
                }
                if (!StringUtil.isEmpty(jsonObject1.getString("image5"))) {
                    jsonObject.put("image5", jsonObject1.getString("image5"));
                    ConstantsUtil.ShoppictureMap.put("image5", jsonObject1.getString("image5"));
                    picStringList.add(jsonObject1.getString("image5"));
                }
            }
        } else {
            ConstantsUtil.ShoppictureMap.clear();
        }
        imgIndex -= 1;
        // The grid list is rebuilt from scratch so the add cell is appended once, after the
        // surviving pictures.
        cpicStringList.clear();
        if (picStringList.size() < 5) {
            cpicStringList.addAll(picStringList);
            cpicStringList.add("c");
        }
        setUIData();
    }

    /**
     * 商户图片gv相关UI刷新
     */
    public void setUIData() {
        // A fresh adapter is set on every refresh, so the grid always shows the list chosen here,
        // and that choice is what shows or hides the add cell.
        if (picStringList.size() < 5) {
            gv = new ShopGridviewAdapter(this, cpicStringList);
            store_shop_photo.setAdapter(gv);
        } else {
            gv = new ShopGridviewAdapter(this, picStringList);
            store_shop_photo.setAdapter(gv);
        }
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // The dialog is still created and returned while the activity is finishing, but it is only
        // shown when the activity is not finishing.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    //上传图片：拍照或相册
    public void upload() {
        List<String> names = new ArrayList();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The camera option first needs mounted external storage. On API levels
                        // from GINGERBREAD up it then checks that the camera can be used; below
                        // that it asks PermissionUtils for the camera permission and opens the
                        // camera when that call returns false.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                if (UpLoadPictureUtils.cameraIsCanUse()) {
                                    CommonUtils.openTakePhoto(AcodeShopIntroducedActivity.this, 5, null);
                                } else {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限");
                                }
                            } else {
                                if (!PermissionUtils.requestCameraPermission(AcodeShopIntroducedActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                                    CommonUtils.openTakePhoto(AcodeShopIntroducedActivity.this, 5, null);
                                } else {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限");
                                }
                            }

                        } else {
                            ToastUtils.makeText("请检查是否开启sd卡读写权限");
                        }
                        break;
                    case 1:
                        // The album opens only when the permission call returns true.
                        if (PermissionUtils.requestCameraPermission(AcodeShopIntroducedActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                            CommonUtils.openPhotoAlbum(AcodeShopIntroducedActivity.this, 4, null);
                        } else {
                            ToastUtils.makeText("请开启拍照权限，以及读写权限");
                        }

                        break;
                }
            }


        }, names);
    }

    //获取七牛的通行
    private void getQiNiuToken(String filePath) {
        LOG.Info("qiniu", "filePath:" + filePath);
        RequestService mRequestService = new RequestService(this);
        // The token request is asynchronous. On success the token is handed straight to upLoad
        // with the compressed file path, and every failure path closes the progress dialog.
        mRequestService.getQiNiuToken("ccpp-mpic", new ResultCallback(AcodeShopIntroducedActivity.this) {
            @Override
            public void requestFailure(Call call, String e) {
                ToastUtils.makeText(e);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                QiNiuBean qiNiuBean = gson.fromJson(response, QiNiuBean.class);
                // The response must parse into QiNiuBean with success equal to 1, and its value
                // field is then taken as the upload token; otherwise errorMsg is shown.
                if (qiNiuBean.success == 1) {
                    String token = qiNiuBean.value;
                    LOG.Info("qiniu", "token:" + token);
                    upLoad(filePath, token);
                } else {
                    ToastUtils.makeText(qiNiuBean.errorMsg);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 七牛云图片上传
     *
     * @param data
     * @param token
     */
    public void upLoad(final String data, String token) {
        if (config == null) {
            // Chunk size is 256 × 1024 = 262144 bytes and the threshold is 512 × 1024 = 524288
            // bytes. Under these settings a 1,000,000-byte file exceeds the threshold and goes up
            // in 4 chunks, while a 300,000-byte file goes up whole.
            config = new Configuration.Builder().zone(com.obvora.small.android.library.util.QiniuUtils.zone()).chunkSize(256 * 1024)  //分片上传时，每片的大小
                    .putThreshhold(512 * 1024)  // 启用分片上传阀值
                    .connectTimeout(10) // 链接超时（秒）
                    .responseTimeout(60) // 服务器响应超时（秒）
                    .build();
        }
        if (uploadManager == null) {
            uploadManager = new UploadManager(config);
        }
        // The storage key joins a fixed prefix to the MD5 of the app version name and a generated
        // id, so uploads from the same version differ only by that id. The key echoed in Qiniu's
        // response, not this local variable, is what forms the URL.
        String key = "Android_b_" + CommonUtil.md5(PackageUtil.getVersionName(AcodeShopIntroducedActivity.this) + "_" + IdGenerator.genOrdId16());
        LOG.Info("uploader", "upLoad-------");
        uploadManager.put(data, key, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, org.json.JSONObject res) {
                        // A successful response must carry the key. The picture URL is the
                        // media.host system property, or a built-in default host, followed by that
                        // key, and back adds it as a picture. A missing key or a failed response
                        // reports failure through back instead.
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            try {
                                String keyname = res.getString("key");
                                Log.i("qiniu", "keyname:" + keyname);
                                final String url1 = System.getProperty("media.host", "https://mpic.images.example/") + keyname;
                                back(url1, data, 0);
                            } catch (JSONException e) {
                                back(null, null, 1);
                                e.printStackTrace();
                            }
                        } else {
                            back(null, null, 1);
                            Log.i("qiniu", "Upload Fail");
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            public void progress(String key, double percent) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    // Percent runs from 0 to 1 and is truncated, so 0.379 shows as
                                    // 37%.
                                    progressDialog.getScheduleTV().setText("已上传" + (int) (100 * percent) + "%");

                                }
                            }
                        }, null)
        );
    }

    /**
     * Status 0 means success with url set, and status 1 means failure with no url; the dialog is
     * closed before either branch runs.
     */
    public void back(String url, String imagePath, int status) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            if (status == 1) {
                // The failure toast is posted to mHandler, which is tied to the thread that
                // created the activity.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "上传图片失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // Clearing first is needed because setPageShowData appends the pictures plus the
                // add cell to this list.
                cpicStringList.clear();
                setPageShowData(url);
            }
        } catch (Exception e) {

        }
    }

    private Handler mHandler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁对话框
        if (progressDialog != null) {
            // Dismissing and clearing the dialog here ends it along with the activity; a later
            // upload callback then finds it null and skips dismissing it.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
