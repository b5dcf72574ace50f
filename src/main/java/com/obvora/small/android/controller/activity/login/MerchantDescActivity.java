/*
 * Edits the merchant introduction passed in the "introduction" extra and returns the trimmed text
 * to the caller as result code 5 in the "shopDesc" extra. Only merchant accounts, judged by the
 * shared BaseApplication.isBoss flag, can edit or save. Staff see the text in a disabled field and
 * get a toast when they try to save.
 */
package com.obvora.small.android.controller.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;

public class MerchantDescActivity extends BaseActivity {

    private EditText shopDescET;
    private String shopDesc;

    /**
     * The edited text comes back only through setResult, so the caller gets it only when it starts
     * this screen for a result.
     */
    public static Intent newIntent(Context context, String introduction) {
        Intent intent = new Intent(context, MerchantDescActivity.class);
        intent.putExtra("introduction", introduction);
        return intent;
    }

    @Override
    protected void initView() {
        setCenterText("填写商户简介");
        isShowBack(true);
        setRightTxt("保存");
        shopDescET = (EditText) findViewById(R.id.shop_desc);
        if (!BaseApplication.isBoss) {
            shopDescET.setEnabled(false);
        }
        // A null or empty introduction leaves the field blank; otherwise the text is filled in and
        // the cursor is placed at its end.
        if (!StringUtil.isEmpty(getIntent().getStringExtra("introduction"))) {
            shopDesc = getIntent().getStringExtra("introduction");
            shopDescET.setText(shopDesc);
            shopDescET.setSelection(shopDescET.length());
        }
    }

    @Override
    public void onRightTxtClick(View view) {
        super.onRightTxtClick(view);
        if (BaseApplication.isBoss) {
            Intent intent = new Intent();
            // Checks run in order, emoji first and then empty after trimming, so only text that
            // passes both is returned.
            shopDesc = shopDescET.getText().toString().trim();
            if (CommonUtil.containsEmoji(shopDesc)) {
                ToastUtils.makeText("不能输入表情");
            } else if (TextUtils.isEmpty(shopDesc)){
                ToastUtils.makeText("商户简介不能为空");
            } else {
                intent.putExtra("shopDesc", shopDesc);
                setResult(5, intent);
                finish();
            }
        } else {
            ToastUtils.makeText("店员没有修改权限");
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.main_header_iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.merchant_desc_activity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without setting a result, so the caller gets no text; returning false for
        // every key skips the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
