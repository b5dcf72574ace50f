/*
 * Takes the new pay password in a VerifyCodeView and passes it on without any server call. The
 * title and skip type come from the intent extras and are forwarded unchanged, together with the
 * entered code, to PayPasswordModify3Activity. That screen opens once input is complete, and this
 * one finishes. It inflates the same layout as step one, so that layout must also hold the tv_name
 * and tv_desc views bound here.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obvora.small.android.R;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.common.widget.verifycode.VerifyCodeView;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.KeyboardUtils;

public class PayPasswordModify2Activity extends BaseActivity {

    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    private String title;
    private int skipType;//跳转类型,原样传给下一页

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_pay_password_modify1;
    }

    @Override
    public void init() {
        title = getIntent().getStringExtra("key_string");
        // Defaults to 0 when the extra is absent, as when arriving from
        // PayPasswordModify1Activity.
        skipType = getIntent().getIntExtra("key_int", 0);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                //输入完成
                Intent intent = new Intent(mContext, PayPasswordModify3Activity.class);
                intent.putExtra("key_string", title);
                intent.putExtra("key_string_i", verifyCodeView.getEditContent());
                intent.putExtra("key_int", skipType);
                ActivityUtils.launchActivity(mContext, intent);
                finish();
            }

            @Override
            public void invalidContent() {

            }
        });
    }

    @Override
    public void setViewsValue() {
        // title comes from the "key_string" extra read in init; if the extra is missing, it is
        // null here.
        setupNavigationView(true).initBaseNavigation(this, title);
        //打开软件盘
        KeyboardUtils.openKeybord1(verifyCodeView.editText, mContext,verifyCodeView);

        tv_desc.setText("重新设置小确幸支付密码，用于支付验证");
        tv_name.setText(getResources().getString(R.string.pay_password_set));
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
        }
    }

}
