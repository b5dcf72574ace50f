package com.obvora.small.android.ui.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import ch.ielse.view.SwitchView;

import com.google.gson.JsonObject;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A discount or full reductions, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscountActivityTest {
    /**
     * The verified shop's token, used only for the view-youhui reads that check what was saved.
     */
    String token;

    @Before
    public void host() {
        AppRun.standIn();
        token = AppRun.verifiedShop("13900000061");
    }

    /**
     * Rows are found by position in the recycler. Discount mode uses row 0 only, and in
     * full-reduction mode each discount_add click adds the next row.
     */
    private static EditText field(Activity a, int row, int id) {
        return (EditText) AppRun.row((RecyclerView) a.findViewById(R.id.activity_discount_recycler), row).findViewById(id);
    }

    private static void save(Activity a) {
        a.findViewById(R.id.activity_pay_password_forget1_next_step_btn).performClick();
        AppRun.run(500);
    }

    @Test
    public void aDiscountIsSavedAndShownAgainThenFullReductionsReplaceIt() {
        Activity offers = AppRun.start(DiscountActivity.class, new Intent());
        // The offer type is chosen first and the switch turned on second; saved, this reads back
        // as promotion 1 with discount 8.
        offers.findViewById(R.id.activity_discount_allowance).performClick();
        offers.findViewById(R.id.discount_switch_btn).performClick();
        field(offers, 0, R.id.activity_business_basic_info_open_time_start).setText("8");
        save(offers);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = AppRun.call("v1/shop/view-youhui", token).getAsJsonObject();
        assertEquals("1", saved.get("promotion").getAsString());
        assertEquals("8", saved.get("discount").getAsString());

        // Reopening the screen loads the saved offer back into the switch and row 0.
        offers = AppRun.start(DiscountActivity.class, new Intent());
        assertTrue(((SwitchView) offers.findViewById(R.id.discount_switch_btn)).isOpened());
        assertEquals("8", field(offers, 0, R.id.activity_business_basic_info_open_time_start).getText().toString());
        // Switching to full reductions and saving replaces the discount: promotion becomes 2, and
        // full_reduction lists the rows in the order they were added as key/val pairs.
        offers.findViewById(R.id.activity_discount_off).performClick();
        offers.findViewById(R.id.discount_switch_btn).performClick();
        String[][] rows = {{"100", "20"}, {"300", "80"}};
        for (int i = 0; i < rows.length; i++) {
            offers.findViewById(R.id.discount_add).performClick();
            field(offers, i, R.id.activity_business_basic_info_open_time_start).setText(rows[i][0]);
            field(offers, i, R.id.activity_business_basic_info_open_time_end).setText(rows[i][1]);
        }
        save(offers);
        saved = AppRun.call("v1/shop/view-youhui", token).getAsJsonObject();
        assertEquals("2", saved.get("promotion").getAsString());
        assertEquals("[{\"key\":\"100\",\"val\":\"20\"},{\"key\":\"300\",\"val\":\"80\"}]", saved.get("full_reduction").toString());
    }

    @Test
    public void eachOfferIsCheckedBeforeItIsSent() {
        Activity offers = AppRun.start(DiscountActivity.class, new Intent());
        offers.findViewById(R.id.activity_discount_allowance).performClick();
        offers.findViewById(R.id.discount_switch_btn).performClick();
        save(offers);
        // Saving with the discount row empty is refused with its own message before any range
        // check.
        assertEquals("请先填写打折优惠", ShadowToast.getTextOfLatestToast());
        // A discount of 0 fails the range check.
        field(offers, 0, R.id.activity_business_basic_info_open_time_start).setText("0");
        save(offers);
        assertEquals("折扣价超出范围", ShadowToast.getTextOfLatestToast());

        offers.findViewById(R.id.activity_discount_off).performClick();
        offers.findViewById(R.id.discount_switch_btn).performClick();
        save(offers);
        assertEquals("请先填写满减优惠", ShadowToast.getTextOfLatestToast());
        // One added row with both amounts empty fails the amount check.
        offers.findViewById(R.id.discount_add).performClick();
        save(offers);
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        field(offers, 0, R.id.activity_business_basic_info_open_time_start).setText("100");
        // 100 and 99.99 differ by 0.01, below the 0.02 named in the refusal, so this row is
        // refused.
        field(offers, 0, R.id.activity_business_basic_info_open_time_end).setText("99.99");
        save(offers);
        assertEquals("满减金额之差至少大于0.02", ShadowToast.getTextOfLatestToast());
        // One row already exists, so the first two clicks bring it to three and the third is
        // refused with the toast.
        for (int i = 0; i < 3; i++) offers.findViewById(R.id.discount_add).performClick();
        assertEquals("最多只能添加三条", ShadowToast.getTextOfLatestToast());
        // After all the refusals the screen stays open and nothing was saved: promotion is still
        // 0.
        assertFalse(offers.isFinishing());
        assertEquals("0", AppRun.call("v1/shop/view-youhui", token).getAsJsonObject().get("promotion").getAsString());
    }
}
