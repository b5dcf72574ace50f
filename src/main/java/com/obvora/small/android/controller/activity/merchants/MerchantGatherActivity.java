/*
 * Shows the merchant's payment QR code fetched from the server and lets the user save the
 * displayed image to external storage and the system gallery. initView binds the views and then
 * starts the fetch. A successful response stores the image address in url and loads it into the
 * ImageView. The save button only proceeds once url is non-empty, the permission check passes and
 * external storage is mounted; saving then snapshots the ImageView itself rather than downloading
 * the address again.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.library.util.PermissionUtil;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.model.beans.DeResultBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;

/**
 * 商户收款码
 */
public class MerchantGatherActivity extends BaseActivity {

    /**
     * Extra key under which newIntent stores the QR string given by the caller.
     */
    private static final String PAY_QR_CODE = "PAY_QR_CODE";

    private ImageView qrCodeImgView;
    private TextView my_identity_qcode,saveQrCodeTV;
    private Bitmap mBitMap;
    /**
     * Address from the last successful fetch; it stays empty until then, and the save button
     * refuses to act while it is empty.
     */
    String url = "";
    private String payQrCode;

    public static Intent newIntent(Context context, String payQrcode) {
        Intent intent = new Intent(context, MerchantGatherActivity.class);
        intent.putExtra(PAY_QR_CODE, payQrcode);
        return intent;
    }

    @Override
    protected void initView() {
        isShowBack(true);
        setCenterText("商户收款码");
        saveQrCodeTV = (TextView) findViewById(R.id.save_qr_code);
        saveQrCodeTV.setOnClickListener(this);
        qrCodeImgView = (ImageView) findViewById(R.id.my_identity_qcode);
        // Runs last so qrCodeImgView is already bound when the response callback loads the image
        // into it.
        getMerchantMoneyCollectQr();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.save_qr_code:
                // An empty url means the fetch has not succeeded yet or returned an empty value,
                // so there is no image to save.
                if (TextUtils.isEmpty(url)) {// 判空
                    ToastUtils.makeText("请先设置账户");
                    return;
                }

                //检查权限
                boolean permission = PermissionUtil.verifyCameraPermissions(this);
                // A failed permission check and unmounted storage both end with the same
                // read/write hint, so the toast alone does not tell them apart.
                if (permission) {
                    // 检查sdCard
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        saveImageToGallery(this);
                    } else {
                        ToastUtils.makeText("请检查是否开启读写权限");
                    }
                } else {
                    ToastUtils.makeText("请检查是否开启读写权限");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.merchant_gather_activity;
    }



    /**
     * 保存图片到本地
     */
    public void saveImageToGallery(Context context) {
        // 首先从控件缓存取得图片
        qrCodeImgView.setDrawingCacheEnabled(true);
        // The drawing cache holds what the ImageView currently renders, so the saved file is the
        // on-screen image at its displayed size.
        qrCodeImgView.buildDrawingCache();

        // createBitmap copies the cached bitmap, so the copy stays usable after the cache is
        // switched off on the next line.
        Bitmap bmp = Bitmap.createBitmap(qrCodeImgView.getDrawingCache());
        qrCodeImgView.setDrawingCacheEnabled(false);

        // Images go into a "SmallQX" folder at the root of external storage, created on the first
        // save.
        File appDir = new File(Environment.getExternalStorageDirectory(), "SmallQX");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file name is the current time in milliseconds, so saves made at different
        // milliseconds never overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.makeText("保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.makeText("保存失败");
            return;
        }
        // 其次把文件插入到系统图库
        try {
            // Copies the saved file into the MediaStore with fileName as its title; a failure here
            // is only logged, so the success alert below still appears.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(file.getPath()))));
        // Reached whenever the file write succeeded, whatever the gallery insertion did.
        Misc.alert("保存成功");
    }

    /**
     * 获取商户收款码
     */
    public void getMerchantMoneyCollectQr() {
        // The response JSON is parsed as DeResultBean; success == 1 means value holds the QR image
        // address.
        new RequestService(this).getMerchantMoneyCollectQr(new ResultCallback(this) {
            @Override
            public void requestFailure(Call request, String msg) {
                ToastUtils.makeText(msg);
            }

            @Override
            public void requestSuccess(Call request, String result) {
                Gson gson = new Gson();
                DeResultBean deResultBean = gson.fromJson(result, DeResultBean.class);
                if (deResultBean.success == 1) {
                    url = deResultBean.value.toString();
                    if (!TextUtils.isEmpty(url)) {
                        ImageLoader.loadImage(deResultBean.value.toString(), qrCodeImgView);
                    } else {
                        ToastUtils.makeText("未获取到连接地址");
                    }
                } else {
                    // Any other success code shows the server's error message instead of an image.
                    ToastUtils.makeText(deResultBean.getErrorMsg().toString());
                }
            }
        });
    }
}
