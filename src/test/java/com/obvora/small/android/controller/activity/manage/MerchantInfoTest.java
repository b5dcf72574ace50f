/*
 * Drives the merchant information and qualification screens reached from the management tab, then
 * signs in to the backend and reads the stored shop record to check what each save wrote. Each
 * test starts from main, built in setUp from BOSS and SHOP. A sub-page is opened, edited and saved
 * by tapping the header's right container, and result is called with parent and child before the
 * next step. Each validation is checked through the latest toast before the valid value is typed,
 * and the final checks go through shop and s rather than the screen.
 */
package com.obvora.small.android.controller.activity.manage;

import static com.obvora.small.android.AppRun.open;
import static com.obvora.small.android.AppRun.result;
import static com.obvora.small.android.AppRun.tap;
import static com.obvora.small.android.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.MainActivity;
import com.obvora.small.android.controller.activity.merchants.ReadIntroducedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The older generation's merchant information and its parts, and the qualification, from the management tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MerchantInfoTest {
    /**
     * SHOP holds the values later compared against, such as business hours that must survive an
     * unchanged save and an audit of "1" that submission replaces.
     */
    static final String BOSS = "13800138000", SHOP = "{\"name\":\"老店\",\"is_ele_busi\":\"1\",\"audit\":\"1\",\"ratio\":\"5\",\"industry\":\"2\",\"business_ind_name\":\"餐饮/快餐\","
            + "\"business_city_name\":\"北京/北京市/海淀区\",\"business_license_areaid\":\"110108\",\"detail_address\":\"中关村大街1号\",\"business_hours\":\"09:00-21:00\","
            + "\"person_in_charge_name\":\"王老板\",\"person_in_charge_phone\":\"13700137000\",\"business_district\":\"中关村\",\"store_introduction\":\"老字号\",\"latitude\":\"39.98\",\"longitude\":\"116.31\"}";
    Activity main;

    @Before
    public void setUp() {
        // Runs before each test, so every test calls these helpers again and gets its own main.
        AppRun.standIn();
        AppRun.grantAll();
        main = AppRun.oldMain(BOSS, SHOP);
    }

    JsonObject shop() {
        // Signs in with the fixed password and role "1" and reuses value.token for the query, so
        // assertions see what reached the backend, not what the screen shows.
        String token = AppRun.mapp("MerchantControllerV204/merchantSignIn", null, "appLoginName", BOSS, "appPasswd", "abc12345", "role", "1").getAsJsonObject("value").get("token").getAsString();
        return AppRun.mapp("MerchantControllerV201/queryMerchantInfo", token).getAsJsonObject("value");
    }

    static String s(JsonObject o, String k) {
        // An absent key gives an empty string, so a missing field is a plain mismatch in a joined
        // assertion instead of a failure on getAsString of null.
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    @Test
    public void editsTheInformationAndItsParts() {
        // Registers the amenity whose name the first amenity row carries; facilities_content must
        // contain that name at the end.
        AppRun.oldBackend("icon", "{\"material_classify\":\"21\",\"material_name\":\"无线网络\",\"material_url\":\"https://icon.example/wifi.png\"}");
        Activity info = AppRun.fromTab(main, R.id.tab_manage, R.id.ll_basic_message);
        // Seven digits fail the phone check, so saving stays on the page with the format toast;
        // the eleven-digit number then passes.
        type(info, R.id.charger_tell_et, "1370013");
        tap(info, R.id.main_header_right_txt_container);
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        type(info, R.id.charger_tell_et, "13700137001");
        Activity p = open(info, R.id.shop_desc1);
        type(p, R.id.shop_desc, "三十年老字号面馆");
        tap(p, R.id.main_header_right_txt_container);
        result(info, p);
        p = open(info, R.id.tv_web_address);
        // Text without a scheme is refused; the http address is then accepted.
        type(p, R.id.ed_wedsite, "网址");
        tap(p, R.id.main_header_right_txt_container);
        assertEquals("请输入正确的官网地址", ShadowToast.getTextOfLatestToast());
        type(p, R.id.ed_wedsite, "http://www.shop.example");
        tap(p, R.id.main_header_right_txt_container);
        result(info, p);
        p = open(info, R.id.shop_amenities);
        ((RecyclerView) p.findViewById(R.id.lv_amenties)).getChildAt(0).findViewById(R.id.tv_amenities_logo_r).performClick();
        tap(p, R.id.main_header_right_txt_container);
        result(info, p);
        p = open(info, R.id.wx_introduct);
        // The picker is opened from the WeChat page, so its result goes back to that page before
        // the page is saved.
        Activity picker = open(p, R.id.save_wx_qr_code);
        AppRun.pickPicture(picker);
        result(p, picker);
        tap(p, R.id.main_header_right_txt_container);
        result(info, p);
        tap(info, R.id.shop_logo);
        AppRun.pickPicture(info);
        tap(info, R.id.main_header_right_txt_container);
        // Saving the whole page finishes info; only after that is the backend read.
        assertTrue(info.isFinishing());
        JsonObject shop = shop();
        // Joining three fields with "|" checks them in one assertion and shows all three when it
        // fails.
        assertEquals("13700137001|三十年老字号面馆|http://www.shop.example", s(shop, "person_in_charge_phone") + "|" + s(shop, "store_introduction") + "|" + s(shop, "official_website"));
        assertTrue(s(shop, "facilities_content").contains("无线网络"));
        assertTrue(s(shop, "wechat_official_address").startsWith(AppRun.base + "qiniu/Android_b_"));
        assertTrue(s(shop, "store_logo").startsWith(AppRun.base + "qiniu/Android_b_"));
    }

    @Test
    public void keepsTheBusinessHoursSavedUnchanged() {
        Activity info = AppRun.fromTab(main, R.id.tab_manage, R.id.ll_basic_message);
        Activity p = open(info, R.id.shop_business_hours);
        tap(p, R.id.main_header_right_txt_container);
        result(info, p);
        tap(info, R.id.main_header_right_txt_container);
        // Waits for info to finish so the backend is read only after the save.
        backend.Run.until(info::isFinishing);
        assertEquals("09:00-21:00", s(shop(), "business_hours"));
    }

    @Test
    public void writesTheShopIntroductionWithPictures() {
        Activity info = AppRun.fromTab(main, R.id.tab_manage, R.id.ll_basic_message);
        Activity intro = open(info, R.id.shop_introduct);
        type(intro, R.id.shop_desc_introduced, "手工拉面");
        GridView grid = intro.findViewById(R.id.store_shop_photo_instro_gv);
        // Each pass clicks cell i and picks a picture into it, giving two pictures; the grid is
        // looked up again every time.
        for (int i = 0; i < 2; i++) {
            grid = intro.findViewById(R.id.store_shop_photo_instro_gv);
            grid.performItemClick(null, i, i);
            AppRun.pickPicture(intro);
        }
        Activity read = open(intro, R.id.btn_read);
        assertTrue(read instanceof ReadIntroducedActivity && AppRun.texts(read).contains("手工拉面"));
        grid = intro.findViewById(R.id.store_shop_photo_instro_gv);
        // Captures the second picture before the first is deleted.
        String second = String.valueOf(grid.getItemAtPosition(1));
        grid.performItemClick(null, 0, 0);
        AppRun.run(500);
        Activity delete = AppRun.next(intro);
        tap(delete, R.id.iv_delete);
        result(intro, delete);
        tap(intro, R.id.btn_save);
        result(info, intro);
        tap(info, R.id.main_header_right_txt_container);
        JsonObject shop = shop();
        assertEquals("手工拉面", s(shop, "merchant_introduction"));
        // Two pictures with the first deleted leave the remaining one stored under image1, not
        // image2.
        assertEquals("{\"image1\":\"" + second + "\"}", s(shop, "merchant_introduction_pictures"));
    }

    @Test
    public void submitsTheQualification() {
        Activity q = AppRun.fromTab(main, R.id.tab_manage, R.id.ll_aptitude_message);
        tap(q, R.id.next_step_btn);
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        type(q, R.id.edt_qyname, "老店餐饮有限公司");
        type(q, R.id.tv_profit, "91110108MA00000000");
        type(q, R.id.tv_profit_faren, "王老板");
        // Seventeen digits fail the ID length check; the eighteen-digit number then passes.
        type(q, R.id.ed_idcard_num_et, "11010819800101123");
        tap(q, R.id.next_step_btn);
        assertEquals("请输入正确的18位身份证号码", ShadowToast.getTextOfLatestToast());
        type(q, R.id.ed_idcard_num_et, "110108198001011234");
        tap(q, R.id.iv_pic_path);
        AppRun.pickPicture(q);
        tap(q, R.id.iv_id_card);
        // The ID-card photo goes through a dialog that must be confirmed before a picture is
        // picked.
        AppRun.tapText(AppRun.dialog(), "确定");
        AppRun.pickPicture(q);
        tap(q, R.id.next_step_btn);
        assertEquals("提交认证审核成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.next(q) instanceof MainActivity);
        JsonObject shop = shop();
        // Submission moves audit from the seeded "1" to "4" and stores the name and ID number.
        assertEquals("4|老店餐饮有限公司|110108198001011234", s(shop, "audit") + "|" + s(shop, "business_license_name") + "|" + s(shop, "contract_idcard"));
        assertTrue(s(shop, "idcard_front_pic").startsWith(AppRun.base + "qiniu/") && s(shop, "pic_path").startsWith(AppRun.base + "qiniu/"));
    }
}
