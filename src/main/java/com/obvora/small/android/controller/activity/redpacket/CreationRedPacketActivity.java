/*
 * Lets the user choose between a fixed-amount red packet and a second kind, marking the chosen row
 * with the success icon and the other row with the fill icon. The starting choice comes from the
 * launching intent's flags. The next button forwards the choice to CreationRuleActivity as flags 1
 * or 2, then finishes this screen. The header back button and the hardware back key both open
 * RedEnvelopeActivity and finish, instead of popping back.
 */
package com.obvora.small.android.controller.activity.redpacket;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;

/**
 * 创建红包活动
 */
public class CreationRedPacketActivity extends BaseActivity {


    /**
     * True while the fixed-amount row is selected. The next button reads only this field to decide
     * which code to send.
     */
    boolean isfixation = true;
    private Button btn_red_packet_next;
    RelativeLayout main_header_iv_back;
    /**
     * Selection code: 1 for fixed amount and 2 for the second kind. It is first read from the
     * incoming intent flags.
     */
    int index;
    private Button btn_next;

    private ImageView iv_red_packet_fixation;
    private ImageView iv_red_packet_single_use;
    private RelativeLayout rl_red_packet_fixation;
    private RelativeLayout rl_red_packet_single_use;

    @Override
    protected int getContentView() {
        return R.layout.a_creation_red_packet;
    }

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("创建红包活动");

        main_header_iv_back = (RelativeLayout) findViewById(R.id.main_header_iv_back);
        main_header_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(CreationRedPacketActivity.this, RedEnvelopeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Flags equal to exactly 1 start on fixed amount. Any other value, including 0 when the
        // caller set none, starts on the second kind.
        index = getIntent().getFlags();


        //固定金额
        rl_red_packet_fixation = (RelativeLayout) findViewById(R.id.rl_red_packet_fixation);
        iv_red_packet_fixation = (ImageView) findViewById(R.id.iv_red_packet_fixation);

        //一次性
        rl_red_packet_single_use = (RelativeLayout) findViewById(R.id.rl_red_packet_single_use);
        iv_red_packet_single_use = (ImageView) findViewById(R.id.iv_red_packet_single_use);

        btn_red_packet_next = (Button) findViewById(R.id.btn_red_packet_next);
        btn_red_packet_next.setOnClickListener(this);
        rl_red_packet_fixation.setOnClickListener(this);
        rl_red_packet_single_use.setOnClickListener(this);

        if (index == 1) {
            index = 1;
            iv_red_packet_fixation.setBackgroundResource(R.drawable.icon_success);
            iv_red_packet_single_use.setBackgroundResource(R.drawable.icon_fill);
        } else {
            index = 2;
            // isfixation starts true, so it must be cleared here. Otherwise the next button would
            // send 1 while the screen shows the second kind as selected.
            isfixation = false;
            iv_red_packet_fixation.setBackgroundResource(R.drawable.icon_fill);
            iv_red_packet_single_use.setBackgroundResource(R.drawable.icon_success);
        }


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_red_packet_next:
                // The code is derived from isfixation rather than index, because tapping the
                // second row leaves index unchanged. For example: start on fixed, tap the second
                // row, press next. index was 1, but 2 is sent.
                if (isfixation == true) {
                    index = 1;
                    Intent intent = new Intent();
                    // The choice travels as the intent's flags value. Finishing keeps this screen
                    // off the back stack.
                    intent.setFlags(index);
                    intent.setClass(CreationRedPacketActivity.this, CreationRuleActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    index = 2;
                    Intent intent = new Intent();
                    intent.setFlags(index);
                    intent.setClass(CreationRedPacketActivity.this, CreationRuleActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;

            //固定金额
            case R.id.rl_red_packet_fixation:
                index = 1;
                isfixation = true;
                iv_red_packet_fixation.setBackgroundResource(R.drawable.icon_success);
                iv_red_packet_single_use.setBackgroundResource(R.drawable.icon_fill);
                break;
            //随机金额
            case R.id.rl_red_packet_single_use:
                // Only isfixation changes here; index is reset when next is pressed.
                isfixation = false;
                iv_red_packet_fixation.setBackgroundResource(R.drawable.icon_fill);
                iv_red_packet_single_use.setBackgroundResource(R.drawable.icon_success);
                break;
            default:

                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and replaced by opening RedEnvelopeActivity, matching the
        // header back button. Other keys keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, RedEnvelopeActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
