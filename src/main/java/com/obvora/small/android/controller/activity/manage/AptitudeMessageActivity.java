/*
 * Lets a merchant review and submit qualification details: company name, unified social credit
 * code, legal-person name, ID number, and photos of the business licence and the ID card. On start
 * it fetches the stored merchant record, copies its fields into mRegisterBean and pre-fills the
 * form. Non-boss users get a mostly disabled form. Tapping a photo sets uploadSlot and opens a
 * camera/album chooser. A picker result arriving in onActivityResult under
 * PictureConfig.CHOOSE_REQUEST fetches a Qiniu token and uploads the file, and back() stores the
 * resulting URL in idcardFrontPic or picPath according to uploadSlot. The submit button checks
 * every input, including both URLs, before updateMerchantInfo sends them.
 */
package com.obvora.small.android.controller.activity.manage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.MainActivity;
import com.obvora.small.android.controller.activity.dialog.ProgressDialog;
import com.obvora.small.android.controller.activity.dialog.SelectDialog;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.controller.activity.photo.CommonUtils;
import com.obvora.small.android.controller.activity.redpacket.PermissionUtils;
import com.obvora.small.android.controller.activity.redpacket.UpLoadPictureUtils;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.library.util.PackageUtil;
import com.obvora.small.android.model.beans.QiNiuBean;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.activities.QueryRegisterBean;
import com.obvora.small.android.model.beans.activities.QueryRegisterInfo;
import com.obvora.small.android.model.beans.login.RegisterBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.DialogUtil;
import com.obvora.small.android.util.IdGenerator;
import com.obvora.small.android.util.ImageLoadUtil;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//资质信息
public class AptitudeMessageActivity extends BaseActivity {
    EditText edt_qyname;//资质信息的企业名称
    EditText tv_profit;//统一社会信用代码
    EditText ed_icard;//身份证号
    EditText tv_profit_faren;//资质信息的法人姓名
    ImageView iv_pic_path;//营业执照图片
    ImageView iv_id_card;//法人身份证图片
    //当前上传的图片类型：1 身份证，2 营业执照
    int uploadSlot = 0;
    /**
     * Remote URL of the ID-card photo. It is set from server data, from request code 6 or from a
     * slot-1 upload, and an empty value blocks submission.
     */
    String idcardFrontPic = "";

    /**
     * Remote URL of the business-licence photo. It is set from server data, from request code 7 or
     * from a slot-2 upload, and an empty value blocks submission.
     */
    String picPath = "";
    LinearLayout linear_lingqian;
    Button next_step;
    /**
     * Merchant record from getMerchantInfo. It stays null until that request succeeds.
     */
    QueryRegisterBean queryRegisterBean;
    /**
     * Filled from the server record by setmRegisterBean(). updateMerchantInfo does not send this
     * bean; it reads the form fields directly.
     */
    public RegisterBean mRegisterBean = new RegisterBean();
    /**
     * Picks which photo the default branch of onActivityResult clears: true clears the ID-card
     * photo, false clears the licence photo.
     */
    boolean isCard = false;

    public RegisterBean getmRegisterBean() {
        return mRegisterBean;
    }

    /**
     * Replaces the bean wholesale, whereas the no-argument setmRegisterBean() fills the current
     * bean from queryRegisterBean.
     */
    public void setmRegisterBean(RegisterBean mRegisterBean) {
        this.mRegisterBean = mRegisterBean;
    }

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("资质信息");
        getMerchantInfo();
        edt_qyname = (EditText) findViewById(R.id.edt_qyname);
        EmojiEditText.addEmojiFilter(edt_qyname);
        tv_profit = (EditText) findViewById(R.id.tv_profit);
        ed_icard = (EditText) findViewById(R.id.ed_idcard_num_et);
        tv_profit_faren = (EditText) findViewById(R.id.tv_profit_faren);
        EmojiEditText.addEmojiFilter(edt_qyname);
        iv_pic_path = (ImageView) findViewById(R.id.iv_pic_path);
        iv_pic_path.setOnClickListener(this);
        iv_id_card = (ImageView) findViewById(R.id.iv_id_card);
        iv_id_card.setOnClickListener(this);
        next_step = (Button) findViewById(R.id.next_step_btn);
        next_step.setOnClickListener(this);
        // Non-boss users get a read-only form: both photos, the submit button and three of the
        // four text fields are disabled. The ID-number field stays editable.
        if (!BaseApplication.isBoss) {//掌柜
            iv_pic_path.setEnabled(false);
            tv_profit.setEnabled(false);
            next_step.setEnabled(false);
            iv_id_card.setEnabled(false);
            edt_qyname.setEnabled(false);
            tv_profit_faren.setEnabled(false);
        }

        intiProgressDialog();
    }

    //初始化进度条
    private void intiProgressDialog() {
        // Only the builder is prepared here, at 120 by 120 dp. The dialog itself is built from it
        // on the first picker result.
        dialogBuilder = new ProgressDialog.Builder(this);
        dialogBuilder.view(R.layout.loading_image_layout);
        dialogBuilder.style(R.style.custom_progress_dialog);
        dialogBuilder.widthdp(120);
        dialogBuilder.heightdp(120);
        dialogBuilder.cancelTouchout(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_id_card:
                // The ID-card photo first shows a hint. Only the confirm button sets the slot and
                // opens the picker; cancelling leaves uploadSlot as it was.
                DialogUtil.showTwoButtonDialog(this, "提示", "为加快审核进程，请您近距离拍摄或上传手持身份证半身照，确保身份证文字图片清晰。", "取消", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        uploadSlot = 1;
                        upload();
                    }
                });

                break;
            case R.id.iv_pic_path://营业执照
                // The licence photo skips the hint and opens the chooser at once with slot 2.
                uploadSlot = 2;
                upload();
                break;
            case R.id.next_step_btn:
                // The checks run in order, and the first failing one shows its toast and leaves
                // the switch, so each tap shows one message. Example: a company name of "A" passes
                // the empty check but fails the 2-character check.
                String idCard = ed_icard.getText().toString().trim();
                if (TextUtils.isEmpty(edt_qyname.getText().toString().trim())) {
                    ToastUtils.makeText("请输入企业名称");
                    break;
                }
                if (edt_qyname.getText().toString().trim().length() < 2) {
                    ToastUtils.makeText("企业名称不能小于2个字符");
                    break;
                }
                if (TextUtils.isEmpty(tv_profit.getText().toString().trim())) {
                    ToastUtils.makeText("请输入统一社会信用代码");
                    break;
                }
                // The credit code may be up to 50 characters after trimming; 51 fails.
                if (tv_profit.getText().toString().trim().length() > 50) {
                    ToastUtils.makeText("请输入小于50位的正确的统一社会信用代码");
                    break;
                }
                if (TextUtils.isEmpty(tv_profit_faren.getText().toString().trim())) {
                    ToastUtils.makeText("请输入法人姓名");
                    break;
                }
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtils.makeText("身份证号不能为空");
                    break;
                }
                // The ID number must be exactly 18 characters after trimming; its characters are
                // not checked.
                if (idCard.length() != 18) {
                    ToastUtils.makeText("请输入正确的18位身份证号码");
                    break;
                }
                // Both photo URLs may come from the server prefill, so a record already on file
                // passes without a new upload.
                if (TextUtils.isEmpty(picPath)) {
                    ToastUtils.makeText("请上传营业执照照片");
                    break;
                }
                if (TextUtils.isEmpty(idcardFrontPic)) {
                    ToastUtils.makeText("请上传身份证照片");
                    break;
                }
                // The network is checked only after every field passes, right before the request
                // is sent.
                if (!CommonUtil.isNetworkAvailable(this)) {
                    ToastUtils.makeText("请检查网络连接");
                    break;
                }
                updateMerchantInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored entirely, so the clearing default branch never
        // runs for them.
        if (data != null)

        {
            switch (requestCode) {
                // Codes 6 and 7 carry a finished URL in the "url" extra and store it directly,
                // with no upload: 6 fills the ID-card photo, 7 the licence photo.
                case 6:
                    ImageLoadUtil.loadUrlImage(mContent, data.getStringExtra("url"), iv_id_card);
                    // The ID URL is also mirrored into queryRegisterBean, as back() does for slot
                    // 1.
                    queryRegisterBean.idcard_front_pic = data.getStringExtra("url");
                    idcardFrontPic = data.getStringExtra("url");
                    break;
                case 7:
                    ImageLoadUtil.loadUrlImage(mContent, data.getStringExtra("url"), iv_pic_path);
                    picPath = data.getStringExtra("url");
                    break;
                case PictureConfig.CHOOSE_REQUEST://图片选择结果
                    // Only the first selected item is used, and its compressed path is the file
                    // that gets uploaded. A null or empty selection does nothing.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.isEmpty()) {
                        break;
                    }
                    LocalMedia localMedia = selectList.get(0);
                    String cutImagePath = localMedia.getCompressPath();
                    // The dialog is built once from dialogBuilder and reused for later uploads.
                    if (progressDialog == null) {
                        progressDialog = dialogBuilder.build();
                    }
                    progressDialog.show();

                    // The dialog stays up until getQiNiuToken fails or back() runs after the
                    // upload completes.
                    getQiNiuToken(cutImagePath);
                    break;
                // Any other request code that has data clears one photo, chosen by isCard.
                // Emptying its URL blocks submission until a new image arrives.
                default: //清空对应图片
                    if (isCard) {
                        idcardFrontPic = "";
                        iv_id_card.setBackgroundResource(R.drawable.icon_iv_null_bg);
                    } else {
                        picPath = "";
                        iv_pic_path.setBackgroundResource(R.drawable.icon_iv_null_bg);
                    }
                    break;
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.a_aptitude_message;
    }

    private void getMerchantInfo() {
        new RequestService(this).getMerchantInfoApi(new ResultCallback() {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                QueryRegisterInfo queryRegisterInfo = gson.fromJson(response, QueryRegisterInfo.class);
                // A success value of 1 means the record came back. Any other value opens the login
                // screen, shows the error and closes this screen.
                if (queryRegisterInfo.success == 1) {
                    queryRegisterBean = queryRegisterInfo.value;
                    setmRegisterBean();
                } else {
                    startActivity(LoginActivity.newIntent(AptitudeMessageActivity.this));
                    Misc.alert(queryRegisterInfo.errorMsg);
                    finish();
                }
            }
        });
    }

    /**
     * Copies each non-empty field of queryRegisterBean into mRegisterBean, keeping the bean's
     * current value wherever the server value is empty, then pre-fills the form and both photos.
     * Some fields are copied in pairs, only when the first of the pair is non-empty: industry with
     * business_ind_name, business_license_areaid with business_district, latitude with longitude.
     */
    public void setmRegisterBean() {
        if (!StringUtil.isEmpty(queryRegisterBean.lkl_no)) {
            mRegisterBean.lklNo = queryRegisterBean.lkl_no;
        }
        if (queryRegisterBean != null) {
            if (!StringUtil.isEmpty(queryRegisterBean.business_ind_name)) {
                mRegisterBean.businessIndName = queryRegisterBean.business_ind_name;
                mRegisterBean.industry = queryRegisterBean.industry;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.business_district)) {
                mRegisterBean.businessDistrict = queryRegisterBean.business_district;
                mRegisterBean.businessLicenseAreaid = queryRegisterBean.business_license_areaid;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.business_city_name)) {
                mRegisterBean.businessCityName = queryRegisterBean.business_city_name;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.store_phone)) {
                mRegisterBean.storePhone = queryRegisterBean.store_phone;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.business_hours)) {
                mRegisterBean.businessHours = queryRegisterBean.business_hours;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.ratio)) {
                mRegisterBean.ratio = queryRegisterBean.ratio;
            }
            // Unlike the other fields, an empty lkl_no overwrites mRegisterBean.lklNo with an
            // empty string.
            if (!StringUtil.isEmpty(queryRegisterBean.lkl_no)) {
                mRegisterBean.lklNo = queryRegisterBean.lkl_no;
            } else {
                mRegisterBean.lklNo = "";
            }
            if (!StringUtil.isEmpty(queryRegisterBean.detail_address)) {
                mRegisterBean.detailAddress = queryRegisterBean.detail_address;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.business_license_num)) {
                mRegisterBean.businessLicenseNum = queryRegisterBean.business_license_num;
            }

            if (!StringUtil.isEmpty(queryRegisterBean.contract_name)) {
                mRegisterBean.contractName = queryRegisterBean.contract_name;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.person_in_charge_name)) {
                mRegisterBean.personInChargeName = queryRegisterBean.person_in_charge_name;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.person_in_charge_phone)) {
                mRegisterBean.personInChargePhone = queryRegisterBean.person_in_charge_phone;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.longitude)) {
                mRegisterBean.longitude = queryRegisterBean.longitude;
                mRegisterBean.latitude = queryRegisterBean.latitude;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.store_introduction)) {
                mRegisterBean.storeIntroduction = queryRegisterBean.store_introduction;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.store_logo)) {
                String logoUrl = queryRegisterBean.store_logo;
                mRegisterBean.storeLogo = logoUrl;
            }
            if (!TextUtils.isEmpty(queryRegisterBean.business_license_name)) {
                edt_qyname.setText(queryRegisterBean.business_license_name);
            }
            if (!TextUtils.isEmpty(queryRegisterBean.business_license_num)) {
                tv_profit.setText(queryRegisterBean.business_license_num);
            }
            if (!TextUtils.isEmpty(queryRegisterBean.contract_name)) {
                // mRegisterBean.name is taken from queryRegisterBean.name only when contract_name
                // is non-empty. The legal-person field shows contract_name.
                mRegisterBean.name = queryRegisterBean.name;
                tv_profit_faren.setText(queryRegisterBean.contract_name);
            }
            if (!TextUtils.isEmpty(queryRegisterBean.pic_path)) {
                mRegisterBean.picPath = queryRegisterBean.pic_path;
                // Setting picPath here lets the submit check pass with the licence already on
                // record.
                picPath = queryRegisterBean.pic_path;
                ImageLoadUtil.loadUrlImage(mContent, queryRegisterBean.pic_path, iv_pic_path);
            }
            // The literal text "null" counts as no ID number, and in that case
            // queryRegisterBean.contract_idcard is normalised to an empty string.
            if (!TextUtils.isEmpty(queryRegisterBean.contract_idcard) && !queryRegisterBean.contract_idcard.equals("null") && queryRegisterBean.contract_idcard != null) {
                ed_icard.setText(queryRegisterBean.contract_idcard.toString());
            } else {
                queryRegisterBean.contract_idcard = "";
            }
            if (!TextUtils.isEmpty(queryRegisterBean.idcard_front_pic)) {
                mRegisterBean.idcardFrontPic = queryRegisterBean.idcard_front_pic;
                // As with the licence, this pre-sets the field the submit check reads, so the ID
                // photo on record is reused.
                idcardFrontPic = queryRegisterBean.idcard_front_pic;
                ImageLoadUtil.loadUrlImage(mContent, queryRegisterBean.idcard_front_pic, iv_id_card);
            }
        }
    }

    //提交资质信息
    public void updateMerchantInfo() {
        // Sends company name, credit code, legal-person name, ID photo URL, licence URL and ID
        // number, in that order.
        new RequestService(mContent).MerchantInfoProof(edt_qyname.getText().toString(), tv_profit.getText().toString()
                , tv_profit_faren.getText().toString(), idcardFrontPic, picPath, ed_icard.getText().toString()
                , new ResultCallback(this) {
                    @Override
                    public void requestFailure(Call call, String response) {
                        ToastUtils.makeText("上传数据失败");
                    }

                    @Override
                    public void requestSuccess(Call call, String response) {
                        Gson gson = new Gson();
                        ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);
                        // On success the user goes to MainActivity and this screen finishes. An
                        // error containing the login prompt text sends the user to login instead;
                        // any other error is toasted.
                        if (resultBeanInfo.success == 1) {
                            ToastUtils.makeText("提交认证审核成功");
                            startActivity(MainActivity.newIntent(AptitudeMessageActivity.this));
                            finish();
                        } else {
                            if (resultBeanInfo.errorMsg.contains("请先登录系统")) {
                                startActivity(LoginActivity.newIntent(AptitudeMessageActivity.this));
                                finish();
                            } else {
                                ToastUtils.makeText(resultBeanInfo.errorMsg);
                            }

                        }
                    }
                });
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Offers two choices, and their list positions drive the switch: 0 takes a photo, 1 opens the
     * album. Both hand control to CommonUtils.
     */
    public void upload() {
        List<String> names = new ArrayList<String>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The camera path first needs mounted external storage; without it only
                        // the SD-card hint appears.
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            // On API 9 and above the camera must pass
                            // UpLoadPictureUtils.cameraIsCanUse. Below that, the camera opens only
                            // when requestCameraPermission returns false.
                            if (Build.VERSION.SDK_INT >= 9) {
                                if (UpLoadPictureUtils.cameraIsCanUse()) {
                                    CommonUtils.openTakePhoto(AptitudeMessageActivity.this,2,null);
                                } else {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限");
                                }
                            } else {
                                if (!PermissionUtils.requestCameraPermission(AptitudeMessageActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                                    CommonUtils.openTakePhoto(AptitudeMessageActivity.this,2,null);
                                } else {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限");
                                }
                            }
                        } else {
                            ToastUtils.makeText("请检查是否开启sd卡读写权限");
                        }

                        break;
                    case 1:
                        // The album opens only when requestCameraPermission returns true;
                        // otherwise the permission hint is shown.
                        if (PermissionUtils.requestCameraPermission(AptitudeMessageActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                            CommonUtils.openPhotoAlbum(AptitudeMessageActivity.this,2,null);
                        } else {
                            ToastUtils.makeText("请开启拍照权限，以及读写权限");
                        }

                        break;
                }
            }
        }, names);
    }

    /**
     * 获取七牛token
     *
     * @param filePath 文件路径
     */
    private void getQiNiuToken(final String filePath) {
        LOG.Info("qiniu", "filePath:" + filePath);
        // Requests an upload token for "ccpp-idcard". Each failure path toasts and dismisses the
        // progress dialog, and only a success value of 1 moves on to uploading filePath.
        new RequestService(this).getQiNiuToken("ccpp-idcard", new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                QiNiuBean qiNiuBean = gson.fromJson(response, QiNiuBean.class);
                if (qiNiuBean.success == 1) {
                    String token = qiNiuBean.value;
                    LOG.Info("qiniu", "token received");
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

    //配置
    public static Configuration config;
    /**
     * config and uploadManager are static, so they are created lazily on the first upload and then
     * shared by every instance of this activity.
     */
    public static UploadManager uploadManager;//获取一个七牛实例

    public void upLoad(final String data, String token) {
        //设置相关参数
        if (config == null) {
            // Files above the 512 KB (524288-byte) put threshold are sent in 256 KB (262144-byte)
            // chunks. The connect and response timeouts are 10 and 60.
            config = new Configuration.Builder().zone(com.obvora.small.android.library.util.QiniuUtils.zone()).chunkSize(1024 * 256)
                    .putThreshhold(1024 * 512)
                    .connectTimeout(10)
                    .responseTimeout(60)
                    .build();
        }
        if (uploadManager == null) {
            uploadManager = new UploadManager(config);
        }

        String version = PackageUtil.getVersionName(AptitudeMessageActivity.this);
        //设置文件key
        String keyStr = CommonUtil.md5(version + "_" + IdGenerator.genOrdId16());
        // The object key is "Android_b_" plus an MD5 of the version name, an underscore and an id
        // from IdGenerator. For version 2.1.0 the hashed text is "2.1.0_" followed by that id.
        String key = "Android_b_" + keyStr;
        LOG.Info("uploader", "upLoad-------");
        // data is the local file path. It is passed on to back() so the preview can load from the
        // local file.
        uploadManager.put(data, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {

                // Only an OK response whose JSON holds a "key" produces a URL. A non-OK response
                // and a missing key both report failure through back() with status 1.
                if (info.isOK()) {
                    //上传成功
                    Log.i("qiniu", "Upload Success");
                    try {
                        String keyname = res.getString("key");
                        Log.i("qiniu", "keyname:" + keyname);
                        // The public URL is the media.host system property, or the built-in
                        // default host, followed by the stored key.
                        String url1 = System.getProperty("media.host", "https://idcard.example/") + keyname;
                        back(url1, data,0);
                    } catch (JSONException e) {
                        back(null, null,1);
                        e.printStackTrace();
                    }
                } else {
                    back(null, null,1);
                    Log.i("qiniu", "Upload Fail");
                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
            }
        }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        //进度条显示百分比
                        if (progressDialog != null && progressDialog.isShowing()) {
                            // percent is multiplied by 100 and truncated to a whole number, so
                            // 0.456 shows as 45%.
                            progressDialog.getScheduleTV().setText("已上传" + (int) (percent * 100) + "%");
                        }
                    }
                }, null));
    }

    /**
     * Status 1 means failure, and url and imagePath are ignored. Any other status stores url in
     * the field chosen by uploadSlot. The progress dialog is dismissed first in both cases.
     */
    public void back(String url, String imagePath,int status) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            if (status == 1) {
                // The failure toast is posted through mHandler, which is bound to the thread that
                // created the activity, so it shows there whatever thread calls back().
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "上传图片失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                // Which slot the URL goes to depends on uploadSlot as it was set when the
                // picker was opened: 1 is the ID-card photo, 2 is the business licence. A value of
                // 0 means no click happened yet, and the result is dropped.
                if (uploadSlot == 1) {
                    // queryRegisterBean is null until getMerchantInfo succeeds, hence the check.
                    if (queryRegisterBean != null) {
                        queryRegisterBean.idcard_front_pic = url;
                    }
                    idcardFrontPic = url;
                    // The preview is loaded from the local file path, with R.drawable.icon as the
                    // fallback image.
                    ImageLoadUtil.loadLogoUrlImage(this, imagePath, iv_id_card, R.drawable.icon);
                } else if (uploadSlot == 2) {
                    // The licence view is loaded from the remote URL and then again from the local
                    // file, so the local load is the one issued last.
                    ImageLoadUtil.loadUrlImage(mContent, url, iv_pic_path);
                    picPath = url;
                    ImageLoadUtil.loadLogoUrlImage(this, imagePath, iv_pic_path, R.drawable.icon);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Created along with the activity, so it posts to the thread that built this screen.
     */
    private Handler mHandler = new Handler();
    ProgressDialog.Builder dialogBuilder;
    /**
     * Built on the first picker result and set back to null in onDestroy. Every other use checks
     * it for null.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
