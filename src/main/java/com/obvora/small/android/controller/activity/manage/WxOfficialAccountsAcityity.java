/*
 * Shows and replaces the WeChat official-account QR code image, whose address is kept in url. With
 * intent flags 0, the "url" extra is loaded into the image. For a boss, the save label starts
 * TUMainActivity with request WXQRCORD, and tapping the image opens ReadingPicturesActivity for a
 * full-size view with request PHONEDETELE. The header save button returns the current url under
 * "url" with result code WXQRCORD, while onActivityResult either loads a new image or clears it.
 */
package com.obvora.small.android.controller.activity.manage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.base.ReadingPicturesActivity;
import com.obvora.small.android.controller.activity.tuSdk.TUMainActivity;
import com.obvora.small.android.util.ConfigUtils;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.util.ToastUtils;

public class WxOfficialAccountsAcityity extends BaseActivity {

    Intent mIntent;
    String url = "";
    ImageView iv_qr;
    TextView tv_wx;

    @Override
    protected void initView() {
        isShowBack(true);
        setCenterText("微信公众号");
        setRightTxt("保存");

        tv_wx = (TextView) findViewById(R.id.save_wx_qr_code);
        tv_wx.setOnClickListener(this);

        iv_qr = (ImageView) findViewById(R.id.wx_qcode);
        iv_qr.setOnClickListener(this);

        if (getIntent().getFlags() == 0) {
            url = getIntent().getStringExtra("url");
            ImageLoadUtil.loadUrlImage(this,url, iv_qr);
        }

    }

    @Override
    public void onRightTxtClick(View view) {
        super.onRightTxtClick(view);
        if(BaseApplication.isBoss){
            Intent intent = new Intent();
            // The returned url is whatever is current, which can be an empty string if no image
            // was ever loaded or it was cleared.
            intent.putExtra("url", url);
            setResult(ConfigUtils.WXQRCORD, intent);
            finish();
        }else{
            ToastUtils.makeText("店员没有修改权限");
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.save_wx_qr_code:
                if(BaseApplication.isBoss) {
                    mIntent = new Intent();
                    mIntent.setFlags(3);
                    mIntent.putExtra("wx", true);
                    mIntent.putExtra("isRecomment", true);
                    mIntent.setClass(WxOfficialAccountsAcityity.this, TUMainActivity.class);
                    startActivityForResult(mIntent, ConfigUtils.WXQRCORD);
                }else{
                    ToastUtils.makeText("店员没有修改权限");
                }
                break;
            case R.id.wx_qcode:
                if(BaseApplication.isBoss) {
                    // The preview opens only once an image address is known; with an empty url the
                    // tap does nothing and shows no toast.
                    if (!TextUtils.isEmpty(url)) {
                        //查看大图
                        Intent mIntent = new Intent();
                        mIntent.setClass(WxOfficialAccountsAcityity.this, ReadingPicturesActivity.class);
                        mIntent.putExtra("url", url);
                        mIntent.putExtra("isvertical", false);
                        startActivityForResult(mIntent, ConfigUtils.PHONEDETELE);
                    }

                }else{
                    ToastUtils.makeText("店员没有修改权限");
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result for request WXQRCORD, or any result carrying result code WXQRCORD, counts as
        // a new image: url takes the "url" extra and is reloaded. Any other result that has data,
        // such as one from the PHONEDETELE preview request, clears url and blanks the image to
        // white, so a later save returns an empty url. Results without data change nothing.
        if (requestCode == ConfigUtils.WXQRCORD || ConfigUtils.WXQRCORD == resultCode) {

            if (data != null) {
                iv_qr.setVisibility(View.VISIBLE);
                url = data.getStringExtra("url");
                ImageLoadUtil.loadUrlImage(this,url, iv_qr);
            }

        } else {

            if (data != null) {

                url = "";
                iv_qr.setImageDrawable(null);
                iv_qr.setBackgroundColor(getResources().getColor(R.color.white));
            }


        }

    }

    @Override
    protected int getContentView() {
        return R.layout.a_wx_code_activity;
    }
}
