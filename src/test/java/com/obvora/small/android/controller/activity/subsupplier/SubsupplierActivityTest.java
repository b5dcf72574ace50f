/*
 * Checks that the branch screen's tabs and its ViewPager stay in step both ways. Tapping the
 * second radio button turns the pager to page 1, and turning the pager back to 0 checks the first
 * radio button. It starts from a signed-in, verified merchant on the manage tab.
 */
package com.obvora.small.android.controller.activity.subsupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Branch management: its two pages follow the tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SubsupplierActivityTest {

    @Test
    public void openTheBranchesAndTurnTheirPages() {
        AppRun.standIn();
        AppRun.grantAll();
        Activity main = AppRun.oldMain("13800138008", "{\"name\":\"老店\",\"audit\":\"5\"}");
        main.findViewById(R.id.tab_manage).performClick();
        AppRun.run(500);
        Activity branches = AppRun.open(main, R.id.ll_subbranch);
        assertTrue(AppRun.texts(branches).contains("分店管理"));
        ViewPager pages = branches.findViewById(R.id.merchant_info_pager);
        AppRun.tap(branches, R.id.radioButton2);
        assertEquals(1, pages.getCurrentItem());
        // Sets the page directly, not through a tab, to test the pager-to-tab direction; the 200
        // ms run lets the change settle before the radio button is read.
        pages.setCurrentItem(0);
        AppRun.run(200);
        assertTrue(((android.widget.RadioButton) branches.findViewById(R.id.radioButton)).isChecked());
    }
}
