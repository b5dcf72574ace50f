/*
 * Tests the payee screens reached from tab 1's payee-management entry, for a freshly logged-in
 * shop. The shop's token is kept so the test can query v1/assistant/list directly. add() opens the
 * add form, fills in the three fields, confirms, waits and returns the latest toast, so each
 * validation case becomes a single string comparison. The assertions show status 1 listing working
 * payees and status 2 listing quit ones.
 */
package com.obvora.small.android.ui.main.center.payee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Payees: the working and quit lists from the business center, adding one, switching its status. */
@RunWith(RobolectricTestRunner.class)
public class PayeeListActivityTest {

    /**
     * Set by shop() before each test and used only for direct backend queries.
     */
    String token;

    @Before
    public void shop() {
        AppRun.standIn();
        token = AppRun.shopLogin("13900004001");
    }

    static String add(Activity list, String name, String phone, String idcard) {
        list.findViewById(R.id.view_payee_manager_list_title_add).performClick();
        Activity add = AppRun.next(list);
        ((EditText) add.findViewById(R.id.activity_add_payee_name)).setText(name);
        ((EditText) add.findViewById(R.id.activity_add_payee_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.activity_add_payee_idcard)).setText(idcard);
        add.findViewById(R.id.activity_add_payee_confirm_btn).performClick();
        // Waits 800 ms for the create request and its toast before the toast is read.
        AppRun.run(800);
        // String.valueOf turns a missing toast into the text "null", so assertEquals still reports
        // a readable mismatch.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewPayeeShowsAtOnceAndQuittingMovesItToTheQuitList() {
        Activity list = AppRun.open(1, "收款人管理");
        assertTrue(AppRun.texts(list).contains("暂无收款员"));
        // On success the add screen closes and the new name must appear in the list without a
        // manual refresh.
        assertEquals("创建成功后，我们将密码以短信方式告诉对方", add(list, "李四", "13900004002", "110101199003078515"));
        assertTrue(AppRun.texts(list).contains("李四"));
        AppRun.tapText(list.getWindow().getDecorView(), "设为离职");
        AppRun.tapText(AppRun.dialog(), "确定");
        AppRun.run(800);
        // Quitting a payee switches the pager to page 1, the quit list.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.activity_payee_list_viewpager)).getCurrentItem());
        assertEquals("2", AppRun.call("v1/assistant/list", token, "status", "2").getAsJsonObject().getAsJsonArray("lists").get(0).getAsJsonObject().get("status").getAsString());
        ((ViewPager) list.findViewById(R.id.activity_payee_list_viewpager)).setCurrentItem(0, false);
        AppRun.run(300);
        assertFalse(AppRun.texts(list).contains("设为离职"));
        AppRun.tapText(list.getWindow().getDecorView(), "设为在职");
        AppRun.tapText(AppRun.dialog(), "确定");
        AppRun.run(800);
        assertEquals("1", AppRun.call("v1/assistant/list", token, "status", "1").getAsJsonObject().getAsJsonArray("lists").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void theAddScreenChecksEachField() {
        Activity list = AppRun.open(1, "收款人管理");
        // Several expected messages begin with a space, and the comparisons keep it. A 10-digit
        // phone fails the 11-digit check, and a 17-character id fails the 18-character check.
        assertEquals(" 请输入姓名", add(list, "", "13900004002", "110101199003078515"));
        assertEquals(" 请输入11位手机号", add(list, "李四", "2390000400", "110101199003078515"));
        assertEquals("请输入身份证号", add(list, "李四", "13900004002", ""));
        assertEquals(" 请输入18位身份证号", add(list, "李四", "13900004002", "11010119900307851"));
        // A valid add goes through, so the next add with the same phone is refused by the backend
        // and not by the form.
        add(list, "李四", "13900004002", "110101199003078515");
        assertEquals("该手机号已是收款员", add(list, "王五", "13900004002", "110101199003078515"));
    }
}
