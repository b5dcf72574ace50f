/*
 * Seeds 25 commission records for a verified shop, then opens the commission screen with a balance
 * passed in the intent and follows it to the record list to check paging. The balance shown comes
 * from the "key_string" extra. The list loads twenty records a page, newest first, and fetches the
 * rest when scrolled to the end.
 */
package com.obvora.small.android.ui.wallet.activity.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The commission balance and its records (twenty a page), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyChangeActivityTest {

    @Test
    public void theCommissionShowsItsBalanceAndItsRecordsPageByPage() {
        AppRun.standIn();
        String phone = "13900000101";
        AppRun.verifiedShop(phone);
        // Record i has title 推广佣金i, money i.00 and day i of the month with the day zero-padded, so
        // a higher i is a newer record.
        for (int i = 1; i <= 25; i++) AppRun.add("commission", phone, "{\"title\":\"推广佣金" + i + "\",\"money\":\"" + i + ".00\",\"time\":\"2026-01-" + (i < 10 ? "0" : "") + i + " 10:00:00\"}");
        // 325.00 is the sum 1 + 2 + ... + 25 = 25 × 26 / 2 of the seeded amounts.
        Activity mine = AppRun.start(MyChangeActivity.class, new Intent().putExtra("key_int", 1).putExtra("key_string", "325.00"));
        assertTrue(AppRun.texts(mine).containsAll(Arrays.asList("我的佣金", "325.00")));
        mine.findViewById(R.id.wallet_change_extract_btn).performClick();
        AppRun.run(100);
        // Here the withdraw button only shows a not-yet-available toast.
        assertEquals("提现功能正在开通，敬请期待", ShadowToast.getTextOfLatestToast());
        mine.findViewById(R.id.txt_right_btn).performClick();
        ChangeRecordActivity records = (ChangeRecordActivity) AppRun.next(mine);
        AppRun.row(records.getRecyclerView(), 1);
        List<String> rows = AppRun.texts(records.getRecyclerView());
        // The first page holds the twenty newest records, 25 down to 6, so record 5 is not loaded
        // yet.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("推广佣金25", "25.00", "推广佣金6")));
        assertFalse(rows.contains("推广佣金5"));
        // Scrolling to the end fetches the second page, which brings in the remaining records 5 to
        // 1.
        AppRun.scrollToEnd(records.getRecyclerView());
        AppRun.row(records.getRecyclerView(), 1);
        assertTrue(AppRun.texts(records.getRecyclerView()).containsAll(Arrays.asList("推广佣金5", "推广佣金1")));
    }
}
