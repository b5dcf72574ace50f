/*
 * Cash-back screen for a scanned code. initView takes a rebate percentage and a scan result string
 * from the intent, shows the phone number parsed from that string, and updates the rebate live as
 * the user types the amount spent. Tapping the pay button runs judgeNumFormat, which checks the
 * amount's format and, only if it passes, fills rewardBackBean with amounts in hundredths. The
 * back key closes the screen with RESULT_OK.
 */
package com.obvora.small.android.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.library.util.Logger;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.model.beans.activities.RewardBackBean;
import com.obvora.small.android.util.StringUtilDn;
import com.obvora.small.android.view.crop.Log;

import java.text.DecimalFormat;

public class SweepCodeCashBackActivity extends BaseActivity{


    private String mRatio;
    private TextView sweepBackRatioRate,realBackNumTV;
    private EditText realChargeET;
    private RewardBackBean rewardBackBean = new RewardBackBean();
    private double realCharge;
    /**
     * Formats with at most two decimals, no trailing zeros and no grouping: 5.0 shows as "5" and
     * 1.5 as "1.5".
     */
    DecimalFormat decimalFormat = new DecimalFormat("###################.##");
    private double rate;
    private TextView userPhoneNum;
    private String result;
    private String serizableNum;
    private Button qrCodePayButton;

    private final int UPDATE_MONEY_NUM = 2;
    /**
     * ratioRate must parse as a double, and result must hold at least two "&"-separated key=value
     * pairs, because initView reads both without checks.
     */
    public static Intent newIntent(Context packageContext, String ratioRate, String result) {
        Intent intent = new Intent(packageContext, SweepCodeCashBackActivity.class);
        intent.putExtra("ratioRate",ratioRate);
        intent.putExtra("result",result);
        return intent;
    }

    @Override
    protected void initView() {
        setCenterText("扫码返金");
        isShowBack(true);
        Logger.i("ininini","          1 次");
        mRatio = getIntent().getStringExtra("ratioRate");
        result = getIntent().getStringExtra("result");
        // rate is a percentage: the rebate is the amount times rate divided by 100.
        rate = Double.parseDouble(mRatio);
        userPhoneNum = (TextView) findViewById(R.id.user_phone_num);
        // result is split into key=value pairs, and only the values are used, by position. For
        // "a=111&b=222" the phone number is "111" and the serial number is "222".
        String[] strings = result.split("&");

        Log.e("=====result======"+result);
        String[] firstStrings = strings[0].split("=");

        String phoneNum = firstStrings[1];

        String[] secondStrings = strings[1].split("=");

        serizableNum = secondStrings[1];

        userPhoneNum.setText(phoneNum);

        sweepBackRatioRate = (TextView) findViewById(R.id.sweep_code_ratio_rate);
        sweepBackRatioRate.setText(mRatio);
        realBackNumTV = (TextView) findViewById(R.id.real_back_num);
        qrCodePayButton = (Button) findViewById(R.id.qr_code_pay_button);
        qrCodePayButton.setOnClickListener(this);
        realChargeET = (EditText) findViewById(R.id.real_charge);
        realChargeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes on every change: an amount of 50 at rate 10 gives 50*10/100 = 5,
                // shown as "5". An empty field or a lone "." shows 0 instead of being parsed.
                String editNum = realChargeET.getText().toString();
                if(!StringUtilDn.isEmpty(editNum) && !editNum.equals(".")){
                    double realBackNum = Double.parseDouble(editNum) * rate / 100;
                    realBackNumTV.setText(""+decimalFormat.format(realBackNum));
                }else{
                    realBackNumTV.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Repeats the calculation after the edit and leaves the text unchanged when the
                // field is empty or ".".
                String editNum = realChargeET.getText().toString();
                if(!StringUtilDn.isEmpty(editNum) && !editNum.equals(".")){
                    double realBackNum = Double.parseDouble(editNum) * rate / 100;
                    realBackNumTV.setText(""+decimalFormat.format(realBackNum));
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.qr_code_pay_button:
                judgeNumFormat(realChargeET.getText().toString());
                break;
        }

    }

    /**
     * Amounts are multiplied by 100 and formatted, so "12.5" becomes "1250". The rebate is taken
     * from the displayed text, so it matches what the user saw.
     */
    private void rewardBackByQrCode(){
            rewardBackBean.ratio = mRatio;
            rewardBackBean.realCharge = decimalFormat.format(Double.parseDouble(realChargeET.getText().toString())*100);
            rewardBackBean.personAppLoginName = userPhoneNum.getText().toString();
            rewardBackBean.currency = decimalFormat.format(Double.parseDouble(realBackNumTV.getText().toString())*100);

            rewardBackBean.serialNumber = serizableNum;
    }

    /**
     * Accepts only positive amounts with at most two decimal places and no leading zero, except a
     * single 0 before the point. "0.5" and "12.34" pass; "", ".", "0", "05", "00.5", ".5", "5."
     * and "1.234" are rejected.
     */
    private void judgeNumFormat(String editText) {
        if(StringUtilDn.isEmpty(editText)||editText.equals(".")){
            Misc.alert("请填写正确的消费金额");
        }else{
            //判断基本金额是否小于等于0
            if(Double.parseDouble(editText)<=0) {
                Misc.alert("请填写正确的消费金额");
            }else {

                if(editText.contains(".")) {
                    //小数点的位置不能在第一个或最后一个
                    if (editText.startsWith(".") || editText.endsWith(".")) {
                        Misc.alert("请填写正确的消费金额");
                    } else {
                        //小数点后面的位数不能超过两位
                        int len = editText.length();
                        int indexPoint = editText.indexOf(".");
                        // len - indexPoint counts the point plus the digits after it, so a value
                        // above 3 means three or more decimals: "1.234" gives 5 - 1 = 4.
                        if(len-indexPoint>3){
                            Misc.alert("小数点后最多保留2位");
                        }else{

                            if (editText.startsWith("0")) {
                                // The part before the point may only be "0" when it starts with 0;
                                // "00.5" gives "00" and is rejected.
                                String decimalPiont = editText.substring(0, indexPoint);
                                if(decimalPiont.length()>1){
                                    Misc.alert("请填写正确的消费金额");
                                }else{
                                    //正确的返金金额
                                    rewardBackByQrCode();
                                }
                            }else{
                                //正确的返金金额
                                rewardBackByQrCode();
                            }

                        }
                    }
                }else{
                    //editText没有小数点
                    if(!editText.contains(".")&&editText.startsWith("0")){
                        Misc.alert("请填写正确的消费金额");
                    }else {
                        //正确的返金金额
                        rewardBackByQrCode();
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with RESULT_OK and an empty intent; the method returns false for every key
        // and never calls super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.sweep_code_cash_back_activity;
    }

}
