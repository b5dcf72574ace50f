package com.obvora.small.android.ui.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import backend.BackendStandIn;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.glogin.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The FAQ and the agreement and banner pages: HtmlAct on X5 showing pages the stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class HtmlActTest {

    /** The page the web view loaded, as the stand-in serves it. */
    static String shown(HtmlAct page) {
        // A null body for the GET; fetching exactly the URL the web view reports means a wrong
        // address shows up as missing content.
        return BackendStandIn.send("GET", page.mWebView.getUrl(), null);
    }

    @Test
    public void theFaqFromTheMineTab() {
        String base = AppRun.standIn();
        // Seeding has to happen before login so that h5/faq already carries the entry; the check
        // below expects the title inside an h3 and the content inside a p.
        BackendStandIn.send("POST", base + "standin/faq", "{\"title\":\"如何提现？\",\"content\":\"在钱包中提现到绑定的银行卡。\"}");
        AppRun.shopLogin("13900009001");
        // The cast fails with ClassCastException if tab 2's entry opens any screen other than
        // HtmlAct.
        HtmlAct faq = (HtmlAct) AppRun.open(2, "常见问题");
        assertEquals(base + "h5/faq", faq.mWebView.getUrl());
        assertTrue(AppRun.texts(faq).contains("常见问题"));
        assertTrue(shown(faq).contains("<h3>如何提现？</h3><p>在钱包中提现到绑定的银行卡。</p>"));
    }

    /** The page that the home tab's only banner, given as this JSON, opens. */
    static HtmlAct banner(String base, String json) {
        BackendStandIn.send("POST", base + "standin/banner", json);
        AppRun.shopLogin("13900009002");
        Activity main = AppRun.main(0);
        // The ViewPager is looked up among the banner view's children rather than by id.
        ViewGroup banner = main.findViewById(R.id.banner);
        ViewPager pages = null;
        // Walks the children in order and stops at the first one that is a ViewPager.
        for (int i = 0; pages == null; i++) pages = banner.getChildAt(i) instanceof ViewPager ? (ViewPager) banner.getChildAt(i) : null;
        // Clicking page 0 opens the banner that was just seeded.
        pages.getChildAt(0).performClick();
        return (HtmlAct) AppRun.next(main);
    }

    @Test
    public void aBannerOfTheHomeTab() {
        String base = AppRun.standIn();
        // No url field is given here, so the served page is expected to carry the banner title in
        // its title element.
        HtmlAct page = banner(base, "{\"pic\":\"" + base + "oss/pkg/b.png\",\"title\":\"开业大吉\",\"content\":\"全场八折\"}");
        assertTrue(shown(page).contains("<title>开业大吉</title>"));
    }

    @Test
    public void aBannerAddressKeepsItsHttps() {
        // With only a url field, the activity's html field must equal that address unchanged,
        // https scheme included.
        assertEquals("https://127.0.0.1/h5/banner?id=1", banner(AppRun.standIn(), "{\"url\":\"https://127.0.0.1/h5/banner?id=1\"}").html);
    }

    @Test
    public void thePrivacyPolicyFromTheRegisterScreen() {
        String base = AppRun.standIn();
        BackendStandIn.send("POST", base + "standin/page", "{\"id\":\"secret\",\"title\":\"隐私政策\",\"content\":\"第一条\"}");
        // Permissions are granted before LoginActivity starts; the route runs login, then
        // register, then the privacy link.
        AppRun.grantAll();
        Activity login = AppRun.start(LoginActivity.class, new Intent());
        login.findViewById(R.id.title_login_right_btn).performClick();
        Activity register = AppRun.next(login);
        register.findViewById(R.id.tv_privacy_policy).performClick();
        HtmlAct page = (HtmlAct) AppRun.next(register);
        // The page id seeded above, secret, has to reappear as the id query parameter.
        assertEquals(base + "h5/page?id=secret", page.mWebView.getUrl());
        assertTrue(AppRun.texts(page).contains("隐私政策"));
        assertTrue(shown(page).contains("<p>第一条</p>"));
    }

    @Test
    public void transparentHtmlFromItsManifestEntryKeepsWebLinksAndHandsAPackageOn() {
        String base = AppRun.standIn();
        TransparentHtmlAct page = AppRun.start(TransparentHtmlAct.class, new Intent().putExtra("url", base + "h5/faq").putExtra("title", "常见问题"));
        // getView() is cast to the platform WebView so that Robolectric's shadow can report loaded
        // URLs and return the registered WebViewClient.
        android.webkit.WebView web = (android.webkit.WebView) page.mWebView.getView();
        assertEquals(base + "h5/faq", shadowOf(web).getLastLoadedUrl());
        // A link to another h5 page is loaded in place, so it becomes the last loaded URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base + "h5/page?id=secret");
        assertEquals(base + "h5/page?id=secret", shadowOf(web).getLastLoadedUrl());
        // An .apk link is not loaded; instead an ACTION_VIEW intent carrying the same address is
        // started.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base + "oss/pkg/luck.apk");
        Intent other = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals(base + "oss/pkg/luck.apk", other.getDataString());
    }
}
