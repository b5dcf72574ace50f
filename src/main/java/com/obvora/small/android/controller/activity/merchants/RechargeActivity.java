package com.obvora.small.android.controller.activity.merchants;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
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
public class RechargeActivity extends FragmentActivity {
    private EditText amountET;

    public static Intent newIntent(Context context) {
        return new Intent(context, RechargeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, 0, pad, pad);
        TextView title = new TextView(this);
        title.setText("‹  充值");
        title.setPadding(0, pad, 0, pad);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(title);
        amountET = new EditText(this);
        amountET.setHint("请输入充值金额（元）");
        amountET.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountET.setFilters(new InputFilter[]{new CashierInputFilter()});
        root.addView(amountET);
        Button pay = new Button(this);
        pay.setText("支付宝充值");
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recharge();
            }
        });
        root.addView(pay);
        setContentView(root);
    }

    private void recharge() {
        final String amount = amountET.getText().toString().trim();
        if (StringUtil.isEmpty(amount) || Double.parseDouble(amount) <= 0) {
            ToastUtils.makeText("请输入充值金额");
            return;
        }
        AliPayBean aliPayBean = new AliPayBean();
        aliPayBean.subject = "CCPP-商家预充值";
        aliPayBean.body = "CCPP-商家预充值";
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
                    new AliPay(RechargeActivity.this, result.value, amount).pay();
                    finish();
                } else {
                    ToastUtils.makeText(result.errorMsg);
                }
            }
        });
    }
}
