package com.teltavel.login.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import backend.BackendStandIn;
import backend.Run;
import com.obvora.small.android.AppRun;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.teltavel.login.main.style1.LoginModuleStyle1LoginActivity;
import com.teltavel.login.main.style1.LoginModuleStyle1RegisterActivity;
import com.teltavel.login.main.style2.LoginModuleStyle2RegisterActivity;
import com.teltavel.login.main.style2.LoginModuleStyle2ForgetPwdActivity;
import com.teltavel.login.main.style2.LoginModuleStyle2LoginActivity;
import com.teltavel.login.widget.RegistersCommonLayout;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The login module's screens against the stand-in: register, log in, reset the password. */
@RunWith(RobolectricTestRunner.class)
public class LoginModuleTest {

    static final String PHONE = "13900000002";
    String base;

    @Before
    public void setUp() {
        base = AppRun.standIn();
    }

    /** The view callbacks the screen's presenter makes (still handed on to the screen). */
    static List<String> calls(BaseActivity<?> screen) {
        List<String> calls = new ArrayList<>();
        // The proxy implements every interface the screen class declares, so it fits whatever view
        // type the presenter expects.
        Object view = Proxy.newProxyInstance(screen.getClass().getClassLoader(), screen.getClass().getInterfaces(), (p, m, args) -> {
            // A call whose first argument is a String is recorded with it, e.g. showTip with its
            // message becomes "showTip 账号或密码错误"; other calls are recorded by name alone.
            calls.add(m.getName() + (args != null && args[0] instanceof String ? " " + args[0] : ""));
            // Forwarding to the screen keeps its own handling, such as toasts and finishing, which
            // the tests go on to check.
            return m.invoke(screen, args);
        });
        ((AbsBasePresenter<?>) screen.getPresenter()).attachView(view);
        return calls;
    }

    /**
     * Returns the oldest recorded call, waiting until one exists; each call is consumed once, so
     * consecutive awaits see calls in the order they were made.
     */
    static String await(List<String> calls) {
        Run.until(() -> !calls.isEmpty());
        return calls.remove(0);
    }

    static void type(RegistersCommonLayout field, String text) {
        // Sets the text directly on the layout's edit field, as typing would.
        field.mEditTv.setText(text);
    }

    <A extends Activity> A open(Class<A> screen) {
        // setup() takes the screen through create, start and resume, so its views and presenter
        // exist before the test touches them.
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void registerThenLogInWithThatPassword() {
        LoginModuleStyle1RegisterActivity register = open(LoginModuleStyle1RegisterActivity.class);
        for (RegistersCommonLayout field : new RegistersCommonLayout[]{register.mPhonesFuncLayout, register.mSmsCodeFuncLayout, register.mPwdFuncLayout}) {
            assertEquals(View.GONE, field.mTvCode.getVisibility()); // the user name and the password twice, masked
        }
        assertTrue(register.mSmsCodeFuncLayout.mEditTv.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(register.mPwdFuncLayout.mEditTv.getTransformationMethod() instanceof PasswordTransformationMethod);
        List<String> calls = calls(register);
        type(register.mPhonesFuncLayout, PHONE);
        type(register.mSmsCodeFuncLayout, "abc123");
        type(register.mPwdFuncLayout, "abc124");
        register.mLoginFuncTv.performClick();
        Run.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The two passwords differ, so the mismatch toast appears and no presenter callback is
        // recorded.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(register.mPwdFuncLayout, "abc123");
        register.mLoginFuncTv.performClick();
        assertEquals("onRegisterSuccess", await(calls));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());

        LoginModuleStyle1LoginActivity login = open(LoginModuleStyle1LoginActivity.class);
        calls = calls(login);
        type(login.mPhonesFuncLayout, PHONE);
        type(login.mPwdFuncLayout, "abc999");
        login.mLoginFuncTv.performClick();
        assertEquals("showTip 账号或密码错误", await(calls));
        type(login.mPwdFuncLayout, "abc123");
        login.mLoginFuncTv.performClick();
        assertEquals("onLoginSuccess", await(calls));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetThePasswordWithTheSmsCode() {
        LoginModuleStyle2ForgetPwdActivity forget = open(LoginModuleStyle2ForgetPwdActivity.class);
        assertEquals(View.GONE, forget.mPhonesFuncLayout.mTvCode.getVisibility());
        assertEquals(View.VISIBLE, forget.mSmsCodeFuncLayout.mTvCode.getVisibility());
        assertEquals(View.GONE, forget.mPwdFuncLayout.mTvCode.getVisibility());
        assertTrue(forget.mPwdFuncLayout.mEditTv.getTransformationMethod() instanceof PasswordTransformationMethod);
        List<String> calls = calls(forget);
        type(forget.mPhonesFuncLayout, PHONE);
        type(forget.mPwdFuncLayout, "new123");
        type(forget.mSmsCodeFuncLayout, "000000");
        forget.mLoginFuncTv.performClick();
        // No account exists yet for this number, so the reset is refused.
        assertEquals("showTip 该手机号未注册", await(calls));

        BackendStandIn.send("POST", base, "phone=" + PHONE + "&password=old123");
        forget.mSmsCodeFuncLayout.mTvCode.performClick();
        assertEquals("onSmsSuccess", await(calls));
        Run.until(() -> forget.mSmsCodeFuncLayout.mTvCode.getText().toString().endsWith(" s")); // the count-down runs
        // While the count-down runs the send button is not clickable, so a second code cannot be
        // requested.
        assertFalse(forget.mSmsCodeFuncLayout.mTvCode.isClickable());
        String sms = BackendStandIn.send("GET", base + "standin/sms?phone=" + PHONE, null);
        type(forget.mSmsCodeFuncLayout, sms.replaceAll(".*\"code\":\"(\\d+)\".*", "$1"));
        forget.mLoginFuncTv.performClick();
        // The real code together with the new password is accepted.
        assertEquals("onForgetPwdSuccess", await(calls));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());

        LoginModuleStyle2LoginActivity login = open(LoginModuleStyle2LoginActivity.class);
        calls = calls(login);
        type(login.mPhonesFuncLayout, PHONE);
        type(login.mPwdFuncLayout, "new123");
        login.mLoginFuncTv.performClick();
        // Logging in with the new password succeeds, which shows the reset took effect.
        assertEquals("onLoginSuccess", await(calls));
    }

    @Test
    public void bothLoginScreensLinkToTheirRegistration() {
        open(LoginModuleStyle1LoginActivity.class).findViewById(com.teltavel.login.R.id.reg_func_tv).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // second screen's launch.
        assertEquals(LoginModuleStyle1RegisterActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        open(LoginModuleStyle2LoginActivity.class).findViewById(com.teltavel.login.R.id.reg_func_tv).performClick();
        assertEquals(LoginModuleStyle2RegisterActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFirstTapOnTheEyeShowsTheTypedPassword() {
        RegistersCommonLayout password = open(LoginModuleStyle1LoginActivity.class).mPwdFuncLayout;
        type(password, "abc123");
        password.mEyeFuncIv.performClick();
        // The first tap removes the masking and the second tap restores it.
        assertFalse(password.mEditTv.getTransformationMethod() instanceof PasswordTransformationMethod);
        password.mEyeFuncIv.performClick();
        assertTrue(password.mEditTv.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
