/*
 * Shows a form where a merchant enters a consumption amount and a customer phone number, and sends
 * the cash-back reward request to the server. The return rate is a percentage read from
 * ScanCodeCashBackActivity.rate and can be replaced by the value coming back from
 * RewardBackActivity. A text watcher recomputes the return amount while the user types. When
 * ScanCodeCashBackActivity.flags is not 1, the phone number and a serial number come from the
 * scanned result string and the phone field is locked. On confirm, judgeNumFormat validates the
 * amount, then calls rewardBackByPhoneNum or rewardBackByQrCode depending on flags.
 */
package com.obvora.small.android.controller.activity.manage.fragmet;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.manage.ScanCodeCashBackActivity;
import com.obvora.small.android.controller.activity.merchants.RewardBackActivity;
import com.obvora.small.android.controller.fragment.BaseFragmentNoHeader;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.activities.RewardBackBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;

import java.text.DecimalFormat;

import okhttp3.Call;

public class ConsumptionBackPensionFrament extends BaseFragmentNoHeader {
	private EditText ed_monetary;//输入消费金额
	/**
	 * Serial number taken from the second "key=value" pair of the scanned result; only
	 * rewardBackByQrCode sends it.
	 */
	private String serizableNum;
	Button confirm_recharge_button;//充值按钮
	private TextView recharge_num_text;//返还金额
	/**
	 * Percentage: the return amount is amount * rate / 100, so 0 means no rate has been set yet.
	 */
	double rate;//设置的返金比
	TextView rate_icon;
	private TextView reward_back_rate;
	private String result;
	private EditText reward_back_phone_num;
	private String mRatio;

	/**
	 * Formats with at most two fraction digits, no grouping and no trailing zeros, e.g. 0.617
	 * gives "0.62" and 1250.0 gives "1250".
	 */
	DecimalFormat decimalFormat=new DecimalFormat("###################.##");
	private RewardBackBean rewardBackBean = new RewardBackBean();
	/**
	 * Result code handed to the host activity after a successful request, just before the activity
	 * finishes.
	 */
	private final int UPDATE_MONEY_NUM = 2;
	@Override
	protected View inflateView(LayoutInflater inflater) {
		return inflater.inflate(com.obvora.small.android.R.layout.a_scan_code_cash_back,null);
	}

	@Override
	protected void initData() {
		recharge_num_text=(TextView)findViewById(com.obvora.small.android.R.id.recharge_num_text);


		reward_back_rate=(TextView)findViewById(R.id.reward_back_rate);
		rate_icon=(TextView)findViewById(R.id.rate_icon);


		reward_back_rate.setOnClickListener(this);
		rate_icon.setOnClickListener(this);
		reward_back_phone_num = (EditText) findViewById(com.obvora.small.android.R.id.reward_back_phone_num);


		// Copied from a static field on the host activity, so any rate chosen before this fragment
		// was created shows up here.
		rate= ScanCodeCashBackActivity.rate;
		confirm_recharge_button=(Button)findViewById(R.id.confirm_recharge_button);
		confirm_recharge_button.setOnClickListener(this);
		if(rate!=0){
			reward_back_rate.setText(""+rate);
		}  else {
			reward_back_rate.setText("设置返金比例");
		}
	

		ed_monetary=(EditText)findViewById(R.id.ed_monetary);
		ed_monetary.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String editNum=ed_monetary.getText().toString();
				// A leading dot such as ".5" clears the field, which re-enters this method with an
				// empty string and shows "0.00".
				if(!StringUtil.isEmpty(editNum)&&editNum.startsWith(".")){
					ToastUtils.makeText("请输入正确金额格式");
					ed_monetary.setText("");
					return;
				}
				if(StringUtil.isEmpty(editNum)||editNum.equals(".")){
					recharge_num_text.setText("0.00");
				}else if(s.toString().contains(".")){
					// Cuts input to two decimals: "12.345" has the dot at index 2 and 6-1-2=3
					// digits after it, so it becomes "12.34" and the cursor moves to the end.
					if (s.length() -1- s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0,
								s.toString().indexOf(".") + 3);
						ed_monetary.setText(s);
						ed_monetary.setSelection(s.length());

						// With rate 5, "12.34" gives 12.34*5/100 = 0.617, shown as "0.62"; any
						// nonzero result under 0.01 is raised to "0.01".
						double realBackNum=Double.parseDouble(s.toString())*rate/100;
						if(realBackNum<0.01){
							recharge_num_text.setText("0.01");
						}else {
							recharge_num_text.setText(""+decimalFormat.format(realBackNum));
						}
					}
				} else {
					// Whole-number input: a zero result shows "0.00", a tiny one is lifted to
					// "0.01", otherwise the value is rounded to two decimals and then padded by
					// formatTwoZero.
					editNum = ed_monetary.getText().toString();
					double realBackNum=Double.parseDouble(editNum)*rate/100;
					if(realBackNum==0){
						recharge_num_text.setText("0.00");
					}else if(realBackNum<0.01){
						recharge_num_text.setText("0.01");
					}else {
						recharge_num_text.setText(com.obvora.small.android.util.StringUtil.formatTwoZero(Double.parseDouble(decimalFormat.format(realBackNum))));
					}

				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String editNum=ed_monetary.getText().toString();
				if( !StringUtil.isEmpty(editNum)){
					double realBackNum=Double.parseDouble(editNum)*rate/100;
					if(realBackNum==0){
						recharge_num_text.setText("0.0");
					}else if(realBackNum<0.01){
						recharge_num_text.setText("0.01");
					}else {
						recharge_num_text.setText(com.obvora.small.android.util.StringUtil.formatTwoZero(Double.parseDouble(decimalFormat.format(realBackNum))));
					}

				}else {
					recharge_num_text.setText("0.0");
				}
			}
		});
		// In scan mode the result must hold at least two "&"-separated parts, each with "=", e.g.
		// "a=phone&b=serial"; otherwise indexing the split arrays throws.
		if (ScanCodeCashBackActivity.flags!=1){
			result = ScanCodeCashBackActivity.result;
			String[]  strings=result.split("&");
			String[] firstStrings=strings[0].split("=");

			String phoneNum=firstStrings[1];
			String[] secondStrings=strings[1].split("=");
			serizableNum=secondStrings[1];
			reward_back_phone_num.setText(phoneNum);
			reward_back_phone_num.setEnabled(false);

		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			// Only the confirm button submits; both the rate text and its icon open the rate
			// picker with request code 100.
			case R.id.confirm_recharge_button:
				judgeNumFormat(ed_monetary.getText().toString());
				break;
			case R.id.rate_icon:
				getActivity().startActivityForResult(new Intent(getActivity(),RewardBackActivity.class),100);
				break;
			case R.id.reward_back_rate:
				getActivity().startActivityForResult(new Intent(getActivity(),RewardBackActivity.class),100);
				break;
			default:
				break;
		}

	}
	/**
	 * Converts the amount and the displayed return into hundredths before checking anything, so a
	 * non-numeric return text would throw here.
	 */
	private void rewardBackByPhoneNum() {
		rewardBackBean.ratio = ""+rate;
		// "12.5" becomes 1250.0 and is formatted as "1250"; the later check against 100 rejects
		// amounts under 1.00.
		rewardBackBean.realCharge = decimalFormat.format(Double.parseDouble(ed_monetary.getText().toString())*100);
		rewardBackBean.personAppLoginName = reward_back_phone_num.getText().toString();
		rewardBackBean.currency = decimalFormat.format(Double.parseDouble(recharge_num_text.getText().toString())*100);

		rewardBackBean.goldPathway = "1";

		// Phone and network are checked here again even though judgeNumFormat already checked the
		// phone.
		if (TextUtils.isEmpty(reward_back_phone_num.getText().toString())) {
			ToastUtils.makeText("请输入手机号");
		}else if (!CommonUtil.isPhoneNumberValid(reward_back_phone_num.getText().toString())) {
			ToastUtils.makeText("手机号码格式错误");
		}else if (!CommonUtil.isNetworkAvailable(getActivity())) {
			ToastUtils.makeText("请检查网络连接");
		}else if(Double.parseDouble(rewardBackBean.realCharge)<100) {
			Misc.alert("消费金额不能低于1元");
		}else {
			RequestService requestService = new RequestService(getActivity());
			requestService.getSweepBackResultApi(rewardBackBean, new ResultCallback(getActivity()){
				@Override
				public void requestFailure(Call call, String response) {
					ToastUtils.makeText(response);
				}
				@Override
				public void requestSuccess(Call call, String response) {
					Gson gson = new Gson();
					ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);
					// A success value of 1 shows the server message, returns UPDATE_MONEY_NUM to
					// the host activity and closes it; any other value only shows errorMsg.
					if (resultBeanInfo.success==1) {
						ToastUtils.makeText(resultBeanInfo.errorMsg);
						Intent intent = new Intent();
						ConsumptionBackPensionFrament.this.getActivity().setResult(UPDATE_MONEY_NUM, intent);
						ConsumptionBackPensionFrament.this.getActivity().finish();
					}else {
						ToastUtils.makeText(resultBeanInfo.errorMsg);
					}
				}
			});
		}
	}
	/**
	 * Same payload as rewardBackByPhoneNum plus the scanned serial number; it checks only the
	 * minimum amount before sending.
	 */
	private void rewardBackByQrCode() {
		rewardBackBean.ratio = ""+rate;
		rewardBackBean.realCharge = decimalFormat.format(Double.parseDouble(ed_monetary.getText().toString())*100);
		rewardBackBean.personAppLoginName = reward_back_phone_num.getText().toString();
		rewardBackBean.currency = decimalFormat.format(Double.parseDouble(recharge_num_text.getText().toString())*100);
		rewardBackBean.serialNumber = serizableNum;
		rewardBackBean.goldPathway = "1";


		if(Double.parseDouble(rewardBackBean.realCharge)<100) {
			Misc.alert("消费金额不能低于1元");
		}else {
			RequestService requestService = new RequestService(getActivity());
			requestService.getSweepBackResultApi(rewardBackBean, new ResultCallback(getActivity()){
				@Override
				public void requestFailure(Call call, String response) {
					ToastUtils.makeText(response);
				}
				@Override
				public void requestSuccess(Call call, String response) {
					Gson gson = new Gson();
					ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);
					if (resultBeanInfo.success==1) {
						ToastUtils.makeText("返金成功");
						Intent intent = new Intent();
						ConsumptionBackPensionFrament.this.getActivity().setResult(UPDATE_MONEY_NUM, intent);
						ConsumptionBackPensionFrament.this.getActivity().finish();
					}else {
						ToastUtils.makeText(resultBeanInfo.errorMsg);
					}
				}
			});
		}
	}




	/**
	 * Rejects an empty phone, an invalid phone, empty or "." amounts and zero or negative values,
	 * then rules out malformed decimals and leading zeros before dispatching on flags.
	 */
	private void judgeNumFormat(String money){
		if (TextUtils.isEmpty(reward_back_phone_num.getText().toString())) {
			ToastUtils.makeText("请输入手机号");
		}else if (!CommonUtil.isPhoneNumberValid(reward_back_phone_num.getText().toString())) {
			ToastUtils.makeText("手机号码格式错误");
		}else if(StringUtil.isEmpty(money)||money.equals(".")){
			Misc.alert("请填写正确的消费金额");
		}else {
			if(Double.parseDouble(money)<=0){
				Misc.alert("请填写正确的消费金额");
				return;
			}
			if(money.contains(".")){
				if(money.startsWith(".")||money.endsWith(".")){
					Misc.alert("请填写正确的消费金额");
					return;
				}
				int len=money.length();
				int indexP=money.indexOf(".");
				// "1.234" has length 5 and the dot at index 1, so 5-1=4 > 3 means three decimals
				// and is refused; "1.23" gives 3 and passes.
				if(len-indexP>3) {
					Misc.alert("小数点后最多保留2位");
				}else if(money.startsWith("0")){
					String bit= money.substring(0, indexP);
					if(bit.length()>1){
						Misc.alert("请填写正确的消费金额");
					}else{
						if (ScanCodeCashBackActivity.flags==1) {
							rewardBackByPhoneNum();
						} else {
							rewardBackByQrCode();
						}
					}
				}else{
					if (ScanCodeCashBackActivity.flags==1) {
						rewardBackByPhoneNum();
					} else {
						rewardBackByQrCode();
					}

				}
			}else {
				// Whole numbers starting with "0", such as "05", are refused.
				if(!money.contains(".")&&money.startsWith("0")){
					Misc.alert("请填写正确的消费金额");
				}else{
					if (ScanCodeCashBackActivity.flags==1) {
						rewardBackByPhoneNum();
					} else {
						rewardBackByQrCode();
					}
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(data!=null){
			switch (resultCode){

				case 71:
					if(TextUtils.isEmpty(data.getStringExtra("rateNum"))){
						ToastUtils.makeText("返金比例不能为空");
					}else {
						rate =  Double.parseDouble(data.getStringExtra("rateNum"));
						reward_back_rate.setText(rate+"");
						//比例发生改变，钱数重新验证,受输入金额而发生
						String editNum=ed_monetary.getText().toString();
						if( !StringUtil.isEmpty(editNum)){
							// Recomputes the return for the new rate using the amount already
							// typed, e.g. amount 200 at rate 3 shows "6".
							double realBackNum=Double.parseDouble(editNum)*rate/100;
							if (realBackNum==0){
								recharge_num_text.setText("0.00");
							}else if(realBackNum<0.01){
								recharge_num_text.setText("0.01");
							}else {
								recharge_num_text.setText(decimalFormat.format(realBackNum)+"");
							}

						}else {
							recharge_num_text.setText("0.00");
						}
					}
					break;
			}

		}
	}





}
