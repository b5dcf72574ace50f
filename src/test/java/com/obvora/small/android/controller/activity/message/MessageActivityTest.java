package com.obvora.small.android.controller.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;
import com.obvora.small.android.view.ui.pulltorefresh.PullToRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Group messages to the fans: four a month, written on their own screen (with a fixed red packet chosen or not), listed and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageActivityTest {

    /**
     * The main activity that setUp leaves on the manage tab; the message list is opened from its
     * ll_mess_msg row.
     */
    Activity main;

    @Before
    public void setUp() {
        AppRun.standIn();
        AppRun.grantAll();
        // Audit 5 is the status this suite treats as verified; the gate test lowers it to 4.
        main = AppRun.oldMain("13800138009", "{\"name\":\"老店\",\"audit\":\"5\"}");
        main.findViewById(R.id.tab_manage).performClick();
        // Lets the manage tab finish loading before a test taps into it.
        AppRun.run(500);
    }

    /**
     * Creates one message with no red packet on a fresh CreateMessageActivity and accepts the
     * confirmation dialog. The 600 ms run lets the send complete before a caller reopens the list.
     */
    static void send(String title, String body) {
        Activity write = AppRun.start(CreateMessageActivity.class, new Intent());
        AppRun.type(write, R.id.ed_title, title);
        AppRun.type(write, R.id.ed_content_s, body);
        AppRun.tap(write, R.id.btn_red_packet_complete);
        // The confirm button belongs to the dialog raised by the complete tap, so the latest
        // dialog must be read right after that tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppRun.run(600);
    }

    @Test
    public void writeMessagesUpToTheMonthsAllowanceAndDeleteOne() {
        // A fresh merchant starts at 0 sent and 4 left this month.
        Activity messages = AppRun.open(main, R.id.ll_mess_msg);
        assertTrue(AppRun.texts(messages).containsAll(java.util.Arrays.asList("0条", "4")));
        // The new-message button shows a hint screen first; closing it finishes that screen
        // without writing anything.
        Activity hint = AppRun.open(messages, R.id.btn_new_message);
        AppRun.tap(hint, R.id.btn_close);
        assertTrue(hint.isFinishing());

        // Checks run in the order title, body, link, and each failure stops at its own toast, so
        // the fields are filled one at a time to reach the next check.
        Activity write = AppRun.start(CreateMessageActivity.class, new Intent());
        AppRun.tap(write, R.id.btn_red_packet_complete);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        AppRun.type(write, R.id.ed_title, "周末特惠");
        AppRun.tap(write, R.id.btn_red_packet_complete);
        assertEquals("正文不能为空", ShadowToast.getTextOfLatestToast());
        AppRun.type(write, R.id.ed_content_s, "全场八折");
        // ed_base_content takes a link, and text that is not a URL is refused.
        AppRun.type(write, R.id.ed_base_content, "not a link");
        AppRun.tap(write, R.id.btn_red_packet_complete);
        assertEquals("请输入正确的链接地址", ShadowToast.getTextOfLatestToast());
        // Four sends use up the month: 0 sent and 4 left become 4 sent and 0 left, and the newest
        // title appears in the list.
        for (int i = 1; i <= 4; i++) send("周末特惠" + i, "全场八折");
        messages = AppRun.open(main, R.id.ll_mess_msg);
        assertTrue(AppRun.texts(messages).containsAll(java.util.Arrays.asList("4条", "0", "周末特惠4")));
        // Opening the list with nothing left shows the limit toast and disables the new-message
        // button.
        assertEquals("已到达当月最大条数", ShadowToast.getTextOfLatestToast());
        assertFalse(messages.findViewById(R.id.btn_new_message).isEnabled());
        // A fifth send made straight through the writing screen still ends with the limit toast as
        // the latest one.
        send("周末特惠5", "全场八折");
        assertEquals("已到达当月最大条数", ShadowToast.getTextOfLatestToast());

        // Deleting the top message, after confirming its dialog, drops the sent count from 4 to 3.
        AppRun.tap(messages, R.id.tv_message_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppRun.run(600);
        assertTrue(AppRun.texts(messages).contains("3条"));
    }

    @Test
    public void noMessagesBeforeTheQualificationIsVerified() {
        // Reports the merchant as audit 4. The switch to home and back to manage is what lets the
        // tab pick up the changed status.
        AppRun.oldBackend("merchant?phone=13800138009", "{\"audit\":\"4\"}");
        main.findViewById(R.id.tab_home).performClick();
        AppRun.run(300);
        main.findViewById(R.id.tab_manage).performClick();
        AppRun.run(800);
        AppRun.tap(main, R.id.ll_mess_msg);
        // Instead of opening the list, the row raises a dialog whose text reads as in review.
        assertEquals("认证中", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_text_view)).getText().toString());
    }

    @Test
    public void aMessageCarriesAChosenFixedRedPacket() {
        // Gives the merchant 600 available, enough for a packet of 3 × 200 created directly on the
        // backend.
        AppRun.oldBackend("merchant?phone=13800138009", "{\"avail_money\":\"600\"}");
        // The session token saved at sign-in authorises the test's direct backend calls.
        String token = MSharedPreferencesUtil.getSharedPreferences(RuntimeEnvironment.getApplication(), "token", "JSESSIONID", "");
        // Creates a fixed packet (rpType 1, qrType 1) and keeps its id to match against the sent
        // message.
        String rp = AppRun.mapp("RedPacketControllerV201/createRedPackage", token, "totalAmount", "600", "rpNumber", "3", "rpType", "1", "rpTitle", "开业红包",
                "startTime", "2020.01.01", "endTime", "2099.12.31", "qrType", "1", "averageAmount", "200", "minAmount", "200", "maxAmount", "200").getAsJsonObject("value").get("id").getAsString();
        Activity write = AppRun.start(CreateMessageActivity.class, new Intent());
        AppRun.type(write, R.id.ed_title, "开业");
        AppRun.type(write, R.id.ed_content_s, "扫码领红包");
        // The picker lists the merchant's packets. Clicking row 0 picks the only one, and result
        // hands the pick back to the writer, which then shows its title.
        Activity packets = AppRun.open(write, R.id.tv_select_activity_data);
        ((ListView) ((PullToRefreshLayout) packets.findViewById(R.id.lv_fram)).getPullableView()).performItemClick(null, 0, 0);
        AppRun.run(500);
        AppRun.result(write, packets);
        assertTrue(AppRun.texts(write).contains("开业红包"));
        AppRun.tap(write, R.id.btn_red_packet_complete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppRun.run(600);
        // Reads the first page of sent messages back from the backend, where the message just sent
        // is at index 0.
        JsonObject sent = AppRun.mapp("NewsControllerV201/getNewsCountAndNewsContent", token, "pageNum", "1", "pageSize", "10")
                .getAsJsonObject("value").getAsJsonArray("newsContent").get(0).getAsJsonObject();
        assertEquals(rp, sent.get("rp_id").getAsString());
        // A message sent with a packet is stored with its rp_id and news_type 4.
        assertEquals("4", sent.get("news_type").getAsString());
    }
}
