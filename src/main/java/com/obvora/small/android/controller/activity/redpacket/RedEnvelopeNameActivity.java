/*
 * Shows the details of one red packet, loaded by the "id" extra, and lets the user end it, open
 * its detail or QR-code screens, or pick a join period. initView binds the views and reads the
 * "title", "isHome" and "id" extras. onResume then calls queryRedPacketInfo, whose success
 * callback stores the parsed value in bean and rpInfoBean before setData fills the views. The
 * detail, type and period clicks read bean and qr_type, so until a load succeeds they show a retry
 * toast instead of navigating. The header back button and the hardware back key both start
 * MainActivity when isHome is set, otherwise RedEnvelopeActivity, and then finish this screen.
 */
package com.obvora.small.android.controller.activity.redpacket;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.MainActivity;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.red_packet.QueryRedPacketDetailsBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.DialogUtil;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.util.StringUtil;
import com.obvora.small.android.util.ToastUtils;

import okhttp3.Call;

/**
 * 红包管理界面
 */
public class RedEnvelopeNameActivity extends BaseActivity {
    /**
     * Hidden in initView when BaseApplication.isBoss is false; its confirmation dialog is the only
     * path to endRedPacketIn.
     */
    private Button btn_end_task;
    /**
     * Drives the radio image together with isgx; the toggle listener and setData's joined branch
     * always set the two to opposite values.
     */
    private boolean isChecked = false;
    private RelativeLayout main_header_iv_back;

    private TextView tv_received_people;
    private TextView tv_unreceived_num;
    private TextView tv_unreceived_amount;
    private TextView tv_received_num;
    private TextView tv_received_amount;
    private TextView tv_red_all_num;
    private TextView tv_grant_all_amount;
    private TextView tv_red_packet_n_name;
    private TextView tv_deadline_n;
    private TextView tv_creation_date_n;


    /**
     * Last successfully loaded value, null until queryRedPacketInfo succeeds; the detail and
     * QR-code screens receive it whole as the Serializable extra "valueBean".
     */
    private QueryRedPacketDetailsBean.ValueBean bean;
    /**
     * Assigned together with bean; setData fills the views only when it is non-null.
     */
    private QueryRedPacketDetailsBean.ValueBean.RpInfoBean rpInfoBean;
    //参加时间
    private String joinTime;
    //退出时间
    private String exitTime;

    private RelativeLayout rl_check_details;
    private TextView tv_select_industry;
    private TextView tv_selective_type;


    /**
     * Radio image for joining the platform activity; setData disables it after each load that has
     * info, and a disabled view does not run its click listener.
     */
    private ImageView img_agree_protocol;

    /**
     * Must be true before tv_select_industry opens OptionDateActivity; setData sets it when the
     * packet has both join and exit times.
     */
    private boolean isgx = false;
    /**
     * Copied from the loaded info in setData; "1" routes the type click to
     * FixationRedPacketActivity, and other values route it to OneTimeQrCodeActivity.
     */
    private String qr_type;

    /**
     * Red packet id from the "id" extra; both the info query and the end request send it.
     */
    private String id;

    @Override
    protected int getContentView() {
        return R.layout.a_red_envelope_name;
    }
    private ImageView iv_logo;


    /**
     * Made visible by setData only when the packet has both join and exit times.
     */
    LinearLayout ll_crete_name;

    TextView tv_create_message_hint;
    /**
     * Hidden by setData for every type other than "1".
     */
    LinearLayout ll_hint_name;

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        // The launching intent must carry a "title" extra, because toString is called directly on
        // the result of getStringExtra.
        setCenterText(getIntent().getStringExtra("title").toString());
        btn_end_task= (Button) findViewById(R.id.btn_end_task);
        btn_end_task.setOnClickListener(this);
        rl_check_details= (RelativeLayout) findViewById(R.id.rl_check_details);
        rl_check_details.setOnClickListener(this);
        tv_received_people= (TextView) findViewById(R.id.tv_received_people);
        tv_unreceived_num= (TextView) findViewById(R.id.tv_unreceived_num);
        tv_unreceived_amount= (TextView) findViewById(R.id.tv_unreceived_amount);
        tv_received_num= (TextView) findViewById(R.id.tv_received_num);
        tv_received_amount= (TextView) findViewById(R.id.tv_received_amount);
        tv_red_all_num= (TextView) findViewById(R.id.tv_red_all_num);
        tv_grant_all_amount= (TextView) findViewById(R.id.tv_grant_all_amount);
        tv_red_packet_n_name= (TextView) findViewById(R.id.tv_red_packet_n_name);
        tv_deadline_n= (TextView) findViewById(R.id.tv_deadline_n);
        tv_creation_date_n= (TextView) findViewById(R.id.tv_creation_date_n);
        iv_logo= (ImageView) findViewById(R.id.iv_red_packet_n_logo);
        tv_select_industry= (TextView) findViewById(R.id.tv_select_industry);
        tv_select_industry.setOnClickListener(this);
        tv_selective_type= (TextView) findViewById(R.id.tv_selective_type);
        tv_selective_type.setOnClickListener(this);
        img_agree_protocol= (ImageView) findViewById(R.id.img_agree_protocol);
        img_agree_protocol.setOnClickListener(this);
        ll_crete_name=(LinearLayout)findViewById(R.id.ll_crete_name);
        tv_create_message_hint=(TextView)findViewById(R.id.tv_create_message_hint);
        ll_hint_name=(LinearLayout)findViewById(R.id.ll_hint_name);
        // Picks the back destination for both the header button and the hardware back key.
        isHome = getIntent().getBooleanExtra("isHome",false);
        main_header_iv_back = (RelativeLayout) findViewById(R.id.main_header_iv_back);
        main_header_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if(isHome) {
                    intent.setClass(RedEnvelopeNameActivity.this, MainActivity.class);
                }else {
                    intent.setClass(RedEnvelopeNameActivity.this, RedEnvelopeActivity.class);
                }
                startActivity(intent);
                finish();
            }
        });

        // isChecked is still false at this point, so the radio starts as icon_radio_up.
        if(isChecked){
            img_agree_protocol.setImageResource(R.drawable.icon_radio_on);
        } else {
            img_agree_protocol.setImageResource(R.drawable.icon_radio_up);
        }
        // Each tap flips isChecked and isgx in opposite directions: from both false, the first tap
        // shows icon_radio_up with isgx false, and the second shows icon_radio_on with isgx true.
        img_agree_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isChecked){
                    img_agree_protocol.setImageResource(R.drawable.icon_radio_up);
                    isChecked=true;
                    isgx=false;
                }else{
                    img_agree_protocol.setImageResource(R.drawable.icon_radio_on);
                    isChecked=false;
                    isgx=true;
                }
            }
        });
        // Read here but first used in onResume, which runs after initView.
        id = getIntent().getStringExtra("id");

        if (!BaseApplication.isBoss){
            btn_end_task.setVisibility(View.GONE);
        }
    }

    boolean isHome=false;
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the figures when the user returns from the detail,
        // QR-code or date screens.
        queryRedPacketInfo(id);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_end_task:
                String title="确定要结束养老金红包活动吗？结束后当前活动的冻结金额(即还未被领取的红包)将退回您的预存账号";
                // Asks for confirmation first; only the second button ("确定结束") dismisses the
                // dialog and runs endRedPacketIn.
                DialogUtil.showTwoButtonDialog(this, "提示", title, "取消", "确定结束",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                endRedPacketIn();
                            }
                        });

                break;
            case R.id.rl_check_details:
                // Needs a loaded value with info; the whole bean is passed, not only rpInfo.
                if(bean!=null&&bean.getRpInfo()!=null) {
                    Intent intent1=new Intent();
                    intent1.setClass(this,RedPacketDetailsActivity.class);
                    Bundle mBundle1 = new Bundle();
                    mBundle1.putSerializable("valueBean",bean);
                    intent1.putExtras(mBundle1);
                    startActivity(intent1);
                }else {
                    ToastUtils.makeText("请稍后重试");
                }
                break;
            case R.id.tv_select_industry:
                // Checked in order: no loaded info gives a retry toast, missing both join and exit
                // time gives a not-joined toast, and otherwise isgx decides whether the picker
                // opens.
                if(bean==null||bean.getRpInfo()==null){
                    ToastUtils.makeText("请稍后重试");
                }else if(TextUtils.isEmpty(bean.getRpInfo().getJoin_time())&&TextUtils.isEmpty(bean.getRpInfo().getExit_time())){
                    ToastUtils.makeText("该红包尚未参加平台活动");
                }else{
                    if(isgx) {
                        if(bean!=null&&bean.getRpInfo()!=null) {
                            Intent intent2 = new Intent();
                            intent2.setClass(this, OptionDateActivity.class);
                            // The picker receives the packet's validity start and end plus its
                            // current join and exit times.
                            intent2.putExtra("start_time",bean.getRpInfo().getStart_time());
                            intent2.putExtra("end_time",bean.getRpInfo().getEnd_time());
                            intent2.putExtra("join_time",bean.getRpInfo().getJoin_time());
                            intent2.putExtra("exit_time",bean.getRpInfo().getExit_time());
                            intent2.setFlags(1);
                            // Request code 101 is matched in onActivityResult, which writes the
                            // chosen range into tv_select_industry.
                            startActivityForResult(intent2, 101);
                        }
                    }else{
                        ToastUtils.makeText("请先勾选是否参加活动");
                    }
                }
                break;
            case R.id.tv_selective_type:
                if(bean!=null&&bean.getRpInfo()!=null) {
                    // qr_type is set by setData in the same load that makes rpInfo non-null.
                    if (qr_type.equals("1")) {
                        Intent intent2 = new Intent();
                        intent2.setClass(this, FixationRedPacketActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("valueBean", bean);
                        intent2.putExtras(mBundle);
                        startActivity(intent2);
                    } else {
                        Intent intent2 = new Intent();
                        intent2.setClass(this, OneTimeQrCodeActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("valueBean", bean);
                        intent2.putExtras(mBundle);
                        startActivity(intent2);
                        // This break leaves the switch directly; the break after the if/else is
                        // reached only by the other branches.
                        break;
                    }
                }else {
                    ToastUtils.makeText("请稍后重试");
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // resultCode is not consulted, so any returned data is shown; for example joinTime
                // "a" and exitTime "b" become "a-b".
                if (data != null) {
                    exitTime = data.getStringExtra("exitTime");
                    joinTime = data.getStringExtra("joinTime");
                    tv_select_industry.setText(joinTime+"-"+exitTime);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 查询红包信息
     */
    public void queryRedPacketInfo(String id) {
        RequestService requestService = new RequestService(this);
        // On success with isSuccess() equal to 1, bean and rpInfoBean are assigned before setData,
        // because setData tests rpInfoBean.
        requestService.queryRedPacketInfo(id, new ResultCallback() {
            // On failure a retry toast is shown, and whatever loaded last stays on screen.
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText("请稍后重试");
            }

            @Override
            public void requestSuccess(Call call, String response) {

                Gson gson = new Gson();
                QueryRedPacketDetailsBean packetCountBean = gson.fromJson(response, QueryRedPacketDetailsBean.class);
                if (packetCountBean.isSuccess() == 1) {
                    rpInfoBean=packetCountBean.getValue().getRpInfo();
                    bean=packetCountBean.getValue();
                    setData(packetCountBean.getValue());
                } else {
                    // A response whose success flag is not 1 shows the same retry toast as a
                    // failed request, and nothing already on screen changes.
                    ToastUtils.makeText("请稍后重试");
                }
            }
        });
    }

    /**
     * 将数据设置到页面上
     */

    public void setData(QueryRedPacketDetailsBean.ValueBean value){

        // A null rpInfo leaves every view showing the values from the previous load.
        if(rpInfoBean!=null){
            ImageLoadUtil.loadUrlImage(this, value.getRpInfo().getAd_img_url(), iv_logo);

            tv_received_people.setText(""+value.getPersonNum());
            tv_received_num.setText(""+value.getYesRpNum());
            // Amounts arrive in hundredths and are divided by 100.0 before formatting, so 1234
            // becomes 12.34.
            tv_received_amount.setText(""+ StringUtil.formatTwoZero(value.getYesRpAmount()/100.0));
            tv_unreceived_num.setText(""+value.getNotRpNum());
            tv_unreceived_amount.setText(""+StringUtil.formatTwoZero(value.getNotRpAmount()/100.0));

            // Titles longer than 8 characters are cut to their first 8 plus "...", so a
            // 10-character title shows 8 characters and the ellipsis.
            if(value.getRpInfo().getRp_title().length()>8){
                tv_red_packet_n_name.setText(value.getRpInfo().getRp_title().toString().substring(0,8)+"...");
            }else{
                tv_red_packet_n_name.setText(value.getRpInfo().getRp_title());
            }

            tv_red_all_num.setText(""+value.getRpInfo().getRp_number());
            tv_grant_all_amount.setText(""+StringUtil.formatTwoZero(value.getRpInfo().getTotal_amount()/100.0));
            tv_deadline_n.setText(value.getRpInfo().getStart_time()+"-"+value.getRpInfo().getEnd_time());
            // This call replaces the text set on the line above, so only the version with the
            // label prefix is displayed.
            tv_deadline_n.setText("有效期限："+value.getRpInfo().getStart_time()+"-"+value.getRpInfo().getEnd_time());

            // The creation time is shown only when it is longer than 10 characters; empty or
            // shorter values leave the previous text in place.
            if(!TextUtils.isEmpty(value.getRpInfo().getCreate_time())&&value.getRpInfo().getCreate_time().length()>10){
                tv_creation_date_n.setText("创建时间："+value.getRpInfo().getCreate_time());
            }

            qr_type=value.getRpInfo().getQr_type();

            // Type "1" leaves ll_hint_name as it is; every other type hides it.
            if(value.getRpInfo().getQr_type().equals("1")){
                tv_selective_type.setText("固定二维码红包");
            }else{
                ll_hint_name.setVisibility(View.GONE);
                tv_selective_type.setText("一次性二维码红包");
            }
            // Both join and exit times present means the packet has joined: the radio shows on,
            // the create row is visible, and isgx allows the date picker to open.
            if(!TextUtils.isEmpty(value.getRpInfo().getJoin_time())&&!TextUtils.isEmpty(value.getRpInfo().getExit_time())){
                img_agree_protocol.setImageResource(R.drawable.icon_radio_on);
                isChecked=false;
                ll_crete_name.setVisibility(View.VISIBLE);
                img_agree_protocol.setEnabled(false);
                isgx=true;
                tv_create_message_hint.setText("已参加小确幸平台送红包活动");
            }else{
                // The radio is disabled here too, but isgx is not changed on this path, so it
                // keeps the value it already had.
                img_agree_protocol.setEnabled(false);
                img_agree_protocol.setImageResource(R.drawable.icon_radio_up);
                tv_create_message_hint.setText("未参加小确幸平台送红包活动");

            }
        }

    }

    /**
     * Ends the activity for id; on success it opens RedEnvelopeActivity and finishes, and
     * otherwise it shows the server's errorMsg.
     */
    public void endRedPacketIn() {
        new RequestService(this).endRedPacketIn(id, new ResultCallback(this) {

            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText("上传数据失败");
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);
                if (resultBeanInfo.success == 1) {
                    Intent i = new Intent(RedEnvelopeNameActivity.this, RedEnvelopeActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    ToastUtils.makeText(resultBeanInfo.errorMsg);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                // Uses the same destinations as the header back button, then still passes the key
                // to super.onKeyDown after finish.
                if(isHome) {
                    intent.setClass(RedEnvelopeNameActivity.this, MainActivity.class);
                }else {
                    intent.setClass(RedEnvelopeNameActivity.this, RedEnvelopeActivity.class);
                }
                startActivity(intent);
                finish();
                break;
        }
        return super.onKeyDown(keyCode,event);
    }
}
