/*
 * Collects a name and an ID number, checks them locally, and asks PayPasswordForgetPresenter to
 * verify them before moving on to the bank card list. The only trigger is the navigation bar's
 * right button, which is found by id rather than bound. A successful verification comes back
 * through verifyIdentityCallback. That callback opens PayPasswordForget2Activity and closes this
 * screen, so back navigation skips it.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.PPBankcardOutResp;
import com.obvora.small.android.ui.account.loginpassword.logic.IPayPasswordForgetContract;
import com.obvora.small.android.ui.account.loginpassword.logic.PayPasswordForgetPresenter;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.input.InputUtil;
import com.lib.utils.toast.ToastUtils;

/**
 * Description: 忘记支付密码
 */
@Presenter(PayPasswordForgetPresenter.class)
public class PayPasswordForget1Activity extends BaseActivity<IPayPasswordForgetContract.IPresenter> implements IPayPasswordForgetContract.IView {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id_number)
    EditText et_id_number;

    /**
     * Right-hand navigation text button, looked up in initView; initListener and setViewsValue
     * need initView to have run first or they hit a null field.
     */
    private TextView mNavRightBtn;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_pay_password_forget1;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        setupNavigationView(true).initBaseNavigation(this, R.string.pay_password_forget);
        mNavRightBtn = (TextView) findViewById(R.id.txt_right_btn);
        // Blocks emoji input in the name field; the ID field gets no filter here.
        et_name.setFilters(new InputFilter[]{InputUtil.emojiFilter});
    }

    @Override
    public void initListener() {
        mNavRightBtn.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        mNavRightBtn.setText(getResources().getString(R.string.next_step));
        mNavRightBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_common_black_26));
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.txt_right_btn:
                verifyIdentity();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure. An empty name shows the first toast. The
     * ID must then pass RegexUtils.isIDCard18, so a 17-digit entry shows the second toast. Only
     * when both pass, and a presenter is attached, is the request sent.
     */
    private void verifyIdentity() {
        String idNumber = et_id_number.getText().toString();
        String name = et_name.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入姓名");
            return;
        }
        if (!RegexUtils.isIDCard18(idNumber)) {
            ToastUtils.show("请输入正确的身份证号");
            return;
        }
        if (getPresenter() != null) {
            getPresenter().verifyIdentity(name, idNumber);
        }
    }

    @Override
    public void verifyIdentityCallback() {
        ActivityUtils.launchActivity(mContext, PayPasswordForget2Activity.class);
        finish();
    }

    /**
     * Required by the shared contract; this screen never asks for bank cards, so the body is
     * empty.
     */
    @Override
    public void getBankCardsCallback(PPBankcardOutResp outResp) {

    }
}
