/*
 * Form for changing the login password: on confirm, the old, new and confirmation fields are
 * checked and passed to the presenter. Validation stops at the first failure with a toast. The
 * checks run in this order: old password present when required, new and confirmation present, both
 * equal, and the format rule. When the presenter reports success through setSuccessCallback, the
 * screen posts an EventBus event and closes.
 */
package com.obvora.small.android.ui.account.loginpassword;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.account.loginpassword.logic.IModifySetLoginPasswordContract;
import com.obvora.small.android.ui.account.loginpassword.logic.ModifySetloginPasswordPresenter;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.toast.ToastUtils;
import com.teltavel.login.widget.Watch;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置登录密码
 */
@Presenter(ModifySetloginPasswordPresenter.class)
public class ModifySetLoginPasswordActivity extends BaseActivity<IModifySetLoginPasswordContract.IPresenter> implements IModifySetLoginPasswordContract.IView {

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.ll_old_password)
    LinearLayout ll_old_password;
    @BindView(R.id.et_old_password)
    EditText et_old_password;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;


    /**
     * true 时需要填写旧密码
     */
    private boolean isSetLoginPassword = true;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_modify_set_login_password;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Confirm taps are the only case handled; other views fall through with no action.
                setPassword();
                break;
        }
    }

    /**
     * 设置密码
     */
    private void setPassword() {
        String oldPassword = et_old_password.getText().toString();
        String newPassword = et_new_password.getText().toString();
        String pwdAgain = et_confirm_password.getText().toString();

        // The old password is required only while this flag is set.
        if (isSetLoginPassword) {
            if (TextUtils.isEmpty(oldPassword)) {
                ToastUtils.show("旧密码不能为空");
                return;
            }
        }

        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show("新密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwdAgain)) {
            ToastUtils.show("确认新密码不能为空");
            return;
        }
        // The comparison is exact and nothing in this method trims input, so "abc123" and "abc123
        // " count as different.
        if (!newPassword.equals(pwdAgain)) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }

        if (!verifyPswFormat(newPassword)) {
            ToastUtils.show("密码格式不符合要求");
            return;
        }

        if (!verifyPswFormat(pwdAgain)) {
            ToastUtils.show("密码格式不符合要求");
            return;
        }
        getPresenter().modifyPassword(oldPassword, pwdAgain, pwdAgain);
    }

    private boolean verifyPswFormat(String newpsw) {
        // At least six characters from letters, digits and underscore, and not all digits or all
        // letters. For example, "abc123" and "______" pass, while "123456", "abcdef" and "ab12"
        // fail.
        String pswExpression = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z_]{6,}$";
        return RegexUtils.isMatch(pswExpression, newpsw);
    }


    @Override
    public void initListener() {
        // The activity itself is the click listener for the confirm button.
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, R.string.mine_setting);

        // With the flag set, all three fields are handed to Watch together with the confirm
        // button; otherwise the old-password field is left out.
        if (isSetLoginPassword) {
            Watch.of(et_old_password, et_new_password, et_confirm_password).beginWatch(tv_confirm);
        } else {
            Watch.of(et_new_password, et_confirm_password).beginWatch(tv_confirm);
        }
    }

    @Override
    public void setSuccessCallback() {
        ToastUtils.show("设置成功");
        // The event carrying 119 is posted on the default bus before finish, so subscribers hear
        // of the change while this screen closes.
        EventBus.getDefault().post(new EventBusUtils.Events<>(119));
        finish();
    }
}
