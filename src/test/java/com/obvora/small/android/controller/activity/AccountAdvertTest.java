/*
 * Drives the older generation's account security screens from the settings tab and the
 * landing-page advert from the management tab, reading back the toasts each screen shows. Every
 * test starts from the main screen that setUp builds for BOSS after starting the backend and
 * granting permissions. Results are then checked against the backend itself: the password and
 * phone changes by signing in again through the mapp API, and the advert by querying it with the
 * session token the app saved.
 */
package com.obvora.small.android.controller.activity;

import static com.obvora.small.android.AppRun.oldSms;
import static com.obvora.small.android.AppRun.open;
import static com.obvora.small.android.AppRun.tap;
import static com.obvora.small.android.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The older generation's account security (password, phone) from the settings tab, and the landing-page advert from the management tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AccountAdvertTest {
    /**
     * BOSS is the number the main screen is built for; NEW is where the phone change moves the
     * account, and it must differ from BOSS because the phone screen refuses an unchanged number.
     */
    static final String BOSS = "13800138000", NEW = "13600136000";
    /**
     * Rebuilt before each test, so a password or phone changed in one test does not carry into the
     * next.
     */
    Activity main;

    @Before
    public void setUp() {
        AppRun.standIn();
        AppRun.grantAll();
        // The shop starts without a usable ratio; setsTheLandingPageAdvert relies on that for its
        // first refusal and then sets one itself.
        main = AppRun.oldMain(BOSS, "{\"name\":\"老店\",\"is_ele_busi\":\"1\",\"audit\":\"5\",\"ratio\":\"\"}");
    }

    /**
     * Calls merchantSignIn with role 1 and returns its success field; the tests expect 1 when the
     * backend accepts the phone and password.
     */
    static int signIn(String phone, String pwd) {
        return AppRun.mapp("MerchantControllerV204/merchantSignIn", null, "appLoginName", phone, "appPasswd", pwd, "role", "1").get("success").getAsInt();
    }

    @Test
    public void changesThePassword() {
        Activity security = AppRun.fromTab(main, R.id.tab_setting, R.id.account_security);
        Activity change = open(security, R.id.home_account_setting_password);
        type(change, R.id.original_password, "abc12345");
        type(change, R.id.new_password, "xyz12345");
        // The confirmation differs from the new password in its last digit, so the first confirm
        // must be refused with the mismatch toast.
        type(change, R.id.again_new_password, "xyz12346");
        tap(change, R.id.change_password_confirm);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // Only the confirmation is retyped; the other two fields keep their text from before.
        type(change, R.id.again_new_password, "xyz12345");
        tap(change, R.id.change_password_confirm);
        assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // Lets the main looper run long enough for the delayed move to LoginActivity to happen
        // before next is asked for the following screen.
        AppRun.run(1200);
        assertTrue(AppRun.next(change) instanceof LoginActivity);
        assertEquals(1, signIn(BOSS, "xyz12345"));
    }

    @Test
    public void changesThePhone() {
        Activity security = AppRun.fromTab(main, R.id.tab_setting, R.id.account_security);
        Activity old = open(security, R.id.home_account_setting_phone);
        // The current phone is shown masked, keeping its first three and last four digits.
        assertTrue(AppRun.texts(old).contains("138****8000"));
        tap(old, R.id.validation_send_sms_code);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The code is read after the send tap, since oldSms returns what the backend sent to that
        // number.
        type(old, R.id.original_phone_num_verify_code, oldSms(BOSS));
        Activity modify = open(old, R.id.next_step);
        // Typing the current number first triggers the same-number check before any code is
        // requested for NEW.
        type(modify, R.id.new_phone_num, BOSS);
        tap(modify, R.id.modify_send_sms_code);
        assertEquals("新旧手机号不能相同", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.new_phone_num, NEW);
        tap(modify, R.id.modify_send_sms_code);
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.modify_sms_code, oldSms(NEW));
        tap(modify, R.id.modify_phone_num_button);
        assertEquals("修改手机号成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.next(modify) instanceof LoginActivity);
        // The password is left as it was, so a successful sign-in under NEW shows the account
        // itself moved to the new number.
        assertEquals(1, signIn(NEW, "abc12345"));
    }

    @Test
    public void setsTheLandingPageAdvert() {
        // With no ratio the advert screen is not reached; only the toast appears, so the return
        // value is ignored.
        AppRun.fromTab(main, R.id.tab_manage, R.id.ll_advert_layout);
        assertEquals("请设置返金比例！", ShadowToast.getTextOfLatestToast());
        // Sets ratio 5 on the backend record for BOSS, which lets the second attempt open the
        // advert screen.
        AppRun.oldBackend("merchant?phone=" + BOSS, "{\"ratio\":\"5\"}");
        Activity advert = AppRun.fromTab(main, R.id.tab_manage, R.id.ll_advert_layout);
        tap(advert, R.id.advert_setting_save);
        // Saving with an empty link is refused before the image is even checked.
        assertEquals("请设置广告链接！", ShadowToast.getTextOfLatestToast());
        type(advert, R.id.advert_setting_link_edit, "http://www.shop.example/sale");
        tap(advert, R.id.advert_setting_image);
        AppRun.pickPicture(advert);
        tap(advert, R.id.advert_setting_save);
        // A finishing screen shows the save went through and closed it.
        assertTrue(advert.isFinishing());
        // Queries with the JSESSIONID the app stored under the token preferences file and takes
        // the first advert in value.
        JsonObject ad = AppRun.mapp("AdvertisementControllerV204/queryAdvertisement", MSharedPreferencesUtil.getSharedPreferences(main, "token", "JSESSIONID", ""))
                .getAsJsonArray("value").get(0).getAsJsonObject();
        assertEquals("http://www.shop.example/sale", ad.get("url").getAsString());
        // The picture URL starts with the backend's qiniu path, showing the picked image was
        // uploaded rather than kept local.
        assertTrue(ad.get("pic").getAsString().startsWith(AppRun.base + "qiniu/Android_b_"));
        Activity again = AppRun.fromTab(main, R.id.tab_manage, R.id.ll_advert_layout);
        // The reopened screen shows the saved advert, and the edit control is tapped before the
        // link is typed again.
        tap(again, R.id.advert_setting_compile);
        type(again, R.id.advert_setting_link_edit, "http://www.shop.example/new");
        tap(again, R.id.advert_setting_save);
        // After the second save the first advert's url must be the new link, so editing replaces
        // rather than adds.
        assertEquals("http://www.shop.example/new", AppRun.mapp("AdvertisementControllerV204/queryAdvertisement", MSharedPreferencesUtil.getSharedPreferences(main, "token", "JSESSIONID", ""))
                .getAsJsonArray("value").get(0).getAsJsonObject().get("url").getAsString());
    }
}
