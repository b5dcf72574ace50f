/*
 * First step of binding a card: collects the holder name and card number and forwards them to
 * BindBankCardStep2Activity. The pay-password flag and skip type received from the caller are
 * forwarded with them. On start the presenter is asked for real-name data, and a returned name
 * fills the name field. The next button is enabled only while the card-number field is non-empty.
 * The screen registers for events and closes itself when event 118 arrives, which step 2 posts
 * after a successful bind.
 */
package com.obvora.small.android.ui.wallet.activity.card;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.account.wallet.card.CardTypeResp;
import com.obvora.small.android.data.bean.account.wallet.card.RealNameResp;
import com.obvora.small.android.ui.wallet.activity.card.logic.BindCardStep1Presenter;
import com.obvora.small.android.ui.wallet.activity.card.logic.IBindCardStep1Contract;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;

@Presenter(BindCardStep1Presenter.class)
public class BindBankCardStep1Activity extends BaseActivity<IBindCardStep1Contract.IPresenter> implements IBindCardStep1Contract.IView {

    @BindView(R.id.bind_card_step_1_name_et)
    EditText mBindCardStep1NameEt;
    @BindView(R.id.bank_card_bind_next_step_btn)
    Button mBankCardBindNextStepBtn;
    @BindView(R.id.bind_card_step_1_card_no_et)
    EditText mBindCardStep1CardNoEt;

    /**
     * Read from the "key_string" extra, defaulting to true. It is forwarded unchanged to step 2
     * under "key_string_iii", where it decides whether confirming binds directly.
     */
    private boolean isSetPayPsd;
    /**
     * Read from "key_int", defaulting to 0, and forwarded unchanged. Step 2 treats 1 as a request
     * to open pay-password setup after binding.
     */
    private int skipType;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bank_card_bind_step1;
    }

    @Override
    public void init() {
        skipType = getIntent().getIntExtra("key_int", 0);
        isSetPayPsd = getIntent().getBooleanExtra("key_string", true);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mBindCardStep1CardNoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness is checked. For example, typing one digit enables the button and
                // clearing the field disables it again; no format or length validation happens
                // here.
                if (s.toString().length() > 0) {
                    mBankCardBindNextStepBtn.setEnabled(true);
                } else {
                    mBankCardBindNextStepBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, "绑定银行卡");
        // The presenter reports back through onLoadRealNameInfoSuccess.
        getPresenter().loadRealNameVerifyInfo();
    }

    @OnClick(R.id.bank_card_bind_next_step_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_card_bind_next_step_btn:

                // The click path sends name, number, flag and skip type but no card type; step 2
                // loads the type itself.
                String name = mBindCardStep1NameEt.getText().toString();
                String cardNo = mBindCardStep1CardNoEt.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putString("key_string_i", name);
                bundle.putString("key_string_ii", cardNo);
                bundle.putBoolean("key_string_iii", isSetPayPsd);
                bundle.putInt("key_int", skipType);
                ActivityUtils.launchActivity(mContext, BindBankCardStep2Activity.class, bundle);
                break;
        }
    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void onLoadRealNameInfoSuccess(RealNameResp realNameResp) {
        // A non-null result only fills in the name. The field is explicitly enabled only when no
        // real-name data comes back, so the user can type the name.
        if (realNameResp != null) {
            mBindCardStep1NameEt.setText(realNameResp.getRealname());
        } else {
            mBindCardStep1NameEt.setEnabled(true);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        // Event 118 is posted by step 2 after a successful bind, so this screen closes along with
        // it.
        if (events.cmd == 118) {
            finish();
        }
    }


    @Override
    public void onLoadCardTypeResult(CardTypeResp cardTypeResp) {
        // A null result launches nothing. Otherwise this builds the same bundle as the click path,
        // plus the card type under "key_string".
        if (cardTypeResp != null) {
            String name = mBindCardStep1NameEt.getText().toString();
            String cardNo = mBindCardStep1CardNoEt.getText().toString();
            String type = cardTypeResp.getType();

            Bundle bundle = new Bundle();
            bundle.putString("key_string", type);
            bundle.putString("key_string_i", name);
            bundle.putString("key_string_ii", cardNo);
            bundle.putBoolean("key_string_iii", isSetPayPsd);
            bundle.putInt("key_int", skipType);
            ActivityUtils.launchActivity(mContext, BindBankCardStep2Activity.class, bundle);
        }
    }
}
