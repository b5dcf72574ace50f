/*
 * Shows the merchant's QR code image loaded from a URL the server returns, and saves the displayed
 * image to the gallery on request. The url field links the two steps: it stays empty until a
 * successful response supplies a non-empty value, and the save button refuses to act while it is
 * empty.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.library.util.PermissionUtil;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.model.beans.DeResultBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.SaveImageUtil;
import com.obvora.small.android.util.ToastUtils;

import okhttp3.Call;

/**
 * 商户二维码：显示并可保存到相册（与收款码页面同一布局）
 */
public class MerchantCodeActivity extends BaseActivity {
    private ImageView qrCodeImgView;
    private String url = "";

    @Override
    protected int getContentView() {
        return R.layout.merchant_gather_activity;
    }

    @Override
    protected void initView() {
        isShowBack(true);
        setCenterText("商户二维码");
        // The activity itself is the listener; onClick below filters by view id.
        findViewById(R.id.save_qr_code).setOnClickListener(this);
        qrCodeImgView = (ImageView) findViewById(R.id.my_identity_qcode);
        new RequestService(this).queryMerchantQrCodeApi(new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String msg) {
                ToastUtils.makeText(msg);
            }

            @Override
            public void requestSuccess(Call call, String result) {
                DeResultBean bean = new Gson().fromJson(result, DeResultBean.class);
                // Success needs success equal to 1 and a value whose string form is non-empty;
                // anything else shows the server's error message and leaves url empty.
                if (bean.success == 1 && bean.value != null && !TextUtils.isEmpty(bean.value.toString())) {
                    url = bean.value.toString();
                    ImageLoader.loadImage(url, qrCodeImgView);
                } else {
                    ToastUtils.makeText(bean.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Lets BaseActivity handle the click before this screen's own check.
        super.onClick(view);
        if (view.getId() == R.id.save_qr_code) {
            if (TextUtils.isEmpty(url)) {
                ToastUtils.makeText("二维码为空");
            } else if (PermissionUtil.verifyCameraPermissions(this)
                    && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Reached only when both the permission check passes and external storage is
                // mounted; the image is taken from qrCodeImgView.
                SaveImageUtil.saveImageToGallery(this, qrCodeImgView);
            } else {
                ToastUtils.makeText("请检查是否开启读写权限");
            }
        }
    }
}
