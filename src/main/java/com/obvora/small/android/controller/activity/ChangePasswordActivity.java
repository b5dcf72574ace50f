/*
 * Lets a signed-in user change their password. onClick reads the three fields and checks them in a
 * fixed order, stopping at the first failure with a toast. Once every check passes,
 * sendNewPasswordToServer posts the old and new password through RequestService. A success reply
 * clears the stored token and id preferences, waits one second, resets the selected page index to
 * 0 and opens LoginActivity, so the user has to log in again. Server errors and request failures
 * are only shown as toasts.
 */
package com.obvora.small.android.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.ui.EmojiEditText;

import okhttp3.Call;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {

    private EditText originalPasswordET;
    private EditText newPasswordET;
    private EditText againNewPasswordET;
    private Button changePasswordConfirmButton;

    /**
     * Last values read from the three fields on a confirm click; each click overwrites them.
     */
    private String oldPassword;
    private String newPassword;
    private String againNewPassword;

    /**
     * Plain intent for starting this screen; no extras are needed.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        setCenterText("修改密码");
        isShowBack(true);
        originalPasswordET = (EditText) findViewById(R.id.original_password);
        // Each password field gets the emoji filter right after it is looked up, so all three
        // inputs are filtered before the user can type.
        EmojiEditText.addEmojiFilter(originalPasswordET);
        newPasswordET = (EditText) findViewById(R.id.new_password);
        EmojiEditText.addEmojiFilter(newPasswordET);
        againNewPasswordET = (EditText) findViewById(R.id.again_new_password);
        EmojiEditText.addEmojiFilter(againNewPasswordET);
        changePasswordConfirmButton = (Button) findViewById(R.id.change_password_confirm);
        // The activity itself is the listener, so confirm clicks arrive in onClick below.
        changePasswordConfirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.change_password_confirm:
                oldPassword = originalPasswordET.getText().toString();
                newPassword = newPasswordET.getText().toString();
                againNewPassword = againNewPasswordET.getText().toString();
                if (TextUtils.isEmpty(oldPassword)) {
                    ToastUtils.makeText("请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    ToastUtils.makeText("请输入新密码");
                    return;
                }
                // Accepts lengths 8 through 16 inclusive; for example, 7 or 17 characters are
                // rejected, while 8 and 16 pass.
                if (newPassword.length() < 8 || newPassword.length() > 16) {
                    ToastUtils.makeText("新密码不能小于8位");
                    return;
                }
                if (TextUtils.isEmpty(againNewPassword)) {
                    ToastUtils.makeText("请输入确认新密码");
                    return;
                }
                if (againNewPassword.length() < 8 || againNewPassword.length() > 16) {
                    ToastUtils.makeText("确认密码不能小于8位");
                    return;
                }

                // This comparison comes after both length checks, so a mismatch is only reported
                // once each entry is valid on its own.
                if (!newPassword.equals(againNewPassword)) {
                    ToastUtils.makeText("两次密码不一致");
                    return;
                }

                // Rejects reusing the old password; the two new entries are already equal here, so
                // either comparison gives the same answer.
                if (oldPassword.equals(newPassword) || oldPassword.equals(againNewPassword)) {
                    ToastUtils.makeText("新密码与旧密码一致");
                    return;
                }


                // Network availability is checked last, after all local validation, so input
                // errors are still reported while offline.
                if (!CommonUtil.isNetworkAvailable(ChangePasswordActivity.this)) {
                    ToastUtils.makeText("网络异常，请稍后重试");
                    return;
                }
                sendNewPasswordToServer(oldPassword, newPassword);

                break;
            default:
                break;
        }
    }

    /**
     * 修改密码
     */
    private void sendNewPasswordToServer(String originalPassword, String newPassword) {
        RequestService service = new RequestService(this);
        // The callback runs when the request finishes; the activity stays open until then.
        service.resetNewPassword(originalPassword, newPassword, new ResultCallback() {
            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);
                // Only success == 1 counts as success; any other value shows the server's
                // errorMsg.
                if (resultBeanInfo.success == 1) {
                    ToastUtils.makeText("修改成功，请重新登录");
                    // Writing empty strings makes LaunchActivity's token check fail on the next
                    // start, so it routes to login instead of the main screen.
                    MSharedPreferencesUtil.setSharedPreferences(BaseApplication.getContext(), "token", "JSESSIONID", "");
                    MSharedPreferencesUtil.setSharedPreferences(BaseApplication.getContext(), "id", "JSESSIONID_ID", "");

                    // The one-second delay keeps this screen up while the success toast shows.
                    // Resetting the selected page to 0 makes MainActivity open on its first tab,
                    // because its onResume reads that value.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            setSelectFragmentId(0);
                            startActivity(LoginActivity.newIntent(ChangePasswordActivity.this));
                            finish();
                        }
                    }, 1000);

                } else {
                    ToastUtils.makeText(resultBeanInfo.errorMsg);
                }

            }

            @Override
            public void requestFailure(Call call, String msg) {
                ToastUtils.makeText(msg);

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.change_password_activity;
    }
}
