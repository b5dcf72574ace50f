/*
 * Binds a points-ratio settings screen: the header gets a title, a back button and a "save" text,
 * and the two input fields for points count and exchange amount are looked up and kept in fields.
 */
package com.obvora.small.android.controller.activity.integral;

import android.widget.EditText;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;

public class IntegralRatioActivity extends BaseActivity{

    private EditText ed_integral_num;
    private EditText ed_exchange_money;

    @Override
    protected void initView() {
        setCenterText("积分兑换比例");
        isShowBack(true);
        setRightTxt("保存");

        ed_integral_num = (EditText) findViewById(R.id.ed_integral_num);
        ed_exchange_money = (EditText) findViewById(R.id.ed_exchange_money);

    }

    @Override
    protected int getContentView() {
        return R.layout.a_integral_ratio;
    }
}
