/*
 * Edits the store's website address and returns it to the caller. The field is filled from
 * "webAddress" only when the launch intent flags are 0, and it is disabled unless
 * BaseApplication.isBoss. For a boss, saving returns the trimmed text under "WebAddress" with
 * result code ConfigUtils.WEBADDRESS. Empty text is returned unchanged, which lets the address be
 * cleared. Non-empty text must pass CommonUtil.getCompleteUrl, or a toast is shown and the screen
 * stays open.
 */
package com.obvora.small.android.controller.activity.manage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.ConfigUtils;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.ui.EmojiEditText;

/**
 * 官网地址
 */
public class WebsiteAddressAcityity extends BaseActivity {

    EditText ed;

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("网站");
        setRightTxt("保存");
        ed = (EditText) findViewById(R.id.ed_wedsite);
        EmojiEditText.addEmojiFilter(ed);
        // Disabling the field is only the visible part of the rule: onRightTxtClick checks isBoss
        // again and refuses to save for a clerk with a toast.
        if(!BaseApplication.isBoss){
            ed.setEnabled(false);
        }


        if (getIntent().getFlags() == 0) {
            ed.setText(getIntent().getStringExtra("webAddress"));
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen pauses, so it is not left open over the next
        // screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(ed.getWindowToken(), 0);
        }
    }

    @Override
    public void onRightTxtClick(View view) {
        super.onRightTxtClick(view);
        if(BaseApplication.isBoss){
            String WebAddress = ed.getText().toString().trim();
            if (TextUtils.isEmpty(WebAddress)) {
                Intent intent = new Intent();
                intent.putExtra("WebAddress", WebAddress);
                setResult(ConfigUtils.WEBADDRESS, intent);
                finish();
            } else {
                if (!CommonUtil.getCompleteUrl(WebAddress)) {
                    ToastUtils.makeText("请输入正确的官网地址");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("WebAddress", WebAddress);
                    setResult(ConfigUtils.WEBADDRESS, intent);
                    finish();
                }
            }
        }else{
            ToastUtils.makeText("店员没有修改权限");
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.a_website_address;
    }
}
