/*
 * Hosts the merchant basic-info form. A BasicInfoFragment holds the logo, name, address and
 * similar inputs, while this activity owns the service phone, rebate, recommender and opening-time
 * fields, the photo capture and the submission. The intent extra key_int selects the mode (0
 * registration, 1 after rejection, 2 editing with permission), which sets the visible fields, the
 * back-button behaviour and where a successful commit leads. Existing merchants are loaded through
 * the presenter into basicInfo, and a clone is kept in mInfoCopy to detect unsaved edits.
 * goBusinessVerify validates the fields in order, copying each into basicInfo, then asks the
 * presenter to commit; the answer arrives in commitCallback.
 */
package com.obvora.small.android.ui.business.basic;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.obvora.small.android.LuckToBApplication;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.TimeValue;
import com.obvora.small.android.data.bean.branchstore.Shop;
import com.obvora.small.android.data.bean.business.BTime;
import com.obvora.small.android.data.bean.business.BasicInfo;
import com.obvora.small.android.data.event.ShopInfoChangedEvent;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.business.basic.fragment.BasicInfoFragment;
import com.obvora.small.android.ui.business.basic.logic.BasicPresenter;
import com.obvora.small.android.ui.business.basic.logic.IBasicContact;
import com.obvora.small.android.ui.business.verify.BusinessVerifyActivity;
import com.obvora.small.android.ui.glogin.LoginActivity;
import com.obvora.small.android.util.EditTextDotWatcher;
import com.obvora.small.android.util.GUtils;
import com.obvora.small.android.util.ResponseParserUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.UserInfoManager;
import com.obvora.small.android.util.selectphoto.SelectPhotoListenter;
import com.obvora.small.android.widget.BottomTimeDialog;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.photo.PhotoManager;
import com.zyyoona7.picker.OptionsPickerView;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.devio.takephoto.permission.TakePhotoManager;
import org.greenrobot.eventbus.EventBus;

/**
 * 商户信息
 **/
@Presenter(BasicPresenter.class)
public class BusinessBasicActivity extends BaseLuckActivity<IBasicContact.IBasicPresenter> implements IBasicContact.IBasicView, TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Request codes matched in onActivityResult. Results carrying them are handed to the fragment,
     * and REQUEST_MAP also stores the picked coordinates and place name.
     */
    public static final int REQUEST_CONVENUE = 3;
    public static final int REQUEST_MAP = 1;
    public static final int REQUEST_SUMMARY = 2;

    /**
     * Looked up from the layout in initView and used by most getters, so it cannot be used before
     * initView runs.
     */
    BasicInfoFragment fragment;
    @BindView(R.id.business_basic_time_rl)
    RelativeLayout mBusinessBasicTimeRl;
    /**
     * 0 商户注册状态（客服电话、邀请人、可以点击返回键）
     * 1 商户审核驳回状态（返回箭头）
     * 2 商户有权限状态（设置营业时间、可以点击返回键）
     */
    private int mJumpSource;

    @Override
    public void init() {
        // Defaults to 0, the registration mode, when the launcher passes no key_int extra.
        mJumpSource = getIntent().getIntExtra("key_int", 0);
    }

    @Override
    public void initView() {
        fragment = (BasicInfoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_basic_info_fragment);
        fragment.setSelectPhotoListenter(selectPhotoListenter);
        // Optional inputs are hidden in every mode except 2, and the opening-time row below is
        // shown only in mode 2.
        fragment.hideUnCompulsory(mJumpSource != 2);
        mBusinessBasicTimeRl.setVisibility(mJumpSource != 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListener() {
        //限制返利小数点到一位
        rebateEdit.addTextChangedListener(new EditTextDotWatcher(2, 1));
    }

    @Override
    public void setViewsValue() {
        setSwipeBack(false);
        // With swipe-back off, leaving goes through the title back button or onBackPressed, where
        // mode 2 can prompt about unsaved edits.
        setupNavigationView(R.layout.view_business_title_bar, false).initBaseNavigation(this)
                .setText(R.id.title_tv, R.string.business_basic_info)
                .setOnClickListener(R.id.view_business_basic_info_title_back_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // New users and the rejected mode 1 are sent to the login screen and this
                        // activity closes. Other cases use the normal back path with its save
                        // prompt.
                        if (UserInfoManager.isNewUser() || mJumpSource == 1) {
                            ActivityUtils.launchActivity(mContext, LoginActivity.class);
                            finish();
                        } else {
                            onBackPressed();
                        }
                    }
                });

        // Existing merchants wait for getInfoCallback to fill the form. New users get the empty
        // basicInfo pushed to the views straight away, and mInfoCopy stays null.
        if (!UserInfoManager.isNewUser()) {
            //非新用户，请求商户信息
            getPresenter().getInfo();
        } else {
            //新用户
            setVerifyInfo();
        }
    }

    /**
     * 选择营业开始时间：开始时间
     */
    @OnClick(R.id.activity_business_basic_info_open_time_start)
    void setOpenTime() {
        // Passes 1 so the picker writes to the start field; the dialog's radio buttons can still
        // switch the target.
        showOpenTimeDialog(1);
    }

    /**
     * 选择营业结束时间：结束时间
     */
    @OnClick(R.id.activity_business_basic_info_open_time_end)
    void setEndTime() {
        showOpenTimeDialog(2);
    }

    /**
     * 营业开时时间
     */
    @BindView(R.id.activity_business_basic_info_open_time_start)
    TextView startTxt;
    /**
     * 营业结束时间
     */
    @BindView(R.id.activity_business_basic_info_open_time_end)
    TextView endTxt;

    /**
     * 点击提交，跳转到认证页面
     */
    @OnClick(R.id.activity_business_basic_info_current_step)
    void goBusinessVerify() {
        // Checks run in form order and stop at the first missing value. Each passing getter also
        // copies its value into basicInfo, so the object sent to commitInfo reflects the current
        // inputs. Industry, city and map location come only from setters fed by other screens, so
        // here they are only checked: a category id that is empty or "0" counts as unset, and both
        // lng and lng_name must be present.
        if (!getLogoUrl()) return;
        if (!getShortName()) {
            showToast("请输入商铺名称", true);
            return;
        }
        if (TextUtils.isEmpty(basicInfo.getCategory_id()) || basicInfo.getCategory_id().equals("0")) {
            showToast("请上传所属行业", true);
            return;
        }
        if (TextUtils.isEmpty(basicInfo.getCity_code())) {
            showToast("请上传所属城市", true);
            return;
        }
        if (!getDetailAddress()) return;
        if (TextUtils.isEmpty(basicInfo.getLng())) {
            showToast("请标记地址", true);
            return;
        }
        if (TextUtils.isEmpty(basicInfo.getLng_name())) {
            showToast("请标记地址", true);
            return;
        }
        if (!getServicePhone()) return;
        if (!getRebate()) return;
        if (!getRecommend()) return;
        // The recommender check always passes, so reaching here means every required field is set.
        // The answer comes back in commitCallback.
        getPresenter().commitInfo(basicInfo);
    }

    /**
     * 提交操作
     * @param success
     */
    @Override
    public void commitCallback(boolean success) {
        // A failed commit leaves the activity as it is.
        if (success) {
            Shop shopInfo = UserInfoManager.getShopInfo();
            // Modes 0 and 1 move on to verification with key_int 1 and close this screen. In mode
            // 2, a shop still flagged new_user "1" opens verification while this screen stays
            // open. Otherwise other screens are told through ShopInfoChangedEvent and this one
            // closes.
            if (mJumpSource != 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("key_int", 1);
                ActivityUtils.launchActivity(this, BusinessVerifyActivity.class, bundle);
                finish();
                return;
            }
            if (shopInfo != null && "1".equals(shopInfo.getNew_user())) {
                ActivityUtils.launchActivity(this, BusinessVerifyActivity.class);
            } else {
                EventBus.getDefault().post(new ShopInfoChangedEvent());
                finish();
            }
        }
    }

    /**
     * Writes the current text of the fragment and local inputs onto the snapshot, then compares it
     * with basicInfo using BasicInfo.equals. basicInfo still holds the loaded or last validated
     * values for those fields, so a difference means typed input that has not been committed. An
     * empty recommender becomes "0", the value setVerifyInfo also treats as unset. Values changed
     * through the result setters are written to both objects, so they never show up as a
     * difference.
     */
    private boolean returnCheck() {
        if (mInfoCopy != null) {
            mInfoCopy.setLogo(fragment.getLogoPath());
            mInfoCopy.setShort_name(fragment.getShortName());
            mInfoCopy.setAddress(fragment.getDetialAddress());
            mInfoCopy.setCustomer_service(phoneEdit.getText().toString());
            mInfoCopy.setCoin_scale(rebateEdit.getText().toString());
            String temp = recommenderEdit.getText().toString();
            mInfoCopy.setService_id(TextUtils.isEmpty(temp) ? "0" : temp);
        }

        return basicInfo.equals(mInfoCopy);
    }

    @Override
    public void onBackPressed() {
        // The prompt appears only in mode 2, after a successful load, and when returnCheck finds a
        // difference. Choosing yes runs the full validate-and-commit path instead of leaving
        // directly.
        if (mInfoCopy != null && mJumpSource == 2 && !returnCheck()) {//有权限时，提示保存信息
            CommonTipDialog.create(this)
                    .setTitle("提示")
                    .setMessage("是否保存修改的信息?")
                    .setLeftButton("否", new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(Dialog dialog, View view, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).setRightButton("是", new BaseDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(Dialog dialog, View view, int which) {
                    dialog.dismiss();
                    goBusinessVerify();
                }
            }).show(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Working model. It is filled by the load, the result setters and the validating getters, and
     * it is the object sent to commitInfo.
     */
    private BasicInfo basicInfo = new BasicInfo();
    /**
     * Snapshot cloned after a successful load. It stays null for new users and when loading fails,
     * which turns off the unsaved-changes prompt.
     */
    private BasicInfo mInfoCopy = null;

    /**
     * 获取商户信息回调
     * @param success
     * @param result
     */
    @Override
    public void getInfoCallback(boolean success, BasicInfo result) {
        // On failure or a null result the form keeps whatever it already shows.
        if (success && result != null) {
            basicInfo = result;
            mInfoCopy = basicInfo.clone();
            setVerifyInfo();
        }
    }

    /**
     * 赋值
     */
    private void setVerifyInfo() {
        if (fragment != null) {
            fragment.setBasicInfo(basicInfo);
        }

        if (!TextUtils.isEmpty(basicInfo.getCustomer_service())) {
            phoneEdit.setText(basicInfo.getCustomer_service());
        }

        // A recommender already on record is shown and locked. An empty or "0" id leaves the field
        // editable.
        if (!TextUtils.isEmpty(basicInfo.getService_id()) && !"0".equals(basicInfo.getService_id())) {
            recommenderEdit.setText(basicInfo.getService_id());
            recommenderEdit.setEnabled(false);
        }
        if (!TextUtils.isEmpty(basicInfo.getCoin_scale())) {
            rebateEdit.setText(basicInfo.getCoin_scale());
        }
        //时间字符串解析，然后拼接
        if (!TextUtils.isEmpty(basicInfo.getTime())) {
            // The time field is JSON with start and end strings such as
            // {"start":"0830","end":"1800"}, the shape the picker dialog writes. Each part is
            // reformatted by getTime. An empty part, or a null parse result, falls back to the
            // grey hint text. If no time is stored at all, the two views are left untouched.
            BTime bTime = ResponseParserUtil.jsonToObject(basicInfo.getTime(), BTime.class);
            if (bTime != null) {
                String start = getTime(bTime.getStart());
                String end = getTime(bTime.getEnd());
                if (!TextUtils.isEmpty(start)) {
                    startTxt.setText(start);
                    startTxt.setTextColor(getResources().getColor(R.color.color_313131));
                } else {
                    startTxt.setText(R.string.business_basic_info_open_time_start_hint);
                    startTxt.setTextColor(getResources().getColor(R.color.color_BBBBBB));
                }

                if (!TextUtils.isEmpty(end)) {
                    endTxt.setText(end);
                    endTxt.setTextColor(getResources().getColor(R.color.color_313131));
                } else {
                    endTxt.setText(R.string.business_basic_info_open_time_end_hint);
                    endTxt.setTextColor(getResources().getColor(R.color.color_BBBBBB));
                }
            } else {
                startTxt.setText(R.string.business_basic_info_open_time_start_hint);
                endTxt.setText(R.string.business_basic_info_open_time_end_hint);
                startTxt.setTextColor(getResources().getColor(R.color.color_BBBBBB));
                endTxt.setTextColor(getResources().getColor(R.color.color_BBBBBB));
            }
        }
    }

    /**
     * 客服电话
     */
    @BindView(R.id.fragment_basic_info_customer_service_phone_edit)
    EditText phoneEdit;
    @BindView(R.id.activity_business_basic_info_commission_edit)
    EditText rebateEdit;
    @BindView(R.id.fragment_basic_info_recommender_edit)
    EditText recommenderEdit;

    /**
     * 每两位插入分隔符，转为 "时 : 分" 的显示格式
     */
    String getTime(String s) {
        if (s.isEmpty()) return "";

        StringBuffer sb = new StringBuffer(s);
        for (int i = 2; i < sb.length(); i = i + 3) {
            sb.insert(i, ',');
        }
        String mString = sb.toString();
        String[] split = mString.split(",");
        return split[0] + " : " + split[1];
    }

    /**
     * Keeps basicInfo and the snapshot in step, so a changed time alone does not trigger the
     * back-button prompt.
     */
    public void setTimeValue(String timeValue) {
        basicInfo.setTime(timeValue);
        if (mInfoCopy != null) mInfoCopy.setTime(timeValue);
    }

    /**
     * Validating getter: it reads one input and shows a toast and returns false when the input is
     * empty. Otherwise it stores the value in basicInfo and returns true. The phone and address
     * getters below follow the same pattern.
     */
    public boolean getLogoUrl() {

        String url = fragment.getLogoPath();

        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("请上传商户LOGO");
            return false;
        } else {
            basicInfo.setLogo(url);
            return true;
        }
    }


    public boolean getShortName() {
        String shortName = fragment.getShortName();
        if (TextUtils.isEmpty(shortName)) {
            ToastUtils.show("请输入商铺名称");
            return false;
        } else {
            basicInfo.setShort_name(shortName);
            return true;
        }
    }

    public void setSummery(String summery) {
    }

    /**
     * Like the other result setters here, it writes to basicInfo and also to the snapshot when one
     * exists.
     */
    public void setConvenine(String convenine) {
        basicInfo.setFacilities(convenine);
        if (mInfoCopy != null) mInfoCopy.setFacilities(convenine);
    }

    public void setCity(String cityName) {
        basicInfo.setCity_code(cityName);
        if (mInfoCopy != null) mInfoCopy.setCity_code(cityName);
    }

    public void setBussinessTrad(String code) {
        basicInfo.setBusiness_id(code);
        if (mInfoCopy != null) mInfoCopy.setBusiness_id(code);
    }

    public void setDisContent(String text) {
        basicInfo.setDesc_content(text);
        if (mInfoCopy != null) mInfoCopy.setDesc_content(text);
    }

    public void setDisContentPic(String url) {
        basicInfo.setDesc_pic(url);
        if (mInfoCopy != null) mInfoCopy.setDesc_pic(url);
    }

    public boolean getDetailAddress() {
        String address = fragment.getDetialAddress();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("请输入详细地址");
            return false;
        } else {
            basicInfo.setAddress(address);
            return true;
        }
    }

    /**
     * Empty values are ignored, so a map result without coordinates keeps the earlier location.
     */
    public void setLatlng(String lat) {
        if (TextUtils.isEmpty(lat)) return;
        basicInfo.setLng(lat);
        if (mInfoCopy != null) mInfoCopy.setLng(lat);
    }

    public void setLatlngName(String name) {
        if (TextUtils.isEmpty(name)) return;
        basicInfo.setLng_name(name);
        if (mInfoCopy != null) mInfoCopy.setLng_name(name);
    }

    /**
     * 返利
     * @param scale_coin
     */
    public void setScale_coin(String scale_coin) {
        basicInfo.setCoin_scale(scale_coin);
        if (mInfoCopy != null) mInfoCopy.setCoin_scale(scale_coin);
    }

    /**
     * 获取客服电话
     * @return
     */
    private boolean getServicePhone() {

        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请填写客服电话");
            return false;
        } else {
            basicInfo.setCustomer_service(phone);
            return true;
        }
    }

    /**
     * 设置推荐人
     * @return
     */
    private boolean getRecommend() {
        // Optional field: it always returns true, and an empty field leaves the earlier service id
        // in basicInfo.
        String phone = recommenderEdit.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            basicInfo.setService_id(phone);
        }
        return true;
    }

    /**
     * Selects the text view the picker callback writes to: 1 for start, 2 for end. It is set when
     * a dialog opens and by the dialog's radio buttons.
     */
    int timeType = 1;//默认选开始时间

    /**
     * 营业时间
     * @param type 1，开始时间；2，结束时间
     */
    private void showOpenTimeDialog(int type) {
        // A new dialog is built on each call. The first and second chosen options are joined as
        // "value : value" into the selected view.
        timeType = type;
        BottomTimeDialog dialog = new BottomTimeDialog(this, type);
        dialog.setListener(new OptionsPickerView.OnOptionsSelectedListener<TimeValue>() {
            @Override
            public void onOptionsSelected(int options1, @Nullable TimeValue item1,
                                          int options2, @Nullable TimeValue item2,
                                          int options3, @Nullable TimeValue item3) {
                String time = item1.getValue() + " : " + item2.getValue();

                if (timeType == 1) {
                    startTxt.setText(time);
                    startTxt.setTextColor(getResources().getColor(R.color.color_313131));
                } else {
                    endTxt.setText(time);
                    endTxt.setTextColor(getResources().getColor(R.color.color_313131));
                }
            }
        });

        // Switching the radio buttons retargets later picks without reopening the dialog.
        dialog.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.view_time_picker_radio_hour_start) {
                    timeType = 1;
                }
                if (checkedId == R.id.view_time_picker_radio_hour_end) {
                    timeType = 2;
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // basicInfo is updated only when both views show real times, meaning neither empty
                // nor the hint strings. Spaces and colons are stripped, so "08 : 30" and "18 : 00"
                // become {"start":"0830","end":"1800"}, which setVerifyInfo and getTime can read
                // back. Otherwise the stored time stays unchanged.
                String start = startTxt.getText().toString();
                String end = endTxt.getText().toString();
                if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)
                        && !start.equals(getString(R.string.business_basic_info_open_time_start_hint))
                        && !end.equals(getString(R.string.business_basic_info_open_time_end_hint))) {
                    //返回前重新拼装时间字符串
                    String time = "{\"start\":\"" + start.replace(" ", "").replace(":", "") + "\"," +
                            "\"end\":\"" + end.replace(" ", "").replace(":", "") + "\"}";
                    setTimeValue(time);
                }
            }
        });

        dialog.show();
    }

    /**
     * Accepts a number with at most one decimal place that is greater than 0 and at most 20. For
     * "5.5", it parses, has one decimal and lies in range, so it is stored via setScale_coin.
     * "5.55" fails the decimal check, and "0" and "20.5" fail the range check. Text that
     * GUtils.isDouble rejects never reaches Double.valueOf.
     */
    private boolean getRebate() {
        String rebate = rebateEdit.getText().toString();
        if (TextUtils.isEmpty(rebate)) {
            ToastUtils.show("请输入返利值");
            return false;
        }
        if (!GUtils.isDouble(rebate)) {
            ToastUtils.show("请输入正确的返利值");
            return false;
        }

        int point = GUtils.getDoublePoint(rebate);
        if (point > 1) {
            ToastUtils.show("仅支持一位小数");
            return false;
        }

        double rebateValue = Double.valueOf(rebate);
        if (rebateValue <= 0 || rebateValue > 20) {
            ToastUtils.show("返金比例范围为：1%-20%");
            return false;
        }

        setScale_coin(rebate);

        return true;
    }


    //----------------------图片处理相关
    SelectPhotoListenter selectPhotoListenter = new SelectPhotoListenter() {
        @Override
        public void involveCamera() {
            TakePhoto takePhoto = getTakePhoto();
            takePhoto.onPickFromCaptureWithCrop(imageUri, mCropOptions);
        }

        @Override
        public void selectPhoto() {
            TakePhoto takePhoto = getTakePhoto();
            takePhoto.onPickMultipleWithCrop(1, mCropOptions);
        }
    };

    /**
     * This is the listener bound to the TakePhoto instance in getTakePhoto; the activity's own
     * takeSuccess, takeFail and takeCancel are separate methods.
     */
    TakePhoto.TakeResultListener mTakeResultListener = new TakePhoto.TakeResultListener() {
        @Override
        public void takeSuccess(TResult result) {
            LogUtils.e("操作成功====" + result);

            // On the main thread the upload starts directly. Otherwise a pool thread prepares a
            // Looper so the fragment's upload can use one there. The quit message is posted after
            // doUplaodTask returns, so messages queued during the upload are handled first; then
            // Looper.loop() returns and the thread is released.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                doUplaodTask(result);
            } else {
                LogUtils.e("子线程====" + result);
                LuckToBApplication.newScheduledThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        doUplaodTask(result);
                        System.out.println("子线程执行====" + result);
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                Looper.myLooper().quit();
                            }
                        });
                        Looper.loop();
                    }
                });
            }

        }

        private void doUplaodTask(TResult result) {
            // Keeps the picked image and uploads its original path, not its compressed one,
            // through the fragment.
            tImage = result.getImage();
            fragment.uploadM(tImage.getOriginalPath());//上传图片
        }

        @Override
        public void takeFail(TResult result, String msg) {

        }

        @Override
        public void takeCancel() {

        }
    };

    private TakePhoto takePhoto;
    /**
     * Holds the TakePhoto call that is paused while a permission request is pending.
     */
    private InvokeParam invokeParam;
    /**
     * Replaced on every getTakePhoto call with a new temp file path.
     */
    private Uri imageUri;
    private TImage tImage;
    private CropOptions mCropOptions;
    private boolean mIsModified;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and given the saved state before super.onCreate.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first. The checks below then route camera, gallery, map,
        // summary and convenience results to the fragment.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if (fragment != null && (requestCode == PhotoManager.REQUEST_CAMERA || requestCode == PhotoManager.REQUEST_GALLERY)) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        //地图
        if (requestCode == REQUEST_MAP && data != null) {
            String lat_lng = data.getStringExtra("latlng");
            String lat_lng_name = data.getStringExtra("latlng_name");
            setLatlng(lat_lng);
            setLatlngName(lat_lng_name);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        /**
         * 便民设施和简介
         */
        if (requestCode == REQUEST_SUMMARY || REQUEST_CONVENUE == requestCode) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the TakePhoto call saved in invokeParam once the user answers the permission
        // dialog.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Same check as the listener inside getTakePhoto: a WAIT result saves the call for
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        //每次生成新的拍照文件Uri
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        imageUri = Uri.fromFile(file);
        // The proxy is built only once. It routes calls through the permission check and delivers
        // results to mTakeResultListener.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(new InvokeListener() {
                @Override
                public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
                    PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(BusinessBasicActivity.this), invokeParam.getMethod());
                    if (PermissionManager.TPermissionType.WAIT.equals(type)) {
                        BusinessBasicActivity.this.invokeParam = invokeParam;
                    }
                    return type;
                }
            }).bind(new TakePhotoImpl(this, mTakeResultListener));
        }

        // Crop options are reloaded from TakePhotoManager on every call.
        mCropOptions = TakePhotoManager.getInstance().configTakePhoto(takePhoto);

        return takePhoto;
    }

    @Override
    public int getContentViewRsId() {
        // This layout must contain the fragment with id fragment_basic_info_fragment and every
        // view bound with BindView in this activity.
        return R.layout.activity_business_basic;
    }

    @Override
    public void onClickDispatch(View v) {

    }
}
