/*
 * Collects the merchant details for the second registration step, uploads a logo and a cover
 * picture, and submits everything before moving on to the completion screen. Each tap opens a
 * picker screen with startActivityForResult, and onActivityResult copies the returned values into
 * fields and into mRegisterBean. Picking a picture runs a chain: upload shows a camera/album
 * dialog, a PictureConfig.CHOOSE_REQUEST result is compressed with Luban, getQiNiuToken fetches an
 * upload token, upLoad sends the file with the Qiniu UploadManager, and back stores the resulting
 * URL. next_setp_verify checks the fields in a fixed order for the chosen merchant type and calls
 * updateMerchantInfo only when every check passes. The logo and cover URLs, context and the cover
 * view are static, so the static setLogoURl and every instance of this screen read and write the
 * same values.
 */
package com.obvora.small.android.controller.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.dialog.ProgressDialog;
import com.obvora.small.android.controller.activity.dialog.SelectDialog;
import com.obvora.small.android.controller.activity.merchants.RewardBackActivity;
import com.obvora.small.android.controller.activity.photo.CommonUtils;
import com.obvora.small.android.controller.activity.redpacket.PermissionUtils;
import com.obvora.small.android.controller.activity.redpacket.UpLoadPictureUtils;
import com.obvora.small.android.library.util.ConstantsUtil;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.library.util.PackageUtil;
import com.obvora.small.android.model.beans.QiNiuBean;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.login.RegisterBean;
import com.obvora.small.android.model.beans.logoDefaultBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.IdGenerator;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.util.LOG;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;
import com.obvora.small.android.view.ui.EmojiEditText;
import com.obvora.small.android.view.ui.circleimageview.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 注册第二步
 */

public class RegisterSecondActivity extends BaseActivity {
    public static final int TAKE_PICTURE = 100;//拍照
    public static final int CHOOSE_PICTURE = 200;//读取用户相册
    public static final int CUT_PHOTO = 151;//照片裁剪结果码
    ImageView iv_fm;//导航标题图
    CircleImageView ivLogo;//logo
    TextView tvSelectIndustry;//选择行业
    TextView tvSelectAddress;//商户地址
    TextView tvTradingArea;//商圈
    TextView tvAddDitu;//定位
    EditText edDetailedAddresss;//详细地址
    EditText edRegisterContacts;//联系人姓名
    EditText edRegisterContactsPh;//联系人手机号码
    Button nextStep;//下一步
    /**
     * The first switch in onActivityResult matches these codes against the child screen's result
     * code, not the request code, so the code the child passes to setResult picks the branch;
     * SET_INDUSTRY is also used as the request code when the address picker is opened.
     */
    private static final int SET_INDUSTRY = 1;//设置行业的code
    private static final int SHOP_ADDRESS = 2;//商户地址
    private static final int BUSINESS_CIRCLE = 3;//商圈
    private static final int LOCATION_RESULT = 4;//定位
    private static final int DESCRIPTION_RESULT = 5;//商家描述
    ProgressDialog.Builder dialogBuilder;// 更新进度条dialog
    private ProgressDialog progressDialog;// 更新进度条dialog
    /**
     * Starts as an empty string and stays so until an industry result arrives; the full form
     * refuses to continue while it is empty.
     */
    private String industryName = "";//行业名称
    private String industryId = "";//行业ID
    private String businessCityName;//商户地址
    private String businessCityId;//商户地址Id
    /**
     * Filled from the address picker's result and passed to the district picker as "circleId";
     * while it is empty or null, the district picker cannot be opened.
     */
    String businessLicenseAreaid;//商户地址Id，选择商圈时使用
    private String businessDistrictName;//商圈
    private String businessDistrictId;//商圈Id
    private String longitude;//经度
    private String latitude;//纬度
    private TextView tv_business_ours;//商户营业时间
    /**
     * Set only by the BU_HOURS result, and required only when isds is not "0".
     */
    String hours;//营业时间
    String rate;
    private final int BU_HOURS = 72;//营业时间的requestCode
    EditText accountNumEt;//输入账户昵称
    TextView reInfoTab1;//第一步文字
    TextView reInfoTab2;//第二步文字
    TextView reInfoTab3;//第三步文字
    ImageView reProcessTab1Img;//第一步图标
    ImageView reProcessTabImg2;//第一步圈外横线
    ImageView reProcessTab2Img;//第二步图标
    ImageView reProcessTabImg3;//第二步圈外横线
    ImageView reProcessTab3Img;//第三步图标
    View re_progress_bar;//进度条需要改变颜色
    /**
     * Written in initView and cleared in onDestroy only if it still refers to the closing
     * instance; setLogoURl reads it to decide whether it can load the cover image.
     */
    public static Context context;
    /**
     * Created lazily on the first upLoad call and then reused by every later upload, from this
     * instance or any other, while the process lives.
     */
    public static UploadManager uploadManager;
    public static Configuration config;
    View vBg01;//第二步图标背景颜色
    public File tempFile;
    public Uri tempUri;
    LinearLayout llRoot;//最外层布局
    private boolean isCrop;//判断裁剪
    private File imgfile;
    RelativeLayout ll_address_layout;//地址
    private static final String IMAGE_FILE_NAME = "avatar.jpg";
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";//temp file
    private Uri imageUri;//The Uri to store the big bitmap
    /**
     * These image fields are static. The logo and cover are cleared when this screen is created,
     * and the logo and cover checks in next_setp_verify read them directly.
     */
    private static String coverUrl;//封面图
    private static String shop_phone1 = "";
    /**
     * Read by both branches of next_setp_verify; written by the 1501 result, by back after an
     * upload, by queryCatelogDefaultData when no logo has been chosen, and by setLogoURl.
     */
    private static String logo;//logo地址
    private static String logo1 = "";
    /**
     * Static so that the static setLogoURl can load an image into it; onDestroy sets it to null
     * together with context.
     */
    static ImageView iv_its_cover;//营业图背景
    Intent mIntent;
    private LinearLayout ll_hy;
    LinearLayout linearLayout;
    TextView tv_select_status;//选择注册状态
    /**
     * Public and static, so other classes can read it; in this class it is only ever set to false,
     * after a successful submit or a redirect to login.
     */
    public static boolean isRegister = false;
    TextView tv_reward_back_rate1;//返现比率
    private LinearLayout ll_integral;
    private PopupWindow mPopWindow;
    private TextView tv_ratio;
    private TextView tv_integral_ratio;
    EditText store_phone;
    private EditText ed_store_email;//商户邮箱
    private EditText recommend_id;//推荐人
    /**
     * Filled one piece at a time as picker results arrive, then completed by next_setp_verify and
     * sent whole by updateMerchantInfo.
     */
    public RegisterBean mRegisterBean = new RegisterBean();//注册商家的信息Bean
    /**
     * Marks which image the current pick is for: true for the logo, false for the cover. It is set
     * before upload runs, and getQiNiuToken copies it so that a later tap cannot change the target
     * of an upload already under way.
     */
    boolean isLogo = true;//判断是否点击logo事件
    /**
     * Once true, a default logo from queryCatelogDefaultData no longer replaces the user's own
     * choice; isSelect_cover does the same for the cover.
     */
    boolean isSelect_Logo = false;//是否已选择logo
    boolean isSelect_cover = false;//是否已选择封面图
    /**
     * Defaults to "1", which applies the full form. The status screen can return "0", which hides
     * the industry and address layouts and switches next_setp_verify to its shorter list of
     * checks.
     */
    String isds = "1";//商户类型
    /**
     * Both ratios come back from RewardBackActivity; submitting is blocked only when both are
     * empty.
     */
    private String ratio = "";//返现比率
    private String integral_ratio = "";//按积分返现比率

    public RegisterBean getmRegisterBean() {
        return mRegisterBean;
    }

    /**
     * Replaces the bean that next_setp_verify fills and updateMerchantInfo sends; values copied
     * into the old bean by earlier picker results are not carried over.
     */
    public void setmRegisterBean(RegisterBean mRegisterBean) {
        this.mRegisterBean = mRegisterBean;
    }

    @Override
    protected int getContentView() {
        return R.layout.a_register_second;
    }


    @Override
    protected void initView() {
        setHeaderShow(true);//设置标题栏显示
        isShowBack(true);//返回按钮显示
        setCenterText("注册");//标题栏文字
        // Stores this instance in the static field so that setLogoURl, which is static, can load
        // the cover through it.
        context = this;
        logo = null;
        coverUrl = null;
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        iv_fm = (ImageView) findViewById(R.id.iv_fm);//导航图
        reProcessTab1Img = (ImageView) findViewById(R.id.re_process_tab1_img);//第一步图标
        reProcessTabImg2 = (ImageView) findViewById(R.id.re_process_tab_img2);//第一步圈外横线
        reProcessTab2Img = (ImageView) findViewById(R.id.re_process_tab2_img);//第二步图标
        reProcessTabImg3 = (ImageView) findViewById(R.id.re_process_tab_img3);//第二步圈外横线
        reProcessTab3Img = (ImageView) findViewById(R.id.re_process_tab3_img);//第三步图标
        reInfoTab1 = (TextView) findViewById(R.id.re_info_tab1);//第一步文字
        reInfoTab2 = (TextView) findViewById(R.id.re_info_tab2);//第二步文字
        reInfoTab3 = (TextView) findViewById(R.id.re_info_tab3);//第三步文字
        accountNumEt = (EditText) findViewById(R.id.account_num_et);
        // Removes any space typed into the short name and moves the text alignment once the input
        // grows longer.
        accountNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //禁止输入空格
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    // setText calls this watcher again, but the new text has no spaces, so the
                    // second call skips this block and only adjusts the gravity.
                    accountNumEt.setText(str1);
                    accountNumEt.setSelection(start);
                }
                // With fewer than 6 characters the text is right-aligned; from the sixth character
                // on it is left-aligned.
                if (accountNumEt.getText().toString().length() < 6) {//这是解决不打字的时候光标在中间
                    accountNumEt.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                } else {//解决想要实现一边打字一边光标靠左靠中的情况
                    accountNumEt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivLogo = (CircleImageView) findViewById(R.id.iv_logo);//logo
        tvSelectIndustry = (TextView) findViewById(R.id.tv_select_industry);//选择行业
        tvSelectAddress = (TextView) findViewById(R.id.tv_select_address);//商户地址
        edDetailedAddresss = (EditText) findViewById(R.id.ed_detailed_addresss);//详细地址
        edDetailedAddresss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //禁止输入空格
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    edDetailedAddresss.setText(str1);
                    edDetailedAddresss.setSelection(start);
                }
                if (edDetailedAddresss.getText().toString().length() < 6) {//这是解决不打字的时候光标在中间
                    edDetailedAddresss.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                } else {//解决想要实现一边打字一边光标靠左靠中的情况
                    edDetailedAddresss.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvTradingArea = (TextView) findViewById(R.id.tv_trading_area);//商圈
        tv_reward_back_rate1 = (TextView) findViewById(R.id.tv_reward_back_rate1);//返现比率
        tv_reward_back_rate1.setOnClickListener(this);//返现比率点击事件
        tv_select_status = (TextView) findViewById(R.id.tv_select_status);//选择注册状态
        tv_select_status.setOnClickListener(this);//注册状态点击事件
        linearLayout = (LinearLayout) findViewById(R.id.ll_linearLayout);
        linearLayout.setVisibility(View.VISIBLE);
        tvAddDitu = (TextView) findViewById(R.id.tv_add_ditu);//当前地址
        edRegisterContacts = (EditText) findViewById(R.id.ed_register_contacts);//联系人
        // Blocks emoji in the contact name; the watcher below removes spaces in the same way as
        // for the short name, but switches alignment at 8 characters instead of 6.
        EmojiEditText.addEmojiFilter(edRegisterContacts);//限制表情输入
        edRegisterContacts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //禁止输入空格
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    edRegisterContacts.setText(str1);
                    edRegisterContacts.setSelection(start);
                }
                if (edRegisterContacts.getText().toString().length() < 8) {//这是解决不打字的时候光标在中间
                    edRegisterContacts.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                } else {//解决想要实现一边打字一边光标靠左靠中的情况
                    edRegisterContacts.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edRegisterContactsPh = (EditText) findViewById(R.id.ed_register_contacts_ph);//手机号
        nextStep = (Button) findViewById(R.id.next_step);//下一步
        vBg01 = findViewById(R.id.v_bg_01);
        re_progress_bar = findViewById(R.id.re_progress_bar);//进度条需要改变颜色
        ll_address_layout = (RelativeLayout) findViewById(R.id.ll_address_layout);//定位
        iv_its_cover = (ImageView) findViewById(R.id.iv_its_cover);//背景图
        // Marks steps one and two as reached and colours the step-two label and bar blue, so the
        // progress header shows this screen as the second step.
        reProcessTab1Img.setVisibility(View.VISIBLE);
        reProcessTab1Img.setImageResource(R.drawable.reaching);
        reProcessTab2Img.setVisibility(View.VISIBLE);
        reProcessTab2Img.setImageResource(R.drawable.reaching);
        reInfoTab2.setTextColor(getResources().getColor(R.color.cm_blue));
        vBg01.setBackgroundColor(getResources().getColor(R.color.cm_blue));
        tvSelectIndustry.setOnClickListener(this);
        tvSelectAddress.setOnClickListener(this);
        tvTradingArea.setOnClickListener(this);
        ivLogo.setOnClickListener(this);
        iv_its_cover.setOnClickListener(this);
        ll_address_layout.setOnClickListener(this);
        store_phone = findViewById(R.id.store_phone);//商家电话
        nextStep.setOnClickListener(this);
        tv_business_ours = (TextView) findViewById(R.id.tv_business_ours);//营业时间
        tv_business_ours.setOnClickListener(this);
        ll_hy = (LinearLayout) findViewById(R.id.ll_hy);
        // The login name from the previous step is copied into the bean only when the extra is
        // present and non-empty; otherwise the bean keeps whatever it held.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("appLoginName"))) {
            mRegisterBean.appLoginname = getIntent().getStringExtra("appLoginName");
        }
        ll_integral = (LinearLayout) findViewById(R.id.ll_integral);
        tv_ratio = (TextView) findViewById(R.id.tv_ratio);
        tv_integral_ratio = (TextView) findViewById(R.id.tv_integral_ratio);
        ed_store_email = findViewById(R.id.ed_store_email);
        //推荐人ID
        recommend_id = findViewById(R.id.recommend_id);
        // Only the builder is prepared here; the dialog itself is built the first time compression
        // starts.
        intiProgressDialog();
    }

    /**
     * 上传dialog
     */
    private void intiProgressDialog() {
        dialogBuilder = new ProgressDialog.Builder(this);
        dialogBuilder.view(R.layout.loading_image_layout);
        dialogBuilder.style(R.style.custom_progress_dialog);
        dialogBuilder.widthdp(120);// 宽度
        dialogBuilder.heightdp(120);// 高度
        // Lets a touch outside the dialog close it, even while an upload is still running.
        dialogBuilder.cancelTouchout(true);// 是否触摸dialog消失
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; then the view id selects the action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_its_cover://背景图
                // isLogo must be set before upload, because the camera and album calls read it to
                // choose between code 1 and code 4.
                isLogo = false;
                upload();
                break;
            case R.id.iv_logo://logo
                isLogo = true;
                upload();
                break;
            case R.id.tv_select_address:
                mIntent = new Intent();
                mIntent.setClass(RegisterSecondActivity.this, ChoseAreaActivity.class);
                // The address picker is started with SET_INDUSTRY as its request code; its data is
                // handled in onActivityResult according to the result code it returns.
                startActivityForResult(mIntent, SET_INDUSTRY);
                break;
            case R.id.tv_trading_area://商圈
                // A district can only be chosen inside an address, so the picker needs
                // businessLicenseAreaid, which the address result sets.
                if (TextUtils.isEmpty(businessLicenseAreaid)) {
                    Toast.makeText(this, "请先选择您商户的地址", Toast.LENGTH_SHORT).show();
                } else {
                    mIntent = new Intent();
                    mIntent.setClass(RegisterSecondActivity.this, ChoseMerchantCircleActivity.class);
                    mIntent.putExtra("circleId", businessLicenseAreaid);
                    startActivityForResult(mIntent, BUSINESS_CIRCLE);
                }
                break;
            case R.id.ll_address_layout://定位
                mIntent = new Intent();
                mIntent.setClass(RegisterSecondActivity.this, LocationActivity.class);
                startActivityForResult(mIntent, LOCATION_RESULT);
                break;
            case R.id.tv_select_industry:
                Intent intent = new Intent();
                intent.setClass(RegisterSecondActivity.this, ChoseIndustryActivity.class);
                startActivityForResult(intent, SET_INDUSTRY);
                break;
            case R.id.tv_reward_back_rate1://返现比率选择界面的跳转
                mIntent = new Intent();
                mIntent.setClass(RegisterSecondActivity.this, RewardBackActivity.class);
                // Sends the current ratios so the reward screen can show what is already set; its
                // result comes back under code 9.
                mIntent.putExtra("from", true);
                mIntent.putExtra("ratio", ratio);//返现比率
                mIntent.putExtra("integral_ratio", integral_ratio);//按积分返现比率
                startActivityForResult(mIntent, 9);
                break;
            case R.id.tv_select_status://选择注册状态
                Intent intent1 = new Intent(RegisterSecondActivity.this, SelectRegisterStatusActivity.class);
                // The status screen's result comes back under code 8, which sets isds and shows or
                // hides the address and industry layouts.
                startActivityForResult(intent1, 8);
                break;
            case R.id.tv_business_ours://营业时间跳转
                mIntent = new Intent();
                mIntent.setClass(RegisterSecondActivity.this, BusinessHoursActivity.class);
                // Sends "0" when no hours are set yet; otherwise it sends the text currently
                // shown.
                if (TextUtils.isEmpty(tv_business_ours.getText().toString())) {
                    mIntent.putExtra("time", "0");
                } else {
                    mIntent.putExtra("time", tv_business_ours.getText().toString());
                }
                startActivityForResult(mIntent, BU_HOURS);
                break;
            case R.id.next_step:
                next_setp_verify();
                break;
            default:
                break;
        }
    }

    /**
     * 下一步验证
     */
    public void next_setp_verify() {
        // TextUtils.isEmpty also returns true for null, so a status result without an "isds" extra
        // ends here.
        if (TextUtils.isEmpty(isds)) {
            ToastUtils.makeText("请选择商户类型");
        } else {
            // Merchant type "0" skips the industry, address, detailed address, district, map and
            // hours checks, since those layouts are hidden for it.
            if (isds.equals("0")) {
                // The checks run in order, and only the first one that fails shows its message;
                // nothing is sent until all of them pass.
                if (TextUtils.isEmpty(accountNumEt.getText().toString().trim())) {//商户简称
                    ToastUtils.makeText("请输入商户简称");
                } else if (TextUtils.isEmpty(edRegisterContacts.getText().toString().trim())) {// 联系人
                    ToastUtils.makeText("请添加联系人");
                } else if (TextUtils.isEmpty(edRegisterContactsPh.getText().toString().trim())) {
                    ToastUtils.makeText("请添加联系人手机号");
                } else if (!CommonUtil.isPhoneNumberValid(edRegisterContactsPh.getText().toString().trim())) {
                    ToastUtils.makeText("手机号格式不正确");
                }else if (TextUtils.isEmpty(logo)) {
                    ToastUtils.makeText("请添加商户logo");
                } else if (TextUtils.isEmpty(coverUrl)) {
                    ToastUtils.makeText("请添加商户封面图");
                } else if (StringUtil.isEmpty(ratio) && StringUtil.isEmpty(integral_ratio)) {
                    ToastUtils.makeText("请先设置返金比例");
                } else {
                    // The bean is filled before the length checks below, so a name that is too
                    // short or too long still leaves these values in the bean.
                    mRegisterBean.businessIndName = industryName;//商户行业类型
                    mRegisterBean.industry = industryId;//商户行业类型
                    mRegisterBean.ratio = ratio;
                    mRegisterBean.name = accountNumEt.getText().toString().trim();//商家简称
                    mRegisterBean.detailAddress = edDetailedAddresss.getText().toString().trim();//详细地址
                    mRegisterBean.storeLogo = logo;//上传的logo
                    mRegisterBean.storeBackgroundPicture = coverUrl;//背景图
                    // The licence picture and carousel are sent as empty strings from this step.
                    mRegisterBean.contract_idcard = "";//营业执照图片
                    mRegisterBean.carouselFigure = "";//轮播图
                    mRegisterBean.personInChargeName = edRegisterContacts.getText().toString().trim();//负责人姓名
                    mRegisterBean.personInChargePhone = edRegisterContactsPh.getText().toString().trim();//负责人手机号
                    mRegisterBean.store_email = ed_store_email.getText().toString().trim();
                    mRegisterBean.integral_ratio = integral_ratio;
                    // The trimmed short name must be 2 to 30 characters long with no emoji; for
                    // example "A" (length 1) shows the "不能少于2个字符" message and no request is sent.
                    String str = accountNumEt.getText().toString().trim();
                    mRegisterBean.is_ele_busi = isds;
                    try {
                        if (str.length() < 2) {
                            ToastUtils.makeText("商户简称不能少于2个字符");
                        } else if (str.length() > 30) {
                            ToastUtils.makeText("商户简称不能多于30个字符");
                        } else if (CommonUtil.containsEmoji(str)) {
                            ToastUtils.makeText("商户简称不能输入表情符号");
                        } else {
                            // With no network, a message is shown in place of the request; the
                            // filled bean is kept for the next try.
                            if (!CommonUtil.isNetworkAvailable(this)) {
                                ToastUtils.makeText("网络连接异常");
                            } else {
                                updateMerchantInfo();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Full check list for every merchant type except "0".
                if (TextUtils.isEmpty(accountNumEt.getText().toString().trim())) {
                    ToastUtils.makeText("请输入商户简称");
                } else if (TextUtils.isEmpty(industryName)) {
                    ToastUtils.makeText("请选择行业");
                } else if (TextUtils.isEmpty(businessCityName) && TextUtils.isEmpty(businessCityId)) {
                    ToastUtils.makeText("请选择商户地址");
                } else if (TextUtils.isEmpty(edDetailedAddresss.getText().toString().trim())) {
                    ToastUtils.makeText("请输入详细地址");
                } else if (CommonUtil.containsEmoji(edDetailedAddresss.getText().toString().trim())) {
                    ToastUtils.makeText("详细地址不能输入表情符号");
                } else if (TextUtils.isEmpty(businessDistrictName)) {
                    ToastUtils.makeText("请选择商圈");
                } else if (TextUtils.isEmpty(latitude)) {
                    ToastUtils.makeText("请添加地图标记");
                } else if (TextUtils.isEmpty(longitude)) {
                    ToastUtils.makeText("请添加地图标记");
                } else if (TextUtils.isEmpty(edRegisterContacts.getText().toString().trim())) {// 联系人
                    ToastUtils.makeText("请添加联系人");
                } else if (TextUtils.isEmpty(edRegisterContactsPh.getText().toString().trim())) {
                    ToastUtils.makeText("请添加联系人手机号");
                } else if (!CommonUtil.isPhoneNumberValid(edRegisterContactsPh.getText().toString().trim())) {
                    ToastUtils.makeText("手机号格式不正确");
                } else if (TextUtils.isEmpty(logo)) {
                    ToastUtils.makeText("请添加商户logo");
                } else if (TextUtils.isEmpty(coverUrl)) {
                    ToastUtils.makeText("请添加商户封面图");
                } else if (TextUtils.isEmpty(hours)) {
                    ToastUtils.makeText("请添加商户营业时间");
                } else if (StringUtil.isEmpty(ratio) && StringUtil.isEmpty(integral_ratio)) {
                    ToastUtils.makeText("请先设置返金比例");
                } else {
                    mRegisterBean.is_ele_busi = isds;
                    mRegisterBean.ratio = ratio;
                    mRegisterBean.name = accountNumEt.getText().toString().trim();//商家简称
                    mRegisterBean.detailAddress = edDetailedAddresss.getText().toString().trim();//详细地址
                    mRegisterBean.storeLogo = logo;//上传的logo
                    mRegisterBean.storeBackgroundPicture = coverUrl;//背景图
                    mRegisterBean.contract_idcard = "";//营业执照图片
                    mRegisterBean.carouselFigure = "";//轮播图
                    mRegisterBean.personInChargeName = edRegisterContacts.getText().toString().trim();//负责人姓名
                    mRegisterBean.personInChargePhone = edRegisterContactsPh.getText().toString().trim();//负责人手机号
                    mRegisterBean.store_email = ed_store_email.getText().toString().trim();
                    mRegisterBean.integral_ratio = integral_ratio;
                    // The referrer id is set only in this branch; an empty field is stored as ""
                    // and not as null.
                    if (TextUtils.isEmpty(recommend_id.getText().toString().trim())) {
                        mRegisterBean.counterId = "";
                    } else {
                        mRegisterBean.counterId = recommend_id.getText().toString().trim();
                    }
                    mRegisterBean.integral_ratio = integral_ratio;
                    String str = accountNumEt.getText().toString().trim();
                    try {
                        if (str.length() < 2) {
                            ToastUtils.makeText("商户简称不能少于2个字符");
                        } else if (str.length() > 30) {
                            ToastUtils.makeText("商户简称不能大于于30个字符");
                        } else if (CommonUtil.containsEmoji(str)) {
                            ToastUtils.makeText("不能输入Emoji表情");
                        } else {
                            if (!CommonUtil.isNetworkAvailable(this)) {
                                ToastUtils.makeText("网络连接异常");
                            } else {
                                updateMerchantInfo();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 设置图片地址：type为1时设置logo，否则设置封面图并显示
     */
    public static void setLogoURl(int type, String url) {
        // Type 1 sets only the logo field, without loading an image; any other type sets the cover
        // and also loads it.
        if (type == 1) {
            logo = url;
        } else {
            coverUrl = url;
            // After onDestroy has set context to null, the cover URL is still stored, but no image
            // is loaded.
            if (context != null) {
                ImageLoadUtil.loadUrlImage(context, url, iv_its_cover);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // First dispatch, by the result code the child screen returned; the second switch below
        // runs afterwards on the request code, so a single result can be handled by both.
        switch (resultCode) {
            case SET_INDUSTRY://行业
                // Stored both in the fields used by next_setp_verify and in the bean, so the bean
                // is already filled before verification.
                industryName = data.getStringExtra("industryName");
                industryId = data.getStringExtra("industryId");
                mRegisterBean.businessIndName = industryName;//商户行业类型
                mRegisterBean.industry = industryId;//商户行业类型
                tvSelectIndustry.setText(industryName);
                break;
            case SHOP_ADDRESS://商户地址
                businessCityName = data.getStringExtra("businessCityName");
                businessCityId = data.getStringExtra("businessCityId");
                tvSelectAddress.setText(businessCityName);
                // The same city id serves as the address key and as the district-picker key, so
                // choosing a new address changes which districts can be picked next.
                businessLicenseAreaid = data.getStringExtra("businessCityId");
                mRegisterBean.businessCityName = businessCityName;
                mRegisterBean.businessLicenseAreaid = businessCityId;
                break;
            case BUSINESS_CIRCLE://商圈
                businessDistrictName = data.getStringExtra("businessDistrictName");
                businessDistrictId = data.getStringExtra("bId");
                //判断是否有商圈
                if (!TextUtils.isEmpty(businessDistrictName)) {
                    mRegisterBean.businessDistrict = businessDistrictName;   //商圈的名字
                    mRegisterBean.businessDistrictCode = businessDistrictId;  //商圈的ID
                }
                tvTradingArea.setText(businessDistrictName);
                break;
            case LOCATION_RESULT://定位
                latitude = data.getStringExtra("locationLatitude");
                longitude = data.getStringExtra("locationLongitude");
                mRegisterBean.latitude = latitude;//纬度
                mRegisterBean.longitude = longitude;//经度
                // The label shows only that a location was chosen, not the coordinates.
                tvAddDitu.setText("已定位");
                break;
            case BU_HOURS://营业时间
                // The "day" extra is stored as given and is sent back to the hours screen the next
                // time it opens.
                hours = data.getStringExtra("day");
                mRegisterBean.businessHours = hours;
                tv_business_ours.setText(hours);
                break;
            case 8:
                tv_select_status.setText(data.getStringExtra("status"));
                // "0" hides the industry and address layouts to match the shorter check list in
                // next_setp_verify; any other value shows them again.
                isds = data.getStringExtra("isds");
                if (isds.equals("0")) {
                    ll_hy.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.GONE);
                } else {
                    ll_hy.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 9:
                // Without data, such as when the reward screen closes with no result, the ratios
                // and their labels stay unchanged.
                if (data !=null){
                    ll_integral.setVisibility(View.VISIBLE);
                    integral_ratio = data.getStringExtra("integral_ratio");
                    ratio = data.getStringExtra("ratio");
                    if (!TextUtils.isEmpty(ratio)) {
                        // The ratio is shown as a percentage; for example "5" is displayed as
                        // "5%".
                        tv_ratio.setText( ratio + "%");
                    } else {
                        tv_ratio.setText("未设置");
                    }
                    if (!TextUtils.isEmpty(integral_ratio)) {
                        // The points ratio is shown against 100; for example "10" is displayed as
                        // "100:10".
                        tv_integral_ratio.setText("100:" + integral_ratio );
                    } else {
                        tv_integral_ratio.setText("未设置");
                    }
                }
                break;
            default:

                break;
        }
        // Second dispatch, by request code, for the picture-selection results.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (null != selectList && !selectList.isEmpty()) {
                    LocalMedia media = selectList.get(0);
                    //开启压缩
                    String cutImagePath = media.getCompressPath();
                    // Files below the ignoreBy size are left as they are; THIRD_GEAR sets the
                    // compression level, and launch runs the work and reports through the
                    // listener.
                    Luban.with(this)
                            .load(cutImagePath)            //需要压缩的图片
                            .ignoreBy(100)                 //忽略不压缩的大小
                            .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                    // 显示进度
                                    if (progressDialog == null) {
                                        // The dialog is built on first use and reused for later
                                        // uploads; onDestroy dismisses it and sets it to null.
                                        progressDialog = dialogBuilder.build();
                                    }
                                    progressDialog.show();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    //压缩成功后调用，返回压缩后的图片文件
                                    getQiNiuToken(file.toString());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 压缩失败
                                    ToastUtils.makeText(e.toString());
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            }).launch();
                }
                break;
            case 1501:
                // The returned URL goes straight into the bean and the static logo without an
                // upload, and marks the logo as chosen by the user.
                if (data != null) {
                    String url = data.getStringExtra("url");
                    mRegisterBean.storeLogo = url;
                    logo = url;
                    isSelect_Logo = true;
                    ImageLoadUtil.loadLogoUrlImage(this, logo, ivLogo, R.drawable.icon_h);
                }
                break;
            case 1502:
                if (data != null) {
                    // isSelect_cover keeps the category default cover from replacing this
                    // one.
                    isSelect_cover = true;
                    coverUrl = data.getStringExtra("url");
                    ImageLoadUtil.loadUrlImage(this, coverUrl, iv_its_cover);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 注册第三步走的接口
     */
    public void updateMerchantInfo() {
        // The shop phone is optional; an empty field is sent as "".
        String phone = store_phone.getText().toString().trim();//获取电话号码
        if (TextUtils.isEmpty(phone)) {
            mRegisterBean.storePhone = "";
        } else {
            mRegisterBean.storePhone = phone;
        }
        RequestService service = new RequestService(this);
        // Sends the whole bean in one request; the callback decides between the completion screen,
        // a redirect to login, or staying here.
        service.getMerchangtPerfectInfo(mRegisterBean, new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String errorMsg) {
                ToastUtils.makeText(errorMsg);
            }
            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);
                // success equal to 1 means accepted; any other value shows errorMsg and keeps this
                // screen open, unless the message asks the user to log in.
                if (resultBeanInfo.success == 1) {
                    isRegister = false;
                    // For a boss account, the logo and name shown elsewhere are updated from the
                    // values just sent.
                    if (BaseApplication.isBoss) {
                        ConstantsUtil.photoPic = mRegisterBean.storeLogo;
                        ConstantsUtil.nameShow = mRegisterBean.name;
                    }
                    startActivity(new Intent(RegisterSecondActivity.this, RegisterCompleteActivity.class));
                    // Finishing removes this screen from the back stack, so Back from the
                    // completion screen does not return here.
                    finish();
                } else {
                    Misc.alert(resultBeanInfo.errorMsg);
                    // A login prompt in the error message sends the user to LoginActivity and
                    // closes this screen.
                    if (resultBeanInfo.errorMsg.contains("请先登录系统")) {
                        isRegister = false;
                        startActivity(new Intent(RegisterSecondActivity.this, LoginActivity.class));
                        finish();
                    }
                }
            }
        });

    }

    /**
     * Fetches the default logo and cover for a category id and applies them only where the user
     * has not picked their own picture.
     */
    public void queryCatelogDefaultData(String catalogId) {
        RequestService service = new RequestService(this);
        service.queryCatelogDefaultData(catalogId, new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String errorMsg) {

            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                logoDefaultBean deResultBean = gson.fromJson(response, logoDefaultBean.class);
                // The defaults are used only when the call succeeded and both the logo and the
                // background are non-empty; if either is missing, neither is applied.
                if (deResultBean.getSuccess() == 1 && !TextUtils.isEmpty(deResultBean.getValue().getLogo()) && !TextUtils.isEmpty(deResultBean.getValue().getBackground_picture())) {
                    if (!isSelect_Logo) {
                        logo = deResultBean.getValue().getLogo();
                        ImageLoadUtil.loadLogoUrlImage(RegisterSecondActivity.this, deResultBean.getValue().getLogo(), ivLogo, R.drawable.icon_h);
                    }
                    if (!isSelect_cover) {
                        coverUrl = deResultBean.getValue().getBackground_picture();
                        ImageLoadUtil.loadUrlImage(RegisterSecondActivity.this, deResultBean.getValue().getBackground_picture(), iv_its_cover);
                    }
                }

            }
        });
    }

    // 创建选择图片来源的对话框
    private SelectDialog showDialog(
            SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is created in every case but shown only while the activity is not finishing;
        // the caller gets it back either way.
        SelectDialog dialog = new SelectDialog(this,
                R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 选择拍照或相册上传logo/背景图
     */
    public void upload() {
        // The list order sets the click positions: 0 is the camera and 1 is the album.
        List<String> names = new ArrayList<String>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //拍照
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            // On any SDK at or above GINGERBREAD, the camera check is
                            // cameraIsCanUse; the else branch uses the permission helper instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                boolean flag;
                                //  相机权限验证
                                flag = UpLoadPictureUtils.cameraIsCanUse();
                                if (flag)//相机权限验证通过
                                {
                                    // Code 1 is passed for the logo and code 4 for the cover,
                                    // chosen from isLogo.
                                    if (isLogo) {
                                        CommonUtils.openTakePhoto(RegisterSecondActivity.this, 1, null);
                                    } else {
                                        CommonUtils.openTakePhoto(RegisterSecondActivity.this, 4, null);
                                    }
                                } else {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限");
                                }
                            } else {
                                if (!PermissionUtils.requestCameraPermission(RegisterSecondActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                                    if (isLogo) {
                                        CommonUtils.openTakePhoto(RegisterSecondActivity.this, 1, null);
                                    } else {
                                        CommonUtils.openTakePhoto(RegisterSecondActivity.this, 4, null);
                                    }
                                } else {
                                    //权限授权
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限");
                                }
                            }
                        } else {
                            ToastUtils.makeText("请检查是否开启sd卡读写权限");
                        }
                        break;
                    case 1:
                        // The album opens only when requestCameraPermission returns true;
                        // otherwise the permission message is shown.
                        if (PermissionUtils.requestCameraPermission(RegisterSecondActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                            //相册
                            if (isLogo) {
                                CommonUtils.openPhotoAlbum(RegisterSecondActivity.this, 1, null);
                            } else {
                                CommonUtils.openPhotoAlbum(RegisterSecondActivity.this, 4, null);
                            }
                        } else {
                            //权限授权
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
     * 获取七牛上传token
     */
    private void getQiNiuToken(final String data) {
        LOG.Info("qiniu", "filePath:" + data);
        String type;
        // Copying isLogo here fixes the target for this upload, so a tap on the other image while
        // the request is running cannot redirect where the result goes.
        final boolean forLogo = isLogo;
        if (forLogo) {
            // The token type string depends on the target, so logo and cover tokens are requested
            // separately.
            type = "ccpp-logo";
        } else {
            type = "ccpp-mpic";
        }
        RequestService service = new RequestService(RegisterSecondActivity.this);
        service.getQiNiuToken(type, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String errorMsg) {
                ToastUtils.makeText(errorMsg);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void requestSuccess(Call call, String response) {

                Gson gson = new Gson();
                QiNiuBean qiNiuBean = gson.fromJson(response, QiNiuBean.class);
                // On a failed token response the dialog is closed and the upload never starts.
                if (qiNiuBean.success == 1) {
                    String token = qiNiuBean.value;
                    LOG.Info("qiniu", "token:" + token);
                    upLoad(data, token, forLogo);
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
     * 七牛文件上传
     *
     * @param data  文件本地路径
     * @param token token
     */
    public void upLoad(final String data, String token) {
        // The public overload reads isLogo at call time, unlike the private path, which uses the
        // target captured in getQiNiuToken.
        upLoad(data, token, isLogo);
    }

    private void upLoad(final String data, String token, final boolean forLogo) {
        // The configuration is built only once and shared through the static field; later changes
        // to these values take effect only in a new process.
        if (config == null) {
            // Files larger than the put threshold of 512 KB are sent in 256 KB chunks; for example
            // a 1 MB file (1024 KB) goes up as 4 chunks, while a 400 KB file goes up in one piece.
            config = new Configuration.Builder().zone(com.obvora.small.android.library.util.QiniuUtils.zone())
                    .chunkSize(256 * 1024)  // 分片上传时，每片的大小
                    .putThreshhold(512 * 1024)  // 启用分片上传阀值
                    .connectTimeout(10) // 链接超时，单位秒
                    .responseTimeout(60) // 服务器响应超时，单位秒
                    .build();
        }
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        if (uploadManager == null) {
            uploadManager = new UploadManager(config);
        }
        // The key is an md5 of the app version name plus a 16-character generated id, so two
        // uploads of the same file get different keys.
        String keyHash = PackageUtil.getVersionName(this) + "_" + IdGenerator.genOrdId16();
        keyHash = CommonUtil.md5(keyHash);
        String key = "Android_b_" + keyHash;
        LOG.Info("xfeng", "upLoad-------");
        uploadManager.put(data, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            try {
                                // The key stored in the url comes from the server response, not
                                // from the key sent. It is appended to the logo or cover host
                                // chosen by forLogo.
                                String keyname = res.getString("key");
                                Log.i("qiniu", "keyname:" + keyname);
                                if (forLogo) { // logo
                                    // The "media.host" system property, when set, replaces the
                                    // default host for both the logo and the cover, since both
                                    // branches read the same property name.
                                    String url = System.getProperty("media.host", "https://logo.shop-images.example/") + keyname;
                                    back(url, data, 0, forLogo);
                                } else { // mpic
                                    String url = System.getProperty("media.host", "https://mpic.shop-images.example/") + keyname;
                                    back(url, data, 0, forLogo);
                                }

                            } catch (JSONException e) {
                                // A response without "key" counts as a failure; flag 1 makes back
                                // show the error toast and leave the stored URLs unchanged.
                                back("", "", 1);
                                e.printStackTrace();
                            }
                        } else {
                            back("", "", 1);
                            Log.i("qiniu", "Upload Fail");
                        }
                        // Logs the key sent, the response info and the JSON body on success and on
                        // failure alike.
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    // 已上传的百分比
                                    int value = (int) (percent * 100);
                                    progressDialog.getScheduleTV().setText(
                                            "已上传" + value + "%");
                                }
                            }
                        }, null));
    }

    /**
     * Created with the activity, so it posts to the main thread; the failure toast in back goes
     * through it.
     */
    private Handler mHandler = new Handler();

    /**
     * The public overload uses the current isLogo; the upload callback calls the private one with
     * the target it captured.
     */
    public void back(String url, String imagePath, int flag) {
        back(url, imagePath, flag, isLogo);
    }

    private void back(String url, String imagePath, int flag, boolean forLogo) {
        // The dialog is closed before anything else, so it goes away on success and on failure
        // alike.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            if (flag == 1) {
                // The toast is posted through mHandler so it is shown on the main thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(),
                                "上传图片失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // forLogo is the target captured when the upload was requested.
                if (forLogo) {
                    mRegisterBean.storeLogo = url;
                    logo = url;
                    isSelect_Logo = true;
                    // The view shows the local file path, while the remote URL is what gets stored
                    // for submitting.
                    ImageLoadUtil.loadLogoUrlImage(this, imagePath, ivLogo, R.drawable.icon);
                } else {
                    isSelect_cover = true;
                    coverUrl = url;
                    ImageLoadUtil.loadLogoUrlImage(this, imagePath, iv_its_cover, R.drawable.icon);
                }
            }
        } catch (Exception e1) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if it is still showing and drops it, so it does not stay attached
        // to a finished activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // The static fields are cleared only if they still belong to this instance, so closing an
        // older instance does not wipe the fields of a newer one.
        if (context == this) {
            context = null;
            iv_its_cover = null;
        }
    }
}
