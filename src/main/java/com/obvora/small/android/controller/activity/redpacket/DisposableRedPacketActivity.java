/*
 * Shows a one-time red packet passed in through the intent extra "valueBean", fetches its QR code
 * image URL from the server, and lets the user save that QR image to the gallery. initView reads
 * the bean and, only when it is present, fills in the id and time range and starts the request.
 * The asynchronous callback stores the URL in the url field and loads the image. onClick checks
 * that same field before saving. A failed response whose message contains "登录" opens the login
 * screen and closes this one.
 */
package com.obvora.small.android.controller.activity.redpacket;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.library.util.PermissionUtil;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.model.beans.DeResultBean;
import com.obvora.small.android.model.beans.red_packet.QueryRedPacketInfoBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.SaveImageUtil;
import com.obvora.small.android.util.ToastUtils;

import okhttp3.Call;

/**
 * 一次性领取红包二维码
 */

public class DisposableRedPacketActivity extends BaseActivity {

    Button btn_download_qr_cord;
    ImageView iv_fixed_qr_code;

    private TextView tv_id;
    private TextView tv_data;
    private TextView tv_fixed_qr_code;
    /**
     * Stays empty until a successful QR response arrives, and onClick treats an empty value as no
     * QR code yet.
     */
    String url = "";

    /**
     * Null when the intent carries no "valueBean" extra, and then the screen stays blank and no
     * request is made.
     */
    QueryRedPacketInfoBean.ValueBean valueBean;

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("一次性红包详情");

        tv_id = (TextView) findViewById(R.id.tv_dis_red_packet_id);
        tv_data = (TextView) findViewById(R.id.tv_dis_red_packet_data);
        tv_fixed_qr_code = (TextView) findViewById(R.id.tv_fixed_qr_code);

        iv_fixed_qr_code = (ImageView) findViewById(R.id.iv_fixed_qr_code);

        btn_download_qr_cord = (Button) findViewById(R.id.btn_download_qr_cord);
        btn_download_qr_cord.setOnClickListener(this);

        valueBean = (QueryRedPacketInfoBean.ValueBean) getIntent().getSerializableExtra("valueBean");

        tv_fixed_qr_code.setText("一次性领取二维码");

        if(valueBean != null) {

            tv_id.setText(valueBean.getId() + "");
            // The request is asynchronous, so the time range below is set before any QR result
            // comes back.
            getRedPacketQRUrl();
            tv_data.setText(valueBean.getStart_time() + "-" + valueBean.getEnd_time());
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()){

            case R.id.btn_download_qr_cord:
                // Passes when the network is up or a URL is already known, but the inner check
                // still needs a URL, so being online with no URL shows the empty-QR message.
                if (CommonUtil.isNetworkAvailable(this) || !TextUtils.isEmpty(url)){
                    if (!TextUtils.isEmpty(url)){
                        // A failed permission check and unmounted storage both end in the same
                        // read/write permission message.
                        if (PermissionUtil.verifyCameraPermissions(this)){

                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                                // Saves whatever the ImageView currently shows, so the image must
                                // have finished loading for the saved file to hold the QR code.
                                SaveImageUtil.saveImageToGallery(this,iv_fixed_qr_code);
                            }else {
                                ToastUtils.makeText("请检查是否开启读写权限");
                            }
                        }else {
                            ToastUtils.makeText("请检查是否开启读写权限");
                        }
                    }else {
                        ToastUtils.makeText("二维码为空");
                    }
                }else {
                    ToastUtils.makeText("请检查网络");
                }
                break;
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.a_dis_red_packet_status;
    }


    /**
     * 获取二维码url
     */
    public void getRedPacketQRUrl(){

        // Sends an empty string as the first argument and the packet id turned into text as the
        // second.
        new RequestService(this).getRedPacketQRUrl("", "" + valueBean.getId(), new ResultCallback(this) {

            @Override
            public void requestFailure(Call call, String errorMsg) {
                ToastUtils.makeText(errorMsg);
            }

            @Override
            public void requestSuccess(Call call, String successMsg) {
                Gson gson = new Gson();
                DeResultBean bean = gson.fromJson(successMsg, DeResultBean.class);

                // A success value of 1 means the value field holds the QR URL, and it is stored
                // before loading so the download button can use it.
                if (bean.success == 1) {
                    url = bean.getValue().toString();
                    ImageLoader.loadImage(bean.getValue().toString(), iv_fixed_qr_code);

                } else {
                    // Needing to log in is detected only by a substring of the error message.
                    if (bean.getErrorMsg().contains("登录")){
                        DisposableRedPacketActivity.this.startActivity(new Intent(DisposableRedPacketActivity.this, LoginActivity.class));
                        DisposableRedPacketActivity.this.finish();
                    }else {
                        ToastUtils.makeText(bean.getErrorMsg().toString());
                    }
                }
            }
        });
    }
}
