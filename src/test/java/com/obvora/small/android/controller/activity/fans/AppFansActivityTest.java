/*
 * Checks that a mini-program fan seeded on the backend for the merchant 13800138007 shows on the
 * fans screen opened from the management tab, with the count 1 and the fan's nickname among the
 * visible texts.
 */
package com.obvora.small.android.controller.activity.fans;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mini-program fans of the merchant. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppFansActivityTest {

    @Test
    public void seeTheMiniProgramFans() {
        AppRun.standIn();
        AppRun.grantAll();
        Activity main = AppRun.oldMain("13800138007", "{\"name\":\"老店\",\"audit\":\"5\"}");
        AppRun.oldBackend("appfan?phone=13800138007", "{\"nick_name\":\"小程序用户甲\",\"app_loginname\":\"13900139002\"}");
        main.findViewById(R.id.tab_manage).performClick();
        // Lets the management tab's content appear so the fans entry exists before it is opened.
        AppRun.run(500);
        Activity fans = AppRun.open(main, R.id.ll_fans_layout);
        // The fan list fills after the backend replies, so the looper runs again before reading
        // texts.
        AppRun.run(500);
        assertTrue(AppRun.texts(fans).containsAll(java.util.Arrays.asList("小程序粉丝", "1", "小程序用户甲")));
    }
}
