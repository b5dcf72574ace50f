/*
 * Walks the older generation's login screens from LaunchActivity on a fresh install: boss and
 * staff password login, SMS and voice code login, password reset, two-step registration with its
 * pickers, and the audit and bank-branch screens opened directly. setUp starts the backend, grants
 * permissions and seeds one boss merchant; each test adds the clerks, areas, industries or
 * branches it needs through the mapp API or oldBackend. Most checks read the latest toast right
 * after a tap, then confirm the outcome on the backend by signing in through merchantSignIn or
 * querying the merchant.
 */
package com.obvora.small.android.controller.activity.login;

import static com.obvora.small.android.AppRun.oldSms;
import static com.obvora.small.android.AppRun.tap;
import static com.obvora.small.android.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.LaunchActivity;
import com.obvora.small.android.controller.activity.MainActivity;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The older generation's log in (boss or staff, password or SMS/voice code) and password reset, from its start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginRegisterTest {
    /**
     * BOSS is seeded in setUp; CLERK is added as staff in one test and registered as a new
     * merchant in another.
     */
    static final String BOSS = "13800138000", CLERK = "13900139000";

    @Before
    public void setUp() {
        AppRun.standIn();
        AppRun.grantAll();
        // Only BOSS exists on the backend when each test starts.
        AppRun.oldMerchant(BOSS, "abc12345", "{\"name\":\"老店\",\"audit\":\"1\"}");
    }

    /**
     * A fresh install leads from LaunchActivity to login; the cast fails the test if another
     * screen comes next.
     */
    static LoginActivity login() {
        return (LoginActivity) AppRun.next(AppRun.start(LaunchActivity.class, new Intent()));
    }

    /**
     * Reads one value from the app's named preferences, giving an empty string when it is absent.
     */
    static String saved(Activity a, String name, String key) {
        return MSharedPreferencesUtil.getSharedPreferences(a, name, key, "");
    }

    @Test
    public void bossLogsInWithPassword() {
        LoginActivity a = login();
        type(a, R.id.login_username, BOSS);
        type(a, R.id.new_password, "abc12345");
        tap(a, R.id.login_button);
        assertTrue(AppRun.next(a) instanceof MainActivity);
        assertEquals(BOSS, saved(a, "LOGIN_CONFIG", "LOGIN_FILE_NAME"));
        // The login status stored for a boss is 1; the staff test expects 2.
        assertEquals("1", saved(a, "LOGIN_STATUS", "LOGIN_STATUS_FILE"));
    }

    @Test
    public void staffLogsInOnTheStaffTabOnly() {
        // addClerk needs the boss's token, so the boss signs in through the API first.
        String boss = AppRun.mapp("MerchantControllerV204/merchantSignIn", null, "appLoginName", BOSS, "appPasswd", "abc12345", "role", "1").getAsJsonObject("value").get("token").getAsString();
        AppRun.mapp("ClerkControllerV201/addClerk", boss, "phonenum", CLERK, "personId", "77", "clerkPassword", "clerk123", "state", "1", "name", "小王", "sex", "1");
        LoginActivity a = login();
        type(a, R.id.login_username, CLERK);
        type(a, R.id.new_password, "clerk123");
        tap(a, R.id.login_button);
        // On the default tab the clerk's credentials are refused, so staff must use the staff tab.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.login_tab3);
        // Registration is disabled on the staff tab; the typed phone and password stay and are
        // sent again on the next tap.
        assertFalse(a.findViewById(R.id.login_register).isEnabled());
        tap(a, R.id.login_button);
        Activity main = AppRun.next(a);
        AppRun.run(800);
        // The main screen greets the clerk by name followed by a full-width comma.
        assertTrue(main instanceof MainActivity && AppRun.texts(main).toString().contains("小王，"));
        // isBoss is static on BaseApplication and false after a staff login.
        assertFalse(BaseApplication.isBoss);
        assertEquals("2", saved(a, "LOGIN_STATUS", "LOGIN_STATUS_FILE"));
    }

    @Test
    public void loginChecksItsFields() {
        LoginActivity a = login();
        tap(a, R.id.login_button);
        // Checks run in order: empty phone first, then empty password, then the phone format.
        assertEquals(a.getString(R.string.error_phone_empty), ShadowToast.getTextOfLatestToast());
        type(a, R.id.login_username, "12345");
        tap(a, R.id.login_button);
        // Five digits pass the empty check but the password is still empty, so that toast comes
        // first.
        assertEquals(a.getString(R.string.pwd_notempty), ShadowToast.getTextOfLatestToast());
        type(a, R.id.new_password, "abc12345");
        tap(a, R.id.login_button);
        // With both fields filled, the five-digit number now fails the format check.
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logsInWithSmsThenVoiceCode() {
        LoginActivity a = login();
        // The header's right control opens the code login screen.
        tap(a, R.id.main_header_right_txt_container);
        TextLoginActivity t = (TextLoginActivity) AppRun.next(a);
        type(t, R.id.login_username, BOSS);
        // Sends an SMS code, whose value is read right after.
        tap(t, R.id.login_sms_code);
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        String sms = oldSms(BOSS);
        // Asking for a voice code after the SMS makes the SMS code stale: typing it next is
        // refused, and only the code read again afterwards is accepted.
        tap(t, R.id.tv_voice);
        assertEquals("请注意接听电话", ShadowToast.getTextOfLatestToast());
        type(t, R.id.ed_login_sms_code, sms);
        tap(t, R.id.submit_step);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(t, R.id.ed_login_sms_code, oldSms(BOSS));
        tap(t, R.id.submit_step);
        assertTrue(AppRun.next(t) instanceof MainActivity);
    }

    @Test
    public void resetsThePassword() {
        LoginActivity a = login();
        tap(a, R.id.login_forget_password);
        ForgetPSWActivity f = (ForgetPSWActivity) AppRun.next(a);
        type(f, R.id.login_username, BOSS);
        tap(f, R.id.login_sms_code);
        type(f, R.id.ed_login_sms_code, oldSms(BOSS));
        type(f, R.id.new_password, "new1234");
        tap(f, R.id.submit_step);
        // A seven-character password is refused; eight characters pass.
        assertEquals("密码长度不能小于8位", ShadowToast.getTextOfLatestToast());
        type(f, R.id.new_password, "new12345");
        tap(f, R.id.submit_step);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.next(f) instanceof LoginActivity);
        // Signing in with the new password through the API proves the reset reached the backend.
        assertEquals(1, AppRun.mapp("MerchantControllerV204/merchantSignIn", null, "appLoginName", BOSS, "appPasswd", "new12345", "role", "1").get("success").getAsInt());
    }
    /** Opens a picker by tapping id on the screen, taps the given rows (list id, position, ...) and hands its result back. */
    static void pick(Activity screen, int id, int... rows) {
        // rows come in pairs of list id and position; for example industry_first, 0, industry_two,
        // 0 taps row 0 of the first list, then row 0 of the second.
        Activity p = AppRun.open(screen, id);
        for (int i = 0; i < rows.length; i += 2) {
            ListView l = p.findViewById(rows[i]);
            // Copied into a local because the wait lambda needs an effectively final value.
            int row = rows[i + 1];
            // Lists fill after backend replies, so this waits until the list holds more than row
            // items.
            backend.Run.until(() -> l.getAdapter() != null && l.getAdapter().getCount() > row);
            // The row serves as both position and id of the click.
            l.performItemClick(l.getAdapter().getView(rows[i + 1], null, l), rows[i + 1], rows[i + 1]);
            AppRun.run(500);
        }
        // Hands the picker's result back to the screen that opened it.
        AppRun.result(screen, p);
    }

    @Test
    public void registersInTwoStepsAndCompletes() {
        // Each entry is id, name, parent id; 1101 has parent 11 and 110108 has parent 1101,
        // building province, city and district.
        for (String area : new String[]{"11,北京,0", "1101,北京市,11", "110108,海淀区,1101"}) {
            String[] f = area.split(",");
            AppRun.oldBackend("area", "{\"id\":" + f[0] + ",\"araename\":\"" + f[1] + "\",\"parentid\":\"" + f[2] + "\"}");
        }
        // The circle belongs to area 110108, so it is offered once that district is chosen.
        AppRun.oldBackend("circle", "{\"id\":5,\"name\":\"中关村\",\"areaid\":\"110108\"}");
        AppRun.oldBackend("industry", "{\"id\":1,\"name\":\"餐饮\",\"parentid\":\"0\"}");
        // Industry 2 has parent 1, making it the only sub-industry of industry 1.
        AppRun.oldBackend("industry", "{\"id\":2,\"name\":\"快餐\",\"parentid\":\"1\"}");
        RegisterActivity r = (RegisterActivity) AppRun.open(login(), R.id.login_register);
        type(r, R.id.login_username, CLERK);
        tap(r, R.id.login_sms_code);
        type(r, R.id.ed_login_sms_code, oldSms(CLERK));
        type(r, R.id.new_password, "abc12345");
        RegisterSecondActivity s = (RegisterSecondActivity) AppRun.open(r, R.id.next_step);
        pick(s, R.id.tv_select_status, R.id.lv_select_range, 1);
        type(s, R.id.account_num_et, "小面馆");
        pick(s, R.id.tv_select_industry, R.id.industry_first, 0, R.id.industry_two, 0);
        pick(s, R.id.tv_select_address, R.id.area_province, 0, R.id.area_city, 0, R.id.area_country, 0);
        type(s, R.id.ed_detailed_addresss, "中关村大街1号");
        pick(s, R.id.tv_trading_area, R.id.merchant_circle_list, 0);
        Activity p = AppRun.open(s, R.id.ll_address_layout);
        // The address screen is confirmed by tapping its button text, then its result goes back to
        // the form.
        AppRun.tapText(p.getWindow().getDecorView(), "确定");
        AppRun.result(s, p);
        type(s, R.id.ed_register_contacts, "王老板");
        type(s, R.id.ed_register_contacts_ph, "13700137000");
        tap(s, R.id.next_step);
        // The form refuses to go on until a logo is picked.
        assertEquals("请添加商户logo", ShadowToast.getTextOfLatestToast());
        tap(s, R.id.iv_logo);
        AppRun.pickPicture(s);
        tap(s, R.id.iv_its_cover);
        AppRun.pickPicture(s);
        p = AppRun.open(s, R.id.tv_business_ours);
        // The business hours screen is accepted with what it shows by its header button.
        tap(p, R.id.main_header_right_txt_container);
        AppRun.result(s, p);
        p = AppRun.open(s, R.id.tv_reward_back_rate1);
        // This rate reappears as ratio 5 in the merchant info checked at the end.
        type(p, R.id.rate_set_et, "5");
        tap(p, R.id.main_header_right_txt_container);
        AppRun.result(s, p);
        Activity done = AppRun.open(s, R.id.next_step);
        // Completing registration returns to login.
        assertTrue(AppRun.open(done, R.id.re_complete) instanceof LoginActivity);
        // The new merchant signs in with the registration password, and its token is used to query
        // the stored info.
        String token = AppRun.mapp("MerchantControllerV204/merchantSignIn", null, "appLoginName", CLERK, "appPasswd", "abc12345", "role", "1").getAsJsonObject("value").get("token").getAsString();
        JsonObject shop = AppRun.mapp("MerchantControllerV201/queryMerchantInfo", token).getAsJsonObject("value");
        // Fields are joined so one assertion shows them all; industry and city read parent then
        // child, as seeded above.
        assertEquals("小面馆|餐饮/快餐|北京/北京市/海淀区|中关村|5|1|1", shop.get("name").getAsString() + "|" + shop.get("business_ind_name").getAsString() + "|"
                + shop.get("business_city_name").getAsString() + "|" + shop.get("business_district").getAsString() + "|" + shop.get("ratio").getAsString() + "|"
                + shop.get("is_ele_busi").getAsString() + "|" + shop.get("audit").getAsString());
        // The logo was uploaded to the backend's qiniu path.
        assertTrue(shop.get("store_logo").getAsString().startsWith(AppRun.base + "qiniu/Android_b_"));
    }

    @Test
    public void industryWithoutSubIndustriesOffersNoneOfTheLastOne() {
        AppRun.oldBackend("industry", "{\"id\":1,\"name\":\"餐饮\",\"parentid\":\"0\"}");
        AppRun.oldBackend("industry", "{\"id\":2,\"name\":\"快餐\",\"parentid\":\"1\"}");
        // Industries 1 and 3 are top level; only industry 1 has a child.
        AppRun.oldBackend("industry", "{\"id\":3,\"name\":\"其他\",\"parentid\":\"0\"}");
        Activity p = AppRun.start(ChoseIndustryActivity.class, ChoseIndustryActivity.newIntent(RuntimeEnvironment.getApplication()));
        ListView first = p.findViewById(R.id.industry_first), second = p.findViewById(R.id.industry_two);
        // The first list shows only top-level industries, hence two rows.
        backend.Run.until(() -> first.getAdapter().getCount() == 2);
        first.performItemClick(first.getAdapter().getView(0, null, first), 0, 0);
        // Choosing industry 1 lists its single sub-industry.
        backend.Run.until(() -> second.getAdapter().getCount() == 1);
        first.performItemClick(first.getAdapter().getView(1, null, first), 1, 1);
        // Choosing industry 3, which has no children, must empty the second list instead of
        // keeping the previous one.
        backend.Run.until(() -> second.getAdapter().getCount() == 0);
    }

    @Test
    public void auditResultShowsTheReviewStatus() {
        // Status 2 shows the in-review text and status 0 the failure text.
        Activity a = AppRun.start(AuditResultActivity.class, AuditResultActivity.newIntent(RuntimeEnvironment.getApplication(), "2"));
        assertTrue(AppRun.texts(a).contains("您的资料正在审核"));
        a = AppRun.start(AuditResultActivity.class, AuditResultActivity.newIntent(RuntimeEnvironment.getApplication(), "0"));
        assertTrue(AppRun.texts(a).contains("您的资料审核失败"));
        // The failure screen offers a way back to RegisterActivity.
        assertTrue(AppRun.open(a, R.id.reset_shop_info) instanceof RegisterActivity);
        // The certification result screen stays open even when started with an empty intent.
        assertFalse(AppRun.start(CertificationResultActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void branchPickersSearchTheBanksBranches() {
        // Branch i is seeded with bank key 1041000 followed by i, so branch 12 has key 104100012.
        for (int i = 1; i <= 12; i++) {
            AppRun.oldBackend("banklink", "{\"bank_name\":\"中国银行北京海淀" + i + "支行\",\"bank_key\":\"1041000" + i + "\"}");
        }
        // Both pickers must behave the same on the same data.
        for (Class<? extends Activity> picker : java.util.Arrays.asList(ChoseBankLinkActivity.class, ChoseUserkLinkActivity.class)) {
            Activity p = AppRun.start(picker, new Intent().putExtra("bankName", "中国银行"));
            type(p, R.id.et_search, "海淀");
            tap(p, R.id.tv_search_bank_line);
            // The search matches all 12 branches, and the toast reports 12 found with only the
            // first 10 listed.
            assertEquals("共检索出12条支行信息，以上仅显示前10条，如果没有您需要的信息，请输入更详细的支行名称重新搜索", ShadowToast.getTextOfLatestToast());
            // Only the twelfth branch name contains this text, so row 0 is that branch.
            type(p, R.id.et_search, "海淀12");
            tap(p, R.id.tv_search_bank_line);
            ListView l = p.findViewById(R.id.bank_link_name_list);
            l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
            // Picking a row sets result code 11 and returns the branch name and key as extras.
            assertEquals(11, org.robolectric.Shadows.shadowOf(p).getResultCode());
            assertEquals("中国银行北京海淀12支行|104100012", org.robolectric.Shadows.shadowOf(p).getResultIntent().getStringExtra("bankLinkName") + "|"
                    + org.robolectric.Shadows.shadowOf(p).getResultIntent().getStringExtra("bankLinkCode"));
        }
    }
}
