/*
 * Covers the merchant receipt list. It checks grouping by day with daily sums and counts, opening
 * one receipt's web detail page, narrowing the list by a picked date range, paging twenty at a
 * time, and the single-receipt screen. host gives every test a fresh backend and a verified shop.
 * receipt seeds rows under that shop through AppRun.add before the activity starts, so the list's
 * first load already finds them.
 */
package com.obvora.small.android.ui.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import backend.BackendStandIn;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.receipt.RecordListSubItem;
import com.obvora.small.android.ui.html.HtmlAct;

import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Receipts by day, the date filter and one receipt, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptListActivityTest {
    static final String PHONE = "13900000021";
    /**
     * Three days back gives a second day group that is never today, whatever day the tests run.
     */
    static final LocalDate EARLIER = LocalDate.now().minusDays(3);

    @Before
    public void host() {
        AppRun.standIn();
        AppRun.verifiedShop(PHONE);
    }

    /**
     * Builds the JSON by concatenation. money goes in unquoted as a number, sn is "SN" plus the
     * nickname's length, and the time is fixed at 10:00 on the given day.
     */
    private static void receipt(String money, String nickname, LocalDate day) {
        AppRun.add("receipt", PHONE, "{\"receive_money\":" + money + ",\"pay_money\":" + money + ",\"feedback\":\"1.5\",\"nickname\":\"" + nickname
                + "\",\"phone\":\"13811112222\",\"sn\":\"SN" + nickname.length() + "\",\"time\":\"" + day + " 10:00:00\"}");
    }

    @Test
    public void receiptsShowByDayWithTheirTotalsAndOneOpensItsDetailPage() {
        receipt("100", "小李", LocalDate.now());
        receipt("50.5", "小张", LocalDate.now());
        receipt("20", "老赵", EARLIER);
        Activity list = AppRun.start(ReceiptListActivity.class, new Intent());
        List<String> texts = AppRun.texts(list);
        // Today's group sums 100 + 50.5 = 150.5 over 2 receipts. The earlier day's single 20 is
        // expected formatted as ￥20.0.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(LocalDate.now() + "(今天)", "￥150.5", "2", "小张 13811112222", "￥50.5",
                EARLIER.toString(), "￥20.0")));
        // Position 2 is the second row after today's header at 0. The detail check below expects
        // it to be the receipt seeded second, the 50.5 one.
        AppRun.row((RecyclerView) list.findViewById(R.id.recyclerView), 2).performClick();
        Activity page = AppRun.next(list);
        assertTrue(page instanceof HtmlAct);
        assertTrue(AppRun.texts(page).contains("收款详情"));
        // Fetches the HtmlAct's html address straight from the backend and checks that the page
        // names that receipt's payer.
        assertTrue(BackendStandIn.send("GET", ((HtmlAct) page).html, null).contains("小张"));
    }

    @Test
    public void theDateFilterKeepsOnlyTheReceiptsOfThePickedDays() {
        receipt("100", "小李", LocalDate.now());
        receipt("20", "老赵", EARLIER);
        Activity list = AppRun.start(ReceiptListActivity.class, new Intent());
        list.findViewById(R.id.view_receipt_manager_title_edit).performClick();
        // Grabs the request intent before AppRun.next takes the started activity, because
        // receiveResult below needs that intent to route the result back.
        Intent ask = shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity search = AppRun.next(list);
        search.findViewById(R.id.activity_receipt_searcher_start_time).performClick();
        // Start and end are both set to EARLIER, so the range covers only that single day.
        AppRun.pickDate(search, EARLIER.getYear(), EARLIER.getMonthValue(), EARLIER.getDayOfMonth());
        search.findViewById(R.id.activity_receipt_searcher_end_time).performClick();
        AppRun.pickDate(search, EARLIER.getYear(), EARLIER.getMonthValue(), EARLIER.getDayOfMonth());
        search.findViewById(R.id.activity_receipt_searcher_confirm_btn).performClick();
        assertTrue(search.isFinishing());
        // Hands the search screen's result code and intent back to the list by hand, as the list's
        // result callback.
        shadowOf(list).receiveResult(ask, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        AppRun.run(500);
        List<String> texts = AppRun.texts(list);
        assertTrue(texts.toString(), texts.contains("老赵 13811112222"));
        assertFalse(texts.contains("小李 13811112222"));
    }

    @Test
    public void aStartAfterTheEndIsRefused() {
        // Only the end date is picked, three days back. The screen's default start is expected to
        // be later than that, so confirm is refused and the screen stays open.
        Activity search = AppRun.start(ReceiptSearchActivity.class, new Intent());
        search.findViewById(R.id.activity_receipt_searcher_end_time).performClick();
        AppRun.pickDate(search, EARLIER.getYear(), EARLIER.getMonthValue(), EARLIER.getDayOfMonth());
        search.findViewById(R.id.activity_receipt_searcher_confirm_btn).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfTwenty() {
        // 25 receipts on the same day, with amounts 1 to 25.
        for (int i = 0; i < 25; i++) receipt(String.valueOf(i + 1), "客" + i, LocalDate.now());
        ReceiptListActivity list = AppRun.start(ReceiptListActivity.class, new Intent());
        // The first page holds 20 receipts, all in group 0.
        assertEquals(20, list.adapter.getChildrenCount(0));
        AppRun.scrollToEnd((RecyclerView) list.findViewById(R.id.recyclerView));
        // The remaining 5 arrive as a second group rather than being appended to group 0, even
        // though they fall on the same day.
        assertEquals(2, list.adapter.getGroupCount());
        assertEquals(5, list.adapter.getChildrenCount(1));
    }

    @Test
    public void aReceiptsOwnScreenShowsItsAmounts() {
        // Seeds a receipt with id 77. The screen below gets an item carrying only that id and is
        // expected to show the amounts held by the backend.
        AppRun.add("receipt", PHONE, "{\"id\":77,\"pay_money\":\"88.00\",\"receive_money\":\"86.00\",\"merchant_coin_money\":\"1.20\",\"coin_money\":\"0.80\","
                + "\"platform_money\":\"0.50\",\"discount_money\":\"0.00\",\"sn\":\"SN77\"}");
        RecordListSubItem item = new RecordListSubItem();
        item.setId(77);
        Activity info = AppRun.start(ReceiptInfoActivity.class, new Intent().putExtra("item", item));
        // The pay amount is shown with a leading plus; the other amounts and the sn are shown as
        // stored.
        assertTrue(AppRun.texts(info).containsAll(java.util.Arrays.asList("+88.00", "86.00", "1.20", "0.80", "0.50", "SN77")));
    }
}
