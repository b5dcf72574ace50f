/*
 * Shows the details of a one-time red packet passed in as a serialized ValueBean under the
 * "valueBean" extra: the packet count, the fixed or random amount per packet, the frozen total,
 * the validity period and two counters. Tapping the check-unreceived text opens
 * DisQrCodeRedPacketActivity and passes the packet id as a string extra named "id".
 */
package com.obvora.small.android.controller.activity.redpacket;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.model.beans.red_packet.QueryRedPacketDetailsBean;

public class OneTimeQrCodeActivity extends BaseActivity {

    TextView  tv_dis_validity,tv_received_num,tv_one_check_unreceived,tv_unreceived_num,tv_freeze_money,tv_red_packet_describe;
    /**
     * Set once in initView from the intent. It stays null when the extra is missing; then every
     * text keeps its layout default and the click does nothing.
     */
    QueryRedPacketDetailsBean.ValueBean bean;

      @Override
    protected int getContentView() {
          return R.layout.a_one_time_qr_code;
    }

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("一次性红包");

        tv_dis_validity =  (TextView)findViewById( R.id.tv_dis_validity);
        tv_received_num =  (TextView)findViewById( R.id.tv_received_num);
        tv_one_check_unreceived = (TextView)findViewById(R.id.tv_one_check_unreceived);
        tv_unreceived_num = (TextView) findViewById(R.id.tv_unreceived_num);
        tv_freeze_money = (TextView)findViewById(R.id.tv_dis_freeze_money);
        tv_red_packet_describe =(TextView)findViewById(R.id.tv_dis_describe);




        bean = (QueryRedPacketDetailsBean.ValueBean) getIntent().getSerializableExtra("valueBean");
        if (bean!=null){
       // Equal min and max means every packet has the same value. Amounts are kept in hundredths
       // of a yuan, so a min_amount of 150 is shown as 1.5元.
       if (bean.getRpInfo().getMin_amount()==bean.getRpInfo().getMax_amount()){
           tv_red_packet_describe.setText("红包数量"+bean.getRpInfo().getRp_number()+"个，单个红包固定金额"
                   +(bean.getRpInfo().getMin_amount() / 100.0)+"元");
       }else {
           tv_red_packet_describe.setText("红包数量"+bean.getRpInfo().getRp_number()
                   +"个，单个红包随机金额最低"+(bean.getRpInfo().
                   getMin_amount() / 100.0)+"元,最高"
                   +(bean.getRpInfo().getMax_amount()/100.0)+"元");
    }




            tv_freeze_money.setText("本次冻结养老金额"+
                    (bean.getRpInfo().getTotal_amount()/100.0)+"元");
            tv_dis_validity.setText("有效期限"+bean.getRpInfo().getStart_time()+"-"+bean.getRpInfo().getEnd_time());
            tv_unreceived_num.setText(""+bean.getYesRpNum());
            tv_received_num.setText(""+bean.getNotRpNum());
        }

        // The activity itself is the listener; onClick below picks the view by its id.
        tv_one_check_unreceived.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the check-unreceived id is handled here.
        super.onClick(v);

        switch (v.getId()){
            case R.id.tv_one_check_unreceived:
               // Checks both the bean and its packet info before reading the id, since the bean is
               // null when the extra was missing.
               if (bean!=null&&bean.getRpInfo()!=null){

                   Intent intent = new Intent();
                   intent.setClass(this,DisQrCodeRedPacketActivity.class);

                   // The id is turned into a String by joining it to an empty string, so the
                   // receiving screen has to read it with getStringExtra.
                   intent.putExtra("id",""+bean.getRpInfo().getId());

                   startActivity(intent);
               }
                break;
        }

    }
}
