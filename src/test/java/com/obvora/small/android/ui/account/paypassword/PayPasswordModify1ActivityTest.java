/*
 * Covers changing and resetting the pay password across several screens. host gives each test a
 * verified shop with a real name, an ID number and pay password 123456, all set directly through
 * the backend. payPassword asks the backend whether a password is the current one, so each flow's
 * result is checked on the server as well as by toasts. type fills a six-digit code view, calls
 * AppRun.run(500) and returns the screen so calls can be chained with AppRun.next.
 */
package com.obvora.small.android.ui.account.paypassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.lib.common.widget.verifycode.VerifyCodeView;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The pay-password change and forget flows and the screens that only the manifest reaches, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordModify1ActivityTest {
    static final String PHONE = "13900000131";
    /**
     * Session token of the shop from verifiedShop, used for the direct backend calls.
     */
    String token;

    @Before
    public void host() {
        AppRun.standIn();
        token = AppRun.verifiedShop(PHONE);
        AppRun.call("v1/shop-verify/save", token, "realname", "张三", "idcard", "11010519491231002X");
        // The starting pay password is 123456, sent twice as the backend takes it.
        AppRun.call("v1/user/set-paypwd", token, "password_first", "123456", "password_second", "123456");
    }

    static Activity type(Activity screen, int id, String code) {
        ((VerifyCodeView) screen.findViewById(id)).editText.setText(code);
        AppRun.run(500);
        return screen;
    }

    private boolean payPassword(String pwd) {
        JsonElement ok = AppRun.call("v1/user/check-paypwd", token, "pwd", pwd);
        // A wrong password is taken to come back as null or JSON null, so anything else counts as
        // a match.
        return ok != null && !ok.isJsonNull();
    }

    private static void text(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void theOldPasswordIsCheckedThenTheNewOneEnteredTwiceReplacesIt() {
        Activity old = AppRun.start(PayPasswordModify1Activity.class, new Intent());
        type(old, R.id.verify_code_view, "111111");
        // A wrong old password shows the error and keeps the screen open.
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(old.isFinishing());
        // A fresh screen is started for the correct old password rather than retyping into the
        // first one.
        old = type(AppRun.start(PayPasswordModify1Activity.class, new Intent()), R.id.verify_code_view, "123456");
        Activity first = AppRun.next(old);
        assertTrue(AppRun.texts(first).contains("修改支付密码"));
        // The new password goes in twice, once on each screen, before it is saved.
        Activity again = AppRun.next(type(first, R.id.verify_code_view, "654321"));
        type(again, R.id.verify_code_view, "654321");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
        assertTrue(payPassword("654321"));
        // The old password no longer matches once the new one is saved.
        assertFalse(payPassword("123456"));
    }

    @Test
    public void theModifyScreenClearsItsEntryAndLeadsToTheForgetSteps() {
        Activity modify = type(AppRun.start(ModifyPayPasswordActivity.class, new Intent()), R.id.verify_code_view, "123456");
        // After a full six-digit entry the modify screen empties its code view.
        assertEquals("", ((VerifyCodeView) modify.findViewById(R.id.verify_code_view)).getEditContent());
        modify.findViewById(R.id.view_modify_pay_password_title_forget).performClick();
        Activity step1 = AppRun.next(modify);
        assertTrue(AppRun.texts(step1).contains("忘记支付密码"));
        step1.findViewById(R.id.activity_pay_password_forget1_next_step_btn).performClick();
        assertTrue(AppRun.next(step1) instanceof ForgetPayPasswordStep2Activity);
        // Step 3 is started directly and shows the same forget-password title.
        assertTrue(AppRun.texts(AppRun.start(ForgetPayPasswordStep3Activity.class, new Intent())).contains("忘记支付密码"));
    }

    @Test
    public void aForgottenPasswordIsResetAfterTheIdTheCardAndAnSmsCode() {
        // A bank entry and a bound card are needed for the card step of the reset.
        AppRun.add("bank", null, "{\"bank_name\":\"招商银行\",\"serial_number\":\"6225\"}");
        AppRun.call("v1/bankcard/bind", token, "realname", "张三", "card_no", "6225881234567890");
        Activity id = AppRun.start(PayPasswordForget1Activity.class, new Intent());
        // Each row holds a name, an ID number and the expected toast: an empty name, a short ID,
        // and a name that does not match the saved ID.
        String[][] refused = {{"", "", "请输入姓名"}, {"张三", "1101", "请输入正确的身份证号"}, {"李四", "11010519491231002X", "姓名或身份证号不正确"}};
        for (String[] r : refused) {
            text(id, R.id.et_name, r[0]);
            text(id, R.id.et_id_number, r[1]);
            id.findViewById(R.id.txt_right_btn).performClick();
            AppRun.run(500);
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
        }
        // Only the name is retyped; the ID field still holds 11010519491231002X from the last
        // refused row.
        text(id, R.id.et_name, "张三");
        id.findViewById(R.id.txt_right_btn).performClick();
        AppRun.run(500);
        Activity cards = AppRun.next(id);
        AppRun.tapText(cards.getWindow().getDecorView(), "招商银行");
        Activity card = AppRun.next(cards);
        assertTrue(AppRun.texts(card).contains("身份证"));
        text(card, R.id.et_name, "张三");
        text(card, R.id.et_card_number, "6225881234567890");
        // 1390000 has only seven digits, so the card form refuses it before any SMS step.
        text(card, R.id.et_phone, "1390000");
        card.findViewById(R.id.tv_confirm).performClick();
        AppRun.run(100);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        text(card, R.id.et_phone, PHONE);
        card.findViewById(R.id.tv_confirm).performClick();
        AppRun.run(500);
        Activity sms = AppRun.next(card);
        sms.findViewById(R.id.tv_resend).performClick();
        AppRun.run(500);
        String code = AppRun.sms(PHONE);
        // Picks a code known to differ from the sent one, so the confirm must fail and the screen
        // must stay open.
        type(sms, R.id.verify_code_view, code.equals("000000") ? "111111" : "000000");
        sms.findViewById(R.id.tv_confirm).performClick();
        AppRun.run(500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(sms.isFinishing());
        type(sms, R.id.verify_code_view, code);
        sms.findViewById(R.id.tv_confirm).performClick();
        AppRun.run(500);
        Activity set = AppRun.next(sms);
        assertTrue(set instanceof PayPasswordSetActivity);
        // The reset ends with the same twice-entered setting as the change flow.
        Activity again = AppRun.next(type(set, R.id.verify_code_view, "246810"));
        type(again, R.id.verify_code_view, "246810");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(payPassword("246810"));
    }
}
