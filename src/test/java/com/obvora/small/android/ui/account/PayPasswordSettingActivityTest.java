/*
 * Opens the pay-password setting screen directly for a verified shop and types six digits into its
 * code view. The test expects the entry to be emptied and the hint to change to a request for the
 * password a second time. This shows the first entry was taken as a complete password.
 */
package com.obvora.small.android.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lib.common.widget.verifycode.VerifyCodeView;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pay-password setting screen that only the manifest reaches: it asks for the password a second time. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordSettingActivityTest {

    @Test
    public void aCompleteEntryIsClearedAndAskedForAgain() {
        AppRun.standIn();
        AppRun.verifiedShop("13900000141");
        Activity setting = AppRun.start(PayPasswordSettingActivity.class, new Intent());
        assertTrue(AppRun.texts(setting).contains("设置支付密码"));
        VerifyCodeView code = setting.findViewById(R.id.pay_password_code_view);
        code.editText.setText("123456");
        assertEquals("", code.getEditContent());
        assertEquals("请再次输入支付密码", ((TextView) setting.findViewById(R.id.pay_password_setting_hint)).getText().toString());
    }
}
