/*
 * Shows the withdrawal outcome from two extras sent by CashWithdrawalActivity: "btn" goes into
 * tv_account_data and "content" (bank, last four digits, account name) into tv_results12. Tapping
 * cash_withl_ewaulra just closes the screen.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.view.View;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;

/**
 * 返现提现结果
 */
public class CashWithdrawalresultsActivity extends BaseActivity {

    TextView cash_withl_ewaulra, tv_account_data, tv_results1;

    @Override
    protected int getContentView() {
        return R.layout.a_cash_back_case_withdraw_results;
    }

    @Override
    protected void initView() {
        setCenterText("提现");
        isShowBack(true);
        cash_withl_ewaulra = (TextView) findViewById(R.id.cash_withl_ewaulra);
        cash_withl_ewaulra.setOnClickListener(this);

        // A missing extra yields null, which TextView.setText shows as empty text.
        content = getIntent().getStringExtra("content");
        btn_text = getIntent().getStringExtra("btn");

        tv_account_data = (TextView) findViewById(R.id.tv_account_data);
        tv_results1 = (TextView) findViewById(R.id.tv_results12);

        tv_account_data.setText(btn_text);
        tv_results1.setText(content);


    }

    /**
     * Declared after initView but filled there from the intent before the views use them.
     */
    String content, btn_text;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cash_withl_ewaulra:
                finish();
                break;
        }
    }
}
