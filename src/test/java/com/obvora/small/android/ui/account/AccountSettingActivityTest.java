/*
 * Walks the account settings screens as a logged-in shop: changing the bound phone by SMS,
 * changing the login password, and the error toasts of both forms. row opens a settings row from
 * the mine tab and returns the screen it starts. verifiedCurrentPhone chains that with the SMS
 * check of the current number. tap returns the latest toast so each step can be asserted inline,
 * and SMS codes are read back with AppRun.sms for the phone they were sent to.
 */
package com.obvora.small.android.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lib.common.widget.verifycode.VerifyCodeView;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.account.phone.PhoneSettingActivity;
import com.obvora.small.android.ui.account.phone.PhoneSettingNewActivity;
import com.obvora.small.android.ui.glogin.LoginActivity;
import com.obvora.small.android.ui.main.MainActivity;
import com.obvora.small.android.util.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The bound phone and the login password, from the mine tab's account settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest {

    /**
     * PHONE is the shop logged in before each test; NEW_PHONE is the free number it moves to.
     */
    static final String PHONE = "13900006001", NEW_PHONE = "13900006002";

    @Before
    public void shop() {
        AppRun.standIn();
        AppRun.shopLogin(PHONE);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String tap(Activity a, int id) {
        a.findViewById(id).performClick();
        AppRun.run(800);
        // The latest toast may be left over from an earlier step when this tap shows none.
        // String.valueOf turns a missing toast into the text "null" rather than null.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The account settings row with this text: the screen it opens. */
    static Activity row(String text) {
        // AppRun.open with tab 2 reaches the account settings from the mine tab.
        Activity settings = AppRun.open(2, "账号设置");
        AppRun.tapText(settings.getWindow().getDecorView(), text);
        return AppRun.next(settings);
    }

    static Activity verifiedCurrentPhone() {
        Activity verify = row("修改手机号");
        assertTrue(AppRun.texts(verify).contains("接收验证码：" + PHONE));
        assertEquals("验证码已发送", tap(verify, R.id.tv_resend));
        ((VerifyCodeView) verify.findViewById(R.id.verify_code_view)).editText.setText(AppRun.sms(PHONE));
        tap(verify, R.id.tv_confirm);
        return AppRun.next(verify);
    }

    @Test
    public void aShopChangesItsBoundPhoneThenLogsInWithTheNewOne() {
        Activity change = verifiedCurrentPhone();
        type(change, R.id.activity_account_modify_phone_input, NEW_PHONE);
        assertEquals("验证码已发送", tap(change, R.id.activity_account_modify_load_verify_code_btn));
        type(change, R.id.activity_account_modify_verify_code_input, AppRun.sms(NEW_PHONE));
        tap(change, R.id.activity_account_modify_phone_commit_btn);
        // Changing the phone ends the session: the login screen opens and the stored token is the
        // empty string.
        Activity login = AppRun.next(change);
        assertTrue(login instanceof LoginActivity);
        assertEquals("", UserInfoManager.getToken());

        // Logging in by SMS with the new number must lead to the main screen, which shows the
        // change took effect.
        type(login, R.id.activity_login_phone_input, NEW_PHONE);
        tap(login, R.id.activity_login_load_verify_code_btn);
        type(login, R.id.activity_login_verify_code_input, AppRun.sms(NEW_PHONE));
        tap(login, R.id.activity_login_commit_btn);
        assertTrue(AppRun.next(login) instanceof MainActivity);
    }

    @Test
    public void aShopChangesItsLoginPassword() {
        Activity pwd = row("登录密码");
        // abc123 is taken to be the current password here; thePasswordChecks shows that a wrong
        // one such as abc999 is refused.
        type(pwd, R.id.et_old_password, "abc123");
        type(pwd, R.id.et_new_password, "abc456");
        type(pwd, R.id.et_confirm_password, "abc456");
        assertEquals("设置成功", tap(pwd, R.id.tv_confirm));
        // The backend login with the new password must return data, so the change is checked on
        // the server and not only by the toast.
        assertNotNull(AppRun.call("v1/user/login", null, "phone", PHONE, "pwd", "abc456", "type", "1"));
    }

    @Test
    public void thePasswordChecks() {
        Activity pwd = row("登录密码");
        type(pwd, R.id.et_old_password, "abc123");
        type(pwd, R.id.et_new_password, "abc456");
        // Each case breaks one rule. abc456 against abc457 fails on the mismatch, the all-digit
        // 123456 fails on format, and a well-formed matching pair with a wrong old password fails
        // on the old-password check.
        type(pwd, R.id.et_confirm_password, "abc457");
        assertEquals("两次输入的密码不一致", tap(pwd, R.id.tv_confirm));
        type(pwd, R.id.et_new_password, "123456");
        type(pwd, R.id.et_confirm_password, "123456");
        assertEquals("密码格式不符合要求", tap(pwd, R.id.tv_confirm));
        type(pwd, R.id.et_old_password, "abc999");
        type(pwd, R.id.et_new_password, "abc456");
        type(pwd, R.id.et_confirm_password, "abc456");
        assertEquals("原密码错误", tap(pwd, R.id.tv_confirm));
    }

    @Test
    public void editingTheNewPhoneDuringTheCountdownKeepsTheCodeButtonLocked() {
        // Started without the verify step, so this screen is tested on its own.
        Activity change = AppRun.start(PhoneSettingNewActivity.class, new Intent());
        type(change, R.id.activity_account_modify_phone_input, NEW_PHONE);
        assertEquals("验证码已发送", tap(change, R.id.activity_account_modify_load_verify_code_btn));
        // Changing the number after a send must not re-enable the code button while its countdown
        // runs.
        type(change, R.id.activity_account_modify_phone_input, "13900006003");
        assertTrue(!change.findViewById(R.id.activity_account_modify_load_verify_code_btn).isEnabled());
    }

    @Test
    public void thePhoneChecks() {
        Activity verify = row("修改手机号");
        ((VerifyCodeView) verify.findViewById(R.id.verify_code_view)).editText.setText("000000");
        assertEquals("验证码错误", tap(verify, R.id.tv_confirm));

        Activity change = AppRun.start(PhoneSettingNewActivity.class, new Intent());
        // 2390000600 has ten digits and starts with 2, so both the send and the commit refuse it,
        // each with its own message.
        type(change, R.id.activity_account_modify_phone_input, "2390000600");
        assertEquals("请输入正确的手机号", tap(change, R.id.activity_account_modify_load_verify_code_btn));
        type(change, R.id.activity_account_modify_verify_code_input, "1234");
        assertEquals("手机号格式错误", tap(change, R.id.activity_account_modify_phone_commit_btn));
        type(change, R.id.activity_account_modify_phone_input, PHONE);
        // The shop's own number counts as already registered, so no code is sent to it.
        assertEquals("该手机号已注册", tap(change, R.id.activity_account_modify_load_verify_code_btn));
        type(change, R.id.activity_account_modify_phone_input, NEW_PHONE);
        // NEW_PHONE passes the number check, so the made-up code 1234 reaches the code check and
        // fails it.
        assertEquals("验证码错误", tap(change, R.id.activity_account_modify_phone_commit_btn));
    }

    @Test
    public void phoneSettingFromItsManifestEntryLeadsToTheNewPhone() {
        // PhoneSettingActivity is opened directly, as the manifest allows, and its next-step text
        // leads on to the new-phone screen.
        Activity first = AppRun.start(PhoneSettingActivity.class, new Intent());
        AppRun.tapText(first.getWindow().getDecorView(), "下一步");
        assertTrue(AppRun.next(first) instanceof PhoneSettingNewActivity);
    }
}
