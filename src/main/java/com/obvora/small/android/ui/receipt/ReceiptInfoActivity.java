/*
 * Shows the details of one receipt record. setViewsValue reads the RecordListSubItem passed under
 * the "item" extra and posts a ReceiptInfo request with its id. On success the JSON reply is
 * parsed into a RecordDetail, which setInfo copies into nine text views. A failed request is shown
 * as a toast carrying the exception message.
 */
package com.obvora.small.android.ui.receipt;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.receipt.RecordDetail;
import com.obvora.small.android.data.bean.receipt.RecordListSubItem;
import com.obvora.small.android.data.req.receipt.ReceiptInfo;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.util.ResponseParserUtil;
import com.obvora.small.android.util.ToastUtils;
import com.lib.http.load.HttpLoader;

public class ReceiptInfoActivity extends BaseLuckActivity {

	@BindView(R.id.activity_receipt_info_amount)
	TextView amountView;
	@BindView(R.id.activity_receipt_info_order_money)
	TextView orderView;
	@BindView(R.id.activity_receipt_info_true)
	TextView trueView;
	@BindView(R.id.activity_receipt_info_rebeate)
	TextView rebeatView;
	@BindView(R.id.activity_receipt_info_u_money)
	TextView uMoneyView;
	@BindView(R.id.activity_receipt_info_charge)
	TextView chargeView;
	@BindView(R.id.activity_receipt_info_discount)
	TextView discountView;
	@BindView(R.id.activity_receipt_info_time)
	TextView timeView;
	@BindView(R.id.activity_receipt_info_sn)
	TextView snView;
	/**
	 * Set from the launching intent in setViewsValue. It is null when the extra is absent.
	 */
	RecordListSubItem item;

	@Override public int getContentViewRsId() {
		return R.layout.activity_receipt_info;
	}

	@Override public void init() {

	}

	@Override public void initView() {

	}

	@Override public void initListener() {

	}

	@Override public void setViewsValue() {
		setupNavigationView(false).initBaseNavigation(this, "收款详情");

		item = (RecordListSubItem) getIntent().getSerializableExtra("item");

		getReceiptInfo();
	}

	@Override public void onClickDispatch(View v) {

	}

	private void getReceiptInfo() {
		// Without an item there is no id to ask for, so no request is sent and the views keep
		// their layout defaults.
		if (item == null) {
			return;
		}
		HttpLoader.getInstance().post(new ReceiptInfo(String.valueOf(item.getId())), new SimpleHttpCallback<String>() {
			@Override public void onError(int errorType, Throwable e) {
				super.onError(errorType, e);
				ToastUtils.show(e.getMessage());
			}

			@Override public void onSuccess(String data) {
				// If parsing yields null, setInfo returns early and the views stay unchanged.
				RecordDetail detail = ResponseParserUtil.jsonToObject(data, RecordDetail.class);
				setInfo(detail);
			}
		});
	}

	void setInfo(RecordDetail detail) {
		if (detail == null) {
			return;
		}

		// The headline amount and the order amount both show pay_money, but only the headline gets
		// a leading plus sign. For example, 12.50 shows as "+12.50" at the top and "12.50" in the
		// order row.
		amountView.setText("+" + detail.getPay_money());
		orderView.setText(detail.getPay_money());
		trueView.setText(detail.getReceive_money());
		rebeatView.setText(detail.getMerchant_coin_money());
		uMoneyView.setText(detail.getCoin_money());
		chargeView.setText(detail.getPlatform_money());
		discountView.setText(detail.getDiscount_money());
		timeView.setText(detail.getTime());
		snView.setText(detail.getSn());
	}
}
