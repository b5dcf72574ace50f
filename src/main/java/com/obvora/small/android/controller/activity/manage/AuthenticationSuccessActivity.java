/*
 * Displays the certified company details passed in as a serialized QueryRegisterBean: the contact
 * name, the business license name and the license number. The two name views get text watchers
 * that call isLn on every text change. isLn adds a layout listener that measures the text and
 * aligns it left when it is wider than the view, and right otherwise. Both watchers are attached
 * before setText, so the first assignment already triggers the alignment check.
 */
package com.obvora.small.android.controller.activity.manage;

import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewTreeObserver;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.model.beans.activities.QueryRegisterBean;
import com.obvora.small.android.view.AutoSplitTextView;

/**
 * 认证成功
 */
public class AuthenticationSuccessActivity extends BaseActivity {

    private AutoSplitTextView tv_legal_person_name;
    private AutoSplitTextView tv_qy_name;
    private AutoSplitTextView tv_business_license_number;
    QueryRegisterBean queryRegisterBean;

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("认证结果");

        tv_legal_person_name = (AutoSplitTextView) findViewById(R.id.tv_legal_person_name);
        tv_qy_name = (AutoSplitTextView) findViewById(R.id.tv_qy_name);
        tv_qy_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isLn(tv_qy_name);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_business_license_number = (AutoSplitTextView) findViewById(R.id.tv_business_license_number);
        // The bean's fields are read below without a null check, so this screen expects the
        // "valueBean" extra to be present.
        queryRegisterBean = (QueryRegisterBean) getIntent().getSerializableExtra("valueBean");
        tv_legal_person_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isLn(tv_legal_person_name);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_legal_person_name.setText(queryRegisterBean.contract_name);
        tv_qy_name.setText(queryRegisterBean.business_license_name);
        // The license number has no watcher, so its alignment comes only from the layout.
        tv_business_license_number.setText(queryRegisterBean.business_license_num);

    }

    /**
     * The measurement waits for a global layout pass because getWidth is zero until the view has
     * been laid out. It measures the trimmed text at the view's own text size.
     */
    public void isLn(final AutoSplitTextView tv) {
        ViewTreeObserver vto2 = tv.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                /* 根据文字宽度动态调整对齐位置 */
                TextPaint mTextPaint = tv.getPaint();
                mTextPaint.setTextSize(tv.getTextSize()); /* 字体大小 */
                int mTextViewWidth = (int) mTextPaint.measureText(tv
                        .getText().toString().trim()); /* 字符串长度 */
                // Example: text measuring 420 px in a 300 px wide view is left-aligned so its
                // start stays visible, while text measuring 200 px is right-aligned.
                if (mTextViewWidth > tv
                        .getWidth()) {
                    tv.setEnabled(false);
					/* 设置填充gravity */
                    tv
                            .setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                } else {
                    tv.setEnabled(false);
                    tv
                            .setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.a_authentication_success;
    }
}
