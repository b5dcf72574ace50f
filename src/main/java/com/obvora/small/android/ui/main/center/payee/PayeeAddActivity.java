/*
 * Form screen for adding a payee. The confirm button runs commitInfo, which checks the name, phone
 * and ID-card fields in order and stops with a toast at the first failure. Only when all checks
 * pass does it call the presenter's addPayee. The presenter answers through addPayCallback: on
 * success it posts an EventBus event, sets RESULT_OK and closes the screen; on failure it shows
 * the returned message.
 */
package com.obvora.small.android.ui.main.center.payee;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.util.CheckUtils;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;

import org.greenrobot.eventbus.EventBus;

@Presenter(PayeeAddPresenter.class)
public class PayeeAddActivity extends BaseLuckActivity<IPayeeAddContact.IPayeeAddPresenter> implements IPayeeAddContact.IPayeeAddView {

    @BindView(R.id.activity_add_payee_idcard)
    EditText idCardInput;
    @BindView(R.id.activity_add_payee_name)
    EditText nameInput;
    @BindView(R.id.activity_add_payee_phone)
    EditText phoneInput;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_payee_add;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, R.string.payee_manager_add_title);
    }

    @OnClick(R.id.activity_add_payee_confirm_btn)
    void confirm(){
        commitInfo();
    }

    @Override
    public void addPayCallback(boolean isSuccess, String msg) {
        if (isSuccess){
            ToastUtils.show("创建成功后，我们将密码以短信方式告诉对方");
            // Posted before finish(), so any subscriber on the default bus receives it while this
            // screen still exists.
            EventBus.getDefault().post(new EventBusUtils.Events<>(false,123));
            setResult(RESULT_OK);
            finish();
        }else {
            ToastUtils.show(msg);
        }
    }

    private void commitInfo(){
        String name = nameInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String idCard = idCardInput.getText().toString();

        // Checks stop at the first failure, so a blank form reports only the missing name. The
        // phone must pass CheckUtils' format check before the ID is examined.
        if (TextUtils.isEmpty(nameInput.getText().toString())){
            ToastUtils.show(" 请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(phoneInput.getText().toString())){
            ToastUtils.show(" 请输入手机号");
            return;
        }

        if (!CheckUtils.checkPhomeNumberFormat(phoneInput.getText().toString())){
            ToastUtils.show(" 请输入11位手机号");
            return;
        }

        if (TextUtils.isEmpty(idCardInput.getText().toString())){
            showToast("请输入身份证号",true);
            return;
        }

        // The 18-character ID check rejects malformed IDs and also any 15-digit ID.
        if (!RegexUtils.isIDCard18(idCard)){
            ToastUtils.show(" 请输入18位身份证号");
            return;
        }

        // The argument order follows the contract: mobile first, then name, then ID number.
        getPresenter().addPayee(phone,name,idCard);

    }
}
