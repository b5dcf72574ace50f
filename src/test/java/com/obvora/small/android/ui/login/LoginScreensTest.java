package com.obvora.small.android.ui.login;

import static com.obvora.small.android.AppRun.tap;
import static com.obvora.small.android.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.util.UserInfoManager;
import com.obvora.small.android.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The alternative login screens the manifest declares (no route reaches them), each doing its job against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    /**
     * The one account every test uses; host() registers it so password login, binding and reset
     * can find a merchant.
     */
    static final String PHONE = "13200000001";

    @Before
    public void host() {
        AppRun.standIn();
        AppRun.merchant(PHONE, "abc123");
    }

    @Test
    public void phoneLoginLogsInWithAnSmsCode() {
        Activity a = AppRun.start(PhoneLoginActivity.class, new Intent());
        // With the phone field still empty, the code button must raise the invalid-phone toast
        // instead of asking for a code.
        tap(a, R.id.load_verify_code_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.input_mobile_et, PHONE);
        tap(a, R.id.load_verify_code_btn);
        type(a, R.id.input_verify_code_et, AppRun.sms(PHONE));
        tap(a, R.id.login_btn);
        assertTrue(a.isFinishing());
        assertTrue(AppRun.call("v1/shop/info", UserInfoManager.getToken()).isJsonObject());
    }

    @Test
    public void aWeChatSignInBindsAPhoneThroughTheShareStandIn() {
        weChatBindsAPhone(AppRun.start(PhoneLoginActivity.class, new Intent()));
    }

    @Test
    public void thePasswordScreensWeChatButtonBindsAPhoneAndClosesWithOk() {
        Activity a = AppRun.start(PasswordLoginActivity.class, new Intent());
        weChatBindsAPhone(a);
        // Besides closing, the password screen has to report RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /** Taps the screen's WeChat button, binds PHONE on the screen that opens with the WeChat id, and sees the screen close. */
    static void weChatBindsAPhone(Activity a) {
        tap(a, R.id.login_by_wechat_btn);
        assertTrue(AppRun.next(a) instanceof WXEntryActivity);
        // Gives delayed work 600 ms to run so that the screen opened after WXEntryActivity has
        // started before it is read.
        AppRun.run(600);
        Activity bind = AppRun.next(a);
        assertTrue(bind instanceof BindPhoneActivity);
        type(bind, R.id.input_mobile_et, PHONE);
        tap(bind, R.id.load_verify_code_btn);
        type(bind, R.id.input_verify_code_et, AppRun.sms(PHONE));
        tap(bind, R.id.login_btn);
        assertTrue(bind.isFinishing());
        // Going back from the bind screen to the first one must close that first screen too.
        AppRun.back(bind, a);
        assertTrue(a.isFinishing());
        String token = UserInfoManager.getToken();
        assertTrue(AppRun.call("v1/shop/info", token).isJsonObject());
        // The bind screen's key_string extra, minus its first two characters, is sent as the
        // wechat-login code; a reply holding a token shows that the WeChat sign-in now resolves to
        // an account.
        assertTrue(AppRun.call("v1/user/wechat-login", null, "code", bind.getIntent().getStringExtra("key_string").substring(2)).getAsJsonObject().has("token"));
    }

    @Test
    public void passwordLoginLogsInOrShowsTheRefusal() {
        Activity a = AppRun.start(PasswordLoginActivity.class, new Intent());
        type(a, R.id.input_mobile_et, PHONE);
        type(a, R.id.input_psd_et, "wrong1");
        tap(a, R.id.login_btn);
        // The wrong password comes first, and the same screen is reused for the correct one, so a
        // refusal must leave the form usable.
        assertEquals("登录失败:账号或密码错误", ShadowToast.getTextOfLatestToast());
        type(a, R.id.input_psd_et, "abc123");
        tap(a, R.id.login_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        assertTrue(!UserInfoManager.getToken().isEmpty());
    }

    @Test
    public void aForgottenPasswordChecksTheSmsCodeThenAsksForTheNewPassword() {
        Activity login = AppRun.start(PasswordLoginActivity.class, new Intent());
        tap(login, R.id.login_forgot_psd_tv);
        Activity a = AppRun.next(login);
        assertTrue(a instanceof ForgotPasswordActivity);
        type(a, R.id.forgot_password_phone_input_et, PHONE);
        // tv_resend asks for the code; only after tv_confirm checks it does
        // SettingPasswordActivity open, carrying the phone in key_string_i.
        tap(a, R.id.tv_resend);
        type(a, R.id.edit_text_view, AppRun.sms(PHONE));
        tap(a, R.id.tv_confirm);
        Activity set = AppRun.next(a);
        assertTrue(set instanceof SettingPasswordActivity);
        assertEquals(PHONE, set.getIntent().getStringExtra("key_string_i"));
        type(set, R.id.setting_password_input_psw_et, "new456");
        type(set, R.id.setting_password_confirm_psw_et, "new456");
        tap(set, R.id.tv_confirm);
        // After the new password is saved and the test goes back, the forgot-password screen must
        // finish as well.
        AppRun.back(set, a);
        assertTrue(a.isFinishing());
    }
}
