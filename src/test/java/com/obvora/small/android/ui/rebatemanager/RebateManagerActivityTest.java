/*
 * Checks the shop rebate screen. It should show the coin_scale already stored for the shop, refuse
 * input outside its range, and write accepted values back to the backend. host gives every test a
 * fresh backend and a verified shop. Each test then drives the screen through confirm and reads
 * v1/shop/view-fanli with the saved token to see what reached the server.
 */
package com.obvora.small.android.ui.rebatemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rebate value, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RebateManagerActivityTest {
    static final String PHONE = "13900000051";
    /**
     * Session token returned by verifiedShop, used after saving to read the rebate back from the
     * backend.
     */
    String token;

    @Before
    public void host() {
        AppRun.standIn();
        token = AppRun.verifiedShop(PHONE);
        // Seeds coin_scale 5 so the first test can see the stored value prefilled in the edit box.
        AppRun.shop(PHONE, "{\"coin_scale\":\"5\"}");
    }

    /**
     * Types the value and taps confirm, then calls AppRun.run(500) so the request and its toast
     * are done before the caller asserts.
     */
    private static void confirm(Activity a, String value) {
        ((EditText) a.findViewById(R.id.activity_rebeat_manager_edit)).setText(value);
        a.findViewById(R.id.activity_rebeat_manager_confirm_btn).performClick();
        AppRun.run(500);
    }

    @Test
    public void theShopsRebateIsShownAndANewOneSaved() {
        Activity rebate = AppRun.start(RebateManagerActivity.class, new Intent());
        assertEquals("5", ((EditText) rebate.findViewById(R.id.activity_rebeat_manager_edit)).getText().toString());
        confirm(rebate, "8.5");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rebate.isFinishing());
        assertEquals("8.5", AppRun.call("v1/shop/view-fanli", token).getAsJsonObject().get("coin_scale").getAsString());
    }

    @Test
    public void onlyAValueAboveZeroUpToTwentyWithOneDecimalIsSent() {
        Activity rebate = AppRun.start(RebateManagerActivity.class, new Intent());
        // Each pair is an input and its expected toast: empty input, 0 and 20.5 are all refused,
        // which bounds the accepted range to above 0 and up to 20.
        String[][] refused = {{"", "请输入返利值"}, {"0", "比例超出范围"}, {"20.5", "比例超出范围"}};
        for (String[] r : refused) {
            confirm(rebate, r[0]);
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        // 7.25 is cut to one decimal as 7.2 rather than rounded to 7.3, both in the edit box and
        // on the server.
        confirm(rebate, "7.25");
        assertEquals("7.2", ((EditText) rebate.findViewById(R.id.activity_rebeat_manager_edit)).getText().toString());
        assertEquals("7.2", AppRun.call("v1/shop/view-fanli", token).getAsJsonObject().get("coin_scale").getAsString());
    }
}
