/*
 * Covers featured items, the settlement bank account and staff, each reached from the management
 * tab of a main screen built for BOSS. Besides on-screen checks, several tests read saved state
 * back: boss() queries AppRun.mapp with the token the app stored in shared preferences, and
 * token() attempts a sign-in to see whether a clerk account is still accepted. The row helper
 * builds a list row through the adapter and clicks a view inside it, for lists that get no layout
 * pass in the test. Dialogs are answered by tapping their confirm text with AppRun.tapText.
 */
package com.obvora.small.android.controller.activity.merchants;

import static com.obvora.small.android.AppRun.open;
import static com.obvora.small.android.AppRun.result;
import static com.obvora.small.android.AppRun.tap;
import static com.obvora.small.android.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The older generation's featured items, settlement bank account and staff, from the management tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShopAccountStaffTest {
    /**
     * BOSS owns the shop; CLERK is the number of the staff member the staff tests look up and add.
     */
    static final String BOSS = "13800138000", CLERK = "13900139000";
    Activity main;

    @Before
    public void setUp() {
        AppRun.standIn();
        AppRun.grantAll();
        main = AppRun.oldMain(BOSS, "{\"name\":\"老店\",\"is_ele_busi\":\"1\",\"audit\":\"5\",\"ratio\":\"5\"}");
    }

    /**
     * Yields the token when success is 1 and the error message otherwise, so callers compare the
     * result with the expected refusal text; role is passed through as given.
     */
    static String token(String phone, String pwd, String role) {
        JsonObject r = AppRun.mapp("MerchantControllerV204/merchantSignIn", null, "appLoginName", phone, "appPasswd", pwd, "role", role);
        return r.get("success").getAsInt() == 1 ? r.getAsJsonObject("value").get("token").getAsString() : r.get("errorMsg").getAsString();
    }

    /** Asks the stand-in with the boss's token the app holds. */
    JsonObject boss(String path, String... params) {
        return AppRun.mapp(path, MSharedPreferencesUtil.getSharedPreferences(main, "token", "JSESSIONID", ""), params);
    }

    /**
     * getView with a null convertView builds a fresh row through the adapter, and clicking its
     * child id only needs the listener the adapter sets. For example row(staff,
     * R.id.staff_manage_list, 0, R.id.staff_manage_tv) clicks the first staff row's text.
     */
    static void row(Activity a, int list, int i, int id) {
        ListView l = a.findViewById(list);
        l.getAdapter().getView(i, null, l).findViewById(id).performClick();
        AppRun.run(500);
    }

    @Test
    public void featuredItemsAreAddedEditedAndDeleted() {
        Activity list = AppRun.fromTab(main, R.id.tab_manage, R.id.ll_recommend_layout);
        // The list starts empty.
        assertTrue(AppRun.texts(list).contains("暂无数据"));
        Activity add = open(list, R.id.btn_s_recommend);
        type(add, R.id.ed_name, "招牌牛肉面");
        tap(add, R.id.main_header_right_txt_container);
        // A name alone is refused until a photo is picked.
        assertEquals("请上传特色照片", ShadowToast.getTextOfLatestToast());
        Activity picker = open(add, R.id.iv_tj);
        AppRun.pickPicture(picker);
        result(add, picker);
        tap(add, R.id.main_header_right_txt_container);
        assertTrue(add.isFinishing());
        // The saved item is read straight from the backend: its title is the typed name and its
        // picture URL is expected under AppRun.base plus "qiniu/".
        JsonObject item = boss("RecommendedBusinessesControllerV201/queryRecommendedBusinessesList").getAsJsonArray("value").get(0).getAsJsonObject();
        assertEquals("招牌牛肉面", item.get("rec_title").getAsString());
        assertTrue(item.get("rec_picture").getAsString().startsWith(AppRun.base + "qiniu/"));
        // The list is started directly, and its ListView l is reused below for both the edit and
        // the delete, each opened by clicking item 0.
        Activity shown = AppRun.start(ShopRecommendActivity.class, new Intent());
        AppRun.run(500);
        ListView l = shown.findViewById(R.id.gv_recommend);
        l.performItemClick(null, 0, 0);
        AppRun.run(300);
        Activity edit = AppRun.next(shown);
        type(edit, R.id.ed_name, "招牌羊肉面");
        tap(edit, R.id.main_header_right_txt_container);
        assertEquals("招牌羊肉面", boss("RecommendedBusinessesControllerV201/queryRecommendedBusinessesList").getAsJsonArray("value").get(0).getAsJsonObject().get("rec_title").getAsString());
        l.performItemClick(null, 0, 0);
        AppRun.run(300);
        tap(AppRun.next(shown), R.id.btn_de_recommend);
        // After the delete the backend list is empty.
        assertEquals(0, boss("RecommendedBusinessesControllerV201/queryRecommendedBusinessesList").getAsJsonArray("value").size());
    }

    @Test
    public void settlementAccountIsSavedAndShownAgain() {
        AppRun.oldBackend("bank", "{\"bank_code\":\"104\",\"bank_name\":\"中国银行\",\"serial_number\":\"104\"}");
        AppRun.oldBackend("banklink", "{\"bank_name\":\"中国银行北京海淀支行\",\"bank_key\":\"104100000\"}");
        // Each string is split on commas into id, name and parent id, giving the chain 11, then
        // 1101 with parent 11, then 110108 with parent 1101, for the three area pickers below.
        for (String area : new String[]{"11,北京,0", "1101,北京市,11", "110108,海淀区,1101"}) {
            AppRun.oldBackend("area", "{\"id\":" + area.split(",")[0] + ",\"araename\":\"" + area.split(",")[1] + "\",\"parentid\":\"" + area.split(",")[2] + "\"}");
        }
        Activity bank = AppRun.fromTab(main, R.id.tab_manage, R.id.ll_payment_account_setting);
        type(bank, R.id.account_name_et, "王老板");
        type(bank, R.id.account_num_et, "6216610100001234567");
        Activity p = open(bank, R.id.bank_name);
        ListView l = p.findViewById(R.id.bank_name_list);
        // The row from getView is passed as the clicked view, so the item click handler gets a
        // real row.
        l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
        result(bank, p);
        p = open(bank, R.id.bank_link_name);
        type(p, R.id.et_search, "海淀");
        tap(p, R.id.tv_search_bank_line);
        l = p.findViewById(R.id.bank_link_name_list);
        l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
        result(bank, p);
        p = open(bank, R.id.shop_address);
        // The first row of province, city and district is picked in that order, with a run before
        // each list is looked up.
        for (int list : new int[]{R.id.area_province, R.id.area_city, R.id.area_country}) {
            AppRun.run(300);
            l = p.findViewById(list);
            l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
        }
        result(bank, p);
        p = open(bank, R.id.tv_select_zq);
        ((ListView) p.findViewById(R.id.lv_select_range)).performItemClick(((ListView) p.findViewById(R.id.lv_select_range)).getAdapter().getView(0, null, null), 0, 0);
        result(bank, p);
        // Seventeen digits are refused with a toast asking for an 18-digit number; the 18-digit
        // number below is saved.
        type(bank, R.id.ed_idcard_num_et, "11010819800101123");
        tap(bank, R.id.next_step_bank);
        AppRun.tapText(AppRun.dialog(), "确定");
        assertEquals("请输入正确的18位身份证号码", ShadowToast.getTextOfLatestToast());
        type(bank, R.id.ed_idcard_num_et, "110108198001011234");
        tap(bank, R.id.next_step_bank);
        AppRun.tapText(AppRun.dialog(), "确定");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = boss("BankBindInfoControllerV201/queryBankBindInfo").getAsJsonObject("value");
        assertEquals("王老板|6216610100001234567|中国银行|104|0|110108198001011234", saved.get("account_name").getAsString() + "|" + saved.get("account_num").getAsString() + "|"
                + saved.get("bank_name").getAsString() + "|" + saved.get("bank_code").getAsString() + "|" + saved.get("settle_mode").getAsString() + "|" + saved.get("id_card").getAsString());
        // province_city_code holds the district id 110108, and the name joins the three picked
        // levels with slashes.
        assertEquals("中国银行北京海淀支行|110108|北京/北京市/海淀区", saved.get("bank_line_name").getAsString() + "|" + saved.get("province_city_code").getAsString() + "|" + saved.get("province_city_codename").getAsString());
        Activity again = AppRun.fromTab(main, R.id.tab_manage, R.id.ll_payment_account_setting);
        assertTrue(AppRun.texts(again).containsAll(java.util.Arrays.asList("王老板", "6216610100001234567", "D+0", "北京/北京市/海淀区")));
        // Changing only the account number keeps the bank branch and area as saved, as the
        // read-back below checks.
        type(again, R.id.account_num_et, "6216610100007654321");
        tap(again, R.id.next_step_bank);
        AppRun.tapText(AppRun.dialog(), "确定");
        saved = boss("BankBindInfoControllerV201/queryBankBindInfo").getAsJsonObject("value");
        assertEquals("6216610100007654321|中国银行北京海淀支行|110108|北京/北京市/海淀区", saved.get("account_num").getAsString() + "|" + saved.get("bank_line_name").getAsString() + "|"
                + saved.get("province_city_code").getAsString() + "|" + saved.get("province_city_codename").getAsString());
    }

    @Test
    public void staffIsAddedListedAndSetDeparted() {
        // sex 1 is shown as 男 and idcard_state 1 as 在职, and the id number is masked to its first
        // and last three digits: 110101199001011234 becomes 110************234.
        AppRun.oldBackend("person", "{\"id\":\"77\",\"phone_num\":\"" + CLERK + "\",\"name\":\"小王\",\"idcard\":\"110101199001011234\",\"sex\":\"1\",\"idcard_state\":\"1\"}");
        Activity staff = AppRun.fromTab(main, R.id.tab_manage, R.id.ll_management);
        Activity add = open(staff, R.id.main_header_right_img_btn_container);
        type(add, R.id.edit_staff_phone_number_et, CLERK);
        tap(add, R.id.main_header_right_txt_container);
        // Saving before the lookup is refused.
        assertEquals("请先获取店员信息", ShadowToast.getTextOfLatestToast());
        tap(add, R.id.get_staff_info_tv);
        assertTrue(AppRun.texts(add).containsAll(java.util.Arrays.asList("小王", "男", "在职", "110************234")));
        type(add, R.id.edit_pass_word_et, "clerk12");
        tap(add, R.id.main_header_right_txt_container);
        // Seven characters are refused; the eight-character password below is accepted.
        assertEquals("密码长度不能小于8位", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_pass_word_et, "clerk123");
        tap(add, R.id.main_header_right_txt_container);
        assertTrue(add.isFinishing());
        staff = AppRun.start(StaffManageActivity.class, new Intent());
        // The "1" is the staff count.
        assertTrue(AppRun.texts(staff).contains("1"));
        row(staff, R.id.staff_manage_list, 0, R.id.staff_manage_tv);
        Activity state = AppRun.next(staff);
        // The phone is masked to its first three and last four digits, so 13900139000 shows as
        // 139****9000.
        assertTrue(AppRun.texts(state).containsAll(java.util.Arrays.asList("小王", "139****9000", "在职")));
        // Switching the state and saving marks the clerk departed, after which signing in as that
        // clerk returns the departed message.
        tap(state, R.id.change_work_state_button);
        tap(state, R.id.main_header_right_txt_container);
        assertEquals("该店员已离职", token(CLERK, "clerk123", "2"));
    }

    @Test
    public void aLookedUpStaffIsNotSavedUnderAnotherNumber() {
        AppRun.oldBackend("person", "{\"id\":\"77\",\"phone_num\":\"" + CLERK + "\",\"name\":\"小王\",\"idcard\":\"110101199001011234\",\"sex\":\"1\",\"idcard_state\":\"1\"}");
        Activity add = open(AppRun.fromTab(main, R.id.tab_manage, R.id.ll_management), R.id.main_header_right_img_btn_container);
        type(add, R.id.edit_staff_phone_number_et, CLERK);
        tap(add, R.id.get_staff_info_tv);
        // The lookup was made for CLERK, so saving under a changed number is refused with the same
        // toast and the form stays open.
        type(add, R.id.edit_staff_phone_number_et, "13900139001");
        type(add, R.id.edit_pass_word_et, "clerk123");
        tap(add, R.id.main_header_right_txt_container);
        assertEquals("请先获取店员信息", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void shopIntroductionByItsEntryAddsAPicture() {
        // The intent carries the introduction text and a JSON object of pictures holding image1.
        Intent in = new Intent().putExtra("merchantIntroduction", "面馆").putExtra("merchantIntroductionPictures", "{\"image1\":\"https://mpic.cdn.example/a\"}");
        Activity intro = AppRun.start(ShopIntroducedActivity.class, in);
        Activity picker = open(intro, R.id.tv_intro_phone);
        AppRun.pickPicture(picker);
        result(intro, picker);
        tap(intro, R.id.main_header_right_txt_container);
        Intent out = org.robolectric.Shadows.shadowOf(intro).getResultIntent();
        assertEquals("面馆", out.getStringExtra("merchantIntroduction"));
        // The result keeps the introduction text and image1, and adds image2 with the uploaded
        // picture's URL under AppRun.base plus "qiniu/Android_b_".
        assertTrue(out.getStringExtra("merchantIntroductionPictures").matches("\\{\"image1\":\"https://mpic.cdn.example/a\",\"image2\":\"" + AppRun.base + "qiniu/Android_b_.*\"}"));
    }
}
