/*
 * Lets a merchant send a selected red packet to a customer phone number. Tapping the packet field
 * opens SelectRedPacketActivity, and the chosen packet's id and amount come back through
 * onActivityResult. When ScanCodeCashBackActivity.flags is not 1, the phone number is taken from
 * the scanned result string and locked. On send, judgeNumFormat checks the phone, the network and
 * the packet amount, then rewardBackByPhoneNum posts the phone and packet id and closes the host
 * activity on success.
 */
package com.obvora.small.android.controller.activity.manage.fragmet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.manage.ScanCodeCashBackActivity;
import com.obvora.small.android.controller.activity.redpacket.SelectRedPacketActivity;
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

public class GiveRedEnvelpeActivity extends BaseFragmentNoHeader {
	private Button btn_mobile_phone;
	private TextView tv_select_dis_packet;
	private EditText tv_user_mobile_phone;
	/**
	 * id, rpId and rp_money stay unset until a packet is picked, so sending before that fails the
	 * amount check with the "select a red packet" alert.
	 */
	String id="";
	String rpId;
	String rp_money;
	private String result;
	private RewardBackBean rewardBackBean = new RewardBackBean();
	DecimalFormat decimalFormat=new DecimalFormat("###################.##");
	private final int UPDATE_MONEY_NUM = 2;
	@Override
	protected View inflateView(LayoutInflater inflater) {
		return inflater.inflate(com.obvora.small.android.R.layout.a_give_a_red_envelpe,null);
	}

	@Override
	protected void initData() {
		tv_user_mobile_phone=(EditText)findViewById(com.obvora.small.android.R.id.tv_user_mobile_phone);
		tv_select_dis_packet=(TextView)findViewById(com.obvora.small.android.R.id.tv_select_dis_packet);
		tv_select_dis_packet.setOnClickListener(this);
		btn_mobile_phone=(Button)findViewById(R.id.btn_mobile_phone);
		btn_mobile_phone.setOnClickListener(this);
		// Requires at least two "&"-separated parts in the scanned result, with "=" in the first;
		// fewer parts make the array indexing throw.
		if (ScanCodeCashBackActivity.flags!=1){
			result = ScanCodeCashBackActivity.result;
			String[]  strings=result.split("&");
			String[] firstStrings=strings[0].split("=");
			String phoneNum=firstStrings[1];
			strings[1].split("=");
			tv_user_mobile_phone.setText(phoneNum);
			tv_user_mobile_phone.setEnabled(false);

		}

	}



	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case R.id.btn_mobile_phone:
				// The rate and phone are copied into the bean on each send, but only the phone and
				// rpId reach sendRedPacketMessage below.
				rewardBackBean.ratio = ""+ScanCodeCashBackActivity.rate;
				rewardBackBean.personAppLoginName = tv_user_mobile_phone.getText().toString();
				judgeNumFormat(rp_money);

				break;
			case R.id.tv_select_dis_packet:
				Intent intent=new Intent();
				intent.setClass(getActivity(), SelectRedPacketActivity.class);
				// Passes status "2" to the packet picker and waits for a result under request code
				// 100.
				intent.putExtra("status", "2");
				startActivityForResult(intent, 100);
				break;
			default:
				break;
		}

	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data!=null) {
			switch (resultCode) {
				// The picker must return result code 100; the packet amount arrives as the
				// "rp_money" extra and serves as both currency and realCharge.
				case 100:
					rpId=data.getStringExtra("rpid");
					// String concatenation turns a missing extra into the text "null", so rp_money
					// is never null after a pick.
					rp_money = ""+data.getStringExtra("rp_money");
					tv_select_dis_packet.setText("红包ID："+rpId);
					id=data.getStringExtra("id");
					rewardBackBean.currency = rp_money;
					rewardBackBean.goldPathway = rpId;
					rewardBackBean.realCharge = rp_money;

					break;
				default:
					break;
			}
		}
	}

	/**
	 * Uses the same amount rules as the cash-back form, with the packet amount as input: empty,
	 * ".", zero, more than two decimals, and leading zeros like "05" or "00.5" are refused.
	 */
	private void judgeNumFormat(String money){
		if (TextUtils.isEmpty(tv_user_mobile_phone.getText().toString())) {
			ToastUtils.makeText("请输入手机号");
		}else if (!CommonUtil.isPhoneNumberValid(tv_user_mobile_phone.getText().toString())) {
			ToastUtils.makeText("手机号码格式错误");
		}else if (!CommonUtil.isNetworkAvailable(getActivity())) {
			ToastUtils.makeText("请检查网络连接");
		}else if(StringUtil.isEmpty(money)||money.equals(".")){
			Misc.alert("请选择红包");
		}else {
			if(Double.parseDouble(money)<=0){
				Misc.alert("请选择红包");
				return;
			}
			if(money.contains(".")){
				if(money.startsWith(".")||money.endsWith(".")){
					Misc.alert("请请选择红包");
					return;
				}
				int len=money.length();
				int indexP=money.indexOf(".");
				if(len-indexP>3) {
					Misc.alert("小数点后最多保留2位");
				}else if(money.startsWith("0")){
					String bit= money.substring(0, indexP);
					if(bit.length()>1){
						Misc.alert("请选择红包");
					}else{
						// Either value of flags leads to rewardBackByPhoneNum here and in the
						// branches below.
						if (ScanCodeCashBackActivity.flags==1) {
							rewardBackByPhoneNum();
						} else {
							rewardBackByPhoneNum();
						}
					}
				}else{
					if (ScanCodeCashBackActivity.flags==1) {
						rewardBackByPhoneNum();
					} else {
						rewardBackByPhoneNum();
					}

				}
			}else {
				if(!money.contains(".")&&money.startsWith("0")){
					Misc.alert("请选择红包");
				}else{
					if (ScanCodeCashBackActivity.flags==1) {
						rewardBackByPhoneNum();
					} else {
						rewardBackByPhoneNum();
					}
				}
			}
		}
	}

	private void rewardBackByPhoneNum() {

		RequestService requestService = new RequestService(getActivity());
		// Sends only the current phone text and the chosen packet id.
		requestService.sendRedPacketMessage(tv_user_mobile_phone.getText().toString(),rpId, new ResultCallback(getActivity()){
			@Override
			public void requestFailure(Call call, String response) {
				ToastUtils.makeText(response);
			}
			@Override
			public void requestSuccess(Call call, String response) {
				Gson gson = new Gson();
				ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);
				// A success value of 1 shows an alert, returns UPDATE_MONEY_NUM to the host
				// activity and finishes it; any other value only shows errorMsg.
				if (resultBeanInfo.success==1) {
					Misc.alert("红包发送成功");
					Intent intent = new Intent();
					GiveRedEnvelpeActivity.this.getActivity().setResult(UPDATE_MONEY_NUM, intent);
					GiveRedEnvelpeActivity.this.getActivity().finish();
				}else {
					ToastUtils.makeText(resultBeanInfo.errorMsg);
				}
			}
		});
	}

}
