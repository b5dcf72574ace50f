/*
 * Top-up screen: the user enters an amount in yuan, the app asks the server for an Alipay order
 * with that amount, and on success launches the Alipay payment with the returned order value and
 * closes the screen.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.activities.AliPayBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CashierInputFilter;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;
import com.obvora.small.android.wxapi.AliPay;

import okhttp3.Call;

/**
 * 账户充值：输入金额（元），经支付宝下单支付
 */
public class RechargeActivity extends BaseActivity {
    private EditText amountET;

    public static Intent newIntent(Context context) {
        return new Intent(context, RechargeActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.recharge_activity;
    }

    @Override
    protected void initView() {
        setCenterText("充值");
        isShowBack(true);
        amountET = (EditText) findViewById(R.id.recharge_amount);
        // CashierInputFilter screens what can be typed into the amount field.
        amountET.setFilters(new InputFilter[]{new CashierInputFilter()});
        findViewById(R.id.recharge_alipay).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.recharge_alipay) {
            recharge();
        }
    }

    private void recharge() {
        final String amount = amountET.getText().toString().trim();
        // Rejects empty input and amounts that parse to zero or less, e.g. "0.00" gives 0.0 and
        // shows the prompt, while "12.5" passes.
        if (StringUtil.isEmpty(amount) || Double.parseDouble(amount) <= 0) {
            ToastUtils.makeText("请输入充值金额");
            return;
        }
        AliPayBean aliPayBean = new AliPayBean();
        aliPayBean.subject = "CCPP-商家预充值";
        aliPayBean.body = "CCPP-商家预充值";
        // The trimmed text is sent as typed, so "12.5" goes out as "12.5", not reformatted.
        aliPayBean.totalAmount = amount;
        new RequestService(this).queryAliPayApi(aliPayBean, new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String errorMsg) {
                ToastUtils.makeText(errorMsg);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                ResultBeanInfo result = new Gson().fromJson(response, ResultBeanInfo.class);
                if (result.success == 1) {
                    // result.value and the same amount string go to AliPay; finish() runs right
                    // after pay() is called, without waiting for the payment outcome.
                    new AliPay(RechargeActivity.this, result.value, amount).pay();
                    finish();
                } else {
                    // On failure the screen stays open so the user can try again.
                    ToastUtils.makeText(result.errorMsg);
                }
            }
        });
    }
}
