/*
 * Drives the merchant balance screens through the real UI under Robolectric, asserting on
 * on-screen texts, toasts and dialogs after seeding backend rows with AppRun.oldBackend. Each test
 * reaches the balance screen through balance(), which builds the main screen once per test,
 * switches it to the management tab and opens the pre-deposit entry. The first test registers an
 * activity for the alipays scheme so that a recharge launches a payment link, reads the order
 * number out of that link, marks the order paid, then withdraws and checks all three record tabs.
 * The other tests cover a recharge with no such handler, the retry prompt across a recreate, the
 * amount filter on the recharge field, and each refusal of the withdrawal form in turn.
 */
package com.obvora.small.android.controller.activity.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.fragment.merchant.PayFailActivity;
import com.obvora.small.android.controller.fragment.merchant.PayRankActivity;
import com.obvora.small.android.controller.fragment.merchant.PaySuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The balance: recharge through Alipay, withdraw to the settlement account, and the records of both. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CashBackRechargeActivityTest {

    /**
     * Passed to AppRun.oldMain and appended to the seeded backend paths, such as "bank?phone=", so
     * the seeded rows are keyed by the same phone the main screen was built with.
     */
    static final String PHONE = "13800138001";
    static final String SHOP = "{\"name\":\"老店\",\"audit\":\"5\"}";

    @Before
    public void setUp() {
        AppRun.standIn();
        AppRun.grantAll();
    }

    /**
     * An instance field, and JUnit builds a new test instance for each test method, so it starts
     * null in every test and only the first balance() call of a test fills it.
     */
    Activity main;

    /** The balance screen, reached as the program reaches it: main screen, management tab, the pre-deposit entry. */
    Activity balance(String info) {
        // Only the first call builds the main screen and switches its tab; later calls ignore info
        // and reuse that screen. Reopening the balance entry after seeding more backend rows is
        // how the tests see the updated figures.
        if (main == null) {
            main = AppRun.oldMain(PHONE, info);
            main.findViewById(R.id.tab_manage).performClick();
            AppRun.run(500);
        }
        return AppRun.open(main, R.id.ll_pension_prestore);
    }

    /**
     * Seeds the settlement account the withdrawal screen reads; the account line shows the holder
     * and the last four digits of account_num, so 6222020200001234 appears as tail (1234) in the
     * assertions below.
     */
    static void bank() {
        AppRun.oldBackend("bank?phone=" + PHONE, "{\"account_num\":\"6222020200001234\",\"account_name\":\"张三\",\"bank_name\":\"工商银行\",\"settle_mode\":\"0\"}");
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order, and
     * returns the first view of the requested type or null when none matches. Screens looked up
     * this way must have the wanted field or button first in that order.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        // The instanceof test sits in the loop condition, so a leaf view runs zero iterations and
        // falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Needs a dialog to have been shown already; it clicks btn_confirm on the most recent one and
     * then gives the app 600 ms to act on it.
     */
    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppRun.run(600);
    }

    @Test
    public void rechargeThroughAlipayThenWithdrawAndSeeTheRecords() {
        // Registers an activity that handles ACTION_VIEW intents with the alipays scheme, so the
        // payment link resolves to an installed app. The second test runs without this and ends on
        // PayFailActivity instead.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.Pay");
        IntentFilter scheme = new IntentFilter(Intent.ACTION_VIEW);
        scheme.addDataScheme("alipays");
        scheme.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alipay, scheme);
        Activity balance = balance(SHOP);
        bank();
        // Before any recharge the balance reads 0.00.
        assertTrue(AppRun.texts(balance).contains("0.00"));
        Activity recharge = AppRun.open(balance, R.id.recharge_button);
        // The first EditText and the first Button in the decor view are taken as the amount field
        // and the pay button.
        find(recharge.getWindow().getDecorView(), EditText.class).setText("50");
        find(recharge.getWindow().getDecorView(), Button.class).performClick();
        AppRun.run(600);
        // The started intent's data is the payment link; its qrcode parameter holds a query string
        // of its own, so it is prefixed with "?" and parsed again to read out_trade_no. For
        // example a qrcode of "a=1&out_trade_no=X" becomes "?a=1&out_trade_no=X" and yields X.
        Uri pay = shadowOf(recharge).getNextStartedActivity().getData();
        String order = Uri.parse("?" + pay.getQueryParameter("qrcode")).getQueryParameter("out_trade_no");
        // Marking this order paid is what makes the reopened balance show 50.00, the amount typed
        // above.
        AppRun.oldBackend("paid?orderId=" + order, "{}");
        balance = balance(SHOP);
        assertTrue(AppRun.texts(balance).contains("50.00"));

        Activity withdraw = AppRun.open(balance, R.id.cash_withl_button);
        assertTrue(AppRun.texts(withdraw).contains("张三 尾号(1234)"));
        ((EditText) withdraw.findViewById(R.id.cash_num_edit)).setText("20");
        withdraw.findViewById(R.id.confirm_cash_button).performClick();
        // Withdrawing 20 of the 50 goes through a confirmation dialog before the result screen
        // starts.
        confirmDialog();
        Activity result = AppRun.next(withdraw);
        assertTrue(AppRun.texts(result).contains("预计当日到账"));
        assertTrue(AppRun.texts(result).contains("工商银行 (1234) 张三"));

        // The balance check below is 50.00 less the 20.00 withdrawal, 30.00; this income row shows
        // up only in the third records tab, by its serial number.
        AppRun.oldBackend("income?phone=" + PHONE, "{\"serial_number\":\"TG01\",\"real_charge\":10000,\"currency\":500,\"app_loginname\":\"13900139000\",\"radio\":\"5\"}");
        balance = balance(SHOP);
        assertTrue(AppRun.texts(balance).contains("30.00"));
        // The header's right item opens the records screen; its first tab lists the recharge by
        // order number, radioButton2 the 20.00 withdrawal and radioButton3 the seeded income row.
        balance.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.run(300);
        Activity records = AppRun.next(balance);
        assertTrue(records instanceof PayRankActivity);
        AppRun.run(600);
        assertTrue(AppRun.texts(records).contains(order));
        records.findViewById(R.id.radioButton2).performClick();
        AppRun.run(600);
        assertTrue(AppRun.texts(records).contains("20.00"));
        records.findViewById(R.id.radioButton3).performClick();
        AppRun.run(600);
        assertTrue(AppRun.texts(records).contains("TG01"));
    }

    @Test
    public void withoutAlipayTheRechargeFailsAndCanBeRetried() {
        // No alipays handler is registered here. An empty amount is refused with a toast; an
        // amount of 8 then lands on the failure screen, whose retry button shows a dialog asking
        // to open the payment app.
        Activity recharge = AppRun.open(balance(SHOP), R.id.recharge_button);
        find(recharge.getWindow().getDecorView(), Button.class).performClick();
        AppRun.run(200);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        find(recharge.getWindow().getDecorView(), EditText.class).setText("8");
        find(recharge.getWindow().getDecorView(), Button.class).performClick();
        AppRun.run(600);
        Activity failed = AppRun.next(recharge);
        assertTrue(failed instanceof PayFailActivity);
        failed.findViewById(R.id.btn_pay_anew).performClick();
        AppRun.run(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && AppRun.texts(AppRun.dialog()).contains("“好时光”想打开“支付宝”"));
        // The success screen is started directly with amount "8" rather than reached through a
        // payment, and shows it as 8元.
        Activity success = AppRun.start(PaySuccessActivity.class, PaySuccessActivity.newIntent(RuntimeEnvironment.getApplication(), "8"));
        assertTrue(AppRun.texts(success).contains("8元"));
    }

    @Test
    public void theRetryPromptOutlivesARotation() {
        Activity failed = AppRun.start(PayFailActivity.class, PayFailActivity.newIntent(RuntimeEnvironment.getApplication(), "8"));
        failed.findViewById(R.id.btn_pay_anew).performClick();
        // Run.until is given the condition that a dialog exists and is showing, so the prompt must
        // appear before the recreate.
        backend.Run.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        // recreate() tears the activity down and builds a new one as a configuration change does;
        // the next condition requires a different dialog object that is showing, so the prompt
        // must be raised again by the new activity.
        failed.recreate();
        backend.Run.until(() -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAmountPastedAfterThePointIsRefusedWithoutACrash() {
        Activity recharge = AppRun.open(balance(SHOP), R.id.recharge_button);
        EditText amount = recharge.findViewById(R.id.recharge_amount);
        // append() runs the field's input filters on the inserted text; "5.5" after "8." is
        // refused whole, the text stays "8.", and the test passes only if no exception escapes.
        amount.setText("8.");
        amount.getText().append("5.5");
        assertEquals("8.", amount.getText().toString());
    }

    @Test
    public void withdrawalRules() {
        // With no balance the withdraw button only toasts and opens nothing.
        Activity none = balance(SHOP);
        none.findViewById(R.id.cash_withl_button).performClick();
        AppRun.run(300);
        assertEquals("您没有可提现余额，请先充值", ShadowToast.getTextOfLatestToast());
        // With a balance seeded but no settlement account, the withdrawal screen finishes itself
        // and asks for an account to be bound.
        AppRun.oldBackend("merchant?phone=" + PHONE, "{\"avail_money\":\"1000\"}");
        Activity noCard = AppRun.open(balance(SHOP), R.id.cash_withl_button);
        AppRun.run(300);
        assertTrue(noCard.isFinishing());
        assertEquals("请先绑定结算账户", ShadowToast.getTextOfLatestToast());
        bank();
        Activity withdraw = AppRun.open(balance(SHOP), R.id.cash_withl_button);
        EditText amount = withdraw.findViewById(R.id.cash_num_edit);
        // Each pair is an amount and its expected refusal: empty, zero, below 2, and 10.01 as more
        // than the available balance seeded above.
        String[][] cases = {{"", "请输入提现金额"}, {"0", "提现金额不能为0"}, {"1.99", "提现金额不能小于2元"}, {"10.01", "提现金额不能大于可用余额"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            withdraw.findViewById(R.id.confirm_cash_button).performClick();
            AppRun.run(200);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Only two decimals are kept, so 12.345 is cut to 12.34 as it is set.
        amount.setText("12.345");
        assertEquals("12.34", amount.getText().toString());
    }
}
