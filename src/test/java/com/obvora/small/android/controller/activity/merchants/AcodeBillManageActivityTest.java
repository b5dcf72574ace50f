/*
 * Checks the cash-back bill list: trades seeded through the backend are grouped by day, two days
 * to a page, loaded further by pulling, and narrowed to one day through a date dialog or to one
 * pathway through a popup filter. A third test sends a push message and a payment message into
 * system notifications and checks that the payment one opens the bills and clears them all. day
 * and trade place each record a number of days before today, so the expectations hold on any run
 * date.
 */
package com.obvora.small.android.controller.activity.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.NotificationService;
import com.obvora.small.android.library.widget.CustomDateWidget;
import com.obvora.small.android.network.WebSocketService;
import com.obvora.small.android.view.ui.pulltorefresh.PullToRefreshLayout;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.time.LocalDate;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The cash-back bills: pages of days, the pathway filter, a day's query; the notification center that leads to them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "h2000dp")
public class AcodeBillManageActivityTest {

    static final String PHONE = "13800138005";
    Activity main;

    @Before
    public void setUp() {
        AppRun.standIn();
        AppRun.grantAll();
        main = AppRun.oldMain(PHONE, "{\"name\":\"老店\",\"audit\":\"5\"}");
    }

    static String day(int ago) {
        // ISO date, yyyy-MM-dd, of ago days before today, as the day headers show it.
        return LocalDate.now().minusDays(ago).toString();
    }

    static void trade(int ago, String pathway, long charge, long currency) {
        // The serial joins ago and pathway, so records stay distinct while no two calls share
        // both.
        AppRun.oldBackend("trade?phone=" + PHONE, "{\"trade_time\":\"" + day(ago) + " 10:00:00\",\"app_loginname\":\"13900139000\",\"gold_pathway\":\"" + pathway
                + "\",\"serial_number\":\"SN" + ago + pathway + "\",\"real_charge\":" + charge + ",\"currency\":" + currency + ",\"cur_ratio\":5,\"rp_title\":\"开业红包\"}");
    }

    @Test
    public void billsComeTwoDaysAPageFilteredByPathwayOrAskedForADay() {
        // Day 0 holds pathways 1 and 31, so its header sums 10000 + 2000 = 12000 as 120.00 and 500
        // + 100 = 600 as 6.00.
        trade(0, "1", 10000, 500);
        trade(0, "31", 2000, 100);
        trade(1, "7", 0, 300);
        trade(3, "2", 5000, 250);
        Activity bills = AppRun.open(main, R.id.scan_bill_layout);
        List<String> shown = AppRun.texts(bills);
        // The consumer's number shows with its middle four digits masked, and the phone/scan label
        // keeps a trailing space.
        assertTrue(shown.containsAll(java.util.Arrays.asList(day(0), "120.00", "6.00", day(1), "红包返金", "微信返金", "手机号/扫码返金 ", "139****9000")));
        // The first page holds days 0 and 1 only, so day 3 waits for the next.
        assertFalse(shown.contains(day(3)));
        PullToRefreshLayout rows = bills.findViewById(R.id.ab_lv_listview);
        AppRun.pull(rows, true);
        // Loading more adds day 3 with its pathway 2 row, labelled as card cash back.
        assertTrue(AppRun.texts(bills).containsAll(java.util.Arrays.asList(day(0), day(3), "刷卡返金")));

        AppRun.tap(bills, R.id.lv_day_bg);
        ((CustomDateWidget) ShadowDialog.getLatestDialog().findViewById(R.id.customDateWidget)).initDate();
        AppRun.run(200);
        android.widget.ListView years = ShadowDialog.getLatestDialog().findViewById(R.id.date_widget_year);
        for (int p = 0, last = 2009; p < 200; p++) { // each year once down the wheel, then back to 2010
            int year = Integer.parseInt(((android.widget.TextView) years.getAdapter().getView(p, null, years).findViewById(R.id.date_widget_text)).getText().toString().replace("年", ""));
            // Starting last at 2009 forces the first row to be 2010; each later row is one year on
            // or wraps back to 2010.
            assertTrue(year + " after " + last, year == last + 1 || year == 2010);
            last = year;
        }
        // Confirming the dialog's default choice narrows the list to today's rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.timePicker_confirm).performClick();
        AppRun.run(600);
        shown = AppRun.texts(bills);
        assertTrue(shown.contains(day(0)) && shown.contains("微信返金"));
        assertFalse(shown.contains(day(1)) || shown.contains(day(3)));

        bills.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.run(300);
        // The filter opens in a popup window, reached as the application's latest popup.
        android.view.View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("红包返金", ((android.widget.Button) filter.findViewById(R.id.btn_back_money)).getText().toString());
        filter.findViewById(R.id.btn_back_money).performClick();
        // After choosing the red packet pathway and clicking the cancel button, only red packet
        // rows with the packet title remain.
        filter.findViewById(R.id.btn_cancel_back_money).performClick();
        AppRun.run(600);
        shown = AppRun.texts(bills);
        assertTrue(shown.contains("红包返金") && shown.contains("开业红包"));
        assertFalse(shown.contains("微信返金") || shown.contains("刷卡返金"));
    }

    @Test
    public void loadingMoreAfterADayQueryStaysOnThatDay() {
        trade(0, "1", 10000, 500);
        trade(3, "2", 5000, 250);
        trade(4, "7", 0, 300);
        Activity bills = AppRun.open(main, R.id.scan_bill_layout);
        AppRun.tap(bills, R.id.lv_day_bg);
        ((CustomDateWidget) ShadowDialog.getLatestDialog().findViewById(R.id.customDateWidget)).initDate();
        AppRun.run(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.timePicker_confirm).performClick();
        // The first page showed days 0 and 3; waits until the day query has replaced it.
        backend.Run.until(() -> !AppRun.texts(bills).contains(day(3)));
        AppRun.pull(bills.findViewById(R.id.ab_lv_listview), true);
        List<String> shown = AppRun.texts(bills);
        assertTrue(shown.contains(day(0)));
        // Loading more after a day query must bring back neither day 4 nor its pathway 7 row, the
        // red packet one.
        assertFalse(shown.contains(day(4)) || shown.contains("红包返金"));
    }

    @Test
    public void notificationsOfPushesAndPaymentsLeadToTheBills() throws Exception {
        // Gives any media the player opens a 500 ms length so playback can be prepared under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(500, 0));
        NotificationManager notes = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        UMessage push = new UMessage(new JSONObject().put("msg_id", "m1").put("display_type", "custom").put("body", new JSONObject().put("custom", "新消息")));
        java.lang.reflect.Field handler = PushAgent.class.getDeclaredField("messageHandler"); // the push service hands a message to the app's handler
        handler.setAccessible(true);
        ((UmengMessageHandler) handler.get(PushAgent.getInstance(RuntimeEnvironment.getApplication()))).dealWithCustomMessage(RuntimeEnvironment.getApplication(), push);
        AppRun.run(300);
        assertEquals("您有一条新的消息点击查看", shadowOf(shadowOf(notes).getAllNotifications().get(0)).getContentText());

        Robolectric.buildService(WebSocketService.class).create().startCommand(0, 1);
        AppRun.run(1500);
        // Once the socket service is running, the backend push is expected to report 1 in data.
        assertEquals(1, AppRun.oldBackend("push?phone=" + PHONE, "{\"msg\":\"收款到账\",\"money\":\"收到付款88.00元\"}").get("data").getAsInt());
        AppRun.run(1500);
        Notification paid = null, news = null;
        // Notifications are picked by content text rather than by position.
        for (Notification n : shadowOf(notes).getAllNotifications()) {
            if ("收到付款88.00元".equals(String.valueOf(shadowOf(n).getContentText()))) paid = n;
            if ("您有一条新的消息点击查看".equals(String.valueOf(shadowOf(n).getContentText()))) news = n;
        }
        Intent open = shadowOf(paid.contentIntent).getSavedIntent();
        // The payment notification's intent carries from = true; the news one does not.
        assertTrue(open.getBooleanExtra("from", false));
        assertFalse(shadowOf(news.contentIntent).getSavedIntent().getBooleanExtra("from", false)); // the news keeps its own intent
        Activity bills = AppRun.start(AcodeBillManageActivity.class, open);
        // Opening the bills from that intent removes every notification, the news one included.
        assertEquals(0, shadowOf(notes).getAllNotifications().size());
        bills.findViewById(R.id.main_header_iv_back).performClick();
        // Going back from bills opened this way starts MainActivity.
        assertEquals(com.obvora.small.android.controller.activity.MainActivity.class.getName(), shadowOf(bills).getNextStartedActivity().getComponent().getClassName());

        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        AppRun.run(200);
        // Starting the notification service shows the toast "2222".
        assertEquals("2222", ShadowToast.getTextOfLatestToast());
    }
}
