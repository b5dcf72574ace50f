package com.obvora.small.android.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lib.common.widget.MessageItemLayout;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The message center and its lists, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    static final String PHONE = "13900000081";

    @Before
    public void host() {
        AppRun.standIn();
        AppRun.verifiedShop(PHONE);
    }

    @Test
    public void theCenterShowsEachKindsLatestMessageAndReadingAListClearsItsPoint() {
        AppRun.add("message", PHONE, "{\"type\":\"1\",\"message_type\":\"2\",\"title\":\"系统升级\",\"content\":\"系统将于今晚升级\"}");
        AppRun.add("message", PHONE, "{\"type\":\"2\",\"title\":\"收款到账\",\"desc\":\"1.50\",\"price\":\"+100.00\",\"body\":[{\"key\":\"付款人\",\"value\":\"小李\"}]}");
        Activity center = AppRun.start(MessageActivity.class, new Intent());
        assertTrue(AppRun.texts(center).containsAll(Arrays.asList("系统消息", "系统升级", "收益消息", "收款到账")));
        MessageItemLayout revenue = center.findViewById(R.id.mil_revenue);
        // The seeded revenue message is unread, so its kind shows the red point.
        assertTrue(revenue.iv_red_point.isShown());
        revenue.performClick();
        // The intent is read with peek and not consumed, so receiveResult below can hand a result
        // back for that same request.
        Intent open = shadowOf(center).peekNextStartedActivityForResult().intent;
        Activity list = AppRun.next(center);
        List<String> texts = AppRun.texts(list);
        // The desc value 1.50 appears as the rebate line, and the price and the body's key and
        // value appear as they were given.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("收益消息", "收款到账", "返利：￥1.50", "+100.00", "付款人", "小李")));
        AppRun.add("message", PHONE, "{\"type\":\"2\",\"title\":\"提现成功\",\"price\":\"-50.00\",\"body\":[]}");
        ((MessageNotificationActivity) list).onRefresh(); // pulled down: the row shown above now holds the new message
        AppRun.row(((MessageNotificationActivity) list).getRecyclerView(), 2);
        // The newer message has an empty body, so the payer key appears only once, from the older
        // message.
        assertEquals(AppRun.texts(list).toString(), 1, Collections.frequency(AppRun.texts(list), "付款人"));
        list.finish();
        // Even a cancelled result makes the center refresh, and after that only the revenue point
        // is cleared.
        shadowOf(center).receiveResult(open, Activity.RESULT_CANCELED, null);
        AppRun.run(500);
        assertFalse(revenue.iv_red_point.isShown());
        assertTrue(((MessageItemLayout) center.findViewById(R.id.mil_system)).iv_red_point.isShown());
    }

    @Test
    public void aListShowsTheNewestTwentyMessages() {
        for (int i = 1; i <= 25; i++) AppRun.add("message", PHONE, "{\"type\":\"1\",\"message_type\":\"2\",\"title\":\"通知" + i + "\",\"content\":\"第" + i + "条\"}");
        MessageNotificationActivity list = AppRun.start(MessageNotificationActivity.class, new Intent().putExtra("key_int", 1).putExtra("key_string", "系统消息"));
        AppRun.row(list.getRecyclerView(), 1);
        List<String> texts = AppRun.texts(list.getRecyclerView());
        // 25 messages were seeded and the newest 20 are shown, numbers 25 down to 6, so number 5
        // is absent.
        assertTrue(texts.contains("第25条") && texts.contains("第6条"));
        assertFalse(texts.contains("第5条"));
    }

    @Test
    public void theConsumptionRecordsScreenShowsItsHeadAndRowsAndOffersSharing() {
        ConsumptionRecordActivity records = AppRun.start(ConsumptionRecordActivity.class, new Intent().putExtra("key_string", "消费记录"));
        assertTrue(AppRun.texts(records).containsAll(Arrays.asList("消费记录", "我的好友分享", "累计养老金：26860")));
        // The adapter holds 15 items; with the refresh line and the head taken away, 13 record
        // rows remain.
        assertEquals(13, records.getRecyclerView().getAdapter().getItemCount() - 2); // less the refresh line and the head
        records.findViewById(R.id.txt_right_btn).performClick();
        AppRun.run(100);
        // The right-hand title button only shows the share toast here.
        assertEquals("去分享", ShadowToast.getTextOfLatestToast());
    }
}
