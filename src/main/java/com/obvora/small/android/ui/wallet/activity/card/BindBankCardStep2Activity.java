/*
 * Second step of binding: shows the name and card number passed from step 1. Through the presenter
 * it loads the card type and the authorization-agreement URL. Confirming binds the card via the
 * presenter when mIsSetPayPsd is true, and otherwise opens pay-password setup. Event 117 also
 * starts the bind. After a successful bind it posts event 118, which closes step 1 and makes the
 * card list show a tip and refresh. It then opens pay-password setup when skipType is 1, or
 * finishes with RESULT_OK otherwise.
 */
package com.obvora.small.android.ui.wallet.activity.card;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.AuthAgreementResp;
import com.obvora.small.android.data.bean.PayPasswordResp;
import com.obvora.small.android.data.bean.account.wallet.card.BankCardResp;
import com.obvora.small.android.data.bean.account.wallet.card.CardTypeResp;
import com.obvora.small.android.data.bean.common.ApiListResp;
import com.obvora.small.android.data.req.account.wallet.card.MyCardListReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.account.paypassword.PayPasswordModify2Activity;
import com.obvora.small.android.ui.html.HtmlAct;
import com.obvora.small.android.ui.wallet.activity.card.logic.BindCardStep2Presenter;
import com.obvora.small.android.ui.wallet.activity.card.logic.IBindCardStep2Contract;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.http.load.HttpLoader;
import com.lib.utils.activity.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

@Presenter(BindCardStep2Presenter.class)
public class BindBankCardStep2Activity extends BaseActivity<IBindCardStep2Contract.IPresenter> implements IBindCardStep2Contract.IView {

    @BindView(R.id.bank_card_bind_card_name_tv)
    TextView mBankCardBindCardNameTv;
    @BindView(R.id.bank_card_bind_card_no_tv)
    TextView mBankCardBindCardNoTv;
    @BindView(R.id.bank_card_bind_card_type_tv)
    TextView mBankCardBindCardTypeTv;
    @BindView(R.id.bank_card_bind_check_box_cb)
    CheckBox mBankCardBindCheckBoxCb;
    @BindView(R.id.bank_card_bind_confirm_btn)
    Button mBankCardBindConfirmBtn;
    String mName;
    String mCardNo;
    /**
     * Starts from the "key_string_iii" extra, defaulting to true. When false, setViewsValue may
     * flip it to true if the user already has bound cards.
     */
    boolean mIsSetPayPsd;
    String mCardType;
    /**
     * Stays null until getAgreementCallback delivers a URL.
     */
    private String agreementUrl;
    private int skipType;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bank_card_bind_step2;
    }

    @Override
    public void init() {
        mCardType = getIntent().getStringExtra("key_string");
        mName = getIntent().getStringExtra("key_string_i");
        mCardNo = getIntent().getStringExtra("key_string_ii");
        mIsSetPayPsd = getIntent().getBooleanExtra("key_string_iii", true);
        skipType = getIntent().getIntExtra("key_int", 0);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The button starts enabled regardless of the checkbox; only a later change of the
        // checkbox ties it to the checked state.
        mBankCardBindConfirmBtn.setEnabled(true);
        mBankCardBindCheckBoxCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mBankCardBindConfirmBtn.setEnabled(b);
            }
        });
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, "确认银行卡");
        mBankCardBindCardNameTv.setText(mName);
        mBankCardBindCardNoTv.setText(mCardNo);
        // Results arrive through onLoadCardTypeResult and getAgreementCallback.
        getPresenter().getCardType(mCardNo);
        getPresenter().getAgreement();

        // With no pay password reported, the existing card list is fetched. Any bound card sets
        // the flag to true, so confirming binds directly. For example, two cards give true and an
        // empty list gives false. A failed request or a null list leaves the flag false.
        if (!mIsSetPayPsd) {
            HttpLoader.getInstance().get(new MyCardListReq(), new SimpleHttpCallback<ApiListResp<BankCardResp>>() {
                @Override
                public void onError(int sourceCode, Throwable e) {
                    super.onError(sourceCode, e);
                }

                @Override
                public void onSuccess(ApiListResp<BankCardResp> data) {
                    if (data != null && data.getLists() != null) {
                        mIsSetPayPsd = data.getLists().size() > 0 ? true : false;
                    }
                }
            });
        }
    }

    @OnClick({R.id.bank_card_bind_confirm_btn, R.id.bank_card_bind_protocol_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_card_bind_card_type_tv:

                break;
            case R.id.bank_card_bind_confirm_btn:
                // The branch follows the flag's value at tap time, so a card-list reply that has
                // not yet arrived still leads to pay-password setup.
                if (mIsSetPayPsd) {
                    getPresenter().bindBankCard(mName, mCardNo);
                } else {
                    jump();
                }
                break;
            case R.id.bank_card_bind_protocol_tv:
                // Taps before the agreement loads, or after a null or empty URL, do nothing.
                if (!TextUtils.isEmpty(agreementUrl)) {
                    HtmlAct.show(mContext, "信息授权协议", agreementUrl);
                }
                break;
        }
    }

    @Override
    public void onClickDispatch(View view) {

    }

    /**
     * Opens PayPasswordModify2Activity with a title string and mode 1 in its extras.
     */
    private void jump() {
        Intent intent = new Intent(mContext, PayPasswordModify2Activity.class);
        intent.putExtra("key_string", "设置支付密码");
        intent.putExtra("key_int", 1);
        ActivityUtils.launchActivity(mContext, intent);
    }

    @Override
    public void onBindBankResult(boolean success) {
        if (success) {
            ToastUtils.show("绑定成功");
            // Posted before finishing so step 1 can close and the card list can show its success
            // tip and refresh.
            EventBus.getDefault().post(new EventBusUtils.Events(118));
            // Skip type 1 continues into pay-password setup instead of returning a result to the
            // caller.
            if (skipType == 1) {
                jump();
                finish();
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onLoadCardTypeResult(CardTypeResp cardTypeResp) {
        if (cardTypeResp != null) {
            String type = cardTypeResp.getType();
            mBankCardBindCardTypeTv.setText(type);
        }
    }

    @Override
    public void verifyUserIsSetPasswordCallback(PayPasswordResp payPasswordResp) {

    }

    @Override
    public void getAgreementCallback(AuthAgreementResp authAgreementResp) {
        // A null response leaves agreementUrl unchanged, so the protocol link stays inert.
        if (authAgreementResp == null) {
            return;
        }
        agreementUrl = authAgreementResp.getBind_card_url();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        // Event 117 starts the same bind call that confirm makes when a pay password is already
        // set, using the stored name and number.
        if (events.cmd == 117) {
            getPresenter().bindBankCard(mName, mCardNo);
        }
    }


}
