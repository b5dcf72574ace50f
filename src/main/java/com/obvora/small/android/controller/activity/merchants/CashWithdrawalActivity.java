/*
 * Lets the merchant withdraw part or all of the balance received in the "availMoney" extra to the
 * bank card the server returns. initView starts the card query, whose callback fills cashBean, the
 * card views and the confirm button text. The confirm path validates the typed amount, requires
 * cashBean to be loaded, and asks for confirmation using that button text. submitWithdrawal then
 * sends the amount in fen; on success it opens CashWithdrawalresultsActivity with card details and
 * the button text before its first comma, then finishes. A failed card query closes the screen.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.library.util.ConstantsUtil;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.pay.QueryMerchantExtractCashBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.DialogUtil;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

import okhttp3.Call;

/**
 * 返现提现页面
 */
public class CashWithdrawalActivity extends BaseActivity {

    /**
     * Amount in yuan as typed; the watcher below keeps at most two decimal places.
     */
    private EditText cash_num_edit; // 输入框
    private Button confirmButton; // 确定
    private IWXAPI wxApi;
    TextView tv_cash_num, tv_all_cash, tv_bank_name, tv_username, tv_service_charge;
    ImageView iv_bank_logo;

    String service_money = "";

    @Override
    protected int getContentView() {
        return R.layout.cash_withdrawal_activity;
    }

    @Override
    protected void initView() {
        // Creates the WeChat API object and registers the app id held in ConstantsUtil.
        wxApi = WXAPIFactory.createWXAPI(CashWithdrawalActivity.this, ConstantsUtil.WX_APP_ID, true);
        wxApi.registerApp(ConstantsUtil.WX_APP_ID);
        setCenterText("提现");
        isShowBack(true);

        tv_cash_num = (TextView) findViewById(R.id.tv_cash_num);  //可用余额
        tv_all_cash = (TextView) findViewById(R.id.tv_all_cash);   //提现全部
        tv_bank_name = (TextView) findViewById(R.id.tv_bank_name); //银行名字
        tv_username = (TextView) findViewById(R.id.tv_username); //户名 + 卡号尾号
        tv_service_charge = (TextView) findViewById(R.id.tv_service_charge);

        iv_bank_logo = (ImageView) findViewById(R.id.iv_bank_logo);

        tv_all_cash.setOnClickListener(this);


        cash_num_edit = (EditText) findViewById(R.id.cash_num_edit);
        // The card query is asynchronous, so cashBean may still be null when the user first taps
        // confirm.
        getQueryMerchantExtractCash();

        cash_num_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 小数点后最多保留两位
                if (s.toString().contains(".")) {
                    // Counts the characters after the dot and cuts anything past the second, e.g.
                    // "12.345" has 3 after the dot and becomes "12.34". setText fires this watcher
                    // again, but the shortened text has exactly two decimals, so it stops;
                    // setSelection puts the cursor back at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        cash_num_edit.setText(s);
                        cash_num_edit.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmButton = (Button) findViewById(R.id.confirm_cash_button);
        confirmButton.setOnClickListener(this);

        // Double.parseDouble throws on a null or non-numeric extra, so this screen must be started
        // with a numeric "availMoney" string.
        availMoney = Double.parseDouble(getIntent().getStringExtra("availMoney"));

        // Uses the double's own string form, e.g. 12.5 shows as "12.5".
        tv_cash_num.setText("当前养老金预存金额" + availMoney + "元");

    }

    /**
     * Balance in yuan from the intent; it caps the amount and is what "withdraw all" fills in.
     */
    double availMoney;
    /**
     * Card and button text from the server; null until the card query's reply has been parsed.
     */
    QueryMerchantExtractCashBean cashBean;

    @Override
    public void onClick(View v) {
        super.onClick(v);


        switch (v.getId()) {
            case R.id.tv_all_cash:

                // Fills the field with the full balance as a double string, e.g. "12.5"; the
                // watcher then trims it to two decimals if needed.
                cash_num_edit.setText(availMoney + "");

                break;
            case R.id.confirm_cash_button:

                final String chargeNum = cash_num_edit.getText().toString();

                // The network check comes first, so offline taps show only a toast and never
                // validate or submit.
                if (!CommonUtil.isNetworkAvailable(CashWithdrawalActivity.this)) { // 没有网络
                    ToastUtils.makeText("暂无网络，请稍候重试");
                    return;
                }

                // Checks run in order and the first failure alerts: empty, literal zeros, a
                // leading or trailing dot, a parsed zero, below 2 yuan, then above the balance.
                // For example ".5" is stopped by the dot check before any parsing, and "1.5"
                // passes the zero checks but fails the 2-yuan minimum.
                if (StringUtil.isEmpty(chargeNum)) {
                    Misc.alert("请输入提现金额");
                } else if (chargeNum.equals("0") || (chargeNum.equals("0.0") | chargeNum.equals("00.0"))) {
                    Misc.alert("提现金额不能为0");

                } else if ((chargeNum.startsWith(".") || chargeNum.endsWith("."))) {
                    Misc.alert("请输入提现金额");
                } else if ((Double.parseDouble(chargeNum) == 0)) {
                    Misc.alert("提现金额不能为0");

                } else if (Double.parseDouble(chargeNum) < 2) {
                    Misc.alert("提现金额不能小于2元");
                } else if (Double.parseDouble(chargeNum) > Double.parseDouble(getIntent().getStringExtra("availMoney"))) {

                    ToastUtils.makeText("提现金额不能大于可用余额");
                } else {

                    // A null cashBean means the card reply has not arrived; the query is started
                    // again and the user has to tap once more.
                    if (cashBean == null) {
                        ToastUtils.makeText("卡信息加载中，请稍候重试");
                        getQueryMerchantExtractCash();
                        return;
                    }
                    //确认提现
                    DialogUtil.showTwoButtonDialog(CashWithdrawalActivity.this, "提示", cashBean.getValue().getExtract_cash_button() , "取消", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // chargeNum is final so this listener can pass the validated string to
                            // the request.
                            submitWithdrawal(chargeNum);

                        }
                    });

                }
                break;
        }
    }


    private void submitWithdrawal(String chargeNum) {


        //  提现金额（元转分）
        BigDecimal a = new BigDecimal(chargeNum);
        BigDecimal b = new BigDecimal(100);
        final String amountInFen = a.multiply(b).longValue() + "";
        new RequestService(this).getAddMerchantExtractCash(amountInFen, "200",new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String errorMsg) {
                ToastUtils.makeText(errorMsg);
            }

            @Override
            public void requestSuccess(Call call, String returnData) {
                Gson gson = new Gson();
                ResultBeanInfo result = gson.fromJson(returnData, ResultBeanInfo.class);
                if (result.success == 1) {
                    Intent intent = new Intent();
                    // Builds "bank (last four digits) account name", which needs an account number
                    // of at least four characters.
                    intent.putExtra("content", cashBean.getValue().getBank_name() + " (" + cashBean.getValue().getAccount_num().substring(cashBean.getValue().getAccount_num().length() - 4, cashBean.getValue().getAccount_num().length()) + ") " + cashBean.getValue().getAccount_name());
                    // Passes the button text up to its first comma, so that text must contain a
                    // comma.
                    intent.putExtra("btn", cashBean.getValue().getExtract_cash_button().substring(0, cashBean.getValue().getExtract_cash_button().indexOf(",")));
                    intent.setClass(CashWithdrawalActivity.this, CashWithdrawalresultsActivity.class);
                    startActivity(intent);
                    // Finishing here means going back from the result screen skips this form.
                    finish();
                } else {


                    ToastUtils.makeText(result.errorMsg);
                }
            }
        });
    }


    public void getQueryMerchantExtractCash() {
        // 查询商家卡信息

        new RequestService(this).getQueryMerchantExtractCash(new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String errorMsg) {
                ToastUtils.makeText(errorMsg);
            }

            @Override
            public void requestSuccess(Call call, String returnData) {
                Gson gson = new Gson();
                // cashBean is assigned before the success check, so it is non-null after any
                // parsed reply, including a failed one.
                cashBean = gson.fromJson(returnData, QueryMerchantExtractCashBean.class);
                if (cashBean.isSuccess() == 1) {

                    ImageLoadUtil.loadLogoUrlImage(CashWithdrawalActivity.this, cashBean.getValue().getBank_logo(), iv_bank_logo, 0);
                    tv_bank_name.setText(cashBean.getValue().getBank_name()); //银行名字
                    String cardnum = cashBean.getValue().getAccount_num().toString().trim();
                    // Shows the name and the last four digits of the trimmed account number, e.g.
                    // "6222001234" shows "1234".
                    tv_username.setText(cashBean.getValue().getAccount_name() + " 尾号(" + cardnum.substring(cardnum.length() - 4, cardnum.length()) + ")"); //户名 + 卡号尾号

                    tv_service_charge.setText("提现金额" );
                    confirmButton.setText(cashBean.getValue().getExtract_cash_button());

                } else {
                    // A failed card query closes the screen, because nothing can be submitted
                    // without card details.
                    CashWithdrawalActivity.this.finish();
                    ToastUtils.makeText(cashBean.getErrorMsg().toString());
                }
            }
        });

    }
}
