/*
 * Shows the chosen bank card's details and collects name, card number and phone to confirm it,
 * then moves on to phone verification. The card id arrives through the "key_string" extra, and the
 * card detail is requested only when that id is non-empty. getBankCardDetailCallback fills in the
 * hints, the id type label and the agreement URL. On success, verifyBankBindCallback hands the
 * entered phone to PPFVerifyPhoneActivity under "key_string_i" and finishes.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.PPBankcardDetailResp;
import com.obvora.small.android.ui.account.loginpassword.logic.IPayPasswordForget3Contract;
import com.obvora.small.android.ui.account.loginpassword.logic.PayPasswordForget3Presenter;
import com.obvora.small.android.ui.html.HtmlAct;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.KeyboardUtils;
import com.lib.utils.input.InputUtil;
import com.lib.utils.toast.ToastUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.teltavel.login.main.style2.logic.CheckParams;
import com.teltavel.login.widget.Watch;

@Presenter(PayPasswordForget3Presenter.class)
public class PayPasswordForget3Activity extends BaseActivity<IPayPasswordForget3Contract.IPresenter> implements IPayPasswordForget3Contract.IView {
    @BindView(R.id.tv_auth_contract)
    TextView tvAuthContract;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.tv_id_type)
    TextView tv_id_type;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_card_number)
    EditText et_card_number;
    @BindView(R.id.et_phone)
    EditText et_phone;

    /**
     * Agreement page address taken from the card detail; it stays null until the detail arrives,
     * so tapping the agreement link before then does nothing.
     */
    private String h5Url;
    private String id;
    /**
     * Stored in confirm so that verifyBankBindCallback forwards the same value the request used.
     */
    private String phone;
    @Override
    public int getContentViewRsId() {
        return R.layout.activity_pay_password_forget3;
    }

    @Override
    public void init() {
        id = getIntent().getStringExtra("key_string");
    }

    @Override
    public void initView() {
        setupNavigationView(true).initBaseNavigation(this, R.string.confirm_bank_card_info);

        Watch.of(et_name, et_card_number, et_phone).beginWatch(tv_confirm);
    }

    @Override
    public void initListener() {
        tvAuthContract.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        et_name.setFilters(new InputFilter[]{InputUtil.emojiFilter});

        // Without an id there is nothing to look up, so the hints, the id type label and the
        // agreement link stay empty.
        if (getPresenter()!=null && !TextUtils.isEmpty(id)){
            getPresenter().getBankCardDetail(id);
        }
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.tv_auth_contract:
                if (!TextUtils.isEmpty(h5Url)) {
                    HtmlAct.show(mContext, "信息授权协议", h5Url);
                }
                break;
            case R.id.tv_confirm:
                confirm();
                break;
            default:
                break;
        }
    }

    /**
     * Name and card number are trimmed, so input made only of spaces counts as empty and stops
     * with a toast. The phone is passed through CheckParams before the presenter is called.
     */
    public void confirm() {
        KeyboardUtils.hideIMM(mContext, et_name);
        KeyboardUtils.hideIMM(mContext, et_card_number);
        KeyboardUtils.hideIMM(mContext, et_phone);
        String name = et_name.getText().toString().trim();
        String cardNumber = et_card_number.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(cardNumber)) {
            ToastUtils.show("卡号不能为空");
            return;
        }

        CheckParams.CheckParamsBuilder builder = new CheckParams.CheckParamsBuilder();
        CheckParams bean = builder.phone(phone).build();
        if (!bean.phoneCheck()) {
            if (getPresenter()!=null){
                getPresenter().verifyBankBind(id, cardNumber, phone);
            }
        }
    }

    @Override
    public void getBankCardDetailCallback(PPBankcardDetailResp outResp) {
        // The saved details appear as hints, not as text, so the fields still read empty and the
        // empty checks in confirm still require the user to type them.
        ViewSetDataUtil.setTextViewData(tv_id_type, outResp.getType());

        et_name.setHint(outResp.getName());
        et_card_number.setHint(outResp.getId_card());
        h5Url = outResp.getUrl();
    }

    @Override
    public void verifyBankBindCallback() {
        Intent intent = new Intent(mContext, PPFVerifyPhoneActivity.class);
        intent.putExtra("key_string_i", phone);
        ActivityUtils.launchActivity(mContext, intent);
        finish();
    }

}
