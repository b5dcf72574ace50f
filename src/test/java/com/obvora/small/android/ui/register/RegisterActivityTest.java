/*
 * Exercises merchant registration, reached from the login screen's title-bar button. It covers the
 * agreement link, the SMS code request, the form's checks and the step on to the shop's basic
 * info. host sets the backend's terms and privacy addresses through standin/config, so the
 * agreement link has a known target. screen opens the register page the way a user does. Each test
 * fills fields with type and tap, then checks toasts, the next activity and the backend.
 */
package com.obvora.small.android.ui.register;

import static com.obvora.small.android.AppRun.tap;
import static com.obvora.small.android.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.BackendStandIn;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.business.basic.BusinessBasicActivity;
import com.obvora.small.android.ui.glogin.LoginActivity;
import com.obvora.small.android.ui.html.HtmlAct;
import com.obvora.small.android.util.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registering a merchant from the login screen's title bar, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    static final String PHONE = "13600000001";

    @Before
    public void host() {
        AppRun.standIn();
        // user_service_url points at the terms page and secret at the privacy page. The first test
        // expects the terms address to arrive in the key_string extra.
        BackendStandIn.send("POST", AppRun.base + "standin/config", "{\"user_service_url\":\"" + AppRun.base + "oss/terms.html\",\"secret\":\"" + AppRun.base + "oss/privacy.html\"}");
    }

    /**
     * Asserts that the started screen is RegisterActivity, so a wrong route fails here instead of
     * in a later step.
     */
    private Activity screen() {
        LoginActivity login = AppRun.start(LoginActivity.class, new Intent());
        tap(login, R.id.title_login_right_btn);
        Activity a = AppRun.next(login);
        assertTrue(a instanceof RegisterActivity);
        return a;
    }

    @Test
    public void aMerchantRegistersReadsTheAgreementAndGoesOnToTheShopsBasicInfo() {
        Activity a = screen();
        // Gives the register screen time to load the configured agreement address before the link
        // is tapped.
        AppRun.run(1500);
        tap(a, R.id.tv_agreement);
        Intent terms = shadowOf(a).getNextStartedActivity();
        assertEquals(HtmlAct.class.getName(), terms.getComponent().getClassName());
        assertEquals(AppRun.base + "oss/terms.html", terms.getStringExtra("key_string"));
        type(a, R.id.activity_register_phone_input, PHONE);
        // The code must be requested before AppRun.sms can read the one the backend issued for
        // this phone.
        tap(a, R.id.activity_register_load_verify_code_btn);
        type(a, R.id.activity_register_pwd_input, "abc123");
        type(a, R.id.activity_register_verify_code_input, AppRun.sms(PHONE));
        tap(a, R.id.activity_register_commit_btn);
        assertTrue(AppRun.next(a) instanceof BusinessBasicActivity);
        // A non-empty local token and a successful login with the same phone and password show
        // that the account was created and signed in.
        assertTrue(!UserInfoManager.getToken().isEmpty());
        assertTrue(AppRun.call("v1/user/login", null, "phone", PHONE, "pwd", "abc123").isJsonObject());
    }

    @Test
    public void aShortPasswordARefusedCodeOrAKnownPhoneAreRefused() {
        // Registers this phone beforehand, so requesting a code for it hits the already-registered
        // toast.
        AppRun.merchant("13600000002", "abc123");
        Activity a = screen();
        type(a, R.id.activity_register_phone_input, "13600000002");
        tap(a, R.id.activity_register_load_verify_code_btn);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        type(a, R.id.activity_register_phone_input, PHONE);
        // Five characters, one short of the 6 to 16 range, so this submit is refused locally.
        type(a, R.id.activity_register_pwd_input, "abc12");
        type(a, R.id.activity_register_verify_code_input, "123456");
        tap(a, R.id.activity_register_commit_btn);
        assertEquals("密码范围为6-16位", ShadowToast.getTextOfLatestToast());
        type(a, R.id.activity_register_pwd_input, "abc123");
        // No code was requested for PHONE in this test, so the backend refuses 123456.
        tap(a, R.id.activity_register_commit_btn);
        assertEquals("登录失败:验证码错误", ShadowToast.getTextOfLatestToast());
        // None of the refused submits started another screen.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
