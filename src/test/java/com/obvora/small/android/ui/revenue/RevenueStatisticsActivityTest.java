/*
 * Checks the revenue report's daily and monthly pages against seeded receipts. It covers the
 * summary figures, a seven-bar daily chart, a six-bar monthly chart, picking another day and an
 * empty result. The fragments come from the activity's support fragment manager, with page 0 daily
 * and page 1 monthly. Their views are read after AppRun.run lets the first loads finish.
 */
package com.obvora.small.android.ui.revenue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.content.Intent;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.Gson;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.revenuestatistics.Revenue;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The business report, daily and monthly, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RevenueStatisticsActivityTest {
    static final String PHONE = "13900000041";

    /**
     * pay, receive and the platform charge go in as JSON numbers; feedback is fixed at 1 and the
     * time at noon on the given day.
     */
    private static void receipt(double pay, double receive, double charge, LocalDate day) {
        AppRun.add("receipt", PHONE, "{\"pay_money\":" + pay + ",\"receive_money\":" + receive + ",\"platform_money\":" + charge
                + ",\"feedback\":1,\"time\":\"" + day + " 12:00:00\"}");
    }

    @Test
    public void theDailyAndMonthlyReportsShowTheirFiguresAndBarsAndAnotherDayCanBePicked() {
        AppRun.standIn();
        AppRun.verifiedShop(PHONE);
        // lastMonth is one calendar month back; minusMonths clamps the day, so it always lands in
        // the previous month.
        LocalDate today = LocalDate.now(), yesterday = today.minusDays(1), lastMonth = today.minusMonths(1);
        receipt(100, 98, 2, today);
        receipt(55, 54, 1, today);
        receipt(30, 29, 1, yesterday);
        receipt(70, 69, 1, lastMonth);
        AppRun.add("fan", PHONE, "{\"nickname\":\"小王\"}");
        AppCompatActivity report = AppRun.start(RevenueStatisticsActivity.class, new Intent());
        AppRun.run(500);
        List<Fragment> pages = report.getSupportFragmentManager().getFragments();
        List<String> daily = AppRun.texts(pages.get(0).getView());
        // Today's two receipts give pay 100 + 55 = 155.00, a count of 2, received 98 + 54 = 152.00
        // and charges 2 + 1 = 3.00.
        assertTrue(daily.toString(), daily.containsAll(Arrays.asList(today + "(今天)", "155.00", "2", "1", "152.00", "3.00", "2.00")));
        BarChart bars = pages.get(0).getView().findViewById(R.id.income_contrast_chart);
        // Seven daily bars with today last: index 6 holds today's 155 and index 5 yesterday's 30.
        assertEquals(7, bars.getData().getDataSetByIndex(0).getValues().size());
        assertEquals(155f, bars.getData().getDataSetByIndex(0).getValues().get(6).getY(), 0.01f);
        assertEquals(30f, bars.getData().getDataSetByIndex(0).getValues().get(5).getY(), 0.01f);

        pages.get(0).getView().findViewById(R.id.fragment_revenue_statistics_date).performClick();
        AppRun.pickDate(report, yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth());
        // After yesterday is picked, the page shows that day's single receipt: 30.00 paid and
        // 29.00 received.
        assertTrue(AppRun.texts(pages.get(0).getView()).containsAll(Arrays.asList(yesterday.toString(), "30.00", "29.00")));
        ((FragmentStatisticsDaily) pages.get(0)).requestCallback(new Gson().fromJson("{\"list\":[]}", Revenue.class)); // a period without figures
        // Feeding requestCallback an empty list directly clears the chart to zero bars.
        assertEquals(0, bars.getData().getDataSetByIndex(0).getValues().size());

        ((ViewPager) report.findViewById(R.id.activity_revenue_statistics_viewpager)).setCurrentItem(1, false);
        // Gives the monthly page time to load after the pager switch.
        AppRun.run(300);
        List<String> monthly = AppRun.texts(pages.get(1).getView());
        // The first seven characters of the ISO date are the yyyy-MM month label.
        String month = today.toString().substring(0, 7);
        // On the 1st of a month, yesterday belongs to the previous month. This month's total is
        // then 155 instead of 100 + 55 + 30 = 185.
        boolean thisMonthOnly = yesterday.getMonthValue() == today.getMonthValue();
        assertTrue(monthly.toString(), monthly.containsAll(Arrays.asList(month, thisMonthOnly ? "185.00" : "155.00")));
        BarChart months = pages.get(1).getView().findViewById(R.id.income_contrast_chart);
        assertEquals(6, months.getData().getDataSetByIndex(0).getValues().size());
        // Index 4 is the month before the current one at index 5. It holds 70 when yesterday is in
        // this month, otherwise 30 + 70 = 100.
        assertEquals(thisMonthOnly ? 70f : 100f, months.getData().getDataSetByIndex(0).getValues().get(4).getY(), 0.01f);
    }
}
