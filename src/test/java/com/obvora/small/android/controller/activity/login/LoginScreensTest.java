package com.obvora.small.android.controller.activity.login;

import static com.obvora.small.android.AppRun.oldSms;
import static com.obvora.small.android.AppRun.tap;
import static com.obvora.small.android.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.LaunchActivity;
import com.obvora.small.android.controller.activity.MainActivity;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The older generation's log in (boss or staff, password or SMS/voice code) and password reset, from its start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginScreensTest {
    static final String BOSS = "13800138000", CLERK = "13900139000";

    @Before
    public void setUp() {
        AppRun.standIn();
        AppRun.grantAll();
        AppRun.oldMerchant(BOSS, "abc12345", "{\"name\":\"老店\",\"audit\":\"1\"}");
    }

    static LoginActivity login() {
        return (LoginActivity) AppRun.next(AppRun.start(LaunchActivity.class, new Intent()));
    }

    static String saved(Activity a, String name, String key) {
        return MSharedPreferencesUtil.getSharedPreferences(a, name, key, "");
    }

    @Test
    public void bossLogsInWithPassword() {
        LoginActivity a = login();
        type(a, R.id.login_username, BOSS);
        type(a, R.id.new_password, "abc12345");
        tap(a, R.id.login_button);
        assertTrue(AppRun.next(a) instanceof MainActivity);
        assertEquals(BOSS, saved(a, "LOGIN_CONFIG", "LOGIN_FILE_NAME"));
        assertEquals("1", saved(a, "LOGIN_STATUS", "LOGIN_STATUS_FILE"));
    }

    @Test
    public void staffLogsInOnTheStaffTabOnly() {
        String boss = AppRun.mapp("MerchantControllerV204/merchantSignIn", null, "appLoginName", BOSS, "appPasswd", "abc12345", "role", "1").getAsJsonObject("value").get("token").getAsString();
        AppRun.oldBackend("person", "{\"id\":\"77\",\"phone_num\":\"" + CLERK + "\",\"name\":\"小王\",\"idcard\":\"110101199001011234\",\"sex\":\"1\",\"idcard_state\":\"1\"}");
        AppRun.mapp("ClerkControllerV201/addClerk", boss, "phonenum", CLERK, "personId", "77", "clerkPassword", "clerk123", "state", "1");
        LoginActivity a = login();
        type(a, R.id.login_username, CLERK);
        type(a, R.id.new_password, "clerk123");
        tap(a, R.id.login_button);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.login_tab3);
        assertFalse(a.findViewById(R.id.login_register).isEnabled());
        tap(a, R.id.login_button);
        assertTrue(AppRun.next(a) instanceof MainActivity);
        assertFalse(BaseApplication.isBoss);
        assertEquals("2", saved(a, "LOGIN_STATUS", "LOGIN_STATUS_FILE"));
    }

    @Test
    public void loginChecksItsFields() {
        LoginActivity a = login();
        tap(a, R.id.login_button);
        assertEquals(a.getString(R.string.error_phone_empty), ShadowToast.getTextOfLatestToast());
        type(a, R.id.login_username, "12345");
        tap(a, R.id.login_button);
        assertEquals(a.getString(R.string.pwd_notempty), ShadowToast.getTextOfLatestToast());
        type(a, R.id.new_password, "abc12345");
        tap(a, R.id.login_button);
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logsInWithSmsThenVoiceCode() {
        LoginActivity a = login();
        tap(a, R.id.main_header_right_txt_container);
        TextLoginActivity t = (TextLoginActivity) AppRun.next(a);
        type(t, R.id.login_username, BOSS);
        tap(t, R.id.login_sms_code);
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        String sms = oldSms(BOSS);
        tap(t, R.id.tv_voice);
        assertEquals("请注意接听电话", ShadowToast.getTextOfLatestToast());
        type(t, R.id.ed_login_sms_code, sms);
        tap(t, R.id.submit_step);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(t, R.id.ed_login_sms_code, oldSms(BOSS));
        tap(t, R.id.submit_step);
        assertTrue(AppRun.next(t) instanceof MainActivity);
    }

    @Test
    public void resetsThePassword() {
        LoginActivity a = login();
        tap(a, R.id.login_forget_password);
        ForgetPSWActivity f = (ForgetPSWActivity) AppRun.next(a);
        type(f, R.id.login_username, BOSS);
        tap(f, R.id.login_sms_code);
        type(f, R.id.ed_login_sms_code, oldSms(BOSS));
        type(f, R.id.new_password, "new1234");
        tap(f, R.id.submit_step);
        assertEquals("密码长度不能小于8位", ShadowToast.getTextOfLatestToast());
        type(f, R.id.new_password, "new12345");
        tap(f, R.id.submit_step);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.next(f) instanceof LoginActivity);
        assertEquals(1, AppRun.mapp("MerchantControllerV204/merchantSignIn", null, "appLoginName", BOSS, "appPasswd", "new12345", "role", "1").get("success").getAsInt());
    }
}
