package com.obvora.small.android.ui.glogin;

import static com.obvora.small.android.AppRun.tap;
import static com.obvora.small.android.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.TextView;

import backend.BackendStandIn;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.business.basic.BusinessBasicActivity;
import com.obvora.small.android.ui.business.verify.BusinessVerifyActivity;
import com.obvora.small.android.ui.main.MainActivity;
import com.obvora.small.android.ui.salesman.SalesManActivity;
import com.obvora.small.android.util.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login screen against the backend stand-in, and the routing after a login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    static final String PHONE = "13700000001";

    @Before
    public void host() {
        AppRun.standIn();
        AppRun.merchant(PHONE, "abc123");
    }

    private LoginActivity screen() {
        return AppRun.start(LoginActivity.class, new Intent());
    }

    private Intent loginByPassword(String phone, String pwd) {
        LoginActivity a = screen();
        // activity_login_type switches to password entry. Tests that use an SMS code never tap it,
        // because the screen opens in code mode.
        tap(a, R.id.activity_login_type);
        type(a, R.id.activity_login_phone_input, phone);
        type(a, R.id.activity_login_pwd_input, pwd);
        tap(a, R.id.activity_login_commit_btn);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void aVerifiedMerchantLogsInWithAnSmsCodeAndReachesTheMainScreen() {
        // new_user 0 with verify_status 2 is the combination this test expects to lead straight to
        // the main screen.
        AppRun.shop(PHONE, "{\"new_user\":\"0\",\"verify_status\":\"2\"}");
        LoginActivity a = screen();
        type(a, R.id.activity_login_phone_input, PHONE);
        tap(a, R.id.activity_login_load_verify_code_btn);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(a, R.id.activity_login_verify_code_input, AppRun.sms(PHONE));
        tap(a, R.id.activity_login_commit_btn);
        Activity main = AppRun.next(a);
        assertTrue(main instanceof MainActivity);
        assertTrue(a.isFinishing());
        assertTrue(UserInfoManager.isShopUser());
        assertEquals(PHONE, UserInfoManager.getUserInfo().getPhone());
    }

    @Test
    public void aSalesmanLogsInWithHisPasswordAndLandsOnTheSalesmanScreen() {
        String owner = AppRun.call("v1/user/login", null, "phone", PHONE, "pwd", "abc123").getAsJsonObject().get("token").getAsString();
        AppRun.call("v1/assistant/create", owner, "phone", "13700000009", "realname", "张三");
        String sms = BackendStandIn.send("GET", AppRun.base + "standin/sms?phone=13700000009", null);
        String pwd = sms.replaceAll("(?s).*登录密码：(\\d+).*", "$1");
        LoginActivity a = screen();
        // The salesman user type has to be chosen before logging in, or the phone would be treated
        // as a merchant's.
        tap(a, R.id.activity_login_user_type_salesman);
        type(a, R.id.activity_login_phone_input, "13700000009");
        type(a, R.id.activity_login_pwd_input, pwd);
        tap(a, R.id.activity_login_commit_btn);
        Activity home = AppRun.next(a);
        assertTrue(home instanceof SalesManActivity);
        assertTrue(AppRun.texts(home).toString(), AppRun.texts(home).contains("张三"));
        // A salesman login leaves isShopUser false.
        assertTrue(!UserInfoManager.isShopUser());
    }

    @Test
    public void aForgottenPasswordIsResetBySmsFromTheLoginScreen() {
        LoginActivity login = screen();
        tap(login, R.id.activity_login_type);
        tap(login, R.id.activity_login_forget_pwd);
        Activity a = AppRun.next(login);
        assertTrue(a instanceof RetrievePasswordActivity);
        type(a, R.id.activity_register_phone_input, PHONE);
        tap(a, R.id.activity_register_load_verify_code_btn);
        type(a, R.id.activity_register_verify_code_input, AppRun.sms(PHONE));
        type(a, R.id.activity_register_pwd_input, "new456");
        tap(a, R.id.activity_register_commit_btn);
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The API now accepts the new password; the old one is not tried.
        assertTrue(AppRun.call("v1/user/login", null, "phone", PHONE, "pwd", "new456").isJsonObject());
    }

    @Test
    public void afterALoginAMerchantGoesToBasicInfoVerificationOrMainByNewUserAndVerifyStatus() {
        // A merchant with no shop record set goes to basic info. After new_user 0 and
        // verify_status 0 it goes to verification with key_int 1, and after verify_status 3 it
        // goes to the main screen.
        assertEquals(BusinessBasicActivity.class.getName(), loginByPassword(PHONE, "abc123").getComponent().getClassName());
        AppRun.shop(PHONE, "{\"new_user\":\"0\",\"verify_status\":\"0\"}");
        Intent verify = loginByPassword(PHONE, "abc123");
        assertEquals(BusinessVerifyActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(1, verify.getExtras().getInt("key_int"));
        AppRun.shop(PHONE, "{\"verify_status\":\"3\"}");
        assertEquals(MainActivity.class.getName(), loginByPassword(PHONE, "abc123").getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordOrCodeIsRefusedAndTheScreenStays() {
        // No intent means no screen was started for the wrong password.
        assertEquals(null, loginByPassword(PHONE, "wrong1"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        LoginActivity a = screen();
        type(a, R.id.activity_login_phone_input, PHONE);
        tap(a, R.id.activity_login_load_verify_code_btn);
        // The chosen code always differs from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(a, R.id.activity_login_verify_code_input, "000000".equals(AppRun.sms(PHONE)) ? "111111" : "000000");
        tap(a, R.id.activity_login_commit_btn);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // After both refusals no token is stored, and getToken returns an empty string.
        assertEquals("", UserInfoManager.getToken());
    }

    @Test
    public void theFirstTapOnTheEyeShowsTheTypedPassword() {
        LoginActivity a = screen();
        tap(a, R.id.activity_login_type);
        type(a, R.id.activity_login_pwd_input, "abc123");
        tap(a, R.id.activity_login_pwd_input_eye);
        // After one tap on the eye, the field's transformation is HideReturnsTransformationMethod,
        // so the typed password shows as plain text.
        assertTrue(((TextView) a.findViewById(R.id.activity_login_pwd_input)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }

    @Test
    public void theFieldChecksShowTheCodesMessages() {
        LoginActivity a = screen();
        // A 10-digit number starting with 2 leaves both the commit and the send-code buttons
        // disabled.
        type(a, R.id.activity_login_phone_input, "2370000000");
        assertTrue(!a.findViewById(R.id.activity_login_commit_btn).isEnabled());
        assertTrue(!a.findViewById(R.id.activity_login_load_verify_code_btn).isEnabled());
        tap(a, R.id.activity_login_type);
        type(a, R.id.activity_login_phone_input, PHONE);
        // A five-character password is refused at commit with the 6 to 16 character rule.
        type(a, R.id.activity_login_pwd_input, "abc12");
        tap(a, R.id.activity_login_commit_btn);
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
    }
}
