/*
 * Edits a merchant's reward-back ratio and points-exchange ratio, plus an optional promotion that
 * is either a single discount or up to three spend-and-subtract tiers. initView wires the inputs
 * and, unless the "from" extra is true, loads the current settings through getMerchantInfo, which
 * chains into merchantActivities to fill in the promotion. Saving starts from the header text
 * (onRightTxtClick) or the save_step button (onClick). Both validate the ratio, then either hand
 * the values back to the caller through setResult or, while isFram is true, pass through
 * Fullreduction to rewardRateSet, which posts them to the server. The is_discount and
 * is_full_reduction flags carry the chosen promotion mode from the toggles into validation and
 * into the request.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.library.util.ConstantsUtil;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.model.FullBean;
import com.obvora.small.android.model.beans.CouPonBean;
import com.obvora.small.android.model.beans.DeResultBean;
import com.obvora.small.android.model.beans.DiscountsBean;
import com.obvora.small.android.model.beans.activities.QueryRegisterInfo;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CashierInputFilteintegralRatio;
import com.obvora.small.android.util.CashierInputFilterNot0;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

/**
 * Screen driven by BaseActivity hooks (initView, getContentView, onClick, onRightTxtClick); every
 * exit path calls setResult before finish so the caller can tell a save from a back press.
 */
public class RewardBackActivity extends BaseActivity {

    /**
     * In-layout save button; its click is routed through onClick case save_step, whose checks
     * differ from those in onRightTxtClick.
     */
    private Button saveButton;
    /**
     * Reward-back ratio input; limited to 6 characters by a filter and to one decimal digit by the
     * watcher set up in initView.
     */
    private EditText rateSetET;
    /**
     * Result code returned after a successful server save or a local hand-back, so callers can
     * tell it apart from RESULT_OK (back) and 9 (the "from" mode).
     */
    private final int SET_RATIO = 71;
    private static final String RATIO_STRING = "RATIO_STRING";
    /**
     * Tier N is built from ed_man_N (passed to FullBean.setFull) and ed_tv_subtraction_N (passed
     * to setSubtract); ed_discount holds the discount value sent as rebate.
     */
    EditText ed_man_1, ed_man_2, ed_man_3, ed_tv_subtraction_1, ed_tv_subtraction_2, ed_tv_subtraction_3, ed_discount;
    /**
     * Containers for tiers 2 and 3; they are only shown or hidden, and the rest of the code checks
     * iv_add_man2.isShown() and iv_add_man3.isShown() to decide whether a row is on screen.
     */
    RelativeLayout rl_full_reduction_2, rl_full_reduction_3;
    /**
     * iv_add_man1 reveals rows, iv_add_man2 and iv_add_man3 remove rows, and iv_discount and
     * iv_full_reduction act as mode checkboxes, switching between the icon_fill and icon_success
     * drawables.
     */
    ImageView iv_add_man1, iv_add_man3, iv_add_man2, iv_discount, iv_full_reduction;
    /**
     * Made visible only when the screen loads its data from the server (from is false).
     */
    private LinearLayout ll_bcak_reward;
    private TextView tv_integral;
    /**
     * When true, saving goes through Fullreduction and a server request; when false, the rate is
     * handed straight back to the caller with SET_RATIO.
     */
    boolean isFram = true;
    /**
     * Read from the "from" intent extra in initView; true means the caller supplies the ratios and
     * receives them back with result code 9, without any request.
     */
    boolean from = false;
    private String ratio = "";
    /**
     * Shared between save paths: onRightTxtClick overwrites it from ed_integral_ratio, and
     * rewardRateSet reads it when sending the request and building the result intent.
     */
    private String integral_ratio = "";
    private EditText ed_integral_ratio;


    /**
     * Adds no "from" extra, so getBooleanExtra yields false and the screen loads its settings from
     * the server.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, RewardBackActivity.class);
        return intent;
    }

    /**
     * Runs as the layout's setup step: it configures the header, attaches filters and watchers,
     * sets the initial enabled state of the promotion fields, then fills the ratio fields either
     * from the intent or from the server.
     */
    @Override
    protected void initView() {
        setCenterText("返金设置");
        isShowBack(true);
        // The right header text becomes a second save trigger, handled by onRightTxtClick; the
        // save_step button is handled separately in onClick.
        setRightTxt("保存");
        rateSetET = (EditText) findViewById(R.id.rate_set_et);
        // Each EditText gets its own filter array: CashierInputFilteintegralRatio plus a hard cap
        // of 6 characters.
        InputFilter[] eidt_filter = {new CashierInputFilteintegralRatio(),
                new InputFilter.LengthFilter(6)};
        ll_bcak_reward = (LinearLayout) findViewById(R.id.ll_bcak_reward);
        rateSetET.setFilters(eidt_filter);
        //from为true时显示上个页面传来的返金比例和积分兑换比例，否则请求商户信息
        from = getIntent().getBooleanExtra("from", false);
        ed_integral_ratio = (EditText) findViewById(R.id.ed_integral_ratio);
        InputFilter[] integral_eidt_filter = {new CashierInputFilteintegralRatio(),
                new InputFilter.LengthFilter(6)};
        ed_integral_ratio.setFilters(integral_eidt_filter);
        //返金比例文字监听（控制小数点后只能有一位数字）
        rateSetET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the characters after the dot; for "12.34" that is 5 - 1 - 2 = 2, so
                    // the text is cut to subSequence(0, 4) = "12.3". The setText call fires this
                    // watcher again, but "12.3" gives 1, so the loop stops. setSelection then puts
                    // the cursor back at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        CharSequence charSequence = s.toString().subSequence(0, s.toString().indexOf(".") + 2);
                        rateSetET.setText(charSequence);
                        rateSetET.setSelection(charSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        saveButton = (Button) findViewById(R.id.save_step);
        saveButton.setOnClickListener(this);
        rl_full_reduction_3 = (RelativeLayout) findViewById(R.id.rl_full_reduction_3);
        rl_full_reduction_2 = (RelativeLayout) findViewById(R.id.rl_full_reduction_2);
        iv_discount = (ImageView) findViewById(R.id.iv_discount);
        iv_discount.setOnClickListener(this);
        iv_discount.setBackgroundResource(R.drawable.icon_fill);
        iv_full_reduction = (ImageView) findViewById(R.id.iv_full_reduction);
        iv_full_reduction.setOnClickListener(this);
        iv_full_reduction.setBackgroundResource(R.drawable.icon_fill);
        iv_add_man1 = (ImageView) findViewById(R.id.iv_add_man1);
        // Row 1 and its add button start disabled; only Enabled(true), called when full reduction
        // is selected or loaded, unlocks them.
        iv_add_man1.setEnabled(false);
        iv_add_man1.setOnClickListener(this);
        iv_add_man2 = (ImageView) findViewById(R.id.iv_add_man2);
        iv_add_man2.setOnClickListener(this);
        iv_add_man2 = (ImageView) findViewById(R.id.iv_add_man2);
        iv_add_man2.setOnClickListener(this);
        iv_add_man3 = (ImageView) findViewById(R.id.iv_add_man3);
        iv_add_man3.setOnClickListener(this);
        ed_man_1 = (EditText) findViewById(R.id.ed_man_1);
        // A single filter array is shared by all six tier inputs; CashierInputFilterNot0 plus a
        // 6-character cap.
        InputFilter[] eidt_filter_full = {new CashierInputFilterNot0(),
                new InputFilter.LengthFilter(6)};
        ed_man_1.setFilters(eidt_filter_full);
        ed_man_1.setEnabled(false);
        ed_man_2 = (EditText) findViewById(R.id.ed_man_2);
        ed_man_2.setFilters(eidt_filter_full);
        ed_man_3 = (EditText) findViewById(R.id.ed_man_3);
        ed_man_3.setFilters(eidt_filter_full);
        ed_tv_subtraction_1 = (EditText) findViewById(R.id.ed_tv_subtraction_1);
        ed_tv_subtraction_1.setFilters(eidt_filter_full);
        ed_tv_subtraction_1.setEnabled(false);
        ed_tv_subtraction_2 = (EditText) findViewById(R.id.ed_tv_subtraction_2);
        ed_tv_subtraction_2.setFilters(eidt_filter_full);
        ed_tv_subtraction_3 = (EditText) findViewById(R.id.ed_tv_subtraction_3);
        ed_tv_subtraction_3.setFilters(eidt_filter_full);
        ed_discount = (EditText) findViewById(R.id.ed_discount);
        // The discount field stays locked until discount mode is picked in onClick or loaded by
        // merchantActivities.
        ed_discount.setEnabled(false);
        ed_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Same one-decimal truncation as the ratio watcher; typing "9.95" leaves
                    // "9.9".
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        CharSequence charSequence = s.toString().subSequence(0, s.toString().indexOf(".") + 2);
                        ed_discount.setText(charSequence);
                        ed_discount.setSelection(charSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Caller-supplied values are shown only when non-empty, so a missing extra leaves the
        // field blank rather than showing "null".
        if (from) {
            //获取上个页面传过来的返金比列，并显示再对应的文本
            ratio = getIntent().getStringExtra("ratio");
            if (!TextUtils.isEmpty(ratio)) {
                rateSetET.setText(ratio);
            }
            //获取上个页面传过来的积分兑换比列，并显示再对应的文本
            integral_ratio = getIntent().getStringExtra("integral_ratio");
            if (!TextUtils.isEmpty(integral_ratio)) {
                ed_integral_ratio.setText(integral_ratio);
            }

        }

        // The server load fills rateSetET, ed_integral_ratio and, through merchantActivities, the
        // promotion controls, all asynchronously after the view is built.
        if (!from) {
            ll_bcak_reward.setVisibility(View.VISIBLE);
            getMerchantInfo();
        }

    }

    /**
     * Save from the header text. Checks run in a fixed order, and the first failure shows a toast
     * and stops: both fields empty, then the rate ending in ".", the rate equal to "0", the points
     * ratio ending in ".", and the points ratio equal to "0".
     */
    @Override
    public void onRightTxtClick(View view) {
        super.onRightTxtClick(view);
        //返金设置和积分兑换比列设置之间进行判断
        String rate = rateSetET.getText().toString().trim();
        // Overwrites the shared field, which rewardRateSet reads later, so this assignment has to
        // come before any call down that path.
        integral_ratio = ed_integral_ratio.getText().toString().trim();
        if (from) {
            if (TextUtils.isEmpty(rate) && TextUtils.isEmpty(integral_ratio)) {
                ToastUtils.makeText("返金比例和积分兑换比例最少设置一项");
            } else if ((!TextUtils.isEmpty(rate) && TextUtils.isEmpty(integral_ratio) && rate.endsWith(".")) || (!TextUtils.isEmpty(rate) && !TextUtils.isEmpty(integral_ratio) && rate.endsWith("."))) {
                ToastUtils.makeText("请填写正确的返金比例（0到80之间的有效数字,保留小数点后一位小数）");
            } else if ((!TextUtils.isEmpty(rate) && TextUtils.isEmpty(integral_ratio) && rate.equals("0")) || (!TextUtils.isEmpty(rate) && !TextUtils.isEmpty(integral_ratio) && rate.equals("0"))) {
                ToastUtils.makeText("请填写正确的返金比例（0到80之间的有效数字,保留小数点后一位小数）");
            } else if ((!TextUtils.isEmpty(integral_ratio) && TextUtils.isEmpty(rate) && integral_ratio.endsWith(".")) || (!TextUtils.isEmpty(integral_ratio) && !TextUtils.isEmpty(rate) && integral_ratio.endsWith("."))) {
                ToastUtils.makeText("请填写正确的积分兑换比例（0到80之间的有效数字,保留小数点后两位小数）");
            } else if ((!TextUtils.isEmpty(integral_ratio) && TextUtils.isEmpty(rate) && integral_ratio.equals("0")) || (!TextUtils.isEmpty(integral_ratio) && !TextUtils.isEmpty(rate) && integral_ratio.equals("0"))) {
                ToastUtils.makeText("请填写正确的积分兑换比例（0到80之间的有效数字,保留小数点后两位小数）");
            } else {
                // In "from" mode nothing is sent; both values go back as strings (empty if unset)
                // with result code 9, e.g. rate "5.5" and points ratio "" return as "5.5" and "".
                Intent intent = new Intent();
                intent.putExtra("ratio", "" + rate);
                intent.putExtra("integral_ratio", "" + integral_ratio);
                setResult(9, intent);
                finish();
            }
        } else {
            // Same check order as the "from" branch, but with a different empty-input message; a
            // passing entry goes to the server while isFram is true.
            if (TextUtils.isEmpty(rate) && TextUtils.isEmpty(integral_ratio)) {
                ToastUtils.makeText("请设置返金比例");
            } else if ((!TextUtils.isEmpty(rate) && TextUtils.isEmpty(integral_ratio) && rate.endsWith(".")) || (!TextUtils.isEmpty(rate) && !TextUtils.isEmpty(integral_ratio) && rate.endsWith("."))) {
                ToastUtils.makeText("请填写正确的返金比例（0到80之间的有效数字,保留小数点后一位小数）");
            } else if ((!TextUtils.isEmpty(rate) && TextUtils.isEmpty(integral_ratio) && rate.equals("0")) || (!TextUtils.isEmpty(rate) && !TextUtils.isEmpty(integral_ratio) && rate.equals("0"))) {
                ToastUtils.makeText("请填写正确的返金比例（0到80之间的有效数字,保留小数点后一位小数）");
            } else if ((!TextUtils.isEmpty(integral_ratio) && TextUtils.isEmpty(rate) && integral_ratio.endsWith(".")) || (!TextUtils.isEmpty(integral_ratio) && !TextUtils.isEmpty(rate) && integral_ratio.endsWith("."))) {
                ToastUtils.makeText("请填写正确的积分兑换比例（0到80之间的有效数字,保留小数点后两位小数）");
            } else if ((!TextUtils.isEmpty(integral_ratio) && TextUtils.isEmpty(rate) && integral_ratio.equals("0")) || (!TextUtils.isEmpty(integral_ratio) && !TextUtils.isEmpty(rate) && integral_ratio.equals("0"))) {
                ToastUtils.makeText("请填写正确的积分兑换比例（0到80之间的有效数字,保留小数点后两位小数）");
            } else {
                if (isFram) {
                    Fullreduction(rate);
                } else {
                    // Local hand-back: also caches the rate in ConstantsUtil.ratioString so other
                    // screens can read it.
                    Intent intent = new Intent();
                    intent.putExtra("ratio", "" + rate);
                    intent.putExtra("integral_ratio", "" + integral_ratio);
                    intent.putExtra("rateNum", rate);
                    ConstantsUtil.ratioString = rate;
                    setResult(SET_RATIO, intent);
                    finish();
                }
            }
        }
    }

    /**
     * 校验满减／打折设置，通过后请求接口设置返金比列
     *
     * @param rate 返金比例
     */
    public void Fullreduction(String rate) {
        // Snapshot of all six tier inputs, trimmed; the checks below decide which of three row
        // layouts was filled before building the tier list.
        String num_man1 = ed_man_1.getText().toString().trim();
        String num_man2 = ed_man_2.getText().toString().trim();
        String num_man3 = ed_man_3.getText().toString().trim();
        String num_subtraction_1 = ed_tv_subtraction_1.getText().toString().trim();
        String num_subtraction_2 = ed_tv_subtraction_2.getText().toString().trim();
        String num_subtraction_3 = ed_tv_subtraction_3.getText().toString().trim();
        // Full-reduction mode has three cases: row 1 blank with row 2 or 3 filled; row 1 filled
        // with row 2 or 3 blank; otherwise row 1 filled, with each visible extra row checked.
        if (is_full_reduction) {  //满减选中
            if ((TextUtils.isEmpty(num_man1) && TextUtils.isEmpty(num_subtraction_1) && !TextUtils.isEmpty(num_man2) && !TextUtils.isEmpty(num_subtraction_2)) || (TextUtils.isEmpty(num_man1) && TextUtils.isEmpty(num_subtraction_1) && !TextUtils.isEmpty(num_man3) && !TextUtils.isEmpty(num_subtraction_3))) {
                // A tier whose subtracted amount is at least its threshold is rejected; for
                // example, threshold 50 with subtract 50 fails because 50 <= 50.
                if ((!TextUtils.isEmpty(num_man2) && !TextUtils.isEmpty(num_subtraction_2) && Double.parseDouble(num_man2) <= Double.parseDouble(num_subtraction_2)) || ((!TextUtils.isEmpty(num_man3) && !TextUtils.isEmpty(num_subtraction_3) && Double.parseDouble(num_man3) <= Double.parseDouble(num_subtraction_3)))) {
                    ToastUtils.makeText("减免金额不能大于等于消费金额");
                } else if (!TextUtils.isEmpty(num_man2) && (Double.parseDouble(num_man2) == 0) | (!TextUtils.isEmpty(num_man3)) && (Double.parseDouble(num_man3) == 0)) {
                    ToastUtils.makeText("消费金额不能等于0");//判断金额是否为0
                } else if ((!TextUtils.isEmpty(num_subtraction_2) && (Double.parseDouble(num_subtraction_2) == 0)) | ((!TextUtils.isEmpty(num_subtraction_3)) && (Double.parseDouble(num_subtraction_3) == 0))) {
                    ToastUtils.makeText("减免金额不能等于0");//判断金额是否为0
                } else if ((!TextUtils.isEmpty(num_man2) && TextUtils.isEmpty(num_subtraction_2)) || ((!TextUtils.isEmpty(num_man3) && TextUtils.isEmpty(num_subtraction_3))) || (TextUtils.isEmpty(num_man2) && !TextUtils.isEmpty(num_subtraction_2)) || ((TextUtils.isEmpty(num_man3) && !TextUtils.isEmpty(num_subtraction_3)))) {
                    ToastUtils.makeText("请编辑完成后保存");
                } else {
                    setList(num_man1, num_man2, num_man3, rate);
                }
            } else if ((!TextUtils.isEmpty(num_man1) && !TextUtils.isEmpty(num_subtraction_1) && TextUtils.isEmpty(num_man2) && TextUtils.isEmpty(num_subtraction_2)) || (!TextUtils.isEmpty(num_man1) && !TextUtils.isEmpty(num_subtraction_1) && TextUtils.isEmpty(num_man3) && TextUtils.isEmpty(num_subtraction_3))) {
                if ((!TextUtils.isEmpty(num_man1) && !TextUtils.isEmpty(num_subtraction_1) && Double.parseDouble(num_man1) <= Double.parseDouble(num_subtraction_1)) || (!TextUtils.isEmpty(num_man2) && !TextUtils.isEmpty(num_subtraction_2) && Double.parseDouble(num_man2) <= Double.parseDouble(num_subtraction_2)) || (!TextUtils.isEmpty(num_man3) && !TextUtils.isEmpty(num_subtraction_3) && Double.parseDouble(num_man3) <= Double.parseDouble(num_subtraction_3))) {
                    ToastUtils.makeText("减免金额不能大于等于消费金额");
                } else if ((!TextUtils.isEmpty(num_man1) && (Double.parseDouble(num_man1) == 0)) || (!TextUtils.isEmpty(num_man2) && (Double.parseDouble(num_man2) == 0)) || (!TextUtils.isEmpty(num_man3) && (Double.parseDouble(num_man3) == 0))) {
                    ToastUtils.makeText("消费金额不能等于0");//判断金额是否为0
                } else if ((!TextUtils.isEmpty(num_subtraction_1) && (Double.parseDouble(num_subtraction_1) == 0)) || (!TextUtils.isEmpty(num_subtraction_2) && (Double.parseDouble(num_subtraction_2) == 0)) || (!TextUtils.isEmpty(num_subtraction_3) && (Double.parseDouble(num_subtraction_3) == 0))) {
                    ToastUtils.makeText("减免金额不能等于0");//判断金额是否为0
                } else if ((!TextUtils.isEmpty(num_man1) && TextUtils.isEmpty(num_subtraction_1)) || ((!TextUtils.isEmpty(num_man2) && TextUtils.isEmpty(num_subtraction_2))) || ((!TextUtils.isEmpty(num_subtraction_2) && TextUtils.isEmpty(num_man2))) || (!TextUtils.isEmpty(num_man3) && TextUtils.isEmpty(num_subtraction_3)) || (TextUtils.isEmpty(num_man1) && !TextUtils.isEmpty(num_subtraction_1)) || ((TextUtils.isEmpty(num_man3) && !TextUtils.isEmpty(num_subtraction_3)))) {
                    ToastUtils.makeText("请编辑完成后保存");
                } else {
                    setList(num_man1, num_man2, num_man3, rate);
                }
            } else if ((!TextUtils.isEmpty(ed_man_1.getText().toString().trim())) && (!TextUtils.isEmpty(ed_tv_subtraction_1.getText().toString().trim()))) {
                if ((Double.parseDouble(num_man1)) == 0) {
                    ToastUtils.makeText("消费金额不能等于0");//判断金额是否为0
                } else if ((Double.parseDouble(num_subtraction_1)) == 0) {
                    ToastUtils.makeText("消费金额不能等于0");//判断金额是否为0
                } else if ((Double.parseDouble(num_man1)) <= (Double.parseDouble(num_subtraction_1))) {// 两个的值都不为空
                    ToastUtils.makeText("减免金额不能大于等于消费金额");
                } else if ((iv_add_man2.isShown() && TextUtils.isEmpty(num_man2)) || iv_add_man2.isShown() && TextUtils.isEmpty(num_subtraction_2)) {
                    ToastUtils.makeText("请编辑完成后保存");
                } else if (iv_add_man2.isShown() && Double.parseDouble(num_man2) == 0) {
                    ToastUtils.makeText("消费金额不能等于0");//判断金额是否为0
                } else if (iv_add_man2.isShown() && Double.parseDouble(num_subtraction_2) == 0) {
                    ToastUtils.makeText("消费金额不能等于0");//判断金额是否为0
                } else if (iv_add_man2.isShown() && Double.parseDouble(num_man2) <= Double.parseDouble(num_subtraction_2)) {
                    ToastUtils.makeText("减免金额不能大于等于消费金额");
                } else if ((iv_add_man3.isShown() && TextUtils.isEmpty(num_man3)) || iv_add_man3.isShown() && TextUtils.isEmpty(num_subtraction_3)) {
                    ToastUtils.makeText("请编辑完成后保存");
                } else if (iv_add_man3.isShown() && Double.parseDouble(num_man3) == 0) {
                    ToastUtils.makeText("消费金额不能等于0");//判断金额是否为0
                } else if (iv_add_man3.isShown() && Double.parseDouble(num_subtraction_3) == 0) {
                    ToastUtils.makeText("消费金额不能等于0");//判断金额是否为0
                } else if (iv_add_man3.isShown() && Double.parseDouble(num_man3) <= Double.parseDouble(num_subtraction_3)) {
                    ToastUtils.makeText("减免金额不能大于等于消费金额");
                } else {
                    // Example: rows 100/10, 200/30 and 300/50 yield three FullBeans titled
                    // "满100减10", "满200减30" and "满300减50", serialized by Gson as the coupons
                    // argument with an empty rebate.
                    List<FullBean> fullBeansList = new ArrayList<>();
                    if (!TextUtils.isEmpty(num_man1)) {
                        FullBean fullBean = new FullBean();
                        fullBean.setFull(ed_man_1.getText().toString().trim());
                        fullBean.setSubtract(ed_tv_subtraction_1.getText().toString().trim());
                        fullBean.setTitle("满" + ed_man_1.getText().toString().trim() + "减" + ed_tv_subtraction_1.getText().toString().trim());
                        fullBeansList.add(fullBean);
                    }
                    if (!TextUtils.isEmpty(num_man2)) {
                        FullBean fullBean = new FullBean();
                        fullBean.setFull(ed_man_2.getText().toString().trim());
                        fullBean.setSubtract(ed_tv_subtraction_2.getText().toString().trim());
                        fullBean.setTitle("满" + ed_man_2.getText().toString().trim() + "减" + ed_tv_subtraction_2.getText().toString().trim());

                        fullBeansList.add(fullBean);
                    }
                    if (!TextUtils.isEmpty(num_man3)) {
                        FullBean fullBean = new FullBean();
                        fullBean.setFull(ed_man_3.getText().toString().trim());
                        fullBean.setSubtract(ed_tv_subtraction_3.getText().toString().trim());
                        fullBean.setTitle("满" + ed_man_3.getText().toString().trim() + "减" + ed_tv_subtraction_3.getText().toString().trim());
                        fullBeansList.add(fullBean);
                    }
                    if (fullBeansList.size() == 0) {
                        ToastUtils.makeText("请编辑完成后保存");
                    } else {
                        Gson gson = new Gson();
                        String couponsStr = gson.toJson(fullBeansList);
                        rewardRateSet("", couponsStr, rate);

                    }
                }
            } else {
                ToastUtils.makeText("请编辑完成后保存");
            }
        } else if (is_discount) {/*打折设置*/
            // Discount mode: rejects empty text, a zero value, a leading or trailing dot, and
            // anything outside 0.01 to 9.9. For example, "10" fails the range check and "8.5" is
            // sent as the rebate with empty coupons.
            String discount = ed_discount.getText().toString().trim();
            if (TextUtils.isEmpty(discount)) {
                ToastUtils.makeText("请填写正确的折扣比例（0.1到9.9之间的有效数字,保留小数点后一位小数）");
            } else if ((Double.parseDouble(discount)) == 0) {
                ToastUtils.makeText("请填写正确的折扣比例（0.1到9.9之间的有效数字,保留小数点后一位小数）");
            } else if (discount.startsWith(".") || discount.endsWith(".")) {
                ToastUtils.makeText("请输入正确折扣");
            } else if (Double.parseDouble(discount) < 0.01 || Double.parseDouble(discount) > 9.9) {
                ToastUtils.makeText("请填写正确的折扣比例（0.1到9.9之间的有效数字,保留小数点后一位小数）");
            } else {
                rewardRateSet(discount, "", rate);
            }

        } else {
            // With neither promotion selected, only the ratio is sent; rebate and coupons are
            // empty, and rewardRateSet also leaves discount_mode empty.
            rewardRateSet("", "", rate);
        }

    }

    /**
     * Builds one FullBean per row whose threshold argument is non-empty, in row order 1 to 3,
     * reading the values again from the EditTexts, then sends them as Gson JSON with an empty
     * rebate.
     */
    public void setList(String num_man1, String num_man2, String num_man3, String rate) {
        List<FullBean> fullBeansList = new ArrayList<>();
        if (!TextUtils.isEmpty(num_man1)) {
            FullBean fullBean = new FullBean();
            fullBean.setFull(ed_man_1.getText().toString().trim());
            fullBean.setSubtract(ed_tv_subtraction_1.getText().toString().trim());
            fullBean.setTitle("满" + ed_man_1.getText().toString().trim() + "减" + ed_tv_subtraction_1.getText().toString().trim());
            fullBeansList.add(fullBean);
        }
        if (!TextUtils.isEmpty(num_man2)) {
            FullBean fullBean = new FullBean();
            fullBean.setFull(ed_man_2.getText().toString().trim());
            fullBean.setSubtract(ed_tv_subtraction_2.getText().toString().trim());
            fullBean.setTitle("满" + ed_man_2.getText().toString().trim() + "减" + ed_tv_subtraction_2.getText().toString().trim());
            fullBeansList.add(fullBean);
        }
        if (!TextUtils.isEmpty(num_man3)) {
            FullBean fullBean = new FullBean();
            fullBean.setFull(ed_man_3.getText().toString().trim());
            fullBean.setSubtract(ed_tv_subtraction_3.getText().toString().trim());
            fullBean.setTitle("满" + ed_man_3.getText().toString().trim() + "减" + ed_tv_subtraction_3.getText().toString().trim());
            fullBeansList.add(fullBean);
        }
        if (fullBeansList.size() == 0) {
            ToastUtils.makeText("请编辑完成后保存");
        } else {
            Gson gson = new Gson();
            String couponsStr = gson.toJson(fullBeansList);
            rewardRateSet("", couponsStr, rate);

        }
    }

    /**
     * 点击保存提交数据
     *
     * @param rate 返金比例
     */
    private void rewardRateSet(String rebate, String coupons, String rate) {
        // Submission requires network access and BaseApplication.isBoss; otherwise it only shows a
        // toast and the screen stays open.
        if (!CommonUtil.isNetworkAvailable(RewardBackActivity.this)) {
            ToastUtils.makeText("请检查网络连接");
        } else if (BaseApplication.isBoss) {
            // Mode code sent to the server: "MD" for tiers, "MR" for discount, empty for none.
            // merchantActivities parses its response using these same two codes.
            String discount_mode = "";
            if (is_full_reduction) {
                discount_mode = "MD";
            } else if (is_discount) {
                discount_mode = "MR";
            }
            // The points ratio sent is the integral_ratio field, so it carries whatever
            // onRightTxtClick or initView last stored there, not necessarily the current text of
            // ed_integral_ratio.
            new RequestService(RewardBackActivity.this).modifyRewardRatioApi(rate, rebate, coupons, discount_mode, integral_ratio, new ResultCallback(RewardBackActivity.this) {
                @Override
                public void requestFailure(Call request, String errorMsg) {
                    ToastUtils.makeText(errorMsg);
                }

                @Override
                public void requestSuccess(Call call, String result) {
                    Gson gson = new Gson();
                    DeResultBean deResultBean = gson.fromJson(result, DeResultBean.class);
                    // A success of 1 returns the rate under "rateNum" and "ratio" with SET_RATIO
                    // and caches it in ConstantsUtil.ratioString; any other value shows the
                    // server's error message.
                    if (deResultBean.success == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("rateNum", rate);
                        intent.putExtra("rateNum", rate);
                        intent.putExtra("integral_ratio", "" + integral_ratio);
                        intent.putExtra("ratio", rate);
                        ConstantsUtil.ratioString = rate;
                        setResult(SET_RATIO, intent);
                        finish();
                    } else {
                        // An error message containing the login prompt sends the user to
                        // LoginActivity and closes this screen instead of only showing a toast.
                        if (deResultBean.getErrorMsg().contains("请先登录系统")) {
                            startActivity(LoginActivity.newIntent(RewardBackActivity.this));
                            finish();
                        } else {
                            ToastUtils.makeText(deResultBean.getErrorMsg());
                        }
                    }

                }
            });

        } else {
            ToastUtils.makeText("你不是店长，无权限设置返金比例");
        }
    }


    /**
     * Layout inflated by the BaseActivity setup for this screen.
     */
    @Override
    protected int getContentView() {
        return R.layout.reward_back_activity;
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so the base class can handle its own views before this switch.
        super.onClick(v);
        switch (v.getId()) {
            // Header back icon: returns RESULT_OK with an empty intent, so the caller sees no
            // saved ratio.
            case R.id.main_header_iv_back:
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Button save path. It validates the untrimmed text: empty or "." fails, the value
            // must be in (0, 80], there must be no leading or trailing dot, at most one digit may
            // follow the dot, and no leading zero is allowed except "0.x".
            case R.id.save_step:
                //判断输入是否为合法数据
                String rate = rateSetET.getText().toString();
                if (StringUtil.isEmpty(rate) || rate.equals(".")) {
                    Misc.alert("请填写正确的返金比例（0到80之间的有效数字,保留小数点后一位小数）");
                } else {
                    // Runs only after empty text and a bare "." have been ruled out above, so the
                    // usual decimal inputs reach parseDouble.
                    double ratio = Double.parseDouble(rate);
                    if (ratio <= 0 || ratio > 80) {
                        Misc.alert("请填写正确的返金比例（0到80之间的有效数字,保留小数点后一位小数）");
                    } else if (rate.contains(".")) {
                        if (rate.startsWith(".") || rate.endsWith(".")) {
                            Misc.alert("请填写正确的返金比例（0到80之间的有效数字,保留小数点后一位小数）");

                        } else {
                            int len = rate.length();
                            int indexPoint = rate.indexOf(".");
                            // For "1.25", len 4 and indexPoint 1 give 3 > 2, which fails; "1.2"
                            // gives 2 and passes.
                            if ((len - indexPoint) > 2) {
                                Misc.alert("小数点后最多保留1位");
                            } else {
                                // "0.5" passes because the integer part "0" has length 1; "00.5"
                                // fails because "00" has length 2.
                                if (rate.startsWith("0")) {
                                    String a = rate.substring(0, indexPoint);
                                    if (a.length() > 1) {
                                        Misc.alert("请填写正确的返金比例（0到80之间的有效数字,保留小数点后一位小数）");
                                    } else {

                                        if (isFram) {
                                            Fullreduction(rate);
                                        } else {
                                            Intent intent1 = new Intent();
                                            intent1.putExtra("rateNum", rate);
                                            ConstantsUtil.ratioString = rate;
                                            setResult(SET_RATIO, intent1);
                                            finish();
                                        }
                                    }
                                } else {
                               /* 正确的情况下*/
                                    if (isFram) {
                                        Fullreduction(rate);
                                    } else {
                                        Intent intent1 = new Intent();
                                        intent1.putExtra("rateNum", rate);
                                        ConstantsUtil.ratioString = rate;
                                        setResult(SET_RATIO, intent1);
                                        finish();
                                    }
                                }
                            }
                        }
                    } else if (!rate.contains(".") && rate.startsWith("0")) {
                        Misc.alert("请填写正确的返金比例（0到80之间的有效数字,保留小数点后一位小数）");
                    } else {
                /* 正确的情况下*/
                        if (isFram) {
                            Fullreduction(rate);
                        } else {
                            Intent intent1 = new Intent();
                            intent1.putExtra("rateNum", rate);
                            ConstantsUtil.ratioString = rate;
                            setResult(SET_RATIO, intent1);
                            finish();
                        }
                    }
                }
                break;
            // Toggling discount always locks the tier inputs through Enabled(false); selecting it
            // unlocks ed_discount and clears the full-reduction flag and icon, so selecting one
            // mode drops the other.
            case R.id.iv_discount:
                if (is_discount) {
                    Enabled(false);//不可进行编辑修改
                    ed_discount.setEnabled(false);
                    iv_discount.setBackgroundResource(R.drawable.icon_fill);
                    is_discount = false;
                } else {//选中状态
                    Enabled(false);
                    ed_discount.setEnabled(true);
                    is_discount = true;
                    iv_discount.setBackgroundResource(R.drawable.icon_success);
                    iv_full_reduction.setBackgroundResource(R.drawable.icon_fill);
                    is_full_reduction = false;
                }
                break;
            // Selecting full reduction unlocks all tier inputs and row buttons, locks ed_discount
            // and clears the discount flag; deselecting only locks the tiers.
            case R.id.iv_full_reduction:
                if (is_full_reduction) {
                    Enabled(false);//不可进行编辑修改
                    iv_full_reduction.setBackgroundResource(R.drawable.icon_fill);
                    is_full_reduction = false;
                } else {//选中状态
                    Enabled(true);
                    is_full_reduction = true;
                    ed_discount.setEnabled(false);
                    iv_full_reduction.setBackgroundResource(R.drawable.icon_success);
                    iv_discount.setBackgroundResource(R.drawable.icon_fill);
                    is_discount = false;
                }
                break;
            // Reveals rows in order: first row 2, then row 3, and with both already on screen it
            // refuses, capping the list at three tiers.
            case R.id.iv_add_man1:
                if (!iv_add_man2.isShown()) {
                    rl_full_reduction_2.setVisibility(View.VISIBLE);
                } else if (iv_add_man2.isShown() && !iv_add_man3.isShown()) {
                    rl_full_reduction_3.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.makeText("最多添加3个满减活动");
                }
                break;
            case R.id.iv_add_man2:
                //删除第二条满减，若第三条可见则将其内容上移
                if (iv_add_man2.isShown() && iv_add_man3.isShown()) {
                    // Row 2 stays on screen while row 3 is hidden, so the removal shows up as row
                    // 3's values moving into row 2 and row 3 being cleared.
                    rl_full_reduction_2.setVisibility(View.VISIBLE);
                    rl_full_reduction_3.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(ed_man_3.getText().toString().trim())) {
                        ed_man_2.setText(ed_man_3.getText().toString().trim());
                        ed_man_3.setText("");
                    }
                    if (!TextUtils.isEmpty(ed_tv_subtraction_3.getText().toString().trim())) {
                        ed_tv_subtraction_2.setText(ed_tv_subtraction_3.getText().toString().trim());
                        ed_tv_subtraction_3.setText("");
                    }
                } else {
                    // With row 3 absent, removing row 2 hides it and clears both of its fields so
                    // stale values are not validated or sent.
                    rl_full_reduction_2.setVisibility(View.GONE);
                    ed_man_2.setText("");
                    ed_tv_subtraction_2.setText("");
                }
                break;
            case R.id.iv_add_man3:

                // Either branch ends with row 3 hidden and its two fields cleared below.
                if (iv_add_man2.isShown() && iv_add_man3.isShown()) {
                    rl_full_reduction_2.setVisibility(View.VISIBLE);
                    rl_full_reduction_3.setVisibility(View.GONE);
                } else {
                    rl_full_reduction_3.setVisibility(View.GONE);
                }
                ed_man_3.setText("");
                ed_tv_subtraction_3.setText("");
                break;

        }
    }

    /**
     * Locks or unlocks all six tier inputs and the three row buttons together; ed_discount is not
     * touched here, so callers set it themselves.
     */
    public void Enabled(boolean istrue) {
        ed_man_1.setEnabled(istrue);
        ed_man_2.setEnabled(istrue);
        ed_man_3.setEnabled(istrue);
        ed_tv_subtraction_2.setEnabled(istrue);
        ed_tv_subtraction_3.setEnabled(istrue);
        ed_tv_subtraction_1.setEnabled(istrue);
        iv_add_man1.setEnabled(istrue);
        iv_add_man2.setEnabled(istrue);
        iv_add_man3.setEnabled(istrue);
    }

    /**
     * Promotion mode flags, written by onClick and merchantActivities and read by Fullreduction
     * (which checks to run) and rewardRateSet (which discount_mode to send).
     */
    boolean is_discount, is_full_reduction;

    /**
     * 处理返回键，关闭当前页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with RESULT_OK and an empty intent, the same as the header back
        // icon; the method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
        return false;
    }


    /**
     * Called only when from is false; fills the ratio fields from the server response and triggers
     * the promotion load.
     */
    private void getMerchantInfo() {
        new RequestService(RewardBackActivity.this).getMerchantInfoApi(new ResultCallback(RewardBackActivity.this) {
            @Override
            public void requestFailure(Call request, String errorMsg) {
                ToastUtils.makeText(errorMsg);
            }

            @Override
            public void requestSuccess(Call call, String result) {
                Gson gson = new Gson();
                // The response is parsed with Gson into QueryRegisterInfo, and its success field
                // decides between filling the form and going to login.
                QueryRegisterInfo queryRegisterInfo = gson.fromJson(result, QueryRegisterInfo.class);
                if (queryRegisterInfo.success == 1) {
                    if (queryRegisterInfo != null) {
                        rateSetET.setText(queryRegisterInfo.value.ratio);
                        if (!TextUtils.isEmpty(queryRegisterInfo.value.discount_mode)) {
                            // The promotion controls are filled only when the server reports a
                            // mode; the follow-up request is keyed by that mode.
                            merchantActivities(queryRegisterInfo.value.discount_mode);
                        }
                        // The points ratio is shown only when it is a real value, so empty text,
                        // the literal string "null" and "0" all leave the field blank.
                        if (!TextUtils.isEmpty(queryRegisterInfo.value.integral_ratio) && !queryRegisterInfo.value.integral_ratio.equals("null") && !queryRegisterInfo.value.integral_ratio.equals("0")) {
                            ed_integral_ratio.setText("" + queryRegisterInfo.value.integral_ratio);
                        }
                    }
                } else {
                    // Any unsuccessful response opens LoginActivity, shows the server's message
                    // and closes this screen.
                    startActivity(LoginActivity.newIntent(RewardBackActivity.this));
                    Misc.alert(queryRegisterInfo.errorMsg);
                    finish();
                }
            }
        });
    }

    /**
     * Fetches the saved promotion for the given mode and selects the matching toggle; request
     * failures are ignored, which leaves both modes unselected.
     */
    public void merchantActivities(String discountMode) {
        new RequestService(RewardBackActivity.this).
                merchantActivities(discountMode, new ResultCallback(RewardBackActivity.this) {
                    @Override
                    public void requestFailure(Call request, String errorMsg) {
                    }

                    @Override
                    public void requestSuccess(Call call, String result) {
                        Gson gson = new Gson();
                        // In "MR" mode, the discount toggle is selected and unlocked only when the
                        // response carries a non-empty rebate, which is then shown in ed_discount.
                        if (discountMode.equals("MR")) {//打折
                            DiscountsBean discountsBean = gson.fromJson(result, DiscountsBean.class);
                            if (discountsBean.getSuccess() == 1) {
                                if (discountsBean.getValue() != null) {
                                    if (!TextUtils.isEmpty(discountsBean.getValue().getRebate())) {
                                        iv_discount.setBackgroundResource(R.drawable.icon_success);
                                        iv_discount.setEnabled(true);
                                        is_discount = true;
                                        ed_discount.setEnabled(true);
                                        ed_discount.setText("" + discountsBean.getValue().getRebate());
                                    }
                                }
                            }

                        } else if (discountMode.equals("MD")) {//满减
                            CouPonBean couPonBean = gson.fromJson(result, CouPonBean.class);
                            if (couPonBean.getSuccess() == 1) {
                                // A non-empty tier list selects full reduction and unlocks the
                                // tier fields before they are filled.
                                if (couPonBean.getValue().size() != 0) {
                                    iv_full_reduction.setBackgroundResource(R.drawable.icon_success);
                                    is_full_reduction = true;
                                    Enabled(true);
                                    // Tiers are sorted by ascending getFull so the smallest
                                    // threshold lands in row 1.
                                    Collections.sort(couPonBean.getValue(), new Comparator<CouPonBean
                                            .ValueBean>() {
                                        @Override
                                        public int compare(CouPonBean.ValueBean o1, CouPonBean.ValueBean o2) {
                                            int temp = o1.getFull() - o2.getFull();
                                            if (temp == 0) {
                                                temp = o1.getFull() - o2.getFull();
                                            }
                                            return temp;
                                        }
                                    });

                                    // Only the first three sorted tiers are shown; row 1 is
                                    // written on every pass, and rows 2 and 3 are revealed when
                                    // the index reaches 1 or 2.
                                    for (int i = 0; i < couPonBean.getValue().size(); i++) {
                                        // Stored amounts are divided by 100 before display;
                                        // getFull is an integer type, since its difference fits in
                                        // an int, so 20000 shows as "200".
                                        ed_man_1.setText(couPonBean.getValue().get(0).getFull() / 100 + "");
                                        ed_tv_subtraction_1.setText(couPonBean.getValue().get(0).getSubtract() / 100 + "");
                                        if (i == 1) {
                                            rl_full_reduction_2.setVisibility(View.VISIBLE);
                                            ed_man_2.setText(couPonBean.getValue().get(1).getFull() / 100 + "");
                                            ed_tv_subtraction_2.setText(couPonBean.getValue().get(1).getSubtract() / 100 + "");
                                        }
                                        if (i == 2) {
                                            rl_full_reduction_3.setVisibility(View.VISIBLE);
                                            ed_man_3.setText(couPonBean.getValue().get(2).getFull() / 100 + "");
                                            ed_tv_subtraction_3.setText(couPonBean.getValue().get(2).getSubtract() / 100 + "");
                                        }
                                    }
                                }
                            }

                        }

                    }
                });
    }
}
