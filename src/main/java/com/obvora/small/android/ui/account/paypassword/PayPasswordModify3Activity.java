/*
 * Second, confirming step of a pay-password flow. It reads a title, the code entered on the
 * previous screen and a mode flag from the launching Intent, then asks for the code again. Only
 * when the two entries are equal does it hide the keyboard and ask the presenter to set or change
 * the password. The presenter answers through the view callbacks, which show a toast, post
 * EventBus events and close the screen. Leaving early, by the navigation button or the Back key,
 * always goes through a confirmation dialog.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.account.paypassword.logic.IPayPasswordModifyContract;
import com.obvora.small.android.ui.account.paypassword.logic.PayPasswordModifyPresenter;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.common.widget.verifycode.VerifyCodeView;
import com.lib.utils.device.KeyboardUtils;
import com.lib.utils.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

@Presenter(PayPasswordModifyPresenter.class)
public class PayPasswordModify3Activity extends BaseActivity<IPayPasswordModifyContract.IPresenter> implements IPayPasswordModifyContract.IView {

    /**
     * Looked up by id in initView rather than bound, so initView has to run before initListener or
     * setting the listener fails on null.
     */
    private ImageButton ibBack;
    private String title;
    /**
     * The code from the earlier screen. It is null when the extra is absent, and then every second
     * entry counts as a mismatch.
     */
    private String passwordFirst;
    /**
     * Defaults to 0 when the extra is absent, which selects the modify branch.
     */
    private int skipType;//1:设置支付密码 ，0：修改支付密码

    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_pay_password_modify1;
    }

    @Override
    public void onClickDispatch(View view) {
        switch (view.getId()) {
            case R.id.navigation_back_btn:
                showFinishDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void init() {
        // These keys must match the ones the launching screen puts. PayPasswordSetActivity sends
        // its title, the entered code and 1.
        title = getIntent().getStringExtra("key_string");
        passwordFirst = getIntent().getStringExtra("key_string_i");
        skipType = getIntent().getIntExtra("key_int", 0);
    }

    @Override
    public void initView() {
        // Uses the title read in init, so init needs to run first.
        setupNavigationView(true).initBaseNavigation(this, title);
        ibBack = (ImageButton) findViewById(R.id.navigation_back_btn);

    }

    @Override
    public void initListener() {
        ibBack.setOnClickListener(this);
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                String newPassword = verifyCodeView.getEditContent();
                // Strict string equality: "123456" against "123457" falls to the mismatch toast
                // and sends no request.
                if (newPassword.equals(passwordFirst)) {
                    KeyboardUtils.hideInputForce(PayPasswordModify3Activity.this);
                    // Without a presenter the keyboard is still hidden but no request is sent.
                    if (getPresenter() != null) {
                        if (skipType == 1) {
                            // The confirmed code is passed in both argument positions, since both
                            // entries were already checked equal here.
                            getPresenter().setPayPassword(newPassword, newPassword);
                        } else {
                            getPresenter().modifyPassword(newPassword, newPassword);
                        }
                    }
                } else {
                    ToastUtils.show("\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4");
                }
            }

            @Override
            public void invalidContent() {
            }
        });
    }

    /**
     * Shared by the navigation button and the Back key. The left button only dismisses the dialog,
     * while the right one dismisses it and finishes the activity.
     */
    private void showFinishDialog() {
        CommonTipDialog.create(mContext)
                .setTitle("\u63d0\u793a")
                .setMessage("\u60a8\u786e\u5b9a\u8981\u9000\u51fa\u4fee\u6539\u652f\u4ed8\u5bc6\u7801\uff1f")
                .setLeftButtonTextColor(R.color.color_999999)
                .setLeftButton("\u53d6\u6d88", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View viewId, int requestCode) {
                        dialog.dismiss();
                    }
                })
                .setRightButtonTextColor(R.color.color_FB6B49)
                .setRightButton("\u786e\u5b9a", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View viewId, int requestCode) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show(this);
    }

    @Override
    public void setViewsValue() {
        // Opens the keyboard on the code view's edit field so the user can type the confirmation
        // right away.
        KeyboardUtils.openKeybord1(verifyCodeView.editText, mContext, verifyCodeView);
        tv_desc.setText("\u91cd\u65b0\u8bbe\u7f6e\u5c0f\u786e\u5e78\u652f\u4ed8\u5bc6\u7801\uff0c\u7528\u4e8e\u652f\u4ed8\u9a8c\u8bc1");
        tv_name.setText(getResources().getString(R.string.again_confirm_password));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showFinishDialog();
            // Consuming the Back key stops the activity from closing before the dialog is
            // answered.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void verifyOldPasswordCallback() {

    }

    @Override
    public void modifyPasswordCallback() {
        ToastUtils.show("设置成功");
        // In mode 1 this posts event 117 and then 116. In any other mode it posts only 116.
        if (skipType == 1) {
            EventBus.getDefault().post(new EventBusUtils.Events<>(117));
        }
        EventBus.getDefault().post(new EventBusUtils.Events<>(116));
        finish();
    }

    @Override
    public void setPasswordCallback() {
        ToastUtils.show("设置成功");
        // Unlike modifyPasswordCallback, this posts exactly one event: 117 in mode 1, otherwise
        // 116.
        if (skipType == 1) {
            EventBus.getDefault().post(new EventBusUtils.Events<>(117));
        } else {
            EventBus.getDefault().post(new EventBusUtils.Events<>(116));
        }
        finish();
    }
}
