/*
 * Shows why a certification was rejected and lets the user start it again. initView puts the
 * "audit_conclusion" extra into the failure label. The re_complete button opens
 * AptitudeMessageActivity and then finishes this screen, so Back does not return to the failed
 * result.
 */
package com.obvora.small.android.controller.activity.manage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;

/**
 * 认证失败
 */
public class AuthenticationFailureActivity extends BaseActivity {

    Button re_complete;
    TextView tv_failure;//失败备注

    String audit_conclusion = "";

    protected void initView() {

        setHeaderShow(true);
        isShowBack(true);
        setCenterText("认证结果");

        re_complete = (Button) findViewById(R.id.re_complete);
        re_complete.setOnClickListener(this);

        tv_failure = (TextView) findViewById(R.id.tv_failure);
        tv_failure.setOnClickListener(this);

        // getStringExtra returns null when the extra is absent, so the "" default can be replaced
        // by null. The isEmpty check covers both cases, and the label then keeps its layout text.
        audit_conclusion = getIntent().getStringExtra("audit_conclusion");

        if (!TextUtils.isEmpty(audit_conclusion)) {
            tv_failure.setText( audit_conclusion);
        }



    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.re_complete:
                startActivity(new Intent(this, AptitudeMessageActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.a_authentication_failure;
    }
}
