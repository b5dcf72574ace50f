package com.obvora.small.android.ui.business.verify;

import static com.obvora.small.android.AppRun.tap;
import static com.obvora.small.android.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.main.MainActivity;
import com.obvora.small.android.util.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The merchant's qualification, from the screen the login and the basic information lead to, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BusinessVerifyActivityTest {

    /**
     * The same phone is used for the login, the shop record and the typed contact phone, so all
     * three belong to one merchant.
     */
    static final String PHONE = "13400000001";

    @Before
    public void host() {
        AppRun.standIn();
        AppRun.grantAll();
        for (String[] c : new String[][]{{"industry", "{\"type\":\"1\",\"name\":\"餐饮\",\"children\":[{\"name\":\"火锅\"}]}"},
                {"bank", "{\"serial_number\":\"308\",\"bank_name\":\"招商银行\"}"},
                {"branch", "{\"id\":\"30801\",\"bank_id\":\"308\",\"bank_name\":\"招商银行深圳科技园支行\"}"},
                {"branch", "{\"id\":\"30802\",\"bank_id\":\"308\",\"bank_name\":\"招商银行北京分行\"}"}}) {
            BackendStandIn.send("POST", AppRun.base + "standin/" + c[0], c[1]);
        }
        AppRun.savedLogin(AppRun.merchant(PHONE, "abc123"), 1);
        // new_user 0 with verify_status 0 is the case that LoginActivityTest routes to this screen
        // with key_int 1.
        AppRun.shop(PHONE, "{\"new_user\":\"0\",\"verify_status\":\"0\"}");
    }

    static Activity screen() {
        // key_int 1 is the extra the login routing puts on this screen, so the screen opens as it
        // does after a login.
        return AppRun.start(BusinessVerifyActivity.class, new Intent().putExtra("key_int", 1));
    }

    /**
     * Each picture is a tap on its view followed by AppRun.camera on the same activity, in that
     * order.
     */
    static void shoot(Activity a, int picture) {
        tap(a, picture);
        AppRun.camera(a);
    }

    /** Picks the text's row in the bank list the screen opened, saves it and returns to the screen. */
    static void bank(Activity a, int row, String search, String text) {
        tap(a, row);
        Activity list = AppRun.next(a);
        // A null search leaves the list unfiltered, as for the bank; the branch pick types part of
        // the branch name.
        if (search != null) type(list, R.id.search_input, search);
        // The 600 ms run happens before tapText looks for the row, so the loaded or searched rows
        // are in place.
        AppRun.run(600);
        AppRun.tapText(list, text);
        tap(list, R.id.view_payee_manager_list_title_add);
        AppRun.back(list, a);
    }

    @Test
    public void aMerchantSubmitsTheQualificationAndReachesTheMainScreen() {
        Activity a = screen();
        tap(a, R.id.fragment_verify_info_industry_lay);
        // The picker is confirmed without moving it, and the seeded industry has a single child,
        // so the later industry_name check expects that child.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_business_area_picker_confirm).performClick();
        tap(a, R.id.activity_verify_user_type_person); // a switch to person and back drops the industry
        tap(a, R.id.activity_verify_user_type_business);
        // The industry chosen before the type switch must now be null, which is why it is picked a
        // second time below.
        assertNull(((BusinessVerifyActivity) a).getVerifyInfo().getIndustry_name());
        tap(a, R.id.fragment_verify_info_industry_lay);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_business_area_picker_confirm).performClick();
        shoot(a, R.id.fragment_business_verify_license_img);
        type(a, R.id.fragment_business_verify_enterprise_info_ename, "深圳市南山区老王火锅店");
        type(a, R.id.fragment_business_verify_enterprise_info_ecode, "92440300MA5F000001");
        type(a, R.id.fragment_business_verify_enterprise_info_euser, "王大锤");
        type(a, R.id.fragment_business_verify_enterprise_info_eid, "440305199001011234");
        shoot(a, R.id.fragment_business_verify_id_upload_img_with_avatar_img);
        shoot(a, R.id.fragment_business_verify_id_upload_img_with_china_img);
        shoot(a, R.id.verify_info_door_header_pic);
        shoot(a, R.id.verify_info_indoor_pic);
        shoot(a, R.id.verify_info_bank_pic);
        type(a, R.id.fragment_business_verify_contact_info_name, "王大锤");
        type(a, R.id.fragment_business_verify_contact_info_phone, PHONE);
        type(a, R.id.fragment_business_verify_contact_info_email, "wang@example.com");
        type(a, R.id.view_verify_settlement_bank_number_input, "6225880100000001");
        bank(a, R.id.view_verify_settlement_bank_lay, null, "招商银行");
        bank(a, R.id.view_verify_settlement_bank_branch_lay, "科技园", "招商银行深圳科技园支行");
        shoot(a, R.id.view_verify_settlement_bank_card_pic);
        tap(a, R.id.activity_business_verify_commit_btn);
        // A successful commit leads straight to MainActivity; the view call then shows what the
        // backend stored.
        assertTrue(AppRun.next(a) instanceof MainActivity);
        JsonObject v = AppRun.call("v1/shop-verify/view", UserInfoManager.getToken()).getAsJsonObject();
        // verify_status 1 after submitting, verify_type 1 for the business type and
        // settlement_type 2 are the values this flow produces. The branch field is read under its
        // name barnch_bank_name.
        assertEquals("1", v.get("verify_status").getAsString());
        assertEquals("1", v.get("verify_type").getAsString());
        assertEquals("火锅", v.get("industry_name").getAsString());
        assertEquals("王大锤", v.get("card_name").getAsString());
        assertEquals("2", v.get("settlement_type").getAsString());
        assertEquals("招商银行深圳科技园支行", v.get("barnch_bank_name").getAsString());
        // Each of the seven picture fields holds a path that is fetched under oss/app. A body
        // longer than 100 characters shows that an uploaded picture is stored there, not an empty
        // file.
        for (String pic : new String[]{"pic_business", "pic_idcard_f", "pic_idcard_b", "pic_doorway", "pic_indoor", "pic_checkstand", "pic_bank"}) {
            assertTrue(pic, BackendStandIn.send("GET", AppRun.base + "oss/app" + v.get(pic).getAsString(), null).length() > 100);
        }
    }

    @Test
    public void theFormsChecksShowTheCodesMessages() {
        Activity a = screen();
        // A commit on an empty form stops at the first check, the merchant's full name.
        tap(a, R.id.activity_business_verify_commit_btn);
        assertEquals("商户全称不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.fragment_business_verify_enterprise_info_ename, "深圳市南山区老王火锅店");
        type(a, R.id.fragment_business_verify_enterprise_info_ecode, "92440300MA5F000001");
        type(a, R.id.fragment_business_verify_enterprise_info_euser, "王大锤");
        type(a, R.id.fragment_business_verify_enterprise_info_eid, "440305199001011234");
        // With the four enterprise fields filled, the refusal moves on to the ID card upload.
        tap(a, R.id.activity_business_verify_commit_btn);
        assertEquals("请上传身份证", ShadowToast.getTextOfLatestToast());
        // Tapping the branch row before any bank is chosen is refused with a toast and opens no
        // list.
        tap(a, R.id.view_verify_settlement_bank_branch_lay);
        assertEquals("请选择开户行", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts reached the backend, so verify_status is still 0.
        assertEquals("0", AppRun.call("v1/shop-verify/view", UserInfoManager.getToken()).getAsJsonObject().get("verify_status").getAsString());
    }

    @Test
    public void aRejectedPersonSeesTheReasonAndWhatHeSubmitted() {
        // The submission is saved directly through the API. verify_type 3 is what the screen later
        // shows as the person type, as the checked radio button confirms.
        AppRun.call("v1/shop-verify/save", UserInfoManager.getToken(), "verify_type", "3", "realname", "王大锤", "idcard", "440305199001011234",
                "bank_id", "308", "branch_bank_id", "30801", "card_no", "6225880100000001", "settlement_type", "2");
        AppRun.shop(PHONE, "{\"verify_status\":\"3\",\"remark\":\"身份证照片不清晰\"}");
        UserInfoManager.saveShopInfo("{\"verify_status\":\"3\",\"new_user\":\"0\"}");
        Activity a = screen();
        // The remark, the name, the ID number, and the bank and branch names resolved from ids 308
        // and 30801 must all appear as texts on the screen.
        assertTrue(AppRun.texts(a).containsAll(java.util.Arrays.asList("身份证照片不清晰", "王大锤", "440305199001011234", "招商银行", "招商银行深圳科技园支行")));
        assertTrue(((android.widget.RadioButton) a.findViewById(R.id.activity_verify_user_type_person)).isChecked());
    }
}
