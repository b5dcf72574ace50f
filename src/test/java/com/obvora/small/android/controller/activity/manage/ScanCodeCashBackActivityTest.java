/*
 * Checks cash back to a consumer, entered by phone or taken from a scanned code, and sending one
 * piece of a red packet to a phone, reading the balance and packet counts back from the backend.
 * setUp seeds a shop with ratio 5 and avail_money 10000. token reads the session the app stored,
 * and balance and the red packet calls use it. Pages are reached from main, and fields are driven
 * and read by resource id.
 */
package com.obvora.small.android.controller.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.SweepCodeCashBackActivity;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;
import com.obvora.small.android.view.ui.pulltorefresh.PullToRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Cash back to a consumer by phone or by scanning his code, and a one-time red packet sent to his phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ScanCodeCashBackActivityTest {

    static final String PHONE = "13800138003", FAN = "13900139000";
    Activity main;

    @Before
    public void setUp() {
        AppRun.standIn();
        AppRun.grantAll();
        main = AppRun.oldMain(PHONE, "{\"name\":\"老店\",\"audit\":\"5\",\"ratio\":\"5\",\"avail_money\":\"10000\"}");
    }

    static String token() {
        // Reads the JSESSIONID kept in the "token" preferences so backend calls run as the
        // merchant the app signed in.
        return MSharedPreferencesUtil.getSharedPreferences(RuntimeEnvironment.getApplication(), "token", "JSESSIONID", "");
    }

    static double balance() {
        return AppRun.mapp("MerchantControllerV201/queryMerchantInfo", token()).getAsJsonObject("value").get("avail_money").getAsDouble();
    }

    static ListView list(Activity a) {
        // The rows live in the view the pull-to-refresh layout wraps, not in the layout itself.
        return (ListView) ((PullToRefreshLayout) a.findViewById(R.id.lv_fram)).getPullableView();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void cashBackByPhoneFromTheManagementTab() {
        main.findViewById(R.id.tab_manage).performClick();
        AppRun.run(500);
        Activity back = AppRun.open(main, R.id.ll_back_money);
        assertTrue(back instanceof ScanCodeCashBackActivity);
        AppRun.type(back, R.id.reward_back_phone_num, FAN);
        // 0.5 is under the one-yuan minimum, so confirming shows a toast instead of paying.
        AppRun.type(back, R.id.ed_monetary, "0.5");
        AppRun.tap(back, R.id.confirm_recharge_button);
        assertEquals("消费金额不能低于1元", ShadowToast.getTextOfLatestToast());
        AppRun.type(back, R.id.ed_monetary, "100");
        // At ratio 5, a spend of 100 gives 100 × 5% = 5.00.
        assertEquals("5.00", text(back, R.id.recharge_num_text));
        AppRun.tap(back, R.id.confirm_recharge_button);
        assertEquals("返金成功", ShadowToast.getTextOfLatestToast());
        assertTrue(back.isFinishing());
        // The balance drops by 500 from 10000, the 5.00 shown times 100.
        assertEquals(9500, balance(), 0);
    }

    @Test
    public void cashBackByScanningTheConsumersCode() {
        AppRun.tap(main, R.id.scan_to_reward);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        // Feeds the scanner's reply back to main; the phone in SCAN_RESULT fills the cash-back
        // page and the field is locked.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "phone=" + FAN + "&serial=SN88"));
        AppRun.run(300);
        Activity back = AppRun.next(main);
        assertEquals(FAN, text(back, R.id.reward_back_phone_num));
        assertFalse(back.findViewById(R.id.reward_back_phone_num).isEnabled());
        AppRun.type(back, R.id.ed_monetary, "200.123");
        // Input is cut to two decimals, so 200.123 becomes 200.12.
        assertEquals("200.12", text(back, R.id.ed_monetary));
        AppRun.type(back, R.id.ed_monetary, "3000");
        AppRun.tap(back, R.id.confirm_recharge_button);
        // 3000 at ratio 5 needs 150.00, that is 15000 against 10000, so it is refused.
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        AppRun.type(back, R.id.ed_monetary, "20");
        AppRun.tap(back, R.id.confirm_recharge_button);
        assertEquals("返金成功", ShadowToast.getTextOfLatestToast());
        // 20 gives 1.00, so the balance ends at 10000 − 100 = 9900.
        assertEquals(9900, balance(), 0);

        Activity sweep = AppRun.start(SweepCodeCashBackActivity.class, SweepCodeCashBackActivity.newIntent(main, "5", "phone=" + FAN + "&serial=SN89"));
        AppRun.type(sweep, R.id.real_charge, "80");
        assertEquals(FAN, text(sweep, R.id.user_phone_num));
        // The "5" given to newIntent acts as the ratio: 80 × 5% = 4.
        assertEquals("4", text(sweep, R.id.real_back_num));
    }

    @Test
    public void sendAOneTimeRedPacketToAPhone() {
        // Creates a packet of 3 pieces of 200, 600 in all, through the backend so the picker has
        // one to offer.
        JsonObject rp = AppRun.mapp("RedPacketControllerV201/createRedPackage", token(), "totalAmount", "600", "rpNumber", "3", "rpType", "1", "rpTitle", "开业红包",
                "startTime", "2020.01.01", "endTime", "2099.12.31", "qrType", "2", "averageAmount", "200", "minAmount", "200", "maxAmount", "200").getAsJsonObject("value");
        main.findViewById(R.id.tab_manage).performClick();
        AppRun.run(500);
        Activity back = AppRun.open(main, R.id.ll_back_money);
        // Switches to sending to a phone; sending before choosing a packet is refused.
        back.findViewById(R.id.radioButton2).performClick();
        AppRun.run(300);
        AppRun.type(back, R.id.tv_user_mobile_phone, FAN);
        AppRun.tap(back, R.id.btn_mobile_phone);
        assertEquals("请选择红包", ShadowToast.getTextOfLatestToast());
        Activity packets = AppRun.open(back, R.id.tv_select_dis_packet);
        assertTrue(AppRun.texts(packets).contains("开业红包"));
        list(packets).performItemClick(null, 0, 0);
        AppRun.run(500);
        Activity pieces = AppRun.next(packets);
        ListView list = list(pieces);
        // One row per piece, so rpNumber 3 gives 3 rows.
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        AppRun.run(300);
        // Returns from both pickers in order, innermost first, before sending.
        AppRun.result(packets, pieces);
        AppRun.result(back, packets);
        AppRun.tap(back, R.id.btn_mobile_phone);
        assertEquals("红包发送成功", ShadowToast.getTextOfLatestToast());
        JsonObject info = AppRun.mapp("RedPacketControllerV201/queryRedPacketInfo", token(), "redPacketId", rp.get("id").getAsString()).getAsJsonObject("value");
        assertEquals(1, info.get("yesRpNum").getAsInt());
        // One of the three pieces is sent and two remain.
        assertEquals(2, info.get("notRpNum").getAsInt());
    }
}
