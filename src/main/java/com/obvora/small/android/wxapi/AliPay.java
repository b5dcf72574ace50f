/*
 * Holds the order string and amount from construction. pay builds a view intent on the alipays:
 * scheme, with the order string URL-encoded as the qrcode parameter.
 */
package com.obvora.small.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obvora.small.android.controller.fragment.merchant.PayFailActivity;

/**
 * 支付宝支付：把服务端下单返回的支付码地址交给支付宝打开；无法打开时进入充值失败页
 */
public class AliPay {
    private final Activity mActivity;
    private final String mOrderInfo;
    private final String mAmount;

    public AliPay(Activity activity, String orderInfo, String amount) {
        mActivity = activity;
        mOrderInfo = orderInfo;
        mAmount = amount;
    }

    public void pay() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=" + Uri.encode(mOrderInfo)));
        // A null order, or no installed app that resolves the intent, opens the failure screen
        // with the amount instead.
        if (mOrderInfo != null && intent.resolveActivity(mActivity.getPackageManager()) != null) {
            mActivity.startActivity(intent);
        } else {
            mActivity.startActivity(PayFailActivity.newIntent(mActivity, mAmount));
        }
    }
}
