/*
 * Lets a user replace their phone number: it takes the old number and its verification code from
 * the launching intent, sends an SMS or voice code to the new number, and submits the old and new
 * number-and-code pairs to the server. Clicks on the send, voice and submit views all go through
 * onClick, which checks the network and the input before calling getVercode, getMessageCode or
 * submit. A successful code request starts the shared CountDownTimer held in timer, which locks
 * the send button until it ends; onDestroy cancels it. A successful change clears the stored
 * session and opens the login screen.
 */
package com.obvora.small.android.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.library.util.PhoneAndPasswordCheckUtil;
import com.obvora.small.android.model.beans.DeResultBean;
import com.obvora.small.android.model.beans.activities.MobilePhoneInfo;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.GsonUtils;
import com.obvora.small.android.util.ToastUtils;

import okhttp3.Call;

public class ModifyPhoneNumActivity extends BaseActivity {


    /**
     * Extra keys that newIntent writes and initView reads for the previous number and the code
     * that verified it.
     */
    private static final String ORIGINAL_PHONENUM = "ORIGINAL_PHONENUM";
    private static final String ORIGINAL_VERCODE = "ORIGINAL_VERCODE";
    private EditText newPhoneNumET,modifySmsCodeET;
    private String originalNum,newNum,newVercode,originalVercode,phoneNum;
    private Button newSendVercode, modifyPhoneNumButton;
    CountDownTimer timer;
    boolean isVercode = false;
    private TextView tv_voice;
    private boolean isVoice = false;

    /**
     * Builds the launch intent; both values are later sent unchanged, together with the new number
     * and code, in submit.
     */
    public static Intent newIntent(Context context,String originalPhoneNum, String originalVerCode) {
        Intent intent = new Intent(context,ModifyPhoneNumActivity.class);
        intent.putExtra(ORIGINAL_PHONENUM,originalPhoneNum);
        intent.putExtra(ORIGINAL_VERCODE,originalVerCode);
        return intent;
    }

    @Override
    protected void initView() {
        setCenterText("修改手机号");
        isShowBack(true);

        Intent intent = getIntent();
        // Both extras are read once here; originalNum is compared with the typed number before
        // each SMS code request and in submit.
        originalNum = intent.getStringExtra(ORIGINAL_PHONENUM);
        originalVercode = intent.getStringExtra(ORIGINAL_VERCODE);

        newSendVercode = (Button) findViewById(R.id.modify_send_sms_code);
        newPhoneNumET = (EditText) findViewById(R.id.new_phone_num);
        modifySmsCodeET = (EditText) findViewById(R.id.modify_sms_code);
        modifyPhoneNumButton = (Button) findViewById(R.id.modify_phone_num_button);

        // The activity itself listens for clicks on all three views, and onClick dispatches on the
        // view id.
        newSendVercode.setOnClickListener(this);
        modifyPhoneNumButton.setOnClickListener(this);
        tv_voice = (TextView) findViewById(R.id.tv_voice);
        tv_voice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.modify_send_sms_code:
                // The number is read fresh and trimmed on each tap, so surrounding spaces affect
                // neither the comparison with the old number nor the format check.
                newNum = newPhoneNumET.getText().toString().trim();
                if (CommonUtil.isNetworkAvailable(this)) {
                    if (originalNum.equals(newNum)) {
                        ToastUtils.makeText("新旧手机号不能相同");
                    } else if (CommonUtil.isPhoneNumberValid(newNum)) {
                        getVercode(newNum);
                    } else {
                        ToastUtils.makeText("请输入正确手机号");
                    }
                }else{
                    ToastUtils.makeText("网络异常，请稍后重试");
                }
                break;
            case R.id.modify_phone_num_button:
                if (CommonUtil.isNetworkAvailable(this)) {
                    submit();
                }else{
                    ToastUtils.makeText("网络异常，请稍后重试");
                }
                break;
            // The voice path checks only for a non-empty number and a network before sending the
            // request.
            case R.id.tv_voice:
                phoneNum = newPhoneNumET.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.makeText("请输入手机号");
                } else if (!CommonUtil.isNetworkAvailable(this)) {
                    ToastUtils.makeText("网络连接异常");
                } else {
                    getMessageCode();
                }
                break;
        }
    }

    private void getMessageCode() {
        RequestService service = new RequestService(ModifyPhoneNumActivity.this);
        // The fixed "8" argument is passed to RequestService as is.
        service.getMessageCode(phoneNum, "8", new ResultCallback(ModifyPhoneNumActivity.this) {
            @Override
            public void requestFailure(Call call, String errorMsg) {
                ToastUtils.makeText(errorMsg);
                isVoice = false;
                tv_voice.setEnabled(true);
            }


            @Override
            public void requestSuccess(Call call, String result) {
                DeResultBean dxResultInfo = GsonUtils.json2bean(result, DeResultBean.class);
                // On success the voice view is greyed and disabled, any running countdown is
                // cancelled so only one timer writes the send button, and a new 60-second
                // countdown starts; onFinish re-enables the voice view.
                if (dxResultInfo.success == 1) {
                    ToastUtils.makeText("请注意接听电话");
                    tv_voice.setTextColor(getResources().getColor(R.color.cm_black_text9));
                    tv_voice.setEnabled(false);
                    if (timer != null) {
                        timer.cancel();
                    }
                    isVoice = true;
                    getCountdown(60);
                } else {
                    tv_voice.setEnabled(true);
                    ToastUtils.makeText(dxResultInfo.errorMsg);
                }
            }
        });
    }


    /**
     * Asks the server to send a code to the new number; the countdown starts only when the
     * response's success field is 1, otherwise the server's errorMsg is shown.
     */
    private void getVercode(String phoneNum) {
        RequestService service = new RequestService(ModifyPhoneNumActivity.this);

        service.getNewNumVercode(phoneNum, new ResultCallback(ModifyPhoneNumActivity.this) {
            @Override
            public void requestFailure(Call call, String errorMsg) {
                ToastUtils.makeText(errorMsg);
            }


            @Override
            public void requestSuccess(Call call, String result) {
                Gson gson = new Gson();
                MobilePhoneInfo mobilePhoneInfo = gson.fromJson(result, MobilePhoneInfo.class);
                if(mobilePhoneInfo.success == 1){
                    getCountdown(60);
                    ToastUtils.makeText("获取验证码成功");
                }else {
                    ToastUtils.makeText(mobilePhoneInfo.errorMsg);
                }
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure: non-empty number, different from the
     * original, valid format, non-empty code, code of exactly 4 or 6 characters (so "12345" is
     * rejected), then PhoneAndPasswordCheckUtil.isPhoneRight must return true before the request
     * is sent.
     */
    private void submit() {
        newNum = newPhoneNumET.getText().toString().trim();
        newVercode = modifySmsCodeET.getText().toString().trim();

        if(TextUtils.isEmpty(newNum)){
            ToastUtils.makeText("请输入手机号");
        }else if (originalNum.equals(newNum)) {
            ToastUtils.makeText("请输入新的手机号");
        }else if (!CommonUtil.isPhoneNumberValid(newNum)){
            ToastUtils.makeText("手机号码格式错误");
        }else if(TextUtils.isEmpty(newVercode)){
            ToastUtils.makeText("请输入验证码");
        }else if(newVercode.length()!=6&&newVercode.length()!=4){
            ToastUtils.makeText("请填写正确的验证码");
        }else if(PhoneAndPasswordCheckUtil.isPhoneRight(this,newNum,false)){
            RequestService service = new RequestService(ModifyPhoneNumActivity.this);

            service.getNewNumResult(originalNum,originalVercode,newNum,newVercode,new ResultCallback(ModifyPhoneNumActivity.this) {
                @Override
                public void requestFailure(Call call, String errorMsg) {
                    ToastUtils.makeText(errorMsg);
                }


                @Override
                public void requestSuccess(Call call, String result) {
                    Gson gson =new Gson();
                    MobilePhoneInfo phoneInfo = gson.fromJson(result,MobilePhoneInfo.class);
                    // After the change the selected fragment is reset to index 0 and the
                    // JSESSIONID entry in the "token" preferences is set to an empty string, so
                    // the user has to log in again before reaching other screens.
                    if (phoneInfo.success == 1) {
                        setSelectFragmentId(0);
                        MSharedPreferencesUtil.setSharedPreferences(BaseApplication.getContext(), "token", "JSESSIONID", "");
                        startActivity(LoginActivity.newIntent(ModifyPhoneNumActivity.this));
                        Misc.alert("修改手机号成功，请重新登录");
                        finish();
                    } else {
                        ToastUtils.makeText(phoneInfo.errorMsg);
                    }
                }
            });
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.modify_phone_num_activity;
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops pending ticks from updating the buttons after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Converts seconds to milliseconds with one tick per second, so 60 becomes 60000 ms. Each tick
     * disables the send button and shows the whole seconds left by integer division, so 59400 ms
     * shows 59. Each call replaces timer, and onDestroy cancels whichever timer the field holds.
     */
    public void getCountdown(int second) {
        int stime = second * 1000;
        timer = new CountDownTimer(stime, 1000) {

            public void onTick(long millisUntilFinished) {
                newSendVercode.setEnabled(false);
                newSendVercode.setText("倒计时" + millisUntilFinished / 1000 + "秒");
            }

            // When the countdown ends, the SMS and voice views are enabled again and the voice
            // view gets back the blue color that getMessageCode replaced.
            public void onFinish() {
                newSendVercode.setEnabled(true);
                tv_voice.setEnabled(true);
                tv_voice.setTextColor(getResources().getColor(R.color.cm_blue));
                newSendVercode.setText("重新获取");
            }
        };
        timer.start();
    }

}
