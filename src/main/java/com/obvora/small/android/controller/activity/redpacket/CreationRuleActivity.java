/*
 * Collects the rules for a red-packet activity, checks them, confirms them in a dialog and sends
 * them to the server. The rules are a name, a total, a count, a fixed or random per-packet amount,
 * a date range, an optional map mark with a send range, and an ad image and link. Text watchers on
 * the total and count fields keep the derived per-packet amount in step, and the two mode rows set
 * isfixation, isRandom and redPacketType. The ad image goes from upload() through the picture
 * result, Luban compression, getQiNiuToken, upLoad and back(), which stores adImgUrl. The
 * launching intent's flags become qrType, decide the completion screen, and are handed back to
 * CreationRedPacketActivity when the user goes back.
 */
package com.obvora.small.android.controller.activity.redpacket;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obvora.small.android.controller.activity.dialog.ProgressDialog;
import com.obvora.small.android.controller.activity.dialog.SelectDialog;
import com.obvora.small.android.controller.activity.login.LocationActivity;
import com.obvora.small.android.controller.activity.photo.CommonUtils;
import com.obvora.small.android.library.pager.BaseAlertDialogFragment;
import com.obvora.small.android.library.pager.DateWidgetDialogFragment;
import com.obvora.small.android.library.util.DateUtil;
import com.obvora.small.android.library.util.PackageUtil;
import com.obvora.small.android.model.beans.QiNiuBean;
import com.obvora.small.android.model.beans.red_packet.RedPacketSuccesBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.IdGenerator;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.util.LOG;
import com.obvora.small.android.util.StringUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.ui.expandablelayout.ExpandableLinearLayout;
import com.obvora.small.android.view.ui.view.DnDialog;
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

public class CreationRuleActivity extends BaseActivity {
    /**
     * Sent as request codes to startActivityForResult, but onActivityResult matches them against
     * the result code, so the location and range screens must return these same values as their
     * result codes.
     */
    private static final int LOCATION_RESULT = 4;//定位
    private static final int RANGE_RESULT = 7;//发送范围
    /**
     * One date picker fragment serves both the start and the end date; isStart and isEnd tell its
     * confirm listener which field to fill.
     */
    private DateWidgetDialogFragment dateWidgetDialogFragment;
    /**
     * Last date confirmed in the picker, used as its initial selection; null until the first
     * confirm.
     */
    private Date date;
    private TextView tv_start_day, tv_end_day, tv_rule_add_ditu;
    private ExpandableLinearLayout mExpandLayout, mExpandLayout1;
    private RelativeLayout rl_red_man_item_1, rl_red_man_item_2, rl_add_announce_img,
            rl_rule_fixation, rl_random_money;
    /**
     * openContrast and openuser track the switch icons of the two expandable sections. isfixation
     * and isRandom mirror the chosen amount mode and are both false until a mode row is tapped.
     */
    private boolean openContrast = false, openuser = false, isRandom = false;
    private boolean isfixation = false;
    private ImageView mImgSwitch, mImgSwitch1, announce_img, add_announce_img, iv_random_money,
            iv_rule_fixation;
    private EditText ed_red_packet_num, ed_total_amount, ed_rule_name;
    TextView ed_money;//固定金额
    TextView ed_random_money;//随机平均金额
    EditText ed_lowest_money;//最低金额
    EditText ed_highest_money;//最高金额
    TextView tv_scope;//范围
    private LinearLayout ll_gd_view, ll_random_view;
    /**
     * Numbers cached by the text watchers; the mode rows and the submit checks read these instead
     * of parsing the fields again, so they keep their last parsed value when a field is cleared.
     */
    double total_amunt = 0;//红包总额
    double red_num = 0;
    Button btn_next;
    /**
     * Set by the start and end date rows just before showDatePicker so the shared confirm listener
     * knows its target.
     */
    private boolean isStart = false, isEnd = false;

    /**
     * Filled only during submit validation, from the fixed field or the random average field, and
     * shown in the confirmation dialog.
     */
    private String averageAmount;//平均金额
    /**
     * Empty until the location screen returns; submit requires a location and a non-zero range to
     * be set together.
     */
    private String latitude = "", longitude = "";//定位
    private String adImgUrl = "";//广告图片
    /**
     * The value "0" means no range chosen; it is replaced by the "range" extra from
     * SelectRangeActivity.
     */
    private String range = "0";//范围
    /**
     * Built by StringUtil.StringData from the picker text and parsed at submit with the pattern
     * yyyy.MM.dd; null until a date is confirmed.
     */
    String startTime, endTime;
    private LinearLayout ll_packet_start, ll_packet_end;
    /**
     * The intent flags as text. "1" routes success to CreationCompleteActivity and any other value
     * to DisposableCompleteActivity; "2" also caps the packet count at 500.
     */
    private String qrType;
    private String redPacketType;//2=类型是randomAverage 随机平均  1= 固定金额
    private EditText ed_product_url;//广告链接
    private String activityJoinTime = "";//活动兑换开始时间
    private String activityExitTime = "";//活动兑换结束兑换

    /**
     * Address text returned with the location and sent with the request.
     */
    private String mapMark = "";//地图标记

    /**
     * The builder is set up once in intiProgressDialog; progressDialog is built from it lazily
     * when image compression first starts.
     */
    ProgressDialog.Builder dialogBuilder;
    private ProgressDialog progressDialog;

    /**
     * Static, so one upload configuration and manager are shared by every instance of this screen;
     * both are created on the first upload.
     */
    public static UploadManager uploadManager;
    public static Configuration config;
    /**
     * Bound to the main looper so the upload failure toast is posted to the UI thread whichever
     * thread runs the upload callback.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Last uploaded image URL; the failure paths also pass it to back(), which ignores it when
     * status is 1.
     */
    private String url1;
    private String versionName;
    String minAmount;//最小金额
    String maxAmount;//最大金额
    /**
     * Kept so both back paths can start CreationRedPacketActivity with the same flags this screen
     * was opened with.
     */
    int flags;
    RelativeLayout main_header_iv_back;
    Intent mIntent;
    Dialog loadingDialog;
    private PopupWindow mPopWindow;
    public File tempFile;
    public Uri tempUri;

    private int index = 2;

    @Override
    protected int getContentView() {
        // Layout that the base activity inflates for this screen.
        return R.layout.a_creation_red_packet_rule;
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("创建红包活动");
        // The flag value is reused as the activity type, compared later as "1" or "2".
        flags = getIntent().getFlags();
        qrType = flags + "";
        main_header_iv_back = (RelativeLayout) findViewById(R.id.main_header_iv_back);
        // The header back button returns to the previous step with the same flags and finishes
        // this screen instead of popping the stack.
        main_header_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreationRuleActivity.this, CreationRedPacketActivity.class);
                intent.setFlags(flags);
                startActivity(intent);
                finish();

            }
        });
        mExpandLayout = (ExpandableLinearLayout) findViewById(R.id.new_invest_expand_layout_scatter);
        // Both sections start collapsed; the open flags start false to match this state.
        mExpandLayout.collapse();
        mExpandLayout1 = (ExpandableLinearLayout) findViewById(R.id.new_red_expand);
        mExpandLayout1.collapse();
        rl_red_man_item_1 = (RelativeLayout) findViewById(R.id.rl_invest_man_item_scatter);
        rl_red_man_item_1.setOnClickListener(this);
        rl_red_man_item_2 = (RelativeLayout) findViewById(R.id.rl_red_man_item);
        rl_red_man_item_2.setOnClickListener(this);
        rl_rule_fixation = (RelativeLayout) findViewById(R.id.rl_rule_fixation);
        rl_rule_fixation.setOnClickListener(this);
        rl_random_money = (RelativeLayout) findViewById(R.id.rl_random_money);
        rl_random_money.setOnClickListener(this);
        mImgSwitch = (ImageView) findViewById(R.id.new_inves_img_switch_scatter);
        mImgSwitch1 = (ImageView) findViewById(R.id.img_switch_scatter);
        iv_random_money = (ImageView) findViewById(R.id.iv_random_money);
        // Both mode indicators start unfilled, so no mode is selected and redPacketType stays null
        // until a row is tapped, which submit rejects.
        iv_random_money.setBackgroundResource(R.drawable.icon_fill);
        iv_rule_fixation = (ImageView) findViewById(R.id.iv_rule_fixation);
        iv_rule_fixation.setBackgroundResource(R.drawable.icon_fill);
        ed_red_packet_num = (EditText) findViewById(R.id.ed_red_packet_num);
        ll_gd_view = (LinearLayout) findViewById(R.id.ll_gd_view);
        ll_random_view = (LinearLayout) findViewById(R.id.ll_random_view);
        ed_total_amount = (EditText) findViewById(R.id.ed_red_packet_total_amount);
        // Keeps the total to at most two decimals and recomputes the per-packet amount for
        // whichever mode is active.
        ed_total_amount.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the total clears only the derived field of the active mode; total_amunt
                // keeps its previous number.
                if (TextUtils.isEmpty(s)) {
                    if (isfixation) {
                        ed_money.setText("");
                    } else if (isRandom) {
                        ed_random_money.setText("");
                    }
                } else {
                    // Cuts extra decimals: for "12.345" the dot is at 2 and 6-1-2=3 exceeds 2, so
                    // the text becomes "12.34". setText runs this watcher again with two decimals,
                    // which passes through, and setSelection keeps the cursor at the end.
                    if ((s.toString().contains("."))) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            ed_total_amount.setText(s);
                            ed_total_amount.setSelection(s.length());
                        }
                    }
                    // Text starting or ending with a dot is skipped, so total_amunt updates only
                    // once a full number is typed.
                    if (!ed_total_amount.getText().toString().startsWith(".") && !ed_total_amount.getText().toString().endsWith(".")) {
                        total_amunt = Double.parseDouble(ed_total_amount.getText().toString());
                        // The average is recomputed only when a count is present; red_num is
                        // refreshed from the count field here too.
                        if (!TextUtils.isEmpty(ed_red_packet_num.getText().toString())) {
                            red_num = Double.parseDouble(ed_red_packet_num.getText().toString());
                            if (isfixation) {
                                // The average is cut, not rounded, to two decimals: 10 / 3 gives
                                // "3.3333333333333335", which becomes "3.33".
                                String num = "" + (total_amunt / red_num);
                                // A per-packet amount under 0.01 clears the derived field and
                                // warns; for example 0.05 over 10 packets gives 0.005.
                                if ((total_amunt / red_num) < 0.01) {
                                    if (isfixation) {
                                        ed_money.setText("");
                                    } else if (isRandom) {
                                        ed_random_money.setText("");
                                    }
                                    ToastUtils.makeText("请输入正确的红包金额以及红包数量，单个红包最小金额不能小于0.01");
                                } else {
                                    if ((num.toString().contains("."))) {
                                        if (num.length() - 1 - num.toString().indexOf(".") > 2) {
                                            String num1 = (String) num.toString().subSequence(0,
                                                    num.toString().indexOf(".") + 3);
                                            ed_money.setText(num1);
                                        } else {
                                            ed_money.setText(num);
                                        }
                                    } else {
                                        ed_money.setText(num);
                                    }
                                }
                            } else if (isRandom) {
                                // Random mode does the same division, but fills the average field
                                // instead of the fixed amount.
                                if ((total_amunt / red_num) < 0.01) {
                                    if (isfixation) {
                                        ed_money.setText("");
                                    } else if (isRandom) {
                                        ed_random_money.setText("");
                                    }
                                    ToastUtils.makeText("请输入正确的红包金额以及红包数量，单个红包最小金额不能小于0.01");
                                } else {
                                    String num = "" + (total_amunt / red_num);
                                    if ((num.toString().contains("."))) {
                                        if (num.length() - 1 - num.toString().indexOf(".") > 2) {
                                            String num1 = (String) num.toString().subSequence(0,
                                                    num.toString().indexOf(".") + 3);
                                            ed_random_money.setText("" + num1);
                                        } else {
                                            ed_random_money.setText(num);
                                        }
                                    } else {
                                        ed_random_money.setText("" + StringUtil.formatTwoZero(total_amunt / red_num));
                                    }
                                }

                            }
                        }
                    }
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Recomputes the per-packet amount when the count changes, using the total cached by the
        // total watcher; that total is 0 if the total was never entered.
        ed_red_packet_num.addTextChangedListener(new TextWatcher() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty count, with or without a total, clears the derived field of the active
                // mode.
                if (TextUtils.isEmpty(ed_red_packet_num.getText().toString()) && TextUtils.isEmpty(ed_total_amount.getText().toString())) {
                    if (isfixation) {
                        ed_money.setText("");
                    } else if (isRandom) {
                        ed_random_money.setText("");
                    }
                } else if (TextUtils.isEmpty(ed_red_packet_num.getText().toString())) {
                    if (isfixation) {
                        ed_money.setText("");
                    } else if (isRandom) {
                        ed_random_money.setText("");
                    }
                } else {
                    red_num = Double.parseDouble(ed_red_packet_num.getText().toString());
                    // A count of zero shows the whole total as the per-packet amount instead of
                    // dividing, which would give Infinity.
                    if (red_num == 0) {
                        if (isfixation) {
                            ed_money.setText("" + StringUtil.formatTwoZero(total_amunt));
                        } else if (isRandom) {
                            ed_random_money.setText("" + StringUtil.formatTwoZero(total_amunt));
                        }

                    } else {
                        // Same cut-to-two-decimals rule as the total watcher: a total of 100 over
                        // 3 packets shows "33.33".
                        if (isfixation) {
                            String num = "" + (total_amunt / red_num);
                            if ((total_amunt / red_num) < 0.01) {
                                if (isfixation) {
                                    ed_money.setText("");
                                } else if (isRandom) {
                                    ed_random_money.setText("");
                                }
                                ToastUtils.makeText("请输入正确的红包金额以及红包数量，单个红包最小金额不能小于0.01");
                            } else {
                                if ((num.toString().contains("."))) {
                                    if (num.length() - 1 - num.toString().indexOf(".") > 2) {
                                        String num1 = (String) num.toString().subSequence(0,
                                                num.toString().indexOf(".") + 3);
                                        ed_money.setText(num1);
                                    } else {
                                        ed_money.setText(num);
                                    }
                                } else {
                                    ed_money.setText(num);
                                }
                            }

                        } else if (isRandom) {
                            String num = "" + (total_amunt / red_num);
                            if ((total_amunt / red_num) < 0.01) {
                                if (isfixation) {
                                    ed_money.setText("");
                                } else if (isRandom) {
                                    ed_random_money.setText("");
                                }
                                ToastUtils.makeText("请输入正确的红包金额以及红包数量，单个红包最小金额不能小于0.01");
                            } else {
                                if ((num.toString().contains("."))) {
                                    if (num.length() - 1 - num.toString().indexOf(".") > 2) {
                                        String num1 = (String) num.toString().subSequence(0,
                                                num.toString().indexOf(".") + 3);
                                        ed_random_money.setText("" + num1);
                                    } else {
                                        ed_random_money.setText(num);
                                    }
                                } else {
                                    ed_random_money.setText("" + StringUtil.formatTwoZero(total_amunt / red_num));
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_rule_name = (EditText) findViewById(R.id.ed_rule_name);
        // Drops an inserted chunk only when it is exactly one space or one newline; longer pasted
        // text that contains spaces passes unchanged.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                } else {
                    return null;
                }
            }


        };
        ed_rule_name.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(15)}); // 过滤空格、回车，控制在15个字内，直接截断
        ed_money = (TextView) findViewById(R.id.ed_red_packet_fixation_money);

        ed_random_money = (TextView) findViewById(R.id.ed_random_money);
        ed_lowest_money = (EditText) findViewById(R.id.ed_lowest_money);
        // The lowest and highest amount fields keep at most two decimals by the same
        // cut-and-reselect rule as the total field.
        ed_lowest_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ((s.toString().contains("."))) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        ed_lowest_money.setText(s);
                        ed_lowest_money.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_highest_money = (EditText) findViewById(R.id.ed_highest_money);
        ed_highest_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ((s.toString().contains("."))) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        ed_highest_money.setText(s);
                        ed_highest_money.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The fixed amount field stays disabled until the fixed-amount row is tapped.
        ed_money.setEnabled(false);
        ll_packet_start = (LinearLayout) findViewById(R.id.ll_packet_start);
        ll_packet_start.setOnClickListener(this);
        ll_packet_end = (LinearLayout) findViewById(R.id.ll_packet_end);
        ll_packet_end.setOnClickListener(this);
        tv_end_day = (TextView) findViewById(R.id.tv_packet_end);
        tv_start_day = (TextView) findViewById(R.id.tv_packet_start);
        announce_img = (ImageView) findViewById(R.id.announce_img);
        rl_add_announce_img = (RelativeLayout) findViewById(R.id.rl_add_announce_img);
        add_announce_img = (ImageView) findViewById(R.id.add_announce_img);
        rl_add_announce_img.setOnClickListener(this);
        btn_next = (Button) findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);
        tv_scope = (TextView) findViewById(R.id.tv_scope);
        tv_scope.setOnClickListener(this);
        tv_rule_add_ditu = (TextView) findViewById(R.id.tv_rule_add_ditu);
        tv_rule_add_ditu.setOnClickListener(this);
        ed_product_url = (EditText) findViewById(R.id.ed_product_url);
        // Only configures the builder; the dialog itself is built when compression starts.
        intiProgressDialog();
    }

    private void intiProgressDialog() {
        // The 120 dp loading dialog with a progress text; it can be dismissed by touching outside
        // it.
        dialogBuilder = new ProgressDialog.Builder(CreationRuleActivity.this);
        dialogBuilder.view(R.layout.loading_image_layout);
        dialogBuilder.style(R.style.custom_progress_dialog);
        dialogBuilder.widthdp(120);
        dialogBuilder.heightdp(120);
        dialogBuilder.cancelTouchout(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Dispatches every click registered in initView; the base class handles its own views
        // first.
        super.onClick(v);
        switch (v.getId()) {
            // Submit runs checks in order and stops at the first failure with its toast; each
            // emptiness check comes before the parse of that field.
            case R.id.btn_next:
                if (TextUtils.isEmpty(ed_rule_name.getText().toString())) {
                    ToastUtils.makeText("请输入红包名称");
                } else if (CommonUtil.containsEmoji(ed_rule_name.getText().toString())) {
                    ToastUtils.makeText("不能输入表情符号");
                } else if (TextUtils.isEmpty(ed_total_amount.getText().toString())) {
                    ToastUtils.makeText("请输入红包总额");
                } else if (ed_total_amount.getText().toString().startsWith(".") || ed_total_amount.getText().toString().endsWith(".")) {
                    ToastUtils.makeText("请输入正确的红包总额");
                } else if (Double.parseDouble(ed_total_amount.getText().toString()) < 1) {
                    ToastUtils.makeText("红包总额不能小于1");
                } else if (TextUtils.isEmpty(ed_red_packet_num.getText().toString())) {
                    ToastUtils.makeText("请输入红包数量");
                } else if (Integer.valueOf(ed_red_packet_num.getText().toString()) < 2) {
                    ToastUtils.makeText("红包数量不能小于2个");
                } else if (Integer.valueOf(ed_red_packet_num.getText().toString()) > 500 && qrType.equals("2")) {
                    ToastUtils.makeText("红包数量不能超过500，如果有需要请前往pc端设置");
                } else if (isfixation && TextUtils.isEmpty(ed_money.getText().toString())) {
                    ToastUtils.makeText("请输入红包固定金额");
                } else if (TextUtils.isEmpty(redPacketType)) {
                    ToastUtils.makeText("请选择发放金额方式");
                } else if (isRandom && TextUtils.isEmpty(ed_random_money.getText().toString())) {
                    ToastUtils.makeText("请输入红包平均金额");
                } else if (isRandom && TextUtils.isEmpty(ed_lowest_money.getText().toString())) {
                    ToastUtils.makeText("请输入红包最低金额");
                } else if (!StringUtil.CheckMoney(ed_lowest_money.getText().toString())) {
                    ToastUtils.makeText("请输入正确红包金额");
                } else if (isRandom && TextUtils.isEmpty(ed_highest_money.getText().toString())) {
                    ToastUtils.makeText("请输入红包最高金额");
                } else if (!StringUtil.CheckMoney(ed_highest_money.getText().toString())) {
                    ToastUtils.makeText("请输入正确红包金额");
                } else if (TextUtils.isEmpty(tv_start_day.getText().toString())) {
                    ToastUtils.makeText("请选择开始时间");
                } else if (TextUtils.isEmpty(tv_end_day.getText().toString())) {
                    ToastUtils.makeText("请选择结束时间");
                } else if (TextUtils.isEmpty(latitude) && !range.equals("0")) {
                    ToastUtils.makeText("请选择地图标记");
                } else if (!TextUtils.isEmpty(latitude) && range.equals("0")) {
                    ToastUtils.makeText("请选择发送范围");

                } else if (CommonUtil.containsEmoji(ed_product_url.getText().toString())) {
                    ToastUtils.makeText("不能输入表情符号");
                } else {
                    // An empty fixed field means random mode, so the average, min and max come
                    // from the random fields. Otherwise the fixed amount fills all three; for
                    // example 5.00 gives min = max = average = 5.00, and the range checks below
                    // hold for equal values.
                    if (TextUtils.isEmpty(ed_money.getText().toString())) {
                        averageAmount = ed_random_money.getText().toString();
                        minAmount = ed_lowest_money.getText().toString();
                        maxAmount = ed_highest_money.getText().toString();
                    } else {
                        averageAmount = ed_money.getText().toString();
                        maxAmount = averageAmount;
                        minAmount = averageAmount;
                    }

                    // Dates are parsed in yyyy.MM.dd only so they can be compared; a parse failure
                    // quietly ends the submit.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                    Date d1;
                    Date d2;

                    try {
                        d1 = format.parse(startTime);
                        d2 = format.parse(endTime);
                    } catch (ParseException e) {
                        return;
                    }

                    // Amount rules: min must be between 0.01 and the total, max at most the total
                    // and at least the average, min at most the average in random mode, and the
                    // total at most 1,000,000. For a total of 100 over 10 packets the average is
                    // 10.00, so a min of 12 or a max of 8 is rejected.
                    if (Double.parseDouble(minAmount) > total_amunt) {
                        ToastUtils.makeText("红包最小金额不能低于0.01元且不能大于红包总额");
                    } else if (Double.parseDouble(minAmount) < 0.01) {
                        ToastUtils.makeText("红包最小金额不能低于0.01元且不能大于红包总额");
                    } else if (Double.parseDouble(maxAmount) > total_amunt) {
                        ToastUtils.makeText("红包最大金额不能大于红包总额");
                    } else if (Double.parseDouble(maxAmount) < Double.parseDouble(averageAmount)) {
                        ToastUtils.makeText("最大红包金额不能小于红包平均金额");
                    } else if (Double.parseDouble(maxAmount) < Double.parseDouble(averageAmount) && redPacketType.equals("2")) {
                        ToastUtils.makeText("最大红包金额不能小于红包平均金额");
                    } else if (Double.parseDouble(minAmount) > Double.parseDouble(averageAmount) && redPacketType.equals("2")) {
                        ToastUtils.makeText("最小红包金额不能大于等于红包平均金额");
                    } else if (total_amunt > 1000000) {
                        ToastUtils.makeText("手机端最大红包金额不能超过100万");
                    } else if (TextUtils.isEmpty(startTime)) {
                        ToastUtils.makeText("开始时间不能为空");
                    } else if (TextUtils.isEmpty(endTime)) {
                        ToastUtils.makeText("结束时间不能为空");
                    } else if (d1.getTime() > d2.getTime()) {
                        ToastUtils.makeText("结束时间不能小于开始时间");
                    }
                    // 网络检查
                    else if (!CommonUtil.isNetworkAvailable(CreationRuleActivity.this)) {
                        ToastUtils.makeText("请检查网络连接");
                    } else if (!TextUtils.isEmpty(ed_product_url.getText().toString().trim()) && !CommonUtil.getCompleteUrl(ed_product_url.getText().toString().trim())) {
                        ToastUtils.makeText("广告链接不正确");
                    } else {
                        // Passing every check only opens the confirmation dialog; the request is
                        // sent from its confirm button.
                        showDialog();
                    }
                }
                break;
            // Both date rows share one picker; the two flags are set opposite to each other so the
            // confirm listener fills exactly one field.
            case R.id.ll_packet_start:
                isStart = true;
                isEnd = false;
                showDatePicker();
                break;
            case R.id.ll_packet_end:
                isEnd = true;
                isStart = false;
                showDatePicker();
                break;
            // The returned coordinates and address are read in onActivityResult.
            case R.id.tv_rule_add_ditu:
                mIntent = new Intent();
                mIntent.setClass(CreationRuleActivity.this, LocationActivity.class);
                startActivityForResult(mIntent, LOCATION_RESULT);
                break;
            case R.id.tv_scope:
                mIntent = new Intent();
                mIntent.setClass(CreationRuleActivity.this, SelectRangeActivity.class);
                startActivityForResult(mIntent, RANGE_RESULT);

                break;
            case R.id.rl_add_announce_img:
                // Opens the camera or album chooser; the chosen image is processed in
                // onActivityResult.
                upload();
                break;
            case R.id.rl_invest_man_item_scatter:
                // Toggles the section. The icon is picked from openContrast before it is flipped,
                // so the first tap, with the flag false, shows the close icon.
                if (mExpandLayout.isExpanded()) {
                    mExpandLayout.collapse();
                } else {
                    mExpandLayout.expand();
                }
                if (openContrast) {
                    mImgSwitch.setBackgroundResource(R.drawable.icon_rb_optimal_plan_month_open);
                } else {
                    mImgSwitch.setBackgroundResource(R.drawable.icon_rb_optimal_plan_month_close);
                }

                openContrast = !openContrast;
                break;
            case R.id.rl_red_man_item:
                if (mExpandLayout1.isExpanded()) {
                    mExpandLayout1.collapse();
                } else {
                    mExpandLayout1.expand();
                }
                if (openuser) {
                    mImgSwitch1.setBackgroundResource(R.drawable.icon_rb_optimal_plan_month_open);
                } else {
                    mImgSwitch1.setBackgroundResource(R.drawable.icon_rb_optimal_plan_month_close);
                }
                openuser = !openuser;
                break;
            // Fixed-amount mode: type "1", fixed panel shown, random average cleared, and the
            // fixed amount filled from the cached total and count.
            case R.id.rl_rule_fixation:
                redPacketType = "1";
                ll_gd_view.setVisibility(View.VISIBLE);
                ll_random_view.setVisibility(View.GONE);
                ed_money.setEnabled(true);
                isfixation = true;
                isRandom = false;
                iv_rule_fixation.setBackgroundResource(R.drawable.icon_success);
                iv_random_money.setBackgroundResource(R.drawable.icon_fill);
                ed_random_money.setText("");
                if (!TextUtils.isEmpty(ed_total_amount.getText().toString())) {
                    if (ed_total_amount.getText().toString().startsWith(".") || ed_total_amount.getText().toString().endsWith(".")) {
                        ToastUtils.makeText("请输入正确的红包总额");
                    } else {
                        String num = ed_red_packet_num.getText().toString();
                        // With no count yet, the raw total text is shown as the fixed amount and
                        // onClick returns early.
                        if (TextUtils.isEmpty(num)) {
                            ed_money.setText(ed_total_amount.getText().toString());
                            return;
                        }
                        // Uses the cached total_amunt and red_num, not the current text. For 100
                        // over 4 packets, "25.0" has one decimal and is passed whole to
                        // StringUtil.formatTwoZero.
                        String num1 = "" + (total_amunt / red_num);
                        if ((total_amunt / red_num) < 0.01) {
                            ToastUtils.makeText("请输入正确的红包金额以及红包数量，单个红包最小金额不能小于0.01");
                        } else {
                            if ((num1.toString().contains("."))) {
                                if (num1.length() - 1 - num1.toString().indexOf(".") > 2) {
                                    String num2 = (String) num1.toString().subSequence(0,
                                            num1.toString().indexOf(".") + 3);
                                    ed_money.setText(StringUtil.formatTwoZero(Double.parseDouble(num2)));
                                } else {
                                    ed_money.setText(StringUtil.formatTwoZero(Double.parseDouble(num1)));
                                }
                            } else {
                                ed_money.setText("" + StringUtil.formatTwoZero(total_amunt / red_num));
                            }
                        }
                    }
                }
                break;
            // Random mode mirrors the fixed branch: type "2", random panel shown, fixed amount
            // cleared, and the average recomputed only when a count is present.
            case R.id.rl_random_money:
                redPacketType = "2";
                ll_random_view.setVisibility(View.VISIBLE);
                ll_gd_view.setVisibility(View.GONE);
                iv_rule_fixation.setBackgroundResource(R.drawable.icon_fill);
                iv_random_money.setBackgroundResource(R.drawable.icon_success);
                isfixation = false;
                isRandom = true;
                ed_money.setText("");
                if (!TextUtils.isEmpty(ed_red_packet_num.getText().toString().trim())) {
                    String num = ed_red_packet_num.getText().toString().trim();
                    if (ed_total_amount.getText().toString().startsWith(".") || ed_total_amount.getText().toString().endsWith(".")) {
                        ToastUtils.makeText("请输入正确的红包总额");
                    } else {
                        if (TextUtils.isEmpty(num)) {
                            ed_random_money.setText(ed_total_amount.getText().toString());
                        } else {

                            String num1 = "" + (total_amunt / red_num);
                            if ((total_amunt / red_num) < 0.01) {
                                ToastUtils.makeText("请输入正确的红包金额以及红包数量，单个红包最小金额不能小于0.01");
                            } else {
                                if ((num1.toString().contains("."))) {
                                    if (num1.length() - 1 - num1.toString().indexOf(".") > 2) {
                                        String num2 = (String) num1.toString().subSequence(0,
                                                num1.toString().indexOf(".") + 3);
                                        ed_random_money.setText(StringUtil.formatTwoZero(Double.parseDouble(num2)));
                                    } else {
                                        ed_random_money.setText(StringUtil.formatTwoZero(Double.parseDouble(num1)));
                                    }
                                } else {
                                    ed_random_money.setText("" + StringUtil.formatTwoZero(total_amunt / red_num));
                                }
                            }

                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public void showDialog() {
        // Shows a summary of the entered rules. It reads the fields directly, plus averageAmount,
        // which submit validation set just before.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final DnDialog dnDialog = new DnDialog(CreationRuleActivity.this, R.style.dialog);
        View mLayout = layoutInflater.inflate(R.layout.a_dialog_hint, null);
        dnDialog.addContentView(mLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dnDialog.show();
        TextView tv_dia_qx = (TextView) mLayout.findViewById(R.id.tv_dia_qx);
        TextView tv_dia_qr = (TextView) mLayout.findViewById(R.id.tv_dia_qr);
        TextView tv_dia_name = (TextView) mLayout.findViewById(R.id.tv_dia_name);
        TextView tv_dia_all_money = (TextView) mLayout.findViewById(R.id.tv_dia_all_money);
        TextView tv_dia_num = (TextView) mLayout.findViewById(R.id.tv_dia_num);
        TextView tv_dia_money = (TextView) mLayout.findViewById(R.id.tv_dia_money);
        TextView tv_hint_money_dia = (TextView) mLayout.findViewById(R.id.tv_hint_money_dia);
        tv_dia_num.setText(ed_red_packet_num.getText().toString() + "个");
        // The random summary also shows the lowest and highest amounts, each parsed from its field
        // and formatted to two decimals.
        if (redPacketType.equals("2")) { //redPacketType=2   类似是  随机平均
            tv_hint_money_dia.setText("单个红包平均金额：￥" + StringUtil.formatTwoZero(Double.parseDouble(averageAmount)) + "元，单个红包随机金额最低" + StringUtil.formatTwoZero(Double.parseDouble(ed_lowest_money.getText().toString())) + "元,最高" + StringUtil.formatTwoZero(Double.parseDouble(ed_highest_money.getText().toString())) + "元");
        } else {
            tv_hint_money_dia.setText("单个红包固定金额：￥" + StringUtil.formatTwoZero(Double.parseDouble(averageAmount)) + "元");
        }

        tv_dia_name.setText(ed_rule_name.getText().toString());
        tv_dia_all_money.setText(StringUtil.formatTwoZero(Double.parseDouble(ed_total_amount.getText().toString())));
        //取消的点击监听
        tv_dia_qx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the rules stay on screen for editing.
                dnDialog.dismiss();

            }
        });
        //确认的点击监听
        tv_dia_qr.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request so it cannot be confirmed twice while
                // the call runs.
                dnDialog.dismiss();
                createRedPackage();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case LOCATION_RESULT:
                latitude = data.getStringExtra("locationLatitude");
                longitude = data.getStringExtra("locationLongitude");
                mapMark = data.getStringExtra("address");
                tv_rule_add_ditu.setText("已定位");
                break;

            case RANGE_RESULT:
                range = data.getStringExtra("range");
                tv_scope.setText(range + "km");
                break;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // The compress path of the first selected item is given to Luban; ignoreBy(100)
                // leaves files under about 100 KB uncompressed.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && !selectList.isEmpty()) {
                    LocalMedia media = selectList.get(0);
                    String cutImagePath = media.getCompressPath();
                    Luban.with(this)
                            .load(cutImagePath)
                            .ignoreBy(100)
                            .putGear(6)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    // The dialog is built once and reused for later uploads; it
                                    // stays visible until back() or an error dismisses it.
                                    if (progressDialog == null) {
                                        progressDialog = dialogBuilder.build();
                                    }
                                    progressDialog.show();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    getQiNiuToken(file.toString());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                    ToastUtils.makeText(e.toString());
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            }).launch();    //启动压缩
                }
                break;

            // This request code carries an image URL in the "url" extra, which becomes adImgUrl
            // directly without an upload.
            case 1501:
                if (data != null) {
                    adImgUrl = data.getStringExtra("url");
                    ImageLoadUtil.loadUrlImage(CreationRuleActivity.this, adImgUrl, announce_img);
                }
                break;
        }
    }

    //时间选择
    public void showDatePicker() {
        if (null == dateWidgetDialogFragment) {
            dateWidgetDialogFragment = (DateWidgetDialogFragment) DateWidgetDialogFragment.getInstance(CreationRuleActivity.this)
                    .setCurrentDate(date)
                    .setDialogCancelListener(new BaseAlertDialogFragment.DialogCancelListener() {
                        @Override
                        public void onCancel() {
                            dateWidgetDialogFragment.dismiss();
                        }
                    })
                    .setDialogConfirmListener(new BaseAlertDialogFragment.DialogConfirmListener() {
                        @Override
                        public void onConfirm() {
                            String orgDateStr = dateWidgetDialogFragment.getContent();
                            if (isStart == true) {
                                // Dates that StringUtil.CheckDay rejects leave the field unchanged
                                // and show a toast.
                                if (StringUtil.CheckDay(orgDateStr)) {
                                    startTime = StringUtil.StringData(orgDateStr);
                                    tv_start_day.setText(orgDateStr);
                                } else {
                                    ToastUtils.makeText("开始时间不能小于当前时间");
                                }
                            } else {
                                if (StringUtil.CheckDay(orgDateStr)) {
                                    endTime = StringUtil.StringData(orgDateStr);
                                    tv_end_day.setText(orgDateStr);
                                } else {
                                    ToastUtils.makeText("结束时间不能小于当前时间");
                                }
                            }

                            // The picker's remembered date moves to the confirmed value even when
                            // the date was rejected above.
                            String descDateStr = com.obvora.small.android.library.util.DateUtil.getDateStrWithYearMonthDayFormatWithLine(orgDateStr);
                            date = com.obvora.small.android.library.util.DateUtil.tFormatOnlyYearMonthDay(descDateStr);

                            dateWidgetDialogFragment.dismiss();
                        }
                    });
        }
        dateWidgetDialogFragment.setCurrentDate(date);
        // A fragment that is already added only re-shows its dialog; calling show() again on it
        // would add it twice.
        if (dateWidgetDialogFragment.isAdded()) {
            if (!dateWidgetDialogFragment.getDialog().isShowing()) {
                dateWidgetDialogFragment.getDialog().show();
            }
        } else {
            dateWidgetDialogFragment.show(getSupportFragmentManager(), "dateWidget");
        }
    }

    //创建红包
    public void createRedPackage() {
        // Sends every rule to the server. On success 1, the parsed bean is put in the bundle, the
        // completion screen chosen by qrType is opened and this screen finishes; any other value
        // shows the server's error message.
        RequestService requestService = new RequestService(this);
        requestService.createRedPackage(ed_total_amount.getText().toString(), ed_red_packet_num.getText().toString(), redPacketType,
                ed_rule_name.getText().toString(), startTime, endTime, adImgUrl, ed_product_url.getText().toString(), qrType,
                averageAmount, activityJoinTime, activityExitTime, longitude, latitude, range, minAmount, maxAmount, mapMark,
                new ResultCallback(this) {
                    @Override
                    public void requestFailure(Call call, String response) {
                        ToastUtils.makeText(response);
                    }

                    @Override
                    public void requestSuccess(Call call, String response) {
                        Gson gson = new Gson();
                        RedPacketSuccesBean deResultBean = gson.fromJson(response, RedPacketSuccesBean.class);
                        if (deResultBean.isSuccess() == 1) {
                            //获取到红包二维码信息
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("response", deResultBean);
                            intent.putExtras(bundle);
                            // Both completion screens get the same bundle plus the fixed-mode
                            // flag; only the target class differs.
                            if (qrType.equals("1")) {
                                intent.setClass(CreationRuleActivity.this, CreationCompleteActivity.class);
                                intent.putExtra("isfixation", isfixation);
                                startActivity(intent);
                                finish();

                            } else {
                                intent.setClass(CreationRuleActivity.this, DisposableCompleteActivity.class);
                                intent.putExtra("isfixation", isfixation);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            ToastUtils.makeText(deResultBean.getErrorMsg());
                        }
                    }
                });
    }

    //上传图片
    public void upload() {
        // Offers camera and album; both open with request code 4 through CommonUtils, and their
        // results arrive in onActivityResult.
        List<String> strings = new ArrayList<>();
        strings.add("拍照");
        strings.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0: //拍照
                        // The camera needs mounted external storage. On SDK GINGERBREAD and later,
                        // UpLoadPictureUtils.cameraIsCanUse decides; otherwise the camera opens
                        // only when requestCameraPermission returns false.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                if (UpLoadPictureUtils.cameraIsCanUse()) {
                                    CommonUtils.openTakePhoto(CreationRuleActivity.this, 4, null);
                                } else {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限");
                                }
                            } else {
                                if (!PermissionUtils.requestCameraPermission(CreationRuleActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                                    CommonUtils.openTakePhoto(CreationRuleActivity.this, 4, null);
                                } else {
                                    ToastUtils.makeText("请开启拍照权限，以及读写权限");
                                }
                            }

                        } else {
                            ToastUtils.makeText("请检查是否开启sd卡读写权限");
                        }
                        break;
                    case 1: //相册
                        // The album opens only when requestCameraPermission returns true.
                        if (PermissionUtils.requestCameraPermission(CreationRuleActivity.this, PermissionUtils.PERMISSION_CAMERA)) {
                            CommonUtils.openPhotoAlbum(CreationRuleActivity.this, 4, null);
                        } else {
                            ToastUtils.makeText("请开启拍照权限，以及读写权限");
                        }
                        break;
                }
            }
        }, strings);
    }

    /**
     * The chooser is not shown while the activity is finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener,
                names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    private void getQiNiuToken(final String filePath) {
        // Requests an upload token for the fixed bucket name, then uploads the file at filePath.
        // Any failure dismisses the progress dialog so the screen is not left blocked.
        LOG.Info("qiniu", "filePath:" + filePath);
        final RequestService requestService = new RequestService(this);
        requestService.getQiNiuToken("ccpp-mpic", new ResultCallback(this) {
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
                // A success value of 1 carries the token in value; any other value shows errorMsg.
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

    /**
     * 图片上传
     *
     * @param data  本地图片路径
     * @param token 上传凭证
     */
    public void upLoad(final String data, String token) {
        // Uploads the compressed image and reports the outcome through back().
        versionName = PackageUtil.getVersionName(this);
        // The shared configuration is built only once, on the first upload, and every later upload
        // reuses it.
        if (config == null) {
            config = new Configuration.Builder().zone(com.obvora.small.android.library.util.QiniuUtils.zone())
                    // 分片上传时，每片的大小
                    .chunkSize(256 * 1024)
                    // 分片上传阈值
                    .putThreshhold(512 * 1024)
                    // 设置请求超时，单位秒
                    .connectTimeout(10)
                    // 设置response超时，单位秒
                    .responseTimeout(60).build();
        }
        if (uploadManager == null) {
            // 重用uploadManager
            uploadManager = new UploadManager(config);
        }
        // The object key is "Android_b_" plus the MD5 of the version name, an underscore and a
        // 16-character generated id, so keys differ between uploads whenever the generated id
        // differs.
        final String md5Key = "Android_b_" + CommonUtil.md5(versionName + "_" + IdGenerator.genOrdId16());

        LOG.Info("jdoe", "upLoad-------");
        uploadManager.put(data, md5Key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // On success the public URL is the media.host system property, or the built-in
                // default host, followed by the key returned in the response. A response without a
                // key falls to the failure path.
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        String keyname = res.getString("key");
                        Log.i("qiniu", "keyname:" + keyname);
                        url1 = System.getProperty("media.host", "https://mpic.example/") + keyname;
                        back(url1, data, 0);
                    } catch (JSONException e) {

                        // url1 may still hold an earlier URL or null here; back() does not use it
                        // when status is 1.
                        back(url1, data, 1);
                        e.printStackTrace();
                    }
                } else {
                    back(url1, data, 1);
                    Log.i("qiniu", "Upload Fail");

                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);

            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @SuppressLint("SetTextI18n")
            @Override
            public void progress(String key, double percent) {

                // percent runs from 0 to 1 and is shown as a whole percentage: 0.375 shows as 37.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.getScheduleTV().setText("已上传" + (int) (100 * percent) + "%");
                }

            }
        }, null));
    }


    public void back(final String url, final String imagePath, int status) {
        // Always dismisses the progress dialog first. Status 1 posts a failure toast through the
        // main-thread handler. Status 0 stores the remote URL as adImgUrl and previews the local
        // file, with the app icon as the placeholder.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            if (status == 1) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CreationRuleActivity.this.getApplicationContext(), "上传图片失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                adImgUrl = url;
                ImageLoadUtil.loadLogoUrlImage(CreationRuleActivity.this, imagePath, announce_img, R.drawable.icon);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key does the same as the header back button: it reopens the previous
        // step with the original flags and finishes, and returning true stops the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, CreationRedPacketActivity.class);
            intent.setFlags(flags);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses and drops the progress dialog so it does not outlive the activity's window.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
