/*
 * Lets the user view and change the rebate ratio. On display it fetches the current coin scale
 * with CoinScaleReq and prefills the input. The confirm button validates the typed text before
 * posting it with RebeatSetReq. A successful save shows a toast and closes the screen. A failed
 * save shows the error message and leaves the screen open so the value can be edited again.
 */
package com.obvora.small.android.ui.rebatemanager;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.RebeatSetReq;
import com.obvora.small.android.data.bean.branchstore.Shop;
import com.obvora.small.android.data.req.business.CoinScaleReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.util.EditTextDotWatcher;
import com.obvora.small.android.util.GUtils;
import com.obvora.small.android.util.ToastUtils;
import com.lib.http.load.HttpLoader;

public class RebateManagerActivity extends BaseLuckActivity {

	@BindView(R.id.activity_rebeat_manager_edit)
	EditText editText;

	@Override public int getContentViewRsId() {
		return R.layout.activity_rebate_manager;
	}

	@Override public void init() {

	}

	@Override public void initView() {

	}

	@Override public void initListener() {
		// EditTextDotWatcher shapes the input while the user types, but confirmBtn still runs its
		// own checks on submit.
		editText.addTextChangedListener(new EditTextDotWatcher(2, 1));
	}

	@Override public void setViewsValue() {
		setupNavigationView(true).initBaseNavigation(this, "返利管理");
		HttpLoader.getInstance().get(new CoinScaleReq(), new SimpleHttpCallback<Shop>() {
			@Override public void onSuccess(Shop data) {
				// When the reply carries no data, the field stays empty and the user enters a
				// value from scratch.
				if (data != null) {
					editText.setText(data.getCoin_scale());
					// Places the cursor after the prefilled text so typing continues at the end.
					editText.setSelection(editText.getText().toString().length());
				}
			}
		});
	}

	@Override public void onClickDispatch(View v) {

	}

	/**
	 * The checks run in order and stop at the first failure: empty text, not a number,
	 * GUtils.getDoublePoint above 1, then the range 0 < value ≤ 20. Once the earlier checks pass,
	 * 20 is accepted, while 0 and 20.1 are rejected by the range test.
	 */
	@OnClick(R.id.activity_rebeat_manager_confirm_btn) void confirmBtn() {
		String moneyStr = editText.getText().toString();
		if (TextUtils.isEmpty(moneyStr)) {
			ToastUtils.show("请输入返利值");
			return;
		}

		if (!GUtils.isDouble(moneyStr)) {
			ToastUtils.show("请输入正确的返利值");
			return;
		}

		if (GUtils.getDoublePoint(moneyStr) > 1) {
			ToastUtils.show("仅支持一位小数");
			return;
		}

		double money = Double.valueOf(moneyStr);

		if (money <= 0 || money > 20) {
			ToastUtils.show("比例超出范围");
			return;
		}

		// The typed string, not the parsed double, is what gets sent.
		saveRebeat(moneyStr);
	}

	private void saveRebeat(String moneyStr) {

		HttpLoader.getInstance().post(new RebeatSetReq(moneyStr), new SimpleHttpCallback<String>() {
			@Override public void onError(int errorType, Throwable e) {
				super.onError(errorType, e);
				ToastUtils.show(e.getMessage());
			}

			@Override public void onSuccess(String data) {
				ToastUtils.show("设置成功");
				finish();
			}
		});
	}
}
