/*
 * First step of changing the pay password: the user types the current password into a
 * VerifyCodeView. It is sent for checking as soon as the last digit is entered. setViewsValue sets
 * the title and opens the soft keyboard on the code view's edit text. When the presenter confirms
 * the old password, verifyOldPasswordCallback opens PayPasswordModify2Activity with the screen
 * title under "key_string" and finishes this screen.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.account.paypassword.logic.IPayPasswordModifyContract;
import com.obvora.small.android.ui.account.paypassword.logic.PayPasswordModifyPresenter;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.widget.verifycode.VerifyCodeView;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.KeyboardUtils;

/**
 * Description: 修改支付密码-输入原密码
 */
@Presenter(PayPasswordModifyPresenter.class)
public class PayPasswordModify1Activity extends BaseActivity<IPayPasswordModifyContract.IPresenter> implements IPayPasswordModifyContract.IView {

    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_pay_password_modify1;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // There is no confirm button: inputComplete triggers the check directly, and
        // invalidContent is empty, so partial input does nothing.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                if (getPresenter() != null) {
                    getPresenter().verifyOldPassword(verifyCodeView.getEditContent());
                }
            }

            @Override
            public void invalidContent() {

            }
        });
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, R.string.pay_password_modify);
        //打开软件盘
        KeyboardUtils.openKeybord1(verifyCodeView.editText, mContext,verifyCodeView);
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void verifyOldPasswordCallback() {
        Intent intent = new Intent(mContext, PayPasswordModify2Activity.class);
        // No "key_int" is sent, so the next screen's skipType falls back to 0.
        intent.putExtra("key_string", getResources().getString(R.string.pay_password_modify));
        ActivityUtils.launchActivity(mContext, intent);
        finish();
    }

    /**
     * This callback and setPasswordCallback below come from the contract and are unused on this
     * screen.
     */
    @Override
    public void modifyPasswordCallback() {

    }

    @Override
    public void setPasswordCallback() {

    }
}
