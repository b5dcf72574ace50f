/*
 * Screen for topping up the small-change balance, with the chosen payment way and an amount field;
 * onViewClicked handles its two clickable areas. Tapping the payment-way area opens
 * ChargeWayDialog preselected on the current choice, then updates the icon and label from the
 * picked position. Tapping the charge button shows a success toast and closes the screen. The
 * label text doubles as the record of the current choice, so the places that set it and the check
 * that reads it must use the same string.
 */
package com.obvora.small.android.ui.wallet.activity.change;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.wallet.dialog.ChargeWayDialog;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.entity.BaseBean;

/**
 * 零钱充值
 */
public class ChangeChargeActivity extends BaseActivity {

    @BindView(R.id.change_charge_bank_icon_iv)
    ImageView mChangeChargeBankIconIv;
    @BindView(R.id.change_charge_bank_name_tv)
    TextView mChangeChargeBankNameTv;
    @BindView(R.id.change_charge_bank_no_tv)
    TextView mChangeChargeBankNoTv;
    @BindView(R.id.change_charge_input_et)
    EditText mChangeChargeInputEt;
    @BindView(R.id.change_charge_btn)
    Button mChangeChargeBtn;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_change_charge;
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, "零钱充值");
        // Starts on the "微信" label, which setDefaultIndex later maps to index 0.
        mChangeChargeBankNameTv.setText("微信");
    }

    @OnClick({R.id.change_charge_bank_click_zone_ll, R.id.change_charge_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_charge_bank_click_zone_ll:
                ChargeWayDialog.create(mContext)
                        .setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                            @Override
                            public void click(BaseBean baseBean, int position) {

                            }

                            @Override
                            public void click(String text, int position) {
                                // Position 0 selects "微信"; any other position, not only 1, selects
                                // "支付宝".
                                if (position == 0) { //微信
                                    mChangeChargeBankIconIv.setImageResource(R.drawable.ic_pay_way_wechat);
                                    mChangeChargeBankNameTv.setText("微信");
                                } else {
                                    mChangeChargeBankIconIv.setImageResource(R.drawable.ic_pay_way_alipay);
                                    mChangeChargeBankNameTv.setText("支付宝");
                                }
                            }
                        })
                        .setDefaultIndex(mChangeChargeBankNameTv.getText().equals("微信") ? 0 : 1)
                        .show(ChangeChargeActivity.this);
                break;
            case R.id.change_charge_btn:
                showToast("充值成功", false);
                finish();
                break;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void init() {

    }

    @Override
    public void onClickDispatch(View view) {

    }
}
