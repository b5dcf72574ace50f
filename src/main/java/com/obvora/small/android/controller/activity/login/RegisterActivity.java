/*
 * First step of merchant sign-up. It collects a phone number, a password and an SMS or voice
 * verification code, checks them, and submits them to the server before opening
 * RegisterSecondActivity with the phone number. Every click goes through onClick, which reads the
 * fields, validates them and calls RequestService. Replies arrive in ResultCallback methods, which
 * show toasts and enable or disable buttons. Requesting a code starts the shared CountDownTimer.
 * It locks the code button, reveals the voice-code link in the last 30 seconds of an SMS
 * countdown, and restores both buttons when it finishes.
 */
package com.obvora.small.android.controller.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.RefreshWebViewActivity;
import com.obvora.small.android.model.beans.DeResultBean;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.login.RegisterVerCodeBean;
import com.obvora.small.android.model.beans.login.VerifyCodeBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.GsonUtils;
import com.obvora.small.android.util.KUtils;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.ui.EmojiEditText;

import okhttp3.Call;

/**
 * 注册界面第一步
 */

public class RegisterActivity extends BaseActivity {
	/**
	 * Returned by checkInfo when every check passes.
	 */
	private static final String INFO_COMPLEMENT = "本页信息填写完整";
	private EditText userName,userNewPassword,ed_code;
	private Button userVerifyCode;
	/**
	 * Copies of the inputs, read again from the fields on each relevant click; phoneNum is also
	 * read later by getMessageCode and by the submit callback.
	 */
	private String password, verifyCode,phoneNum;
	/**
	 * 下一步按钮
	 */
	private Button nextStepButton;

	/**
	 * Single countdown shared by the SMS and voice requests; it holds only the latest timer, which
	 * is cancelled on successful submit, before a voice countdown replaces it, and in onDestroy.
	 */
	CountDownTimer timer;

	/**
	 * 注册请求实体
	 */
	public static RegisterVerCodeBean registerVerCodeBean = new RegisterVerCodeBean();
	private TextView infoTab1,tv_voice, tv_register_url;
	private ImageView processTabImg1, img_register_agree;
	/**
	 * isChecked false means the agreement box shows as ticked with isRegister true; the two flags
	 * are always flipped together. isVoice is true while a voice-code countdown runs, which stops
	 * onTick from showing the voice link again.
	 */
	private boolean isChecked = true, isRegister = true,isVoice = false;

	// 启动该意图
	public static Intent newIntent(Context context) {
		Intent intent = new Intent(context, RegisterActivity.class);
		return intent;
	}

	@Override
	protected void initView() {

		setHeaderShow(true);
		isShowBack(true);
		setCenterText("注册");
		userName = (EditText) findViewById(R.id.login_username);
		userVerifyCode = (Button) findViewById(R.id.login_sms_code);
		userVerifyCode.setOnClickListener(this);
		userNewPassword = (EditText) findViewById(R.id.new_password);
		//设置禁止表情
		EmojiEditText.addEmojiFilter(userNewPassword);
		ed_code = (EditText) findViewById(R.id.ed_login_sms_code);
		userName.setInputType(InputType.TYPE_CLASS_PHONE);
		tv_voice = (TextView)findViewById(R.id.tv_voice);
		tv_voice.setOnClickListener(this);
		tv_register_url = (TextView)findViewById(R.id.tv_register_url);
		tv_register_url.setOnClickListener(this);
		init();
		nextStepButton = (Button) findViewById(R.id.next_step);
		nextStepButton.setOnClickListener(this);
		infoTab1 = (TextView) findViewById(R.id.re_info_tab1);
		processTabImg1 = (ImageView) findViewById(R.id.re_process_tab1_img);
		processTabImg1.setVisibility(View.VISIBLE);
		infoTab1.setTextColor(getResources().getColor(R.color.cm_blue));
		processTabImg1.setImageResource(R.drawable.reaching);
		img_register_agree = (ImageView) findViewById(R.id.img_agree_protocol);
		// isChecked starts true, so on creation this branch ticks the box, sets isRegister and
		// flips isChecked to false; the else branch runs only if that initial value is changed.
		if (isChecked) {
			isRegister = true;
			isChecked = false;
			img_register_agree.setImageResource(R.drawable.icon_radio_on);
		} else {
			isRegister = false;
			isChecked = true;
			img_register_agree.setImageResource(R.drawable.staff_all);
		}
		// Toggles the agreement: from ticked (isChecked false) to unticked sets isRegister false,
		// and a second tap restores it; the submit step refuses to continue while isRegister is
		// false.
		img_register_agree.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isChecked) {
					img_register_agree
							.setImageResource(R.drawable.staff_all);
					isChecked = true;
					isRegister = false;
				} else {
					img_register_agree
							.setImageResource(R.drawable.icon_radio_on);
					isChecked = false;
					isRegister = true;
				}
			}
		});
	}


	@Override
	protected int getContentView() {
		return R.layout.register_layout;
	}

	/**
	 * Empty hook, called from initView between view lookups.
	 */
	public void init() {

	}

	@Override
	public void onClick(View v) {
		// The base handler runs first for every view; the switch then handles this screen's ids.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.login_sms_code:
			// Trimmed so stray spaces don't count as input; an empty number or no network stops
			// before any request, and isVoice is cleared because this path asks for an SMS code.
			phoneNum = userName.getText().toString().trim();
			if (TextUtils.isEmpty(phoneNum)) {
				ToastUtils.makeText("请输入手机号");
				break;
			}
			if (!CommonUtil.isNetworkAvailable(this)) {
				ToastUtils.makeText("网络连接异常");
				break;
			}
			isVoice = false;
			getVercode(phoneNum);
			break;
		case R.id.next_step:
			phoneNum = userName.getText().toString().trim();
			password = userNewPassword.getText().toString().trim();
			// The request bean is static and reused across visits, so these ids are cleared and
			// the new inputs are written before validation; the bean is therefore filled even when
			// a later check fails.
			registerVerCodeBean.pid = null;
			registerVerCodeBean.counterId = null;

			verifyCode = ed_code.getText().toString();

			registerVerCodeBean.appLoginName = phoneNum;
			registerVerCodeBean.appPasswd = password;
			registerVerCodeBean.verCode = verifyCode;

			// Each KUtils check returns "0" when the input passes and otherwise a message, which
			// is shown. Checks run in the order phone, password, code, agreement, network, and the
			// first failure stops the submit.
			if (!KUtils.PhoneNum(phoneNum).equals("0")) {

				ToastUtils.makeText(KUtils.PhoneNum(phoneNum));
				break;
			}
			if (!KUtils.pwd(password).equals("0")) {
				ToastUtils.makeText(KUtils.pwd(password));
				break;
			}
			if (!KUtils.verifyCode(verifyCode).equals("0")) {
				ToastUtils.makeText(KUtils.verifyCode(verifyCode));
				break;
			}
			if (!isRegister) {
				ToastUtils.makeText("请同意《小确幸商家服务条款》");
				break;
			}
			if (!CommonUtil.isNetworkAvailable(this)) {
				ToastUtils.makeText("网络连接异常");
				break;
			}
			new RequestService(mContent).registerByPhoneNum(
					registerVerCodeBean, new ResultCallback(this) {
						@Override
						public void requestFailure(Call call, String response) {
							ToastUtils.makeText(response);
						}

						@Override
						public void requestSuccess(Call call, String response) {
							Gson gson = new Gson();
							ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);
							// success == 1 stops the countdown and opens the next step with the
							// phone number as "appLoginName", leaving this screen on the back
							// stack; any other value shows errorMsg.
							if (resultBeanInfo.success == 1) {
								if (timer != null) {
									timer.cancel();
								}
								Intent intent = new Intent();
								intent.setClass(RegisterActivity.this,
										RegisterSecondActivity.class);
								intent.putExtra("appLoginName", phoneNum);
								startActivity(intent);
							} else {
								ToastUtils.makeText(resultBeanInfo.errorMsg);
							}
						}
					});
			break;
		case R.id.tv_register_url:
			// Opens the service agreement page in the in-app web view, titled with the same
			// agreement name.
			startActivity(RefreshWebViewActivity.newIntent(this,
					"http://merchant.example/app_person_addition/merchant_agreement.html", "小确幸商家服务条款"));
			break;
		case R.id.tv_voice:
			// Same phone and network checks as the SMS button, run before asking for a voice call.
			phoneNum = userName.getText().toString().trim();
			if (TextUtils.isEmpty(phoneNum)) {
				ToastUtils.makeText("请输入手机号");
				break;
			}
			if (!CommonUtil.isNetworkAvailable(this)) {
				ToastUtils.makeText("网络连接异常");
				break;
			}
			getMessageCode();
			break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		// Request codes 101 and 102 both show the same storage-permission message when denied; any
		// exception while handling the result is caught and ignored.
		try {
			switch (requestCode) {
				case 101 :
					dealPermissionsResult(grantResults, "请打开存储读写权限，确保APP正常运行");
					break;
				case 102 :
					dealPermissionsResult(grantResults, "请打开存储读写权限，确保APP正常运行");
					break;
				default:
					break;
			}
		} catch (Exception e) {

		}
	}

	private void dealPermissionsResult(int[] grantResults, String content) {
		// Only the first result is checked; an empty array counts as denied and shows the long
		// toast.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

		} else {
			Toast.makeText(this, content, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 请求语音验证码
	 */
	private void getMessageCode(){
		// Sends phoneNum with "4". On failure both code buttons are re-enabled and isVoice is
		// cleared. On success both buttons are disabled, the voice link is greyed, any running
		// countdown is cancelled so two timers don't write to the button, and a 60-second
		// countdown starts with isVoice true.
		new RequestService(RegisterActivity.this)
				.getMessageCode(phoneNum, "4", new ResultCallback(RegisterActivity.this) {
					@Override
					public void requestFailure(Call call, String response) {
						ToastUtils.makeText(response);
						isVoice = false;
						tv_voice.setEnabled(true);
						userVerifyCode.setEnabled(true);
					}

					@Override
					public void requestSuccess(Call call, String response) {
						DeResultBean deResultBean = GsonUtils.json2bean(response, DeResultBean.class);
						if (deResultBean.success == 1) {
							ToastUtils.makeText("请注意接听电话");
							tv_voice.setEnabled(false);
							userVerifyCode.setEnabled(false);
							tv_voice.setTextColor(getResources().getColor(R.color.cm_black_text9));
							if (timer != null) {
								timer.cancel();
							}
							isVoice = true;
							getCountdown(60);
						} else {
							tv_voice.setEnabled(true);
							userVerifyCode.setEnabled(true);
							ToastUtils.makeText(deResultBean.errorMsg);
						}
					}
				});
	}
	/*
	 * 获取验证码
	 */
	private void getVercode(String phoneNum) {
		// Sends phoneNum with "1". On success only the SMS button is disabled and a 60-second
		// countdown starts. On a failure, or on a success value other than 1, the message is shown
		// and the buttons are left as they are.
		new RequestService(RegisterActivity.this).getVerCodeApi(phoneNum, "1",
				new ResultCallback() {
					@Override
					public void requestFailure(Call call, String response) {
						ToastUtils.makeText(response);
					}

					@SuppressWarnings("deprecation")
					@Override
					public void requestSuccess(Call call, String response) {
						Gson gson = new Gson();
						VerifyCodeBean verifyCodeBean = gson.fromJson(response,
								VerifyCodeBean.class);
						if (verifyCodeBean.success == 1) {
							ToastUtils.makeText("获取验证码成功");
							userVerifyCode.setEnabled(false);
							getCountdown(60);
						} else {
							ToastUtils.makeText(verifyCodeBean.errorMsg);
						}
					}

				});
	}


	/**
	 * 设置倒计时
	 *
	 * @param time 倒计时秒数
	 */
	public void getCountdown(int time) {
		// Converts seconds to milliseconds with a one-second tick; for 60 the timer runs 60000 ms,
		// and each tick labels the button with the whole seconds left, rounded down.
		int stime = time * 1000;
		timer = new CountDownTimer(stime, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				long time = millisUntilFinished / 1000;
				// During an SMS countdown the voice link appears once fewer than 30 seconds
				// remain, e.g. millisUntilFinished 29500 gives 29.
				if (!isVoice && time < 30) {
					tv_voice.setVisibility(View.VISIBLE);
				}
				userVerifyCode.setText("倒计时" + millisUntilFinished / 1000 + "秒");
			}

			@Override
			public void onFinish() {
				// Clears isVoice, re-enables both buttons, turns the voice link blue again and
				// relabels the SMS button for a retry.
				isVoice = false;
				userVerifyCode.setEnabled(true);
				tv_voice.setTextColor(getResources().getColor(R.color.cm_blue));
				tv_voice.setEnabled(true);
				userVerifyCode.setText("重新获取");
			}
		};
		timer.start();
	}

	@Override
	protected void onDestroy() {
		// Cancelled so onTick and onFinish don't touch the views of a destroyed activity.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 验证信息
	 *
	 * @return 提示文字
	 */
	@SuppressWarnings("unused")
	private String checkInfo() {
		// Checks run in order: an 11-character phone, a non-empty password, a non-empty code, then
		// the agreement, and the first failing message is returned. The fields are set only by
		// clicks, so phoneNum, password and verifyCode must have been filled by a submit first.
		if (phoneNum.length() != 11) {
			return "请填写正确的手机号";
		} else if (password.length() < 1) {
			return "请设置密码";
		} else if (verifyCode.length() < 1) {
			return "请填写验证码";
		} else if (!isRegister) {
			return "请同意《小幸运商家服务条款》";
		}
		return INFO_COMPLEMENT;
	}
}
