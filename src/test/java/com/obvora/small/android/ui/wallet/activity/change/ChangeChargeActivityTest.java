package com.obvora.small.android.ui.wallet.activity.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The top-up and withdrawal screens that only the manifest reaches, with their sheets. */
@RunWith(RobolectricTestRunner.class)
public class ChangeChargeActivityTest {

    @Before
    public void host() {
        AppRun.standIn();
        AppRun.verifiedShop("13900000121");
    }

    @Test
    public void aTopUpPicksItsWayInTheSheetAndIsDone() {
        ActivityController<ChangeChargeActivity> screen = Robolectric.buildActivity(ChangeChargeActivity.class, new Intent()).setup();
        screen.get().findViewById(R.id.change_charge_bank_click_zone_ll).performClick();
        AppRun.run(200);
        Activity charge = screen.recreate().get(); // the system rebuilds the screen with the sheet shown (a rotation)
        AppRun.run(200);
        // After the rebuild no dialog fragment under the "BaseDialog" tag is attached and the
        // label still shows the first way, so the sheet that was open at rotation is dropped, not
        // restored.
        assertNull(charge.getFragmentManager().findFragmentByTag("BaseDialog"));
        assertEquals("微信", ((TextView) charge.findViewById(R.id.change_charge_bank_name_tv)).getText().toString());
        charge.findViewById(R.id.change_charge_bank_click_zone_ll).performClick();
        AppRun.run(200);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Tapping the second way's text closes the sheet and writes that way's name into the
        // screen's label.
        AppRun.tapText(sheet.getWindow().getDecorView(), "支付宝");
        assertFalse(sheet.isShowing());
        assertEquals("支付宝", ((TextView) charge.findViewById(R.id.change_charge_bank_name_tv)).getText().toString());
        AppRun.run(100);
        // Pressing the button once a way is chosen ends in the success toast and closes the
        // screen.
        charge.findViewById(R.id.change_charge_btn).performClick();
        AppRun.run(100);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertTrue(charge.isFinishing());
    }

    @Test
    public void aWithdrawalPicksACardShowsItsProgressAndCloses() {
        Activity extract = AppRun.start(ChangeExtractActivity.class, new Intent());
        extract.findViewById(R.id.change_extract_bank_click_zone_ll).performClick();
        AppRun.run(200);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Row index 2 is the third card in the sheet's list; choosing it closes the sheet.
        AppRun.row((RecyclerView) sheet.findViewById(R.id.change_bank_list_rv), 2).performClick();
        assertFalse(sheet.isShowing());
        AppRun.run(100);
        extract.findViewById(R.id.change_extract_btn).performClick();
        assertTrue(extract.isFinishing());
        // Pressing withdraw finishes this screen and starts the progress screen, which AppRun.next
        // returns.
        Activity progress = AppRun.next(extract);
        assertTrue(AppRun.texts(progress).contains("提现进度"));
        progress.findViewById(R.id.change_extract_progress_finish_btn).performClick();
        // The progress screen's finish button sets RESULT_OK before it closes.
        assertEquals(Activity.RESULT_OK, shadowOf(progress).getResultCode());
        assertTrue(progress.isFinishing());
    }
}
