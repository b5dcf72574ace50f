/*
 * Drives the older main screen with Robolectric. Each test starts it for one merchant phone with a
 * JSON shop record, sets backend replies, switches bottom tabs and taps rows. It then checks the
 * texts shown and the activity each row starts. The tab and tapIn helpers share one flow: a click,
 * AppRun.run(800), then a search for the shown fragment or the next started activity. Both read
 * the main field, so start must run before either of them.
 */
package com.obvora.small.android.controller.fragment.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.AboutUsActivity;
import com.obvora.small.android.controller.activity.AccountSecurityActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.FeedbackActivity;
import com.obvora.small.android.controller.activity.RefreshWebViewActivity;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.controller.activity.manage.AcodeMerchantInfoActivity;
import com.obvora.small.android.controller.activity.manage.AptitudeMessageActivity;
import com.obvora.small.android.controller.activity.manage.AuthenticationFailureActivity;
import com.obvora.small.android.controller.activity.manage.AuthenticationInActivity;
import com.obvora.small.android.controller.activity.manage.AuthenticationSuccessActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older generation's main tabs: home, management (with the qualification status pages by status) and settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MerchantTabsTest {
    /**
     * Phone of the merchant whose session every test opens; the backend replies below are keyed to
     * it in their query strings.
     */
    static final String BOSS = "13800138000";
    /**
     * Main screen of the current test, set by start and read by tab and tapIn; it is null until
     * start runs.
     */
    Activity main;

    @Before
    public void setUp() {
        AppRun.standIn();
        AppRun.grantAll();
    }

    void start(String info) {
        // info is the shop JSON the main screen opens with, for example a name, the ratio and the
        // audit status.
        main = AppRun.oldMain(BOSS, info);
    }

    /** Shows the tab and returns its page. */
    Fragment tab(int tab, Class<?> page) {
        main.findViewById(tab).performClick();
        AppRun.run(800);
        // Takes the first fragment of the wanted class among those the support manager holds; the
        // cast needs main to be a FragmentActivity.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f;
        }
        // Fails the test here instead of returning null, so callers can use the page straight
        // away.
        throw new AssertionError(page + " not shown");
    }

    Activity tapIn(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        AppRun.run(800);
        // Clicks inside a fragment start activities through its host, so the next activity is
        // taken from main rather than from the fragment.
        return AppRun.next(main);
    }

    @Test
    public void homeShowsTheShopAndTodaysTrade() {
        start("{\"name\":\"老店\",\"ratio\":\"5\",\"audit\":\"5\"}");
        // The trade time uses today's date so the trade counts as today's. real_charge 1250 and
        // currency 60 are expected on screen as ￥12.50 and ￥0.60, that is, divided by 100.
        AppRun.oldBackend("trade?phone=" + BOSS, "{\"real_charge\":\"1250\",\"currency\":\"60\",\"app_loginname\":\"13600136000\",\"trade_time\":\"" + java.time.LocalDate.now() + " 10:00:00\"}");
        AppRun.oldBackend("fan?phone=" + BOSS, "{\"name\":\"粉丝\"}");
        // Switching to management and back to home shows the home page again after the replies
        // above are in place.
        tab(R.id.tab_manage, AcodeManageFragment.class);
        tab(R.id.tab_home, HomePageFragment.class);
        List<String> texts = AppRun.texts(main);
        // Ratio 5 is expected as 5.0%. One trade and one fan are set, so the "1" may come from
        // either count. The text list is passed as the assertion message so a failure shows what
        // was on screen.
        assertTrue(texts.toString(), texts.contains("老店") && texts.contains("5.0%") && texts.contains("￥12.50") && texts.contains("￥0.60") && texts.contains("1"));
    }

    @Test
    public void managementOpensTheQualificationPageByStatus() {
        start("{\"name\":\"老店\",\"audit\":\"1\",\"is_ele_busi\":\"1\"}");
        // Each row pairs an audit status with the label expected on the management tab (null skips
        // that check) and the activity the qualification row must open.
        Object[][] byStatus = {{"1", "未认证", AptitudeMessageActivity.class}, {"4", "认证中", AuthenticationInActivity.class},
                {"2", "认证失败", AuthenticationFailureActivity.class}, {"5", null, AuthenticationSuccessActivity.class}};
        for (Object[] s : byStatus) {
            // The same reply is replaced each round; audit_conclusion and business_license_name
            // are checked only for statuses 2 and 5.
            AppRun.oldBackend("merchant?phone=" + BOSS, "{\"audit\":\"" + s[0] + "\",\"audit_conclusion\":\"照片不清晰\",\"business_license_name\":\"老店公司\"}");
            // Going home first makes the management tab be shown anew, so it reads the reply set
            // for this round.
            tab(R.id.tab_home, HomePageFragment.class);
            Fragment manage = tab(R.id.tab_manage, AcodeManageFragment.class);
            if (s[1] != null) assertTrue(AppRun.texts(main).contains(s[1]));
            Activity page = tapIn(manage, R.id.ll_aptitude_message);
            assertEquals(s[2], page.getClass());
            if (s[0].equals("2")) assertTrue(AppRun.texts(page).contains("照片不清晰"));
            if (s[0].equals("5")) assertTrue(AppRun.texts(page).contains("老店公司"));
        }
        // After the loop the basic information row is checked once, with status 5 from the last
        // round still in place.
        assertTrue(tapIn(tab(R.id.tab_manage, AcodeManageFragment.class), R.id.ll_basic_message) instanceof AcodeMerchantInfoActivity);
    }

    @Test
    public void settingsOpenItsPagesAndLogOut() {
        start("{\"name\":\"老店\",\"audit\":\"5\"}");
        Fragment settings = tab(R.id.tab_setting, SettingFragment.class);
        assertTrue(AppRun.texts(main).contains("老店"));
        assertTrue(tapIn(settings, R.id.account_security) instanceof AccountSecurityActivity);
        assertTrue(tapIn(settings, R.id.about_us) instanceof AboutUsActivity);
        // pages and ids are matched by index: each id's screen must show the title and load a URL
        // ending with the file at the same index. Both arrays must keep the same order and length.
        String[][] pages = {{"常见问题", "merchant_questions.html"}, {"联系我们", "contact_us.html"}, {"功能介绍", "function.html"},
                {"关于消费养老金合格计划", "about_ccpp.html"}, {"好时光商家服务条款", "merchant_agreement.html"}};
        int[] ids = {R.id.qna, R.id.fade_back, R.id.function_introduce, R.id.consume_rules, R.id.privilege_polite};
        for (int i = 0; i < ids.length; i++) {
            Activity web = tapIn(settings, ids[i]);
            assertTrue(web instanceof RefreshWebViewActivity && AppRun.texts(web).contains(pages[i][0]));
            // The last loaded URL is read from the web view's shadow, and only its ending is
            // compared.
            assertTrue(shadowOf((WebView) web.findViewById(R.id.load_data_web_view)).getLastLoadedUrl().endsWith(pages[i][1]));
        }
        // FeedbackActivity is started directly from its newIntent rather than from a settings row.
        assertTrue(AppRun.texts(AppRun.start(FeedbackActivity.class, FeedbackActivity.newIntent(RuntimeEnvironment.getApplication()))).contains("意见反馈"));
        assertTrue(tapIn(settings, R.id.logout_button) instanceof LoginActivity);
        // After logout, the session kept in shared preferences is sent to queryMerchantInfo, and
        // the test expects success code 5000 for it.
        assertEquals(5000, AppRun.mapp("MerchantControllerV201/queryMerchantInfo", com.obvora.small.android.library.util.MSharedPreferencesUtil.getSharedPreferences(main, "token", "JSESSIONID", "x")).get("success").getAsInt());
    }
}
