/*
 * Shows one red-packet activity's stored settings from the "valueBean" extra with every field
 * locked, and lets a boss unlock the map mark, distance, ad image and content URL and then send an
 * update. The header's right text drives a two-step flow through IsSave: the first tap enables
 * editing, and later taps validate and call updateRedPacketInfo. A new ad image goes from the
 * picker result through Luban compression, a Qiniu token request, upLoad and back, which stores
 * the remote URL in adImgUrl. Picker and selection results write latitude, longitude, range and
 * adImgUrl, and updateRedPacketInfo reads them, falling back to the bean's values for anything
 * left unchanged.
 */
package com.obvora.small.android.controller.activity.redpacket;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.obvora.small.android.controller.activity.login.LocationActivity;
import com.obvora.small.android.controller.activity.photo.CommonUtils;
import com.obvora.small.android.library.pager.BaseAlertDialogFragment;
import com.obvora.small.android.library.pager.DateWidgetDialogFragment;
import com.obvora.small.android.library.util.DateUtil;
import com.obvora.small.android.library.util.PackageUtil;
import com.obvora.small.android.model.beans.QiNiuBean;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.red_packet.QueryRedPacketDetailsBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.IdGenerator;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.util.LOG;
import com.obvora.small.android.util.StringUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.ui.expandablelayout.ExpandableLinearLayout;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RedPacketDetailsActivity extends BaseActivity {
    private ImageView mImgSwitch;
    private ImageView mImgSwitch1;
    /**
     * Arrow-icon flags for the two expandable sections; each click picks the icon from the value
     * before flipping it, and both start false to match the collapsed layouts.
     */
    private boolean openContrast = false;
    private boolean openuser = false;
    ExpandableLinearLayout mExpandLayout;
    ExpandableLinearLayout mExpandLayout1;
    private RelativeLayout rl_red_man_item_1;
    private RelativeLayout rl_red_man_item_2;
    LinearLayout ll_include;
    LinearLayout ll_random_view;
    RelativeLayout rl_rule_fixation;
    RelativeLayout rl_random_money;
    TextView ed_random_money;
    EditText ed_highest_money;
    EditText ed_lowest_money;
    private EditText ed_product_url;
    private EditText ed_red_packet_num;
    private EditText ed_rule_name;
    private EditText ed_total_amount;
    private TextView tv_rule_add_ditu;
    private TextView tv_scope;
    private TextView tv_start_day;
    private TextView tv_end_day;
    private LinearLayout ll_packet_start;
    private LinearLayout ll_packet_end;
    private DateWidgetDialogFragment dateWidgetDialogFragment;
    /**
     * Set by onClick just before showDatePicker; the picker's confirm listener reads only isStart
     * to choose which date field receives the result.
     */
    private boolean isStart = false;
    private boolean isEnd = false;
    /**
     * Last confirmed date from the picker, used to seed the picker the next time it opens; the
     * start and end fields share it.
     */
    private Date date;
    ImageView announce_img;
    private ImageView add_announce_img;
    private RelativeLayout rl_btn_next;
    LinearLayout ll_rule;
    LinearLayout ll_rule1;
    /**
     * The first switch in onActivityResult compares these values with the result code, not the
     * request code, so the screens they start must finish with these same numbers as their result
     * code.
     */
    private static final int LOCATION_RESULT = 4;
    private static final int RANGE_RESULT = 7;
    private View v_01;
    private View v_02;
    /**
     * Values picked during this session; empty strings and "0" mean nothing was picked, and
     * updateRedPacketInfo then takes the bean's stored value. A range of "0" means no distance.
     */
    private String latitude = "";
    private String longitude = "";
    private String range = "0";
    private String adImgUrl = "";
    boolean isRight = false;
    String startTime;
    String endTime;
    String minAmount;
    String maxAmount;
    Intent mIntent;
    QueryRedPacketDetailsBean.ValueBean bean;
    RelativeLayout rl_add_announce_img;
    /**
     * Copied from the bean in updateRedPacketInfo, with null turned into an empty string before
     * they are sent.
     */
    String joinTime = "";
    String exitTime = "";
    /**
     * False while the screen is read-only; true once editing is on, so the next tap on the right
     * text saves.
     */
    boolean IsSave = false;
    private ProgressDialog progressDialog;
    String address;
    /**
     * Configured once in intiProgressDialog; progressDialog is built from it lazily when
     * compression starts and is then reused.
     */
    ProgressDialog.Builder dialogBuilder;

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("红包活动详情");
        // Only a boss gets the "编辑" right text, so only a boss can reach edit mode and save.
        if (BaseApplication.isBoss) {
            setRightTxt("编辑");
        }

        ll_rule1 = (LinearLayout) findViewById(R.id.ll_rule1);
        ll_rule = (LinearLayout) findViewById(R.id.ll_rule);
        ll_include = (LinearLayout) findViewById(R.id.ll_include);
        // Hides the include, fixed-amount and single random-amount rows and shows the min/max
        // random layout, because details are always shown in random-range form here.
        ll_include.setVisibility(View.GONE);
        rl_rule_fixation = (RelativeLayout) findViewById(R.id.rl_rule_fixation);
        rl_rule_fixation.setVisibility(View.GONE);
        rl_random_money = (RelativeLayout) findViewById(R.id.rl_random_money);
        rl_random_money.setVisibility(View.GONE);
        // 随机金额的布局
        ll_random_view = (LinearLayout) findViewById(R.id.ll_random_view);
        ll_random_view.setVisibility(View.VISIBLE);
        mExpandLayout = (ExpandableLinearLayout) findViewById(R.id.new_invest_expand_layout_scatter);
        // Both sections start collapsed, which matches openContrast and openuser starting false.
        mExpandLayout.collapse();
        mExpandLayout1 = (ExpandableLinearLayout) findViewById(R.id.new_red_expand);
        mExpandLayout1.collapse();
        rl_red_man_item_1 = (RelativeLayout) findViewById(
                R.id.rl_invest_man_item_scatter);
        rl_red_man_item_1.setOnClickListener(this);

        rl_red_man_item_2 = (RelativeLayout) findViewById(R.id.rl_red_man_item);
        rl_red_man_item_2.setOnClickListener(this);

        mImgSwitch = (ImageView) findViewById(R.id.new_inves_img_switch_scatter);
        mImgSwitch1 = (ImageView) findViewById(R.id.img_switch_scatter);
        ed_red_packet_num = (EditText) findViewById(R.id.ed_red_packet_num);
        ed_total_amount = (EditText) findViewById(R.id.ed_red_packet_total_amount);

        ed_rule_name = (EditText) findViewById(R.id.ed_rule_name);

        tv_scope = (TextView) findViewById(R.id.tv_scope);
        tv_scope.setOnClickListener(this);
        tv_rule_add_ditu = (TextView) findViewById(R.id.tv_rule_add_ditu);
        tv_rule_add_ditu.setOnClickListener(this);
        // The map, date, amount, image and scope controls start disabled; onRightTxtClick
        // re-enables only the map, scope, ad image and URL controls, so the date rows and amounts
        // stay as loaded.
        tv_rule_add_ditu.setEnabled(false);
        announce_img = (ImageView) findViewById(R.id.announce_img);
        add_announce_img = (ImageView) findViewById(R.id.add_announce_img);

        tv_end_day = (TextView) findViewById(R.id.tv_packet_end);
        tv_end_day.setOnClickListener(this);
        tv_start_day = (TextView) findViewById(R.id.tv_packet_start);
        tv_start_day.setOnClickListener(this);

        ll_packet_start = (LinearLayout) findViewById(R.id.ll_packet_start);
        ll_packet_start.setOnClickListener(this);
        ll_packet_start.setEnabled(false);
        ll_packet_end = (LinearLayout) findViewById(R.id.ll_packet_end);
        ll_packet_end.setOnClickListener(this);
        ll_packet_end.setEnabled(false);

        rl_btn_next = (RelativeLayout) findViewById(R.id.rl_btn_next);

        rl_btn_next.setVisibility(View.GONE);

        v_01 = findViewById(R.id.v_01);
        v_01.setVisibility(View.GONE);
        v_02 = findViewById(R.id.v_02);
        v_02.setVisibility(View.GONE);

        ed_random_money = (TextView) findViewById(R.id.ed_random_money);
        ed_random_money.setEnabled(false);
        ed_highest_money = (EditText) findViewById(R.id.ed_highest_money);
        ed_highest_money.setEnabled(false);
        ed_lowest_money = (EditText) findViewById(R.id.ed_lowest_money);
        ed_lowest_money.setEnabled(false);

        rl_add_announce_img = (RelativeLayout) findViewById(R.id.rl_add_announce_img);
        rl_add_announce_img.setOnClickListener(this);
        rl_add_announce_img.setEnabled(false);

        // Without the extra, bean is null and every field keeps its layout default.
        bean = (QueryRedPacketDetailsBean.ValueBean) getIntent().getSerializableExtra("valueBean");

        ed_product_url = (EditText) findViewById(R.id.ed_product_url);

        ed_product_url.setEnabled(false);

        tv_scope = (TextView) findViewById(R.id.tv_scope);

        tv_scope.setEnabled(false);

        if (bean != null) {
            QueryRedPacketDetailsBean.ValueBean.RpInfoBean rpInfoBean = bean.getRpInfo();
            if (rpInfoBean != null){
                ed_red_packet_num.setText("" + bean.getRpInfo().getRp_number());
                ed_red_packet_num.setEnabled(false);

                ed_rule_name.setEnabled(false);
                ed_rule_name.setText(bean.getRpInfo().getRp_title());

                // Amounts are stored in hundredths; a total_amount of 1234 divided by 100.00 gives
                // 12.34 before StringUtil.formatTwoZero formats it.
                ed_total_amount.setText("" + StringUtil.formatTwoZero(bean.getRpInfo().getTotal_amount() / 100.00));
                ed_total_amount.setEnabled(false);

                ed_highest_money.setText("" + StringUtil.formatTwoZero(bean.getRpInfo().getMax_amount() / 100));
                ed_lowest_money.setText("" + StringUtil.formatTwoZero(bean.getRpInfo().getMin_amount() / 100));

                tv_end_day.setText(bean.getRpInfo().getEnd_time());
                double Average_amount = bean.getRpInfo().getAverage_amount() / 100;
                ed_random_money.setText("" + StringUtil.formatTwoZero(Average_amount));

                tv_start_day.setText(bean.getRpInfo().getStart_time());

                // A map mark counts as present only when it is non-empty and not the literal text
                // "null"; only then are the stored coordinates copied into latitude and longitude.
                if (!TextUtils.isEmpty(bean.getRpInfo().getMap_mark()) && bean.getRpInfo().getMap_mark() != null
                        && !bean.getRpInfo().getMap_mark().equals("null")) {
                    tv_rule_add_ditu.setText("已定位");
                    latitude = rpInfoBean.getLatitude();
                    longitude = rpInfoBean.getLongitude();
                } else {
                    tv_rule_add_ditu.setText("请选择地图标记");
                }

                if (!TextUtils.isEmpty(bean.getRpInfo().getAd_img_url())) {
                    ImageLoadUtil.loadUrlImage(this, bean.getRpInfo().getAd_img_url(), announce_img);
                }

                if (!TextUtils.isEmpty(bean.getRpInfo().getAd_content_url())) {
                    ed_product_url.setText(bean.getRpInfo().getAd_content_url());
                }

                // A stored distance of "0" means no range and shows the prompt; otherwise "3" is
                // shown as "3km".
                if (!bean.getRpInfo().getDistance().equals("0")) {
                    tv_scope.setText(bean.getRpInfo().getDistance() + "km");
                } else {
                    tv_scope.setText("请选择距离");
                }

            }
        }
        // dialogBuilder has to exist before any compression callback runs, because onStart builds
        // the progress dialog from it without a null check.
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
    protected int getContentView() {
        return R.layout.a_creation_red_packet_rule;
    }


    @Override
    public void onClick(View v) {
        // The base class handles its own views first; the switch below handles only this screen's
        // ids.
        super.onClick(v);
        switch (v.getId()) {
            // The isStart and isEnd flags must be set before showDatePicker, because the confirm
            // listener reads isStart when the user confirms.
            case R.id.ll_packet_end:
                isStart = false;
                isEnd = true;
                showDatePicker();

                break;

            case R.id.ll_packet_start:
                isStart = true;
                isEnd = false;
                showDatePicker();
                break;

            case R.id.rl_red_man_item:
                if (mExpandLayout1.isExpanded()) {
                    mExpandLayout1.collapse();// 红包步骤（红包说明）
                } else {
                    mExpandLayout1.expand();
                }

                // The icon follows the flag from before the flip: the first click expands the
                // section, shows the close icon and sets openuser to true, and the next click
                // collapses it and shows the open icon.
                if (openuser) {
                    mImgSwitch1.setBackgroundResource(R.drawable.icon_rb_optimal_plan_month_open);
                } else {
                    mImgSwitch1.setBackgroundResource(R.drawable.icon_rb_optimal_plan_month_close);
                }

                openuser = !openuser;
                break;

            case R.id.rl_invest_man_item_scatter:
                if (mExpandLayout.isExpanded()) {
                    mExpandLayout.collapse();// 红包步骤（计算）
                } else {
                    mExpandLayout.expand();// 展开
                }

                // Works the same way as the rl_red_man_item case, driven by openContrast for the
                // other section.
                if (openContrast) {
                    mImgSwitch.setBackgroundResource(R.drawable.icon_rb_optimal_plan_month_open);
                } else {
                    mImgSwitch.setBackgroundResource(R.drawable.icon_rb_optimal_plan_month_close);
                }

                openContrast = !openContrast;
                break;

            case R.id.tv_rule_add_ditu:
                mIntent = new Intent();
                mIntent.setClass(this,LocationActivity.class);
                // Sends the current coordinates, which are empty strings when no mark is set, and
                // asks for LOCATION_RESULT.
                mIntent.putExtra("latitude",latitude);
                mIntent.putExtra("longitude",longitude);
                mIntent.setFlags(0);
                startActivityForResult(mIntent, LOCATION_RESULT);

                break;

            case R.id.tv_scope:
                mIntent = new Intent();
                mIntent.setClass(this, SelectRangeActivity.class);
                // The chosen range comes back in the "range" extra and is handled in
                // onActivityResult.
                startActivityForResult(mIntent, RANGE_RESULT);
                break;

            case R.id.rl_add_announce_img:
                upload();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data intent is read without a null check in these two cases, so a result with either
        // code has to carry the extras.
        switch (resultCode) {
            case LOCATION_RESULT:
                latitude = data.getStringExtra("locationLatitude");
                longitude = data.getStringExtra("locationLongitude");
                address = data.getStringExtra("address");
                tv_rule_add_ditu.setText("已定位");
                break;
            case RANGE_RESULT:
                range = data.getStringExtra("range");
                tv_scope.setText(range + "km");
                break;
            default:
                break;
        }
        // Runs independently of the switch above, so one result can pass through both switches.
        switch (requestCode) {
        case PictureConfig.CHOOSE_REQUEST:
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty or missing selection returns at once and shows no dialog. Only the first
            // item is used, through its compressed path.
            if (selectList == null || selectList.isEmpty()) {
                return;
            }
            LocalMedia localMedia = selectList.get(0);
            final String cutImagePath = localMedia.getCompressPath();
            // Luban compresses the image first. onStart shows the loading dialog, onSuccess passes
            // the output file on to the token request, and onError dismisses the dialog.
            Luban.with(this)
                    .load(cutImagePath)
                    .ignoreBy(100)
                    .putGear(6)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                // 压缩开始前调用，启动 loading UI
                if (progressDialog == null) {
                    // Built once and reused for later uploads; onDestroy clears it.
                    progressDialog = dialogBuilder.build();
                }
                progressDialog.show();
            }

            @Override
            public void onSuccess(final File file) {
// 压缩成功
                getQiNiuToken(file.toString());
            }

            @Override
            public void onError(Throwable e) {
// 当压缩过程出现问题时调用
                ToastUtils.makeText(e.toString());
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            }
                    }).launch();
                    break;
                // A result for request code 1501 brings a finished image URL in the "url" extra;
                // it goes straight into adImgUrl and the preview without any upload.
                case 1501:
                    if(data != null){
                        adImgUrl = data.getStringExtra("url");
                        adImgUrl = data.getStringExtra("url");
                        ImageLoadUtil.loadUrlImage(this, adImgUrl, announce_img);
                    }else{
                        ToastUtils.makeText("选取图片失败");
                    }
                    break;
                default:
                    break;
            }
    }

    /**
     * 时间选择器
     */
    public void showDatePicker() {
        // The fragment is created once and reused; its listeners read the field, so later calls
        // keep using the same instance.
        if (null == dateWidgetDialogFragment) {
            dateWidgetDialogFragment = (DateWidgetDialogFragment) DateWidgetDialogFragment.getInstance(this)
                    .setCurrentDate(date)
                    .setDialogCancelListener(new BaseAlertDialogFragment.DialogCancelListener() {
                        @Override
                        public void onCancel() {
                            dateWidgetDialogFragment.dismiss();
                        }
                    }).setDialogConfirmListener(new BaseAlertDialogFragment.DialogConfirmListener() {
                        @Override
                        public void onConfirm() {
                            String orgDateStr = dateWidgetDialogFragment.getContent();
                            if (isStart) {
                                // startTime and endTime set here are replaced in
                                // updateRedPacketInfo, which parses the text views, so the text
                                // set on the views is what gets saved.
                                startTime = StringUtil.StringData(orgDateStr);
                                tv_start_day.setText(orgDateStr);
                            } else {
                                endTime = StringUtil.StringData(orgDateStr);
                                tv_end_day.setText(orgDateStr);
                            }
                            // 本次选择的 时间
                            String descDateStr = DateUtil.getDateStrWithYearMonthDayFormatWithLine(orgDateStr);
                            // Converts the picked text to a Date so that the next opening of the
                            // picker starts on the last confirmed day.
                            date = DateUtil.tFormatOnlyYearMonthDay(descDateStr);

                            dateWidgetDialogFragment.dismiss();
                        }
                    });
        }
        // Re-seeds the picker on every call, because the reused fragment would otherwise keep its
        // earlier date.
        dateWidgetDialogFragment.setCurrentDate(date);
        // A fragment that is already added cannot be shown a second time, so only its dialog is
        // shown again; the first call adds it under the "dateWidget" tag.
        if (dateWidgetDialogFragment.isAdded()) {
            if (!dateWidgetDialogFragment.getDialog().isShowing()) {
                dateWidgetDialogFragment.getDialog().show();
            }
        } else {
            dateWidgetDialogFragment.show(getSupportFragmentManager(), "dateWidget");
        }
    }

    @Override
    public void onRightTxtClick(View view) {

        // The first tap only switches to edit mode and changes the text to "保存"; every later tap
        // tries to save.
        if (IsSave) {
            updateRedPacketInfo();
        } else {
            IsSave = true;
            setRightTxt("保存");
            // Hides both rule sections while editing.
            ll_rule1.setVisibility(View.GONE);
            ll_rule.setVisibility(View.GONE);

            tv_rule_add_ditu.setEnabled(true);
            add_announce_img.setEnabled(true);
            announce_img.setEnabled(true);
            tv_scope.setEnabled(true);
            ed_product_url.setEnabled(true);
            rl_add_announce_img.setEnabled(true);
        }

    }

    /**
     * 保存编辑后的红包数据
     */
    public void updateRedPacketInfo() {
        // Turns "yyyy年MM月dd日" text into "yyyy.MM.dd" so it matches the SimpleDateFormat pattern
        // below.
        startTime = tv_start_day.getText().toString()
                .replace("年", ".").replace("月", ".").replace("日", "");

        endTime = tv_end_day.getText().toString()
                .replace("年", ".").replace("月", ".").replace("日", "");
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(startTime);
            d2 = format.parse(endTime);
            // Equal start and end dates pass; only a start later than the end is rejected. Text
            // that does not parse returns without any message.
            if (d1.getTime() > d2.getTime()) {
                ToastUtils.makeText("开始时间不能大约结束时间");
                return;
            }
        } catch (ParseException e) {
            return;
        }

        // Coordinates not picked in this session fall back to the stored ones.
        if (TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(bean.getRpInfo().getLatitude())) {
            latitude = bean.getRpInfo().getLatitude();
        }
        if (TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(bean.getRpInfo().getLongitude())) {
            longitude = bean.getRpInfo().getLongitude();
        }

        // The literal text "null" is treated the same as no coordinate.
        if (TextUtils.isEmpty(latitude) || latitude == null || latitude.equals("null")) {
            latitude = "";
        }
        if (TextUtils.isEmpty(longitude) || longitude == null || longitude.equals("null")) {
            longitude = "";
        }
        if (TextUtils.isEmpty(adImgUrl) && !TextUtils.isEmpty(bean.getRpInfo().getAd_img_url())) {
            adImgUrl = bean.getRpInfo().getAd_img_url();
        }

        // Distance falls back to the stored value when none was picked in this session.
        if (range.equals("0") && !bean.getRpInfo().getDistance().equals("0")) {
            range = bean.getRpInfo().getDistance();
        }

        // The map mark and distance must both be set or both be unset: an empty latitude with
        // range "5" asks for a mark, and a set latitude with range "0" asks for a distance.
        if (TextUtils.isEmpty(latitude) && !range.equals("0")) {
            ToastUtils.makeText("请选择地图标记");
            return;
        }
        if (!TextUtils.isEmpty(latitude) && range.equals("0")) {
            ToastUtils.makeText("请选择距离");
            return;
        }

        // The content URL is optional, but a non-empty value must pass CommonUtil.getCompleteUrl.
        if (!TextUtils.isEmpty(ed_product_url.getText().toString().trim()) && !CommonUtil.getCompleteUrl(ed_product_url.getText().toString().trim())) {
            ToastUtils.makeText("请输入正确的网络连接");
            return;
        }

        if (bean.getRpInfo().getJoin_time() == null) {
            joinTime = "";
        } else {
            joinTime = bean.getRpInfo().getJoin_time();
        }

        if (bean.getRpInfo().getExit_time() == null) {
            exitTime = "";
        } else {
            exitTime = bean.getRpInfo().getExit_time();
        }

        RequestService mService = new RequestService(this);
        // Sends the original bean together with the edited values, including the map label text
        // ("已定位" or the prompt) and the date strings in dotted form.
        mService.UpdateRedPacketInfoV20(bean, range, latitude, longitude, startTime, endTime, adImgUrl,
                ed_product_url.getText().toString(), joinTime, exitTime,tv_rule_add_ditu.getText().toString(),  new ResultCallback(this) {
                    @Override
                    public void requestFailure(Call call, String response) {
                        // IsSave stays set after a failure, so the next tap on the save button
                        // sends the update again.
                        IsSave = true;
                        ToastUtils.makeText(response);
                    }

                    @Override
                    public void requestSuccess(Call call, String response) {
                        // Cleared before parsing. A reply with success 1 closes the screen; any
                        // other value sets it back to true so the next tap retries the save.
                        IsSave = false;
                        Gson gson = new Gson();
                        ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);
                        if (resultBeanInfo.success == 1){
                            finish();
                        }else {
                            IsSave = true;
                            ToastUtils.makeText(resultBeanInfo.errorMsg);
                        }
                    }
                });


    }

    /**
     * 编辑图片
     */
    public void upload() {
        // The index of each name is the position handled in onItemClick: 0 opens the camera and 1
        // opens the album.
        List<String> names = new ArrayList<String>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                switch (position) {
                    case 0: // 直接调起相机
                        // 判断SD卡是否已挂载
                        String storageState = Environment.getExternalStorageState();
                        // The camera is offered only when external storage is mounted.
                        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                            // From API level 9 up, the camera opens when
                            // UpLoadPictureUtils.cameraIsCanUse returns true; below that it opens
                            // when PermissionUtils.requestCameraPermission returns false.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                if (UpLoadPictureUtils.cameraIsCanUse()) {
                                    //打开系统相机
                                    CommonUtils.openTakePhoto(RedPacketDetailsActivity.this, 4, null);
                                } else {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限");
                                }
                            } else {
                                if (!PermissionUtils.requestCameraPermission(RedPacketDetailsActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                                    //打开系统相机
                                    CommonUtils.openTakePhoto(RedPacketDetailsActivity.this, 4, null);
                                } else {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限");
                                }
                            }

                        } else {
                            ToastUtils.makeText("请检查是否开启sd卡读写权限");
                        }
                        break;
                    case 1: // 直接调起相册
                        // The album opens only when PermissionUtils.requestCameraPermission
                        // returns true; otherwise a permission hint is shown.
                        if (PermissionUtils.requestCameraPermission(RedPacketDetailsActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                            CommonUtils.openPhotoAlbum(RedPacketDetailsActivity.this, 4, null);

                        } else {
                            ToastUtils.makeText("请开启拍照权限，以及读写权限");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
                , names);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // A finishing activity shows no dialog, which avoids adding a window to a screen that is
        // going away. The dialog is returned either way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 获取七牛上传需要的token数据。
     *
     * @param filePath
     */
    private void getQiNiuToken(final String filePath) {
        LOG.Info("qiniu", "filePath:" + filePath);
        RequestService mService = new RequestService(this);
        // The fixed bucket argument is sent with the request; the token comes back in
        // QiNiuBean.value.
        mService.getQiNiuToken("ccpp-mpic", new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
                // A failed token request ends the upload chain, so the loading dialog is closed
                // here.
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                QiNiuBean qiNiuBean = gson.fromJson(response, QiNiuBean.class);

                if (qiNiuBean.success == 1) {
                    String token = qiNiuBean.value;
                    LOG.Info("qiniu", "token received");
                    //获取到的七牛Token token
                    upLoad(filePath, token);
                } else {
                    ToastUtils.makeText(qiNiuBean.errorMsg);
                    if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                }
            }
        });
    }

    private String versionName;
    /**
     * Static, so every instance of this screen shares them; each is created lazily on the first
     * upload and reused after that.
     */
    public static Configuration config = null;
    public static UploadManager uploadManager = null;
    private String url1;

    public void upLoad(final String data, String token) {
        versionName = PackageUtil.getVersionName(this);
        if (config == null) {
            // Files above 512 KB are uploaded in 256 KB chunks, so a 1 MB file goes up in four
            // chunks; timeouts are in seconds.
            config = new Configuration.Builder().zone(com.obvora.small.android.library.util.QiniuUtils.zone())
                    .chunkSize(256 * 1024)  //分片上传时，每片的大小
                    .putThreshhold(512 * 1024)  // 启用分片上传阀值
                    .connectTimeout(10) // 链接超时
                    .responseTimeout(60) // 服务器响应超时
                    .build();
        }
        if (uploadManager == null) {
            uploadManager = new UploadManager(config);
        }
        // The object key combines a fixed prefix with the MD5 of the app version and an id from
        // IdGenerator.genOrdId16.
        String baseKey = "Android_b_" + CommonUtil.md5(versionName + "_" + IdGenerator.genOrdId16());
        LOG.Info("uploader", "upLoad-------");
        uploadManager.put(data, baseKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        String keyname = res.getString("key");
                        Log.i("qiniu", "keyname:" + keyname);
                        // The public URL is the host from the media.host system property, or the
                        // built-in default when it is not set, followed by the key the server
                        // returned.
                        url1 = System.getProperty("media.host", "https://mpic.example/") + keyname;
                        back(url1, data, 0);
                    } catch (JSONException e) {
                        // A reply without "key" counts as failure; back ignores url1 when the
                        // status is 1.
                        back(url1, data, 1);
                        e.printStackTrace();
                    }
                } else {
                    back(url1, data, 1);
                    Log.i("qiniu", "Upload Fail");
                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
            }
        }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // percent runs from 0 to 1, so 0.42 shows "已上传42%"; updates arrive only
                        // while the dialog is showing.
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.getScheduleTV().setText("已上传" + (int) (percent * 100) + "%");
                    }
                }, null));
    }

    private Handler mHandler = new Handler();

    /**
     * Status 0 means success and 1 means failure; the dialog is closed in both cases.
     */
    public void back(final String url1, final String data, int status) {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        try {
            if (status == 1) {
                // The toast is posted through mHandler, which is created with the activity and so
                // targets the thread that built this screen.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "上传图片失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // The remote URL is kept for the save request, while the preview loads from the
                // local file path and uses R.drawable.icon as its fallback.
                adImgUrl = url1;
                ImageLoadUtil.loadLogoUrlImage(this, data, announce_img,R.drawable.icon);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing and clearing the dialog here means later upload callbacks find null and skip
        // their own dismiss calls.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
