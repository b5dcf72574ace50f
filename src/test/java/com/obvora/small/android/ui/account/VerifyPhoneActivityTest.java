/*
 * Starts the forgotten-password phone check directly for a merchant with a password and sends a
 * code to that number. It then types a code known to differ from the one sent, expecting the
 * wrong-code toast and no next screen.
 */
package com.obvora.small.android.ui.account;

import static com.obvora.small.android.AppRun.tap;
import static com.obvora.small.android.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The forgotten-password phone check the manifest declares: a refused SMS code keeps the person on it. */
@RunWith(RobolectricTestRunner.class)
public class VerifyPhoneActivityTest {

    @Test
    public void aWrongSmsCodeIsRefusedAndTheScreenStays() {
        AppRun.standIn();
        AppRun.merchant("13200000002", "abc123");
        Activity a = AppRun.start(VerifyPhoneActivity.class, new Intent());
        type(a, R.id.forgot_password_phone_input_et, "13200000002");
        tap(a, R.id.tv_resend);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Picks 111111 only when the sent code is 000000, so the typed code always differs from
        // the real one.
        type(a, R.id.edit_text_view, "000000".equals(AppRun.sms("13200000002")) ? "111111" : "000000");
        tap(a, R.id.tv_confirm);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
