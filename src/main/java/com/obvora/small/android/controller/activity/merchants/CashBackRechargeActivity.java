/*
 * Shows the merchant's available balance and frozen amount, refetching both on every resume
 * through two independent requests whose callbacks fill the views. The balance arrives in fen and
 * is converted to a yuan string kept in availMoney. The withdrawal button passes that string as
 * the "availMoney" extra to CashWithdrawalActivity, and shows a toast instead when no non-zero
 * value has loaded. The recharge button opens RechargeActivity and is shown only when
 * BaseApplication.isBoss is true. The info icon explains the frozen amount in a dialog, and the
 * right title text opens PayRankActivity and closes this screen.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.fragment.merchant.PayRankActivity;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.activities.QueryRegisterInfo;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.DialogUtil;
import com.obvora.small.android.util.StringUtil;
import com.obvora.small.android.util.ToastUtils;

import java.math.BigInteger;
import java.util.Locale;

import okhttp3.Call;

/**
 * 账户余额
 */
public class CashBackRechargeActivity extends BaseActivity {

    private TextView balanceTxt; //可用余额
    private TextView rechargeButton;
    private TextView cash_withdrawal_button;

    /**
     * Balance in yuan as a decimal string, written only by getRemainMoney; it stays null until the
     * first successful reply, so withdrawal is refused until then.
     */
    private String availMoney;

    Button button;

    private TextView tv_assetOccupancy;  //冻结金额
    private ImageView iv_pay_hint;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, CashBackRechargeActivity.class);
        return intent;
    }

    @Override
    protected int getContentView() {
        return R.layout.cash_back_recharge_activity;
    }

    @Override
    protected void initView() {
        setCenterText("账户余额");
        setRightTxt("记录");
        isShowBack(true);
        balanceTxt = (TextView) findViewById(R.id.total_balance);
        rechargeButton = (Button) findViewById(R.id.recharge_button);
        tv_assetOccupancy = (TextView) findViewById(R.id.tv_assetOccupancy);
        iv_pay_hint = (ImageView) findViewById(R.id.iv_pay_hint);
        iv_pay_hint.setOnClickListener(this);

        // Visibility is set in both branches, so the recharge entry depends only on the boss flag
        // at view creation.
        if (BaseApplication.isBoss) {
            rechargeButton.setVisibility(View.VISIBLE);
        }else {
            rechargeButton.setVisibility(View.GONE);
        }

        rechargeButton.setOnClickListener(this);

        cash_withdrawal_button = (TextView) findViewById(R.id.cash_withl_button);
        cash_withdrawal_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No network means only a toast; the balance check and navigation are skipped.
                if (!CommonUtil.isNetworkAvailable(CashBackRechargeActivity.this)) {
                    ToastUtils.makeText("网络连接异常");

                } else {

                    // Navigation needs a loaded balance that parses to a non-zero number, e.g.
                    // "12.5" opens withdrawal while "0.0" falls to the toast.
                    if (!TextUtils.isEmpty(availMoney) && (availMoney == null || Double.parseDouble(availMoney) != 0)) {
                        Intent i = new Intent();
                        i.putExtra("availMoney", availMoney);
                        i.setClass(CashBackRechargeActivity.this, CashWithdrawalActivity.class);
                        startActivity(i);

                    } else {
                        ToastUtils.makeText("您没有可提现余额，请先充值");

                    }
                }
            }
        });
    }

    @Override
    public void onRightTxtClick(View v) {
        super.onRightTxtClick(v);
        // The screen finishes after opening the records, so going back from them does not return
        // here.
        startActivity(new Intent(mContent, PayRankActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both queries run on every resume, so the figures refresh after coming back from recharge
        // or withdrawal.
        getRemainMoney();
        getAssetOccupancy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_pay_hint:
                DialogUtil.showOneButtonDialog(this, "提示", "冻结金额是指已经创建生效但未被领取的红包总额，若红包到期后未被领取，则将退回您的账户余额", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.recharge_button:
                startActivity(RechargeActivity.newIntent(this));
                break;
        }
    }


    /**
     * Loads the merchant info, converts avail_money from fen to a yuan string in availMoney, and
     * shows it with two decimals.
     */
    private void getRemainMoney() {
        // 查询商家信息
        new RequestService(this).getMerchantInfoApi(new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String errorMsg) {
                ToastUtils.makeText(errorMsg);
            }

            @Override
            public void requestSuccess(Call call, String returnData) {
                Gson gson = new Gson();
                QueryRegisterInfo result = gson.fromJson(returnData, QueryRegisterInfo.class);
                if (result.success == 1) {
                    // Values of nine or more digits go through BigInteger so no double rounding
                    // can creep in; shorter ones go through double, e.g. "1250" gives 12.5 and
                    // availMoney "12.5".
                    if (result.value.avail_money.length() >= 9) {
                        // 金额单位为分，大数用 BigInteger 换算成元
                        BigInteger money = new BigInteger(result.value.avail_money);
                        BigInteger bg = new BigInteger("100");
                        // Integer part plus a two-digit remainder, e.g. "123456789" gives 1234567
                        // and 89, so "1234567.89"; a remainder of 5 pads to "05". abs keeps a
                        // negative remainder from adding a second minus sign: -105 gives -1 and 5,
                        // so "-1.05".
                        availMoney = money.divide(bg) + "." + String.format(Locale.US, "%02d", money.remainder(bg).abs());

                    } else {
                        double money = Double.parseDouble(result.value.avail_money);
                        availMoney = money / 100 + "";

                    }
                    // Display goes through formatTwoZero, while availMoney keeps the unpadded form
                    // that is passed on to withdrawal.
                    balanceTxt.setText(StringUtil.formatTwoZero(Double.parseDouble(availMoney)));

                } else {
                    // A server-side failure is shown as an alert and leaves the previous balance
                    // and availMoney unchanged.
                    Misc.alert(result.errorMsg);
                }
            }
        });
    }

    private void getAssetOccupancy() {
        // 查询冻结金额
        new RequestService(this).assetOccupancy(new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String errorMsg) {
                ToastUtils.makeText(errorMsg);
            }

            @Override
            public void requestSuccess(Call call, String returnData) {
                Gson gson = new Gson();
                ResultBeanInfo result = gson.fromJson(returnData, ResultBeanInfo.class);
                if (result.success == 1) {
                    // The frozen amount is also in fen, e.g. "2500" shows as 25.00; a non-success
                    // reply leaves the old text as it was.
                    tv_assetOccupancy.setText(StringUtil.formatTwoZero(Double.parseDouble(result.value) / 100));

                }
            }
        });
    }
}
