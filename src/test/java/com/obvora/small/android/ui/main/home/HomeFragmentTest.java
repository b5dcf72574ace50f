package com.obvora.small.android.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.discount.DiscountActivity;
import com.obvora.small.android.ui.fans.FansListActivity;
import com.obvora.small.android.ui.main.MainActivity;
import com.obvora.small.android.ui.message.MessageActivity;
import com.obvora.small.android.ui.rebatemanager.RebateManagerActivity;
import com.obvora.small.android.ui.receipt.ReceiptListActivity;
import com.obvora.small.android.ui.revenue.RevenueStatisticsActivity;
import com.obvora.small.android.ui.salesman.QCodeImageActivity;
import com.obvora.small.android.ui.wallet.activity.change.MyChangeActivity;

import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home tab against the backend stand-in, and where its tools and zones lead. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    static final String PHONE = "13900000011";

    @Before
    public void host() {
        AppRun.standIn();
        AppRun.grantAll();
        // Tools are added with no phone argument, unlike the shop's own records seeded in the
        // tests.
        for (String t : new String[]{"我的收款码", "收款记录", "经营报表", "返利管理", "满减打折"}) AppRun.add("tool", null, "{\"name\":\"" + t + "\"}");
    }

    private Activity home() {
        Activity main = AppRun.start(MainActivity.class, new Intent());
        // One second lets the home tab's loads finish before its texts are read.
        AppRun.run(1000);
        return main;
    }

    private Class<?> tap(Activity main, int viewId, int tool) {
        // A viewId of 0 selects the tool-row path; Android resource ids are never 0, so no zone id
        // collides with it.
        if (viewId != 0) main.findViewById(viewId).performClick();
        else AppRun.row((RecyclerView) main.findViewById(R.id.fragment_main_tools_recycler), tool).performClick();
        AppRun.run(100);
        // getNextStartedActivity removes the intent it returns, so each tap sees only what it
        // started itself.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded is rethrown unchecked, so the test fails at the tap
            // that caused it.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theHomeTabShowsTheFiguresBannersTheTwoLatestMessagesAndTheTools() {
        AppRun.verifiedShop(PHONE);
        // A date-time string for one day before today, so this receipt counts toward the totals
        // but not toward today's figures.
        String yesterday = LocalDate.now().minusDays(1) + " 09:30:00";
        AppRun.add("receipt", PHONE, "{\"receive_money\":100,\"pay_money\":100}");
        AppRun.add("receipt", PHONE, "{\"receive_money\":50.5,\"pay_money\":55}");
        AppRun.add("receipt", PHONE, "{\"receive_money\":20,\"pay_money\":20,\"time\":\"" + yesterday + "\"}");
        AppRun.add("fan", PHONE, "{\"nickname\":\"小王\"}");
        AppRun.add("commission", PHONE, "{\"title\":\"推广佣金\",\"money\":8.8}");
        for (String t : new String[]{"欢迎入驻", "系统升级通知", "收款到账3笔"}) AppRun.add("message", PHONE, "{\"type\":\"1\",\"title\":\"" + t + "\"}");
        AppRun.add("banner", null, "{\"pic\":\"" + AppRun.base + "oss/b.png\",\"url\":\"example.org/a\"}");
        Activity main = home();
        List<String> texts = AppRun.texts(main);
        // The two receipts dated today sum to 100 + 50.5 = 150.50, and the one from yesterday
        // gives 20.00. The totals count all three receipts and the single fan, and 8.8 is the
        // commission.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("150.50", "20.00", "2", "1", "总计：3个", "总计：1个", "8.8",
                "收款到账3笔", "系统升级通知", "我的收款码", "满减打折")));
        // Of the three messages only the two latest are shown, so the first one added is absent.
        assertFalse(texts.contains("欢迎入驻"));
        assertTrue(main.findViewById(R.id.banner).isShown());
    }

    @Test
    public void eachToolAndZoneOpensItsScreenTheQrCodeOnlyForAVerifiedShop() {
        AppRun.verifiedShop(PHONE);
        Activity main = home();
        Class<?>[] tools = {QCodeImageActivity.class, ReceiptListActivity.class, RevenueStatisticsActivity.class, RebateManagerActivity.class, DiscountActivity.class};
        // Tool rows 0 to 4 open these activities in the same order the tools were seeded in
        // host().
        for (int i = 0; i < tools.length; i++) assertEquals(tools[i], tap(main, 0, i));
        assertEquals(ReceiptListActivity.class, tap(main, R.id.home_today_income_zone_ll, 0));
        assertEquals(FansListActivity.class, tap(main, R.id.home_today_fan_zone_ll, 0));
        assertEquals(MyChangeActivity.class, tap(main, R.id.home_today_money_zone_ll, 0));
        assertEquals(MessageActivity.class, tap(main, R.id.fragment_main_message_layout, 0));
    }

    @Test
    public void aShopInReviewGetsTheCodesHintInsteadOfTheQrCode() {
        AppRun.verifiedShop(PHONE);
        // Setting verify_status to 1 puts the shop back in review.
        AppRun.shop(PHONE, "{\"verify_status\":\"1\"}");
        Activity main = home();
        assertTrue(AppRun.texts(main).contains("商户入驻审核中，请等待审核结果"));
        // In review, the first tool starts nothing and shows the waiting toast instead.
        assertNull(tap(main, 0, 0));
        assertEquals("商户信息认证中，请耐心等待", ShadowToast.getTextOfLatestToast());
    }
}
