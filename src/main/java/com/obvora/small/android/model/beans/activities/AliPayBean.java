/*
 * Carries body, subject and totalAmount as plain strings; the amount is neither parsed nor checked
 * here.
 */
package com.obvora.small.android.model.beans.activities;

/**
 * 生成预支付订单
 */
public class AliPayBean {

    public String body;//显示在支付宝的交易管理-账单详情-对应商品标题，描述可以为商户名-交易商品名称
    public String subject;
    public String totalAmount;//订单总金额，单位：元,如代金券充值10.00元，这里是10.00
}
