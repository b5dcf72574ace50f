/*
 * Shows the payment QR code and, depending on the "show" intent extra, either a discount entry or
 * a tip text. setViewsValue sets the visibility and the title, then fetches the code data with a
 * GET request. The JSON response is parsed into a QCode, and the QCode's URL is encoded into a QR
 * bitmap about 200 dp wide. The save button works only after that response has arrived, because it
 * reads qCode. The discount button opens DiscountActivity.
 */
package com.obvora.small.android.ui.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.google.zxing.WriterException;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.QCode;
import com.obvora.small.android.data.req.QCodeReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.discount.DiscountActivity;
import com.obvora.small.android.util.ResponseParserUtil;
import com.obvora.small.android.util.Utils;
import com.lib.http.load.HttpLoader;
import com.lib.utils.activity.ActivityUtils;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;

public class QCodeImageActivity extends BaseLuckActivity {
    @BindView(R.id.activity_qcode_image)
    ImageView imageView;
    @BindView(R.id.q_go_dazhe_divider)
    View divider;
    @BindView(R.id.activity_qcode_go_discount)
    View dazheView;
    @BindView(R.id.sales_man_tip_tv)
    TextView mSalesManTipTv;

    /**
     * Null until the request succeeds; saveQCodeImg checks this before saving.
     */
    QCode qCode;
    /**
     * Defaults to true, and init keeps that default when the extra is absent.
     */
    boolean showDzhe = true;

    @Override
    public void init() {
        showDzhe = getIntent().getBooleanExtra("show", true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {
        // When showDzhe is true, the discount entry and divider show and the tip is removed from
        // the layout.
        if (showDzhe) {
            dazheView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            mSalesManTipTv.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the space of the discount entry and divider, so the
            // layout around them does not shift.
            dazheView.setVisibility(View.INVISIBLE);
            divider.setVisibility(View.INVISIBLE);
            mSalesManTipTv.setVisibility(View.VISIBLE);
        }
        setupNavigationView(true)
                .initBaseNavigation(this, "收款码");
        // The request starts only after the views are configured, so the callback can write
        // straight into imageView.
        getQCodeUrl();
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @OnClick(R.id.activity_qcode_save_image)
    void saveQCodeImg() {
        // The code is not loaded yet
        if (qCode == null) {
            return;
        }
        // Passes the QR code's URL, not the bitmap shown in imageView.
        Utils.viewSaveToImage(this, qCode.getUrl());
    }

    @OnClick(R.id.activity_qcode_go_discount)
    void gotoDiscount() {
        ActivityUtils.launchActivity(mContext, DiscountActivity.class);
    }

    private void getQCodeUrl() {
        HttpLoader.getInstance().get(new QCodeReq(),
                new SimpleHttpCallback<String>() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // Only the base handling runs, so qCode stays null and the save button
                        // keeps doing nothing.
                        super.onError(errorCode, e);
                    }

                    @Override
                    public void onSuccess(String response) {
                        // qCode is assigned before encoding, so the save button becomes active
                        // even when encoding fails below.
                        qCode = ResponseParserUtil.jsonToObject(response, QCode.class);
                        try {
                            // dp2px converts 200 dp to pixels for the bitmap size; for example, at
                            // a density of 3 this is 600 px.
                            imageView.setImageBitmap(EncodingHandler.createQRCode(qCode.getUrl(), SizeUtils.dp2px(200.0F)));
                        } catch (WriterException e) {
                            // An encoding failure is only printed, and imageView stays empty.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_qcode_image;
    }
}
