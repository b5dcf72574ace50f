/*
 * Checks the member list, member search and payment QR code screens reached from the management
 * tab. setUp builds the main screen, seeds two member rows under the same phone key and switches
 * to the tab, so each test starts there with both members present. The search helper types into
 * the first EditText on the screen and fires the search editor action, which is how the search
 * screen is submitted.
 */
package com.obvora.small.android.controller.activity.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import backend.Run;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The merchant's members, searched by phone or name, and his payment QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FansActivityTest {

    /**
     * Keys the seeded fan rows to the merchant that AppRun.oldMain builds the main screen for.
     */
    static final String PHONE = "13800138006";
    Activity main;

    @Before
    public void setUp() {
        AppRun.standIn();
        AppRun.grantAll();
        main = AppRun.oldMain(PHONE, "{\"name\":\"老店\",\"audit\":\"5\"}");
        // pileConsume 1234500 is shown as 约￥1.23万 and pileMoney 6000 as ￥60.00, so both are read
        // as cents: 1234500 cents is 12345 yuan, or 1.2345万, rounded to two places.
        AppRun.oldBackend("fan?phone=" + PHONE, "{\"app_loginname\":\"13900139000\",\"name\":\"王阿姨\",\"pileConsume\":\"1234500\",\"pileMoney\":\"6000\",\"followTodayNum\":\"12\"}");
        AppRun.oldBackend("fan?phone=" + PHONE, "{\"app_loginname\":\"13900139001\",\"name\":\"李叔\",\"pileConsume\":\"500\",\"pileMoney\":\"25\"}");
        main.findViewById(R.id.tab_manage).performClick();
        AppRun.run(500);
    }

    static void search(Activity a, String text) {
        EditText field = CashBackRechargeActivityTest.find(a.getWindow().getDecorView(), EditText.class);
        field.setText(text);
        // The search screen has no button to press; the editor action with IME_ACTION_SEARCH is
        // what starts the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.run(600);
    }

    @Test
    public void seeAndSearchTheMembers() {
        Activity fans = AppRun.open(main, R.id.ll_member);
        // The "2" is the member count shown above the list.
        assertTrue(AppRun.texts(fans).containsAll(java.util.Arrays.asList("2", "王阿姨", "约￥1.23万", "￥60.00", "12天", "李叔", "￥5.00")));
        Activity search = AppRun.open(fans, R.id.ll_sousuo);
        search(search, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search(search, "李");
        // A single character of a name matches that member and leaves the other out.
        assertTrue(AppRun.texts(search).contains("李叔") && !AppRun.texts(search).contains("王阿姨"));
        // A number matching no member gives a toast rather than an empty list.
        search(search, "13700");
        assertEquals("没有找到相关会员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondSearchShowsNothingOfTheFirstMember() {
        Activity search = AppRun.open(AppRun.open(main, R.id.ll_member), R.id.ll_sousuo);
        search(search, "王");
        // followTodayNum 12 of the first member is shown as 12天; the second member has no such
        // value.
        assertTrue(AppRun.texts(search).contains("12天"));
        search(search, "李");
        Run.until(() -> AppRun.texts(search).contains("李叔"));
        // After the second search, none of the first member's figures may remain in the reused
        // rows.
        assertFalse(AppRun.texts(search).contains("12天"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showAndSaveThePaymentCode() {
        // Saving the code needs mounted external storage, and NATIVE graphics mode makes
        // Robolectric draw real bitmaps for the QR image.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity gather = AppRun.open(main, R.id.ll_payment_code);
        AppRun.run(1500);
        AppRun.tap(gather, R.id.save_qr_code);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
