/*
 * Loads the merchant's registration record from the server, shows it in an editable form, and
 * sends the edited record back when the header's right-hand text is tapped. initView wires the
 * views, setPrivilage enables editing by role, and getMerchantInfo fetches the record, after which
 * setmRegisterBean copies it into the views and into mRegisterBean. Picker screens started from
 * onClick return through onActivityResult, which writes into the same mRegisterBean and updates
 * the matching labels. A logo goes through the photo dialog, Luban compression, getQiNiuToken,
 * upLoad and back. onRightTxtClick then checkInfo validates the form and calls updateMerchantInfo,
 * which posts mRegisterBean.
 */
package com.obvora.small.android.controller.activity.manage;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.dialog.ProgressDialog;
import com.obvora.small.android.controller.activity.dialog.SelectDialog;
import com.obvora.small.android.controller.activity.login.BusinessHoursActivity;
import com.obvora.small.android.controller.activity.login.ChoseAreaActivity;
import com.obvora.small.android.controller.activity.login.ChoseIndustryActivity;
import com.obvora.small.android.controller.activity.login.ChoseMerchantCircleActivity;
import com.obvora.small.android.controller.activity.login.LocationActivity;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.controller.activity.login.MerchantDescActivity;
import com.obvora.small.android.controller.activity.merchants.AcodeShopIntroducedActivity;
import com.obvora.small.android.controller.activity.merchants.AmenitiesActivity;
import com.obvora.small.android.controller.activity.merchants.RewardBackActivity;
import com.obvora.small.android.controller.activity.photo.CommonUtils;
import com.obvora.small.android.controller.activity.redpacket.PermissionUtils;
import com.obvora.small.android.controller.activity.redpacket.UpLoadPictureUtils;
import com.obvora.small.android.controller.activity.tuSdk.TUMainActivity;
import com.obvora.small.android.library.util.ConstantsUtil;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.library.util.PackageUtil;
import com.obvora.small.android.library.view.PersonalSetting;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.model.beans.QiNiuBean;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.activities.MerchantFrontBean;
import com.obvora.small.android.model.beans.activities.QueryRegisterBean;
import com.obvora.small.android.model.beans.activities.QueryRegisterInfo;
import com.obvora.small.android.model.beans.login.RegisterBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.ConfigUtils;
import com.obvora.small.android.util.DialogUtil;
import com.obvora.small.android.util.IdGenerator;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.util.LOG;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;
import com.obvora.small.android.view.AutoSplitTextView;
import com.obvora.small.android.view.adapter.StorePhotoInfoViewAdapter;
import com.obvora.small.android.view.ui.EmojiEditText;
import com.obvora.small.android.view.ui.circleimageview.CircleImageView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AcodeMerchantInfoActivity extends BaseActivity {
    /**
     * Refers to the latest instance that ran initView; that instance's onDestroy resets it.
     */
    public static AcodeMerchantInfoActivity acodeMerchantInfoActivity;
    private AutoSplitTextView shopName;
    private PersonalSetting industrySet;
    private TextView shopAddress;
    private TextView merchantCircle;
    private TextView shopDesc;
    private TextView shopBusinessHours;
    private EditText chargerNameET;
    private EditText chargerTellET;
    private CircleImageView shopLogoImg;
    private ProgressWheel progressBar;
    private ProgressWheel logoProgressBar;
    private ProgressDialog progressDialog;
    /**
     * The last record returned by getMerchantInfo with success == 1. It stays null until that
     * request succeeds. onRightTxtClick refuses to save while it is null, because checkInfo reads
     * is_ele_busi from it without a null check.
     */
    QueryRegisterBean queryRegisterBean;
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";// 临时图片
    private static final String INFO_COMPLEMENT = "本页信息填写完整";
    private TextView tv_ratio;
    private TextView tv_integral_ratio;
    private RelativeLayout main_header_iv_back;
    private LinearLayout addAddressLayout;
    private TextView tv_add_ditu;
    private EditText lklAccount;
    private AutoCompleteTextView addressDetail;
    private EditText storePhoneET;

    @Override
    protected int getContentView() {
        return R.layout.a_stroe_info_ment;
    }

    private final int VIDEO_GALLARY = 10011;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // Header setup comes first. The right-hand text "保存" is the save button, and taps on it
        // arrive in onRightTxtClick.
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("基本信息");
        setRightTxt("保存");
        acodeMerchantInfoActivity = this;
        shopName = (AutoSplitTextView) findViewById(R.id.shop_name);
        // Every keystroke in the shop name calls isLn. isLn re-measures the text at the next
        // layout pass and picks the alignment from the result.
        shopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isLn(shopName);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_ratio = (TextView) findViewById(R.id.tv_ratio);
        tv_integral_ratio = (TextView) findViewById(R.id.tv_integral_ratio);
        // The rebate-ratio row opens RewardBackActivity from onClick. The result is shown in
        // tv_ratio and tv_integral_ratio, which checkInfo later reads as the source of truth for
        // whether the ratios are set.
        tv_reward_back_rate1 = (TextView) findViewById(R.id.tv_reward_back_rate1);
        tv_reward_back_rate1.setOnClickListener(this);
        industrySet = (PersonalSetting) findViewById(R.id.industry_set);

        shopAddress = (TextView) findViewById(R.id.shop_address);
        merchantCircle = (TextView) findViewById(R.id.merchant_circle);
        addAddressLayout = (LinearLayout) findViewById(R.id.rl_address_layout);
        shopDesc = (TextView) findViewById(R.id.shop_desc1);
        ll_layout_01 = (LinearLayout) findViewById(R.id.ll_layout_01);
        industrySet.setOnClickListener(this);
        shopAddress.setOnClickListener(this);
        merchantCircle.setOnClickListener(this);
        addAddressLayout.setOnClickListener(this);
        shopDesc.setOnClickListener(this);
        lklAccount = (EditText) findViewById(R.id.lkl_account);//拉卡拉账号
        addressDetail = (AutoCompleteTextView) findViewById(R.id.address_detail1);
        // Strips spaces from the detail address as they are typed, and switches between right and
        // left alignment depending on length.
        addressDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing a space into "abc" so that it reads "ab c" splits into
                // ["ab","c"] and joins back to "abc". setText fires this watcher again, but the
                // new text has no spaces, so the recursion stops after one extra pass.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    addressDetail.setText(str1);
                    // Puts the cursor back at the offset where the edit began, so it does not jump
                    // to the start after setText.
                    addressDetail.setSelection(start);
                }
                // Short text is right-aligned next to its label and longer text flows from the
                // left. "12345" has 5 characters and goes right; "123456" has 6 and goes left.
                if (addressDetail.getText().toString().length() < 6) {
                    addressDetail.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                } else {
                    addressDetail.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                // Restores the hint once the field has been emptied or holds only whitespace.
                if (TextUtils.isEmpty(addressDetail.getText().toString().trim())) {
                    addressDetail.setHint(R.string.tv_title_08);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        storePhoneET = (EditText) findViewById(R.id.store_phone);
        shopBusinessHours = (TextView) findViewById(R.id.shop_business_hours);
        shopBusinessHours.setOnClickListener(this);
        shopLogoImg = (CircleImageView) findViewById(R.id.shop_logo);
        shopLogoImg.setOnClickListener(this);
        shop_introduct = (TextView) findViewById(R.id.shop_introduct);
        shop_introduct.setOnClickListener(this);
        chargerNameET = (EditText) findViewById(R.id.charger_name_et);
        // 添加EditText过滤器
        EmojiEditText.addEmojiFilter(chargerNameET);
        // Applies the same space stripping as the detail address, but the alignment switch happens
        // at 8 characters instead of 6. For example, a 7-character name stays right-aligned and an
        // 8-character name goes left.
        chargerNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    chargerNameET.setText(str1);
                    chargerNameET.setSelection(start);
                }
                if (chargerNameET.getText().toString().length() < 8) {
                    chargerNameET.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                } else {
                    chargerNameET.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_add_ditu = (TextView) findViewById(R.id.tv_add_ditu);

        main_header_iv_back = (RelativeLayout) findViewById(R.id.main_header_iv_back);
        // The header back arrow behaves like the hardware back key in onKeyDown. A boss must
        // confirm discarding edits, while a clerk leaves at once.
        main_header_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first button ("继续修改") only closes the dialog. The second ("确定") finishes the
                // activity without saving.
                if (BaseApplication.isBoss) {
                    DialogUtil.showTwoButtonDialog(AcodeMerchantInfoActivity.this,
                            "提示",
                            "是否放弃本次修改",
                            "继续修改",
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                } else {
                    finish();
                }
            }
        });
        chargerTellET = (EditText) findViewById(R.id.charger_tell_et);
        progressBar = (ProgressWheel) findViewById(R.id.progressBar);
        tv_web_address = (TextView) findViewById(R.id.tv_web_address);
        shop_amenities = (TextView) findViewById(R.id.shop_amenities);
        tv_web_address.setOnClickListener(this);
        shop_amenities.setOnClickListener(this);
        wx_introduct = (TextView) findViewById(R.id.wx_introduct);
        wx_introduct.setOnClickListener(this);
        ll_hy = (LinearLayout) findViewById(R.id.ll_hy);
        ed_store_email = (EditText) findViewById(R.id.ed_store_email);
        recommend_id = (EditText) findViewById(R.id.recommend_id);
        // The order matters. setPrivilage attaches the change watchers before getMerchantInfo's
        // asynchronous result fills the fields, and EditChangedListener depends on seeing that
        // first fill. intiProgressDialog must have run before any compressed image reaches
        // onStart, because onStart builds the dialog from dialogBuilder.
        setPrivilage();
        getMerchantInfo();
        intiProgressDialog();
    }
    /**
     * Configured once by intiProgressDialog. The actual dialog is only built on the first image
     * compression in onActivityResult.
     */
    ProgressDialog.Builder dialogBuilder;
    /**
     * Prepares a 120×120 dp loading dialog that closes when touched outside. The upload progress
     * handler in upLoad writes the percentage into this dialog's schedule TextView.
     */
    private void intiProgressDialog() {
        dialogBuilder = new ProgressDialog.Builder(this);
        dialogBuilder.view(R.layout.loading_image_layout);
        dialogBuilder.style(R.style.custom_progress_dialog);
        dialogBuilder.widthdp(120);
        dialogBuilder.heightdp(120);
        dialogBuilder.cancelTouchout(true);
    }
    @Override
    public void onRightTxtClick(View view) {
        super.onRightTxtClick(view);
        if (BaseApplication.isBoss) {
            if (!CommonUtil.isNetworkAvailable(this) ) {
                ToastUtils.makeText("网络连接异常");
            }else if(queryRegisterBean ==null){
                ToastUtils.makeText("网络数据错误，请返回重试");
            } else {
                //保存或更新信息
                checkInfo();
            }
        } else {
            ToastUtils.makeText("店员无法修改商户信息");
        }
    }

    /**
     * Enables the editable views for a boss and attaches an EditChangedListener to each of the
     * five free-text fields. Clerks get those views disabled, but the picker rows are gated again
     * by role inside onClick.
     */
    private void setPrivilage() {
        if (BaseApplication.isBoss) {
            industrySet.setEnabled(true);
            shopAddress.setEnabled(true);
            merchantCircle.setEnabled(true);
            addAddressLayout.setEnabled(true);
            shopDesc.setEnabled(true);
            // The shop name is read-only in both branches; isLn also disables it on every layout
            // pass.
            shopName.setEnabled(false);
            lklAccount.setEnabled(true); //拉卡拉账号
            textChangedWatcher(lklAccount);
            addressDetail.setEnabled(true);
            textChangedWatcher(addressDetail);
            storePhoneET.setEnabled(true);
            textChangedWatcher(storePhoneET);
            shopBusinessHours.setEnabled(true);
            shopLogoImg.setEnabled(true);
            chargerNameET.setEnabled(true);
            textChangedWatcher(chargerNameET);
            chargerTellET.setEnabled(true);
            textChangedWatcher(chargerTellET);
            // Starts the session as unchanged, before any watcher has had a chance to fire.
            isChanged = false;
        } else {
            shopName.setEnabled(false);
            chargerNameET.setEnabled(false);
            chargerTellET.setEnabled(false);
            shopLogoImg.setEnabled(false);
            lklAccount.setEnabled(false);//拉卡拉账号
            addressDetail.setEnabled(false);
            storePhoneET.setEnabled(false);
            shopAddress.setEnabled(false);

        }
    }


    /**
     * Fetches the record and parses it with Gson into QueryRegisterInfo. On success == 1 it stores
     * the value and fills the form. Any other result sends the user to LoginActivity and closes
     * this screen.
     */
    private void getMerchantInfo() {
        new RequestService(this).getMerchantInfoApi(new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                QueryRegisterInfo queryRegisterInfo = gson.fromJson(response, QueryRegisterInfo.class);
                // Only the value 1 counts as success. Every other value, including error codes,
                // takes the login branch below.
                if (queryRegisterInfo.success == 1) {
                    queryRegisterBean = queryRegisterInfo.value;
                    // An is_ele_busi of exactly "0" hides ll_hy. Any other value, including null,
                    // shows it.
                    if("0".equals(queryRegisterInfo.value.is_ele_busi)){
                        ll_hy.setVisibility(View.GONE);
                    }else{
                        ll_hy.setVisibility(View.VISIBLE);
                    }
                    setmRegisterBean();
                } else {
                    startActivity(LoginActivity.newIntent(AcodeMerchantInfoActivity.this));
                    Misc.alert(queryRegisterInfo.errorMsg);
                    AcodeMerchantInfoActivity.this.finish();
                }
            };
        });
    }

    /**
     * Each call creates a separate EditChangedListener with its own isIn flag. All of them share
     * the activity's isChanged and isFirstIn.
     */
    private void textChangedWatcher(EditText editText) {
        editText.addTextChangedListener(new EditChangedListener());
    }

    /**
     * Request codes for startActivityForResult. SHOP_ADDRESS, BUSINESS_CIRCLE, LOCATION_RESULT and
     * DESCRIPTION_RESULT are matched against requestCode in onActivityResult. SET_RATIO and
     * BU_HOURS are matched against resultCode there, so those screens must finish with the same
     * number as their result code.
     */
    private static final int SET_INDUSTRY = 1;
    private static final int SHOP_ADDRESS = 2;
    private static final int BUSINESS_CIRCLE = 3;
    private static final int LOCATION_RESULT = 4;//地址
    private static final int DESCRIPTION_RESULT = 5;
    private final int SET_RATIO = 71;
    private final int BU_HOURS = 72;
    TextView wx_introduct;
    private EditText ed_store_email;
    private EditText recommend_id;
    private TextView tv_reward_back_rate1;
    private TextView tv_web_address;
    private TextView shop_amenities;
    private TextView shop_introduct;
    LinearLayout ll_hy;
    LinearLayout ll_layout_01;

    /**
     * Routes taps on the form rows. Most rows open a picker screen for result and are refused for
     * clerks with a toast. The map location, store description, website, amenities, WeChat account
     * and graphic introduction rows have no role check.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.add_store_photo://添加商户照片
                // clickNum and isLogo record which image slot the next photo is for; they are set
                // before the role check.
                clickNum = 2;
                isLogo = false;
                if (BaseApplication.isBoss) {
                    // Allows at most four shop photos: a size of 0 to 3 opens the editor, and 4 or
                    // more shows the limit alert.
                    if (picStringList.size() < 4)//商铺照片最多添加四张
                    {
                        Intent intent1 = new Intent();
                        intent1.setClass(this, TUMainActivity.class);
                        intent1.putExtra("type", "CreationRuleActivity");
                        intent1.setFlags(3);
                        intent1.putExtra("isLogo", false);
                        startActivityForResult(intent1, 1502);
                    } else {
                        Misc.alert("当前商户照片已经达到最大限制");
                    }
                } else {
                    ToastUtils.makeText("店员没有修改权限");
                }
                break;
            case R.id.industry_set://选择行业
                if (BaseApplication.isBoss) {
                    // The industry picker is started with request code 2, the same value as
                    // SHOP_ADDRESS. Its result therefore also reaches the SHOP_ADDRESS case in
                    // onActivityResult, after the resultCode 1 case has stored the industry.
                    startActivityForResult(ChoseIndustryActivity.newIntent(this), 2);
                } else {
                    ToastUtils.makeText("店员没有修改权限");
                }
                break;
            case R.id.shop_address://地址
                if (BaseApplication.isBoss) {
                    Intent intent = new Intent(this, ChoseAreaActivity.class);
                    startActivityForResult(intent, SHOP_ADDRESS);
                } else {
                    ToastUtils.makeText("店员没有修改权限");
                }
                break;
            case R.id.rl_address_layout://添加定位
                // Passes the currently stored coordinates, which may be null before a location is
                // set, so the map can open at the saved position.
                Intent mintent1 = new Intent();
                mintent1.putExtra("latitude", mRegisterBean.latitude);
                mintent1.putExtra("longitude", mRegisterBean.longitude);
                mintent1.setClass(AcodeMerchantInfoActivity.this, LocationActivity.class);
                startActivityForResult(mintent1, LOCATION_RESULT);
                break;
            case R.id.merchant_circle://选择商圈
                if (BaseApplication.isBoss) {
                    // Passes the area id chosen for the address, so the business-circle list
                    // matches the selected city or area.
                    startActivityForResult(ChoseMerchantCircleActivity.newIntent(this, mRegisterBean.businessLicenseAreaid), BUSINESS_CIRCLE);
                } else {
                    ToastUtils.makeText("店员没有修改权限");
                }
                break;

            case R.id.shop_business_hours://营业时间
                if (BaseApplication.isBoss) {
                    mIntent = new Intent();
                    mIntent.setClass(this, BusinessHoursActivity.class);
                    // Sends "0" when no hours are shown yet, and otherwise the currently displayed
                    // hours text.
                    if (TextUtils.isEmpty(shopBusinessHours.getText().toString())) {
                        mIntent.putExtra("time", "0");
                    } else {
                        mIntent.putExtra("time", shopBusinessHours.getText().toString());
                    }
                    startActivityForResult(mIntent, BU_HOURS);
                } else {
                    ToastUtils.makeText("店员没有修改权限");
                }
                break;
            case R.id.shop_logo://店铺logo
                clickNum = 1;
                isLogo = true;
                if (BaseApplication.isBoss) {
                    // upload opens the camera/album chooser. The picked image returns through
                    // onActivityResult.
                    upload();
                } else {
                    ToastUtils.makeText("店员没有修改权限");
                }

                break;
            case R.id.shop_desc1://商户介绍
                // Opens the description editor with the current introduction text. The edited text
                // comes back under DESCRIPTION_RESULT.
                startActivityForResult(MerchantDescActivity.newIntent(this, mRegisterBean.storeIntroduction), DESCRIPTION_RESULT);
                break;
            case R.id.tv_reward_back_rate1://设置返现比例
                if (BaseApplication.isBoss) {
                    startActivityForResult(new Intent(this, RewardBackActivity.class), SET_RATIO);
                } else {
                    ToastUtils.makeText("店员没有修改权限");
                }
                break;
            case R.id.tv_web_address://设置官方网站
                // Flag 1 opens the website screen empty, used when the stored site is empty or the
                // literal string "null". Flag 0 passes the existing address under "webAddress".
                mIntent = new Intent();
                mIntent.setClass(this, WebsiteAddressAcityity.class);
                if (TextUtils.isEmpty(mRegisterBean.officialWebsite) || mRegisterBean.officialWebsite.equals("null")) {
                    mIntent.setFlags(1);
                } else {
                    mIntent.putExtra("webAddress", mRegisterBean.officialWebsite);
                    mIntent.setFlags(0);
                }
                startActivityForResult(mIntent, ConfigUtils.WEBADDRESS);
                break;
            case R.id.shop_amenities:    //设置商户配套
                // Hands the amenities JSON string to the editor. The edited value comes back as
                // "jsonArray" under request code 3003.
                mIntent = new Intent();
                mIntent.setClass(this, AmenitiesActivity.class);
                //设置数据
                mIntent.putExtra("facilities_content", facilities_content);
                startActivityForResult(mIntent, ConfigUtils.AMENITIES);
                break;
            case R.id.wx_introduct: //设置微信公众号
                // Same flag scheme as the website row: 1 when no WeChat address is stored,
                // otherwise 0 plus the current "url".
                mIntent = new Intent();
                mIntent.setClass(this, WxOfficialAccountsAcityity.class);
                if (TextUtils.isEmpty(mRegisterBean.wechatOfficialAddress) || mRegisterBean.wechatOfficialAddress.equals("null")) {
                    mIntent.setFlags(1);
                } else {
                    mIntent.putExtra("url", mRegisterBean.wechatOfficialAddress);
                    mIntent.setFlags(0);
                }
                startActivityForResult(mIntent, ConfigUtils.WXQRCORD);
                break;
            case R.id.shop_introduct: //填写商户介绍，菜单介绍等图文信息
                // Passes both the introduction text and the picture string. Both come back under
                // request code 3002.
                mIntent = new Intent();
                mIntent.setClass(this, AcodeShopIntroducedActivity.class);
                mIntent.putExtra("merchantIntroduction", mRegisterBean.merchantIntroduction);
                mIntent.putExtra("merchantIntroductionPictures", mRegisterBean.merchantIntroductionPictures);
                mIntent.setFlags(0);
                startActivityForResult(mIntent, ConfigUtils.INTRODUCED);
                break;
        }
    }

    public int clickNum = 0;//点击照片为2，logo为1

    /**
     * Shows a two-item chooser: position 0 "拍照" takes a photo and position 1 "相册" opens the album.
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
                        // The camera path requires mounted external storage. Otherwise only the
                        // SD-card toast is shown.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            // On API 9 and later, the camera opens only when
                            // UpLoadPictureUtils.cameraIsCanUse reports it usable. Lower levels
                            // fall back to the PermissionUtils check.
                            if (Build.VERSION.SDK_INT >= 9) {
                                if (UpLoadPictureUtils.cameraIsCanUse()) {
                                    CommonUtils.openTakePhoto(AcodeMerchantInfoActivity.this, 1, null);
                                } else {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限");
                                }
                            } else {
                                if (!PermissionUtils.requestCameraPermission(AcodeMerchantInfoActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                                    CommonUtils.openTakePhoto(AcodeMerchantInfoActivity.this, 1, null);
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
                        // otherwise the permission toast is shown.
                        if (PermissionUtils.requestCameraPermission(AcodeMerchantInfoActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                            CommonUtils.openPhotoAlbum(AcodeMerchantInfoActivity.this, 1, null);
                        } else {
                            ToastUtils.makeText("请开启拍照权限，以及读写权限");
                        }
                        break;
                }
            }
        }, names);
    }

    /**
     * Skips show() while the activity is finishing, since a dialog cannot attach to a closing
     * window. The dialog object is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener,
                                    List<String> names) {
        SelectDialog dialog = new SelectDialog(this,
                R.style.transparentFrameWindowStyle, listener, names);
        if (!AcodeMerchantInfoActivity.this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * A single Intent field reused by the business-hours, website, amenities, WeChat and
     * introduction rows. Each row creates a new instance before use.
     */
    Intent mIntent;
    private MerchantFrontBean merchantFrontBean = new MerchantFrontBean();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case 1:
                    // Industry picker result: its name and id go into both the bean and the
                    // industry row label.
                    industryName = data.getStringExtra("industryName");
                    industryId = data.getStringExtra("industryId");
                    mRegisterBean.businessIndName = industryName;
                    mRegisterBean.industry = industryId;
                    industrySet.setInfoStr(industryName);
                    break;
                case SET_RATIO: //设置返现比例返回码
                    // For example, a rateNum of "5" displays "5%", and an integral_ratio of "20"
                    // displays "100:20". Empty or "0" displays "未设置", which checkInfo later turns
                    // back into an empty string.
                    String rateNum = data.getStringExtra("rateNum");
                    String integral_ratio = data.getStringExtra("integral_ratio");
                    mRegisterBean.ratio = rateNum;
                    mRegisterBean.integral_ratio = integral_ratio;
                    tv_ratio.setText(rateNum);
                    if (TextUtils.isEmpty(rateNum) || rateNum == null || rateNum.equals("0")) {
                        tv_ratio.setText("未设置");
                    } else {
                        tv_ratio.setText(rateNum + "%");
                    }
                    if (TextUtils.isEmpty(integral_ratio) || integral_ratio == null || integral_ratio.equals("0")) {
                        tv_integral_ratio.setText("未设置");
                    } else {
                        tv_integral_ratio.setText("100:" + integral_ratio);
                    }
                    break;
                case BU_HOURS:
                    // Stores the hours string returned under "day" in the bean and shows it.
                    // checkInfo later re-reads the label text.
                    hours = data.getStringExtra("day");
                    mRegisterBean.businessHours = hours;
                    shopBusinessHours.setText(hours);
                    break;
                case 10010:
                    MerchantFrontBean frontBean = (MerchantFrontBean) data.getSerializableExtra("mer");
                    break;
            }
        }

        switch (requestCode) {
            // A result without a businessCityId leaves the bean untouched and just redisplays the
            // saved city, or the prompt when none is saved. This also covers the industry picker's
            // results, which arrive with request code 2.
            case SHOP_ADDRESS:
                if (data != null) {
                    businessCityName = data.getStringExtra("businessCityName");
                    businessCityId = data.getStringExtra("businessCityId");
                    if(TextUtils.isEmpty(businessCityId)){
                        if(TextUtils.isEmpty(mRegisterBean.businessCityName)){
                            shopAddress.setText("请选择商户地址");
                        }else{
                            shopAddress.setText(mRegisterBean.businessCityName);
                        }
                    }else{
                        mRegisterBean.businessCityName = businessCityName;
                        mRegisterBean.businessLicenseAreaid = businessCityId;
                        shopAddress.setText(businessCityName);
                    }
                }else{
                    if(TextUtils.isEmpty(mRegisterBean.businessCityName)){
                        shopAddress.setText("请选择商户地址");
                    }else{
                        shopAddress.setText(mRegisterBean.businessCityName);
                    }
                }
                break;
            case BUSINESS_CIRCLE:
                // Keeps the circle's display name and code together in the bean; checkInfo's full
                // branch requires the name.
                if (data != null) {
                    businessDistrictId = data.getStringExtra("bId");
                    businessDistrictName = data.getStringExtra("businessDistrictName");
                    merchantCircle.setText(businessDistrictName);
                    mRegisterBean.businessDistrict = businessDistrictName;//设置商圈
                    mRegisterBean.businessDistrictCode = businessDistrictId;
                }

                break;
            case LOCATION_RESULT:
                // Coordinates arrive as strings and are stored unparsed. checkInfo's full branch
                // blocks saving until both are non-empty.
                if (data != null) {
                    locationLatitude = data.getStringExtra("locationLatitude");
                    locationLongitude = data.getStringExtra("locationLongitude");
                    mRegisterBean.longitude = locationLongitude;
                    mRegisterBean.latitude = locationLatitude;
                    tv_add_ditu.setText("已定位");
                }
                break;
            case DESCRIPTION_RESULT:
                if (data != null) {
                    shopDetails = data.getStringExtra("shopDesc");
                    mRegisterBean.storeIntroduction = shopDetails;

                    // Long descriptions are cut to their first 10 chars plus "...". A 12-char text
                    // "abcdefghijkl" shows "abcdefghij...", while the bean keeps the full text.
                    if (shopDetails.length() > 10) {
                        String shopDetas = shopDetails.substring(0, 10).toString() + "...";
                        shopDesc.setText(shopDetas);
                    } else {
                        shopDesc.setText(shopDetails);
                    }
                }

                break;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择，取压缩后的图片再次压缩上传
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && !selectList.isEmpty()) {
                    // Only the first selected item is used. Its already-compressed path is
                    // compressed again by Luban before upload.
                    LocalMedia media = selectList.get(0);
                    String cutImagePath = media.getCompressPath();
                    Luban.with(this)
                            .load(cutImagePath)
                            .ignoreBy(100)
                            .putGear(3)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                    // The progress dialog is built on first use and reused
                                    // afterwards. It stays open through the token request and the
                                    // upload, and is dismissed in back or in one of the failure
                                    // callbacks.
                                    if (progressDialog == null) {
                                        progressDialog = dialogBuilder.build();
                                    }
                                    progressDialog.show();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Passes the compressed file's path to getQiNiuToken, which
                                    // starts the upload.
                                    getQiNiuToken(file.toString());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.makeText(e.toString());
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            }).launch();
                }
                break;
            // The amenities string is stored both in the bean and in facilities_content, because
            // onClick passes the latter back to the editor next time.
            case 3003:  //设置商户配套传回来的值
                if (data != null) {
                    String anmetities = data.getStringExtra("jsonArray");
                    mRegisterBean.facilitiesContent = anmetities;
                    facilities_content = anmetities;
                    if (TextUtils.isEmpty(facilities_content)) {
                        shop_amenities.setText("去设置");
                    } else {
                        shop_amenities.setText("已设置");
                    }
                }
                break;
            // An empty website string is still written to the bean, which clears the site on save;
            // the row label returns to "去填写".
            case 3001:
                if (data != null) {
                    officialWebsite = data.getStringExtra("WebAddress");
                    mRegisterBean.officialWebsite = officialWebsite;
                    if (TextUtils.isEmpty(officialWebsite)) {
                        tv_web_address.setText("去填写");
                    } else {
                        tv_web_address.setText("已填写");
                    }
                }
                break;
            // The WeChat official-account address follows the same rule: empty clears the bean
            // value and resets the label.
            case 4001:
                if (data != null) {
                    wechatOfficialAddress = data.getStringExtra("url");
                    mRegisterBean.wechatOfficialAddress = wechatOfficialAddress;
                    if (TextUtils.isEmpty(wechatOfficialAddress)) {
                        wx_introduct.setText("去设置");
                    } else {
                        wx_introduct.setText("已设置");
                    }
                }
                break;
            // Either field of the graphic introduction is stored as returned. Only the text
            // decides whether the label reads "已填写".
            case 3002:
                if (data != null) {
                    merchantIntroduction = data.getStringExtra("merchantIntroduction");
                    merchantIntroductionPictures = data.getStringExtra("merchantIntroductionPictures");
                    mRegisterBean.merchantIntroductionPictures = merchantIntroductionPictures;
                    mRegisterBean.merchantIntroduction = merchantIntroduction;
                    if (TextUtils.isEmpty(merchantIntroduction)) {
                        shop_introduct.setText("去填写");
                    } else {
                        shop_introduct.setText("已填写");
                    }
                }
                break;
            // A logo URL returned directly by another screen replaces both the displayed image and
            // the stored storeLogo.
            case 1501:
                if (data != null) {
                    String url = data.getStringExtra("url");
                    ImageLoadUtil.loadLogoUrlImage(this, url, shopLogoImg, R.drawable.icon);
                    mRegisterBean.storeLogo = url;
                }
                break;
            case 1502:
                if (data != null) {
                    data.getStringExtra("url");
                }
                break;
        }
    }


    public static final int CHOOSE_PICTURE = 200;
    public static final int TAKE_PICTURE = 100;
    public static final int CUT_PHOTO = 151;
    private String locationLongitude;
    private String locationLatitude;
    private String shopDetails;
    String hours;
    private String businessCityId;
    private String businessDistrictId;
    private String industryId;
    private String businessCityName;
    private String businessDistrictName;
    private String industryName;

    private Uri imageUri = Uri.parse(IMAGE_FILE_LOCATION);
    private String DEFAULT_REGEX = "[^(a-zA-Z\\u4e00-\\u9fa5)]";


    /**
     * Static and therefore shared by every instance of this screen. Both are built lazily on the
     * first upLoad and then reused.
     */
    public static UploadManager uploadManager;
    public static Configuration config;
    public static boolean isMerchant = false;
    private File imgfile;
    private WeakReference<Observer> weakReference;

    /**
     * Requests an upload token for the "ccpp-logo" bucket. When success == 1 it continues into
     * upLoad with the given file path. Every failure path closes the progress dialog so the screen
     * is not left blocked.
     */
    private void getQiNiuToken(final String filePath) {
        LOG.Info("qiniu", "filePath:" + filePath);
        new RequestService(this).getQiNiuToken("ccpp-logo", new ResultCallback() {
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
                    final String token = qiNiuBean.value;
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

    /**
     * Uploads the file at data under a generated key, then reports the result through back. Status
     * 0 comes with the public URL, and status 1 means failure.
     */
    public void upLoad(final String data, String token) {
        if (config == null) {
            // Chunk size is 256×1024 = 262144 bytes and the put threshold is 512×1024 = 524288
            // bytes. Timeouts are 10 s to connect and 60 s for the response.
            config = new Configuration.Builder().zone(com.obvora.small.android.library.util.QiniuUtils.zone()).chunkSize(256 * 1024)
                    .putThreshhold(512 * 1024).connectTimeout(10).responseTimeout(60).build();
        }
        if (uploadManager == null) {
            uploadManager = new UploadManager(config);
        }

        // The key is "Android_b_" followed by an MD5 of the app version and a fresh 16-char id, so
        // each upload gets its own key.
        final String key = "Android_b_" + CommonUtil.md5(PackageUtil.getVersionName(this) + "_" + IdGenerator.genOrdId16());
        LOG.Info("xfeng", "upLoad-------");
        uploadManager.put(data, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // Failure is reported in two cases: the response is not OK, or its JSON has no
                // "key". Both go through back with status 1.
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        String keyname = res.getString("key");
                        Log.i("qiniu", "keyname:" + keyname);
                        // Builds the public URL by appending the stored key to the "media.host"
                        // system property, or to the default host when that property is unset.
                        String url = System.getProperty("media.host", "https://logo.cdn.example/") + keyname;
                        back(url, data, 0);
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
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            // percent runs from 0 to 1 and is truncated to an int. For example, 0.437 becomes
            // 43.7, then 43, and the dialog shows "已上传43%".
            @Override
            public void progress(String key, double percent) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    double d = percent * 100;
                    int uploaded = (int) d;
                    TextView tv = progressDialog.getScheduleTV();
                    tv.setText("已上传" + uploaded + "%");
                }
            }
        }, null));
    }

    /**
     * Created when the activity is constructed, so it is bound to the main looper. back uses it to
     * post the failure toast onto the main thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Always closes the progress dialog first. On success it shows the local file at imagePath in
     * the logo view and stores the remote url as storeLogo, so the next save sends the uploaded
     * address.
     */
    public void back(final String url, String imagePath, int status) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            if (status == 1) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "上传图片失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                ImageLoadUtil.loadLogoUrlImage(this, imagePath, shopLogoImg, R.drawable.icon);
                mRegisterBean.storeLogo = url;
            }
        } catch (Exception exception) {
        }
    }

    public String logoFileName = null;
    public String picUrl = null;
    public String logoUrl = null;
    /**
     * Counted by the add-photo click to enforce the four-photo limit.
     */
    private List<String> picStringList = new ArrayList<>();

    /**
     * Copies the server's snake_case record into the views and the camelCase RegisterBean. Some
     * empty server values leave the bean's current value as it is. Others force an empty string,
     * and the literal text "null" is treated as empty.
     */
    public void setmRegisterBean() {

        // This method only ever makes ll_layout_01 visible, for any non-empty is_ele_busi other
        // than "0". Otherwise the layout's own visibility stays.
        if (!TextUtils.isEmpty(queryRegisterBean.is_ele_busi)) {
            if (!queryRegisterBean.is_ele_busi.equals("0")) {
                ll_layout_01.setVisibility(View.VISIBLE);
            }
        }
        // This runs before the null check below, so it relies on getMerchantInfo having just
        // assigned queryRegisterBean.
        if(!StringUtil.isEmpty(queryRegisterBean.lkl_no)){
            lklAccount.setText(queryRegisterBean.lkl_no);
            mRegisterBean.lklNo = queryRegisterBean.lkl_no;
        }

        if (queryRegisterBean != null) {
            if (!StringUtil.isEmpty(queryRegisterBean.business_ind_name)) {
                industrySet.setInfoStr(queryRegisterBean.business_ind_name);
                mRegisterBean.businessIndName = queryRegisterBean.business_ind_name;
                mRegisterBean.industry = queryRegisterBean.industry;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.business_district)) {
                merchantCircle.setText(queryRegisterBean.business_district);
                mRegisterBean.businessDistrict = queryRegisterBean.business_district;
                mRegisterBean.businessLicenseAreaid = queryRegisterBean.business_license_areaid;
            }

            if (!StringUtil.isEmpty(queryRegisterBean.business_city_name)) {
                mRegisterBean.businessCityName = queryRegisterBean.business_city_name;
                shopAddress.setText(queryRegisterBean.business_city_name);
            }


            if (!StringUtil.isEmpty(queryRegisterBean.name)) {
                shopName.setText(queryRegisterBean.name);
                mRegisterBean.name = queryRegisterBean.name;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.store_phone)) {
                storePhoneET.setText(queryRegisterBean.store_phone);
                mRegisterBean.storePhone = queryRegisterBean.store_phone;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.business_hours)) {
                shopBusinessHours.setText(queryRegisterBean.business_hours);
                mRegisterBean.businessHours = queryRegisterBean.business_hours;
            }
            // A missing ratio is stored as "" and labelled "未设置". checkInfo relies on that label
            // text to tell a set ratio from an unset one.
            if (!StringUtil.isEmpty(queryRegisterBean.ratio)) {
                tv_ratio.setText(queryRegisterBean.ratio + "%");
                mRegisterBean.ratio = queryRegisterBean.ratio;
            } else {
                mRegisterBean.ratio = "";
                tv_ratio.setText("未设置");
            }

            if (!StringUtil.isEmpty(queryRegisterBean.integral_ratio)) {
                tv_integral_ratio.setText("100:" + queryRegisterBean.integral_ratio);
                mRegisterBean.integral_ratio = queryRegisterBean.integral_ratio;
            } else {
                mRegisterBean.integral_ratio = "";
                tv_integral_ratio.setText("未设置");
            }
            if (!StringUtil.isEmpty(queryRegisterBean.store_email)) {
                ed_store_email.setText(queryRegisterBean.store_email);
                mRegisterBean.store_email = queryRegisterBean.store_email;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.lkl_no)) {
                lklAccount.setText(queryRegisterBean.lkl_no);
                mRegisterBean.lklNo = queryRegisterBean.lkl_no;
            } else {
                mRegisterBean.lklNo = "";
            }
            // With no detail address, the field stays empty and shows the hint. The bean's
            // detailAddress is filled later by checkInfo from the field.
            if (!StringUtil.isEmpty(queryRegisterBean.detail_address)) {
                addressDetail.setText(queryRegisterBean.detail_address);
                mRegisterBean.detailAddress = queryRegisterBean.detail_address;
            } else {
                addressDetail.setHint(R.string.tv_title_08);
            }
            if (!StringUtil.isEmpty(queryRegisterBean.business_license_num)) {
                mRegisterBean.businessLicenseNum = queryRegisterBean.business_license_num;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.contract_name)) {
                mRegisterBean.contractName = queryRegisterBean.contract_name;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.idcard_front_pic)) {
                mRegisterBean.idcardFrontPic = queryRegisterBean.idcard_front_pic;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.person_in_charge_name)) {
                chargerNameET.setText(queryRegisterBean.person_in_charge_name);
                mRegisterBean.personInChargeName = queryRegisterBean.person_in_charge_name;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.person_in_charge_phone)) {
                chargerTellET.setText(queryRegisterBean.person_in_charge_phone);
                mRegisterBean.personInChargePhone = queryRegisterBean.person_in_charge_phone;
            }
            if (!StringUtil.isEmpty(queryRegisterBean.longitude)) {
                mRegisterBean.longitude = queryRegisterBean.longitude;
                mRegisterBean.latitude = queryRegisterBean.latitude;
                tv_add_ditu.setText("已定位");
            }
            if (!StringUtil.isEmpty(queryRegisterBean.store_introduction)) {

                // Shows the same 10-char preview as onActivityResult. "未设置"-style prompt text is
                // used when there is no introduction.
                if (queryRegisterBean.store_introduction.length() > 10) {
                    shopDesc.setText(queryRegisterBean.store_introduction.toString().substring(0, 10) + "...");
                } else {
                    shopDesc.setText(queryRegisterBean.store_introduction);
                }
                mRegisterBean.storeIntroduction = queryRegisterBean.store_introduction;
            } else {
                shopDesc.setText("请填写商户简介");
            }
            // Keeps the server logo URL in logoUrl and in the bean, so a save without a new upload
            // sends the existing logo back.
            if (!StringUtil.isEmpty(queryRegisterBean.store_logo)) {
                logoUrl = queryRegisterBean.store_logo;
                mRegisterBean.storeLogo = logoUrl;
                ImageLoadUtil.loadLogoUrlImage(this, logoUrl, shopLogoImg, R.drawable.icon);
            }
            // Values that are empty or the literal string "null" are normalised to "". The bean
            // therefore never carries "null" text for these fields.
            if (!TextUtils.isEmpty(queryRegisterBean.contract_idcard) && !queryRegisterBean.contract_idcard.equals("null")&&null!=queryRegisterBean.contract_idcard) {
                mRegisterBean.contract_idcard = queryRegisterBean.contract_idcard;
            } else {
                mRegisterBean.contract_idcard = "";
            }
            if (!TextUtils.isEmpty(queryRegisterBean.pic_path)  && !queryRegisterBean.pic_path.equals("null")&&null!=queryRegisterBean.pic_path) {
                mRegisterBean.picPath = queryRegisterBean.pic_path;
            } else {
                mRegisterBean.picPath = "";
            }
            // Either the introduction text or its picture string alone is enough to mark the
            // introduction row "已填写".
            if (!TextUtils.isEmpty(queryRegisterBean.merchant_introduction) && !queryRegisterBean.merchant_introduction.equals("null")&&null!=queryRegisterBean.merchant_introduction) {
                shop_introduct.setText("已填写");
                mRegisterBean.merchantIntroduction = queryRegisterBean.merchant_introduction;
            } else {
                mRegisterBean.merchantIntroduction = "";
            }

            if (!TextUtils.isEmpty(queryRegisterBean.merchant_introduction_pictures) && !queryRegisterBean.merchant_introduction_pictures.equals("null")&&null!=queryRegisterBean.merchant_introduction_pictures) {
                shop_introduct.setText("已填写");
                mRegisterBean.merchantIntroductionPictures = queryRegisterBean.merchant_introduction_pictures;
            } else {
                mRegisterBean.merchantIntroductionPictures = "";
            }

            if (!TextUtils.isEmpty(queryRegisterBean.wechat_official_address) && !queryRegisterBean.wechat_official_address.equals("null")&&null!=queryRegisterBean.wechat_official_address) {
                wx_introduct.setText("已设置");
                mRegisterBean.wechatOfficialAddress = queryRegisterBean.wechat_official_address;
            } else {
                mRegisterBean.wechatOfficialAddress = "";
            }

            if (!TextUtils.isEmpty(queryRegisterBean.facilities_content) && !queryRegisterBean.facilities_content.equals("null")&&null!=queryRegisterBean.facilities_content) {
                shop_amenities.setText("已设置");
                facilities_content = queryRegisterBean.facilities_content;
                mRegisterBean.facilitiesContent = queryRegisterBean.facilities_content;
            } else {
                mRegisterBean.facilitiesContent = "";
                facilities_content = "";
            }
            if (!TextUtils.isEmpty(queryRegisterBean.facilities_content) && !queryRegisterBean.facilities_content.equals("null")&&null!=queryRegisterBean.facilities_content) {
                shop_amenities.setText("已设置");
                facilities_content = queryRegisterBean.facilities_content;
                mRegisterBean.facilitiesContent = queryRegisterBean.facilities_content;
            } else {
                mRegisterBean.facilitiesContent = "";
                facilities_content = "";
            }
            if (!TextUtils.isEmpty(queryRegisterBean.official_website) && !queryRegisterBean.official_website.equals("null")&&null!=queryRegisterBean.official_website) {
                tv_web_address.setText("已设置");
                officialWebsite = queryRegisterBean.official_website;
                mRegisterBean.officialWebsite = queryRegisterBean.official_website;
            } else {
                mRegisterBean.officialWebsite = "";
                officialWebsite = "";
            }
            // Uses counterId when present, and otherwise belong_id. Once either exists, the
            // recommender field shows it and is locked. With neither, it stays editable and the
            // bean holds "".
            if (TextUtils.isEmpty(queryRegisterBean.counterId) && TextUtils.isEmpty(queryRegisterBean.belong_id)) {
                mRegisterBean.counterId = "";
            }else{
                if (!TextUtils.isEmpty(queryRegisterBean.counterId)){
                    mRegisterBean.counterId = queryRegisterBean.counterId;
                    recommend_id.setText(queryRegisterBean.counterId);
                    recommend_id.setEnabled(false);
                }else{
                    mRegisterBean.counterId = queryRegisterBean.belong_id;
                    recommend_id.setText(queryRegisterBean.belong_id);
                    recommend_id.setEnabled(false);
                }
            }
            if (!TextUtils.isEmpty(queryRegisterBean.business_district_code) && !queryRegisterBean.business_district_code.equals("null")&&null!=queryRegisterBean.business_district_code) {
                mRegisterBean.businessDistrictCode = queryRegisterBean.business_district_code;
            } else {
                mRegisterBean.businessDistrictCode = "";
            }


        }
    }

    /**
     * Shows the image at url with ImageLoader and makes it the logo sent on the next save.
     */
    public void getSetLogo(String url) {
        ImageLoader.loadImage(url, shopLogoImg);
        mRegisterBean.storeLogo = url;
    }

    /**
     * The outgoing record posted by updateMerchantInfo. setmRegisterBean, onActivityResult, back
     * and checkInfo all write to it, and the last writer before saving wins.
     */
    public RegisterBean mRegisterBean = new RegisterBean();
    boolean isLogo = false;
    int imgIndex = 1;

    private StorePhotoInfoViewAdapter storePhotoInfoViewAdapter;

    /**
     * Releases the progress dialog, so a dialog still showing when the activity dies does not
     * outlive its window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when it still points at this instance. A newer instance
        // that ran initView later keeps its own reference.
        if (acodeMerchantInfoActivity == this) {
            acodeMerchantInfoActivity = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        System.gc();
        System.runFinalization();
    }

    /**
     * Set by EditChangedListener when a watched field's text differs from its baseline. It is
     * cleared in setPrivilage and after a successful save.
     */
    public boolean isChanged = false;

    private String officialWebsite = "";
    private String wechatOfficialAddress = "";
    private String merchantIntroduction = "";
    private String merchantIntroductionPictures = "";
    String facilities_content = "";

    /**
     * 上传用户信息
     */
    public void updateMerchantInfo() {
        // Posts mRegisterBean to the server. On success it clears isChanged, shows the server
        // message, copies the logo and name into ConstantsUtil for a boss, and closes the screen.
        new RequestService(this).updateMerchantInfo(mRegisterBean, new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);
                // success == 1 is the only outcome that finishes the screen; all others keep the
                // form open so the user can retry.
                if (resultBeanInfo.success == 1) {
                    isChanged = false;
                    Misc.alert(resultBeanInfo.errorMsg);
                    if (BaseApplication.isBoss) {
                        ConstantsUtil.photoPic = mRegisterBean.storeLogo;//同步全局的logo和名称
                        ConstantsUtil.nameShow = mRegisterBean.name;
                    }
                    finish();
                } else {
                    Misc.alert(resultBeanInfo.errorMsg);
                    // Only an error message containing "请先登录系统" sends the user to login. Other
                    // errors are just shown.
                    if (resultBeanInfo.errorMsg.contains("请先登录系统")) {
                        startActivity(LoginActivity.newIntent(AcodeMerchantInfoActivity.this));//jump  到登陆
                        finish();
                    }
                }
            }

            ;
        });
    }

    /**
     * Validates the form and saves. The first failing check shows a toast and stops, and only when
     * all pass does updateMerchantInfo run.
     */
    private void checkInfo() {
        // These copies into the bean happen before any validation. A failed check therefore still
        // leaves the bean holding the current field values.
        mRegisterBean.lklNo = lklAccount.getText().toString();
        mRegisterBean.businessHours = shopBusinessHours.getText().toString();
        mRegisterBean.storePhone = storePhoneET.getText().toString();
        mRegisterBean.personInChargeName = chargerNameET.getText().toString();
        mRegisterBean.personInChargePhone = chargerTellET.getText().toString();
        mRegisterBean.name = shopName.getText().toString().trim();
        mRegisterBean.detailAddress = addressDetail.getText().toString().trim();
        // An is_ele_busi of exactly "0" gets the shorter check list, which skips industry,
        // address, hours, circle and map location. That path also does not copy the e-mail or the
        // recommender id into the bean.
        if (!TextUtils.isEmpty(queryRegisterBean.is_ele_busi) && queryRegisterBean.is_ele_busi.equals("0")) {
            // Saving needs at least one of the two ratios. Only when both labels read "未设置" is the
            // save blocked.
            if(tv_ratio.getText().toString().equals("未设置")&&tv_integral_ratio.getText().toString().equals("未设置")){
                ToastUtils.makeText("返金比例不能为空");
            }//简称不为空
            else if (StringUtil.isEmpty(shopName.getText().toString().trim())) {
                ToastUtils.makeText("商户简称不能为空");//联系人姓名不为空
            } else if (StringUtil.isEmpty(chargerNameET.getText().toString().trim())) {
                ToastUtils.makeText("联系人姓名不能为空");//联系人电话不为空
            } else if (StringUtil.isEmpty(chargerTellET.getText().toString().trim())) {
                ToastUtils.makeText("联系人电话不能为空");//手机号码格式不正确
            } else if (!CommonUtil.isPhoneNumberValid(chargerTellET.getText().toString().trim())) {
                ToastUtils.makeText("手机号码格式错误");

            } //商户简介不为空
            else if (StringUtil.isEmpty(mRegisterBean.storeIntroduction)) {
                ToastUtils.makeText("请填写商户简介");
                //商户简介不能包含Emoji表情
            } else if (CommonUtil.containsEmoji(mRegisterBean.storeIntroduction)) {
                ToastUtils.makeText("不能输入Emoji表情");
            } //保存的时候判断网络
            else if (!CommonUtil.isNetworkAvailable(this)) {
                ToastUtils.makeText("网络连接异常");
            } else if (!TextUtils.isEmpty(lklAccount.getText().toString()) && lklAccount.getText().toString().length() != 15) {
                ToastUtils.makeText("请输入15位正确的拉卡拉商户号");
            } else {
                // A whitespace-only store phone is sent as "", and any other value is sent
                // trimmed.
                if (TextUtils.isEmpty(storePhoneET.getText().toString().trim())) {
                    mRegisterBean.storePhone = "";
                }else{
                    mRegisterBean.storePhone = storePhoneET.getText().toString().trim();
                }
                // An unset label means the ratio is sent as an empty string, even if the bean held
                // an older value.
                if(tv_ratio.getText().toString().equals("未设置")){
                    mRegisterBean.ratio = "";
                }
                if(tv_integral_ratio.getText().toString().equals("未设置")){
                    mRegisterBean.integral_ratio = "";
                }
                // Echoes the server's own is_ele_busi back unchanged, since it cannot be edited on
                // this screen.
                mRegisterBean.is_ele_busi = queryRegisterBean.is_ele_busi;
                updateMerchantInfo();
            }
        } else {
            // Any is_ele_busi other than "0", including empty, gets the full check list. The order
            // of checks decides which single message the user sees first.
            if(tv_ratio.getText().toString().equals("未设置")&&tv_integral_ratio.getText().toString().equals("未设置")){
                ToastUtils.makeText("返金比例不能为空");
            }
            else if (StringUtil.isEmpty(shopName.getText().toString().trim())) { //简称不为空
                ToastUtils.makeText("商户简不能为空");
            } else if (StringUtil.isEmpty(mRegisterBean.industry)) {
                ToastUtils.makeText("请选择行业");
            } else if (StringUtil.isEmpty(mRegisterBean.businessCityName)) {
                ToastUtils.makeText("请选择商户地址");
            } else if (StringUtil.isEmpty(addressDetail.getText().toString().trim())) {
                ToastUtils.makeText("详细地址不能为空");
            } else if (CommonUtil.containsEmoji(addressDetail.getText().toString().trim())) {
                ToastUtils.makeText("不能输入Emoji表情");
            } //营业时间不为空
            else if (StringUtil.isEmpty(shopBusinessHours.getText().toString().trim())) {
                ToastUtils.makeText("营业时间不能为空");
            } //联系人姓名不为空
            else if (StringUtil.isEmpty(chargerNameET.getText().toString().trim())) {
                ToastUtils.makeText("联系人姓名不能为空");
                //联系人电话不为空
            } else if (StringUtil.isEmpty(chargerTellET.getText().toString().trim())) {
                ToastUtils.makeText("联系人电话不能为空");
                //手机号码格式不正确
            } else if (!CommonUtil.isPhoneNumberValid(chargerTellET.getText().toString().trim())) {
                ToastUtils.makeText("手机号码格式错误");
            } else if (StringUtil.isEmpty(mRegisterBean.businessDistrict)) {
                ToastUtils.makeText("请选择商圈");
            } //商户简介不为空
            else if (StringUtil.isEmpty(mRegisterBean.storeIntroduction)) {
                ToastUtils.makeText("请填写商户简介");
            } //商户简介不能包含Emoji表情
            else if (CommonUtil.containsEmoji(mRegisterBean.storeIntroduction)) {
                ToastUtils.makeText("不能输入Emoji表情");
            } //保存的时候判断网络
            else if (!CommonUtil.isNetworkAvailable(this)) {
                ToastUtils.makeText("网络连接异常");
            } else if (TextUtils.isEmpty(mRegisterBean.latitude)) {
                ToastUtils.makeText("请添加地图标记");
            } else if (TextUtils.isEmpty(mRegisterBean.longitude)) {
                ToastUtils.makeText("请添加地图标记");
            } else if (!TextUtils.isEmpty(lklAccount.getText().toString()) && lklAccount.getText().toString().length() != 15) {
                ToastUtils.makeText("请输入15位正确的拉卡拉商户号");
            } else {
                if(tv_ratio.getText().toString().equals("未设置")){
                    mRegisterBean.ratio = "";
                }
                if(tv_integral_ratio.getText().toString().equals("未设置")){
                    mRegisterBean.integral_ratio = "";
                }
                // The e-mail is trimmed and sent even when empty, which clears any stored address
                // on the server.
                mRegisterBean.store_email = ed_store_email.getText().toString().trim();
                mRegisterBean.storePhone = storePhoneET.getText().toString().trim();
                mRegisterBean.is_ele_busi = queryRegisterBean.is_ele_busi;
                // A blank recommender field is sent as "". A value locked by setmRegisterBean is
                // re-read from the field, so it is sent back unchanged.
                if (TextUtils.isEmpty(recommend_id.getText().toString().trim())) {
                    mRegisterBean.counterId = "";
                }else{
                    mRegisterBean.counterId = recommend_id.getText().toString().trim();
                }
                updateMerchantInfo();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BaseApplication.isBoss) {
                DialogUtil.showTwoButtonDialog(this,
                        "提示",
                        "是否放弃本次修改",
                        "继续修改",
                        "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
            } else {
                finish();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Registers a global-layout listener that measures the trimmed text with the view's own paint
     * and size. The alignment is chosen from that measurement. A new listener is added on each
     * call.
     */
    public void isLn(final AutoSplitTextView tv) {
        final ViewTreeObserver viewTreeObserver = tv.getViewTreeObserver();
        viewTreeObserver
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        TextPaint mTextPaint = tv.getPaint();
                        mTextPaint.setTextSize(tv.getTextSize());
                        int mTextViewWidth = (int) mTextPaint.measureText(tv
                                .getText().toString().trim());
                        // For example, text measuring 300 px in a 250 px-wide view is left-aligned
                        // so it flows naturally. Text measuring 200 px fits and is right-aligned
                        // next to its label.
                        if (mTextViewWidth > tv.getWidth()) {
                            tv.setEnabled(false);
                            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        } else {
                            tv.setEnabled(false);
                            tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        }
                    }
                });
    }

    /**
     * Tracks whether a watched field's text has moved away from the value it first received. One
     * instance serves each field and sets the activity-wide isChanged.
     */
    class EditChangedListener implements TextWatcher {
        private String temp;// 监听前的文本
        public boolean isIn = false;//第一次进入

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Every edit clears isChanged first; afterTextChanged then decides it again from this
            // edit alone.
            isChanged = false;
            // While isFirstIn is true, the baseline is left null, so onTextChanged can capture the
            // first filled value. Once it is false, the text before the edit becomes the baseline,
            // with "--" standing in for empty.
            if (!isFirstIn) {
                temp = s.toString();
                if (StringUtil.isEmpty(temp)) {
                    temp = "--";
                }
            } else {
                temp = null;
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // The first time this listener sees a null or empty baseline, the new text becomes it.
            // For example, setmRegisterBean filling "Alice" makes temp "Alice" and isIn true, so
            // that fill does not count as a change.
            if (!isIn) {
                if (StringUtil.isEmpty(temp)) {
                    temp = s.toString();//第一个有字符 赋值
                    isIn = true;
                    isFirstIn = true;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // After the first fill, isIn stays true. While isFirstIn is true the baseline is reset
            // to null on every edit, so any later edit compares unequal and sets isChanged to
            // true.
            if (!(s.toString().equals(temp))) {//这里的s表示改变之后的内容，通过与temp比较来确定是否更改过
                isChanged = true;
            }
        }
    }

    /**
     * Shared by all EditChangedListener instances. It starts true, and those listeners only ever
     * set it back to true.
     */
    public boolean isFirstIn = true;//首次进入界面时

}
