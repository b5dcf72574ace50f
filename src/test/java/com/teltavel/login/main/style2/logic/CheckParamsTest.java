/*
 * Checks CheckParams, built by CheckParamsBuilder from a form's fields, for each check type: pass
 * returns false and shows a toast for the first rule broken, or returns true and shows none. tip()
 * runs one check and returns the toast text, or null when the form passes, so each assert names
 * the exact rule that fires. The builder constructors take the phone, then optionally the code,
 * the repeated password and one more field, while the remaining values are set by named methods.
 */
package com.teltavel.login.main.style2.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lib.utils.res.ResHelper;
import com.teltavel.login.main.style2.logic.CheckParams.CheckParamsBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** CheckParams: the first rule a form breaks is shown as a tip and stops the request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckParamsTest {

    static final String PHONE = "13800000003";

    /**
     * Initialises ResHelper on each call so the messages can be read from resources, and resets
     * the toast record so an earlier tip cannot be taken for this one.
     */
    static String tip(CheckParamsBuilder form, int type) {
        ResHelper.getInstance().init(RuntimeEnvironment.getApplication());
        ShadowToast.reset();
        boolean pass = form.build().pass(type);
        // Idling the main looper lets a posted toast show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Ties the result to the toast: a failing check must show one, a passing check none.
        assertEquals(pass, ShadowToast.getTextOfLatestToast() == null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void phoneAndPasswordLogin() {
        // The text "null" counts as an empty phone number.
        assertEquals("手机号不能为空", tip(new CheckParamsBuilder("null").password("abc123"), CheckParams.CHECK_PHONE_LOGIN));
        // A number starting with 2 fails the format rule, while PHONE, which starts with 1,
        // passes.
        assertEquals("手机号格式错误", tip(new CheckParamsBuilder("23800000003").password("abc123"), CheckParams.CHECK_PHONE_LOGIN));
        assertEquals("密码不能为空", tip(new CheckParamsBuilder(PHONE), CheckParams.CHECK_PHONE_LOGIN));
        // "abcdefg" has no digit and "ab12" has only four characters, so both fail the 6-16
        // letters-plus-digits rule.
        assertEquals("密码输入错误(6-16位,字母+数字)", tip(new CheckParamsBuilder(PHONE).password("abcdefg"), CheckParams.CHECK_PHONE_LOGIN));
        assertEquals("密码输入错误(6-16位,字母+数字)", tip(new CheckParamsBuilder(PHONE).password("ab12"), CheckParams.CHECK_PHONE_LOGIN));
        assertNull(tip(new CheckParamsBuilder(PHONE).password("abc123"), CheckParams.CHECK_PHONE_LOGIN));
    }

    @Test
    public void smsCodesAndTheForgottenPassword() {
        // A code must be 4 to 6 digits: "12a4" has a letter and "1234567" has seven digits, while
        // "1234" passes.
        assertEquals("请输入4-6位验证码", tip(new CheckParamsBuilder(PHONE, "12a4"), CheckParams.CHECK_SMS_LOGIN));
        assertEquals("请输入4-6位验证码", tip(new CheckParamsBuilder(PHONE, "1234567"), CheckParams.CHECK_SMS_LOGIN));
        assertNull(tip(new CheckParamsBuilder(PHONE, "1234"), CheckParams.CHECK_SMS_LOGIN));
        // For a forgotten password the message differs: "123456" has no letter and fails, while
        // "abc1234" passes.
        assertEquals("密码规则6-16位数字和字母", tip(new CheckParamsBuilder(PHONE, "123456").password("123456"), CheckParams.CHECK_FORGET_PWD));
        assertNull(tip(new CheckParamsBuilder(PHONE, "123456").password("abc1234"), CheckParams.CHECK_FORGET_PWD));
        // CHECK_ALL also needs the code, which this builder leaves unset.
        assertEquals("验证码不能为空", tip(new CheckParamsBuilder(PHONE).password("abc123"), CheckParams.CHECK_ALL));
        // CHECK_VERIFY passes with the phone alone.
        assertNull(tip(new CheckParamsBuilder(PHONE), CheckParams.CHECK_VERIFY));
    }

    @Test
    public void registerModifyAndProfile() {
        // The third argument is the repeated password; null is reported as empty, and "abc12"
        // differs from "abc123".
        assertEquals("再次输入密码不能为空", tip(new CheckParamsBuilder(PHONE, "abc123", null, null), CheckParams.CHECK_REG));
        assertEquals("两次输入密码不一致", tip(new CheckParamsBuilder(PHONE, "abc123", "abc12", null), CheckParams.CHECK_REG));
        assertNull(tip(new CheckParamsBuilder(PHONE, "abc123", "abc123", ""), CheckParams.CHECK_REG));
        // A password change needs no phone and fails without the old password; "x" and "y" pass,
        // so no length rule applies to this check.
        assertEquals("旧密码不能为空", tip(new CheckParamsBuilder().password("abc123"), CheckParams.CHECK_MODIFY_PWD));
        assertNull(tip(new CheckParamsBuilder().oldPassword("x").password("y"), CheckParams.CHECK_MODIFY_PWD));
        // The nickname "NULL" counts as empty, just as "null" does for the phone.
        assertEquals("昵称能不为空", tip(new CheckParamsBuilder().nickname("NULL"), CheckParams.CHECK_NICK_NAME));
        assertEquals("签名不能为空", tip(new CheckParamsBuilder(), CheckParams.CHECK_SIGN));
    }
}
