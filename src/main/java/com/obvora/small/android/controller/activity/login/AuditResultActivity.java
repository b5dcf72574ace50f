/*
 * Shows the progress of a shop registration review, chosen by a state string that callers pass
 * through newIntent. initView reads that string back from the launching intent. It then switches
 * the image, the message and the visibility of the resubmit link between an in-review layout and a
 * failed layout. Tapping the resubmit link replaces this screen with the registration screen.
 */
package com.obvora.small.android.controller.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;

public class AuditResultActivity extends BaseActivity {

    private ImageView stateImg;
    private TextView submitStateInfo;
    private TextView auditProcess;
    private TextView resetShopInfo;
    /**
     * Extra key under which newIntent stores the state and initView reads it back.
     */
    private static String STATE = "audit_state";


    public static Intent newIntent(Context context,String state){
        Intent intent = new Intent(context,AuditResultActivity.class);
        intent.putExtra(STATE,state);
        return intent;
    }


    @Override
    protected void initView() {
        setCenterText("审核进度");
        isShowBack(true);

        stateImg = (ImageView) findViewById(R.id.state_img);
        submitStateInfo = (TextView) findViewById(R.id.submit_state_info);
        auditProcess = (TextView) findViewById(R.id.audit_process);
        resetShopInfo = (TextView) findViewById(R.id.reset_shop_info);
        resetShopInfo.setOnClickListener(this);


        // Only "2" (in review) and "0" (failed) change the layout; any other state keeps the
        // defaults from audit_result_activity.
        if(getIntent() != null){
            if(getIntent().getStringExtra(STATE).equals("2")){
                //正在审核
                stateImg.setImageResource(R.drawable.icon_shenhe);
                submitStateInfo.setText("您的资料正在审核");
                auditProcess.setText("预计还有一天完成审核");
                auditProcess.setVisibility(View.GONE);
                resetShopInfo.setVisibility(View.GONE);
            }

            // The failed case shows the resubmit link and a reason line, while the in-review case
            // hides both.
            if(getIntent().getStringExtra(STATE).equals("0")){
                //审核失败
                stateImg.setImageResource(R.drawable.icon_shibai);
                submitStateInfo.setText("您的资料审核失败");
                auditProcess.setText("您的资料由于提交的信息有误，所以没有通过");
                resetShopInfo.setVisibility(View.VISIBLE);
            }


        }





    }

    /**
     * The click is passed to BaseActivity first; only the resubmit link is handled here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.reset_shop_info:
                //重新提交
                startActivity(RegisterActivity.newIntent(this));
                // Finishing here means backing out of the registration screen does not land on
                // this result page again.
                finish();

                break;
        }


    }

    @Override
    protected int getContentView() {
        return R.layout.audit_result_activity;
    }
}
