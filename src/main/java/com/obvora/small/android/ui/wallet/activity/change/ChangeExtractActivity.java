/*
 * Screen for withdrawing the small-change balance to a bank card, with fields for the card, the
 * amount and the current balance text. Tapping the card area opens BankCardSelectDialog. Tapping
 * the withdraw button starts ExtractProgressActivity and closes this screen at once.
 */
package com.obvora.small.android.ui.wallet.activity.change;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.wallet.dialog.BankCardSelectDialog;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.entity.BaseBean;
import com.lib.utils.activity.ActivityUtils;

/**
 * 零钱提现
 */
public class ChangeExtractActivity extends BaseActivity {
    @BindView(R.id.change_extract_bank_icon_iv)
    ImageView mChangeExtractBankIconIv;
    @BindView(R.id.change_extract_bank_name_tv)
    TextView mChangeExtractBankNameTv;
    @BindView(R.id.change_extract_bank_no_tv)
    TextView mChangeExtractBankNoTv;
    @BindView(R.id.change_extract_input_et)
    EditText mChangeExtractInputEt;
    @BindView(R.id.change_extract_current_money_des_tv)
    TextView mChangeExtractCurrentMoneyDesTv;
    @BindView(R.id.change_extract_btn)
    Button mChangeExtractBtn;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_change_extract;
    }

    @Override
    public void setViewsValue() {
        // Only the title is set here; the card name, number and balance text keep whatever the
        // layout gives them.
        setupNavigationView(false).initBaseNavigation(this, "零钱提现");
    }

    @OnClick({R.id.change_extract_bank_click_zone_ll, R.id.change_extract_btn, R.id.change_extract_allin_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_extract_bank_click_zone_ll:
                // The dialog is built with mContext but shown against this activity.
                BankCardSelectDialog.create(mContext)
                        .setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                            @Override
                            public void click(String text, int position) {

                            }

                            @Override
                            public void click(BaseBean baseBean, int position) {

                            }
                        })
                        .show(ChangeExtractActivity.this);
                break;
            case R.id.change_extract_btn:
                // Finishing right after the launch removes this screen from the back stack, so
                // pressing back from the progress screen does not return here.
                ActivityUtils.launchActivity(this, ExtractProgressActivity.class);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen this activity started for a result that returns RESULT_OK closes this one
        // too; other result codes leave it open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
