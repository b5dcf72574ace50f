/*
 * Fills in and edits a shop's basic information on BusinessBasicActivity and checks what reaches
 * the backend. host loads category and city catalogs into the backend and saves a logged-in
 * merchant. The tests then drive pickers, dialogs, photo picks and the map screen with the helpers
 * here, submit the form and read the saved shop back with shop(). pick, find, drag, spin and row
 * act on views the app builds at run time, so they search dialogs and lists rather than relying on
 * fixed ids alone.
 */
package com.obvora.small.android.ui.business.basic;

import static com.obvora.small.android.AppRun.tap;
import static com.obvora.small.android.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ListView;

import backend.BackendStandIn;

import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonObject;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.business.verify.BusinessVerifyActivity;
import com.obvora.small.android.ui.main.MainActivity;
import com.obvora.small.android.ui.map.MapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop's basic information, filled in after registering and edited later, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BusinessBasicActivityTest {

    /**
     * Merchant phone logged in before each test.
     */
    static final String PHONE = "13500000001";

    @Before
    public void host() {
        AppRun.standIn();
        AppRun.grantAll();
        // One category with one sub-category, so the industry picker's confirm below has a single
        // choice.
        catalog("category", "{\"cate_code\":\"10\",\"name\":\"餐饮\",\"son\":[{\"son_code\":\"1001\",\"son_name\":\"火锅\"}]}");
        // A three-level tree of province, city and district, each with one entry, matching the
        // picks in the first test.
        catalog("city", "{\"city_code\":\"440000\",\"area_name\":\"广东省\",\"list\":[{\"parent_code\":\"440000\",\"city_code\":\"440300\",\"area_name\":\"深圳市\","
                + "\"list\":[{\"parent_code\":\"440300\",\"city_code\":\"440305\",\"area_name\":\"南山区\"}]}]}");
        AppRun.savedLogin(AppRun.merchant(PHONE, "abc123"), 1);
    }

    static void catalog(String kind, String json) {
        BackendStandIn.send("POST", AppRun.base + "standin/" + kind, json);
    }

    static JsonObject shop() {
        // Reads the shop as saved on the backend, using whatever token is stored at the time of
        // the call.
        return AppRun.call("v1/shop/view", com.obvora.small.android.util.UserInfoManager.getToken()).getAsJsonObject();
    }

    /** Taps the row of a list in the dialog on top that shows text. */
    static void pick(String text) {
        // Looks in the dialog on top, so it must be called while the list dialog is the latest one
        // shown.
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            // Every row whose text equals text is clicked; with no match nothing happens here and
            // the test fails later. getChildAt(i) pairs the row view with position i, which holds
            // while the list shows from position 0.
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) list.performItemClick(list.getChildAt(i), i, i);
        }
        AppRun.run(300);
    }

    static <T extends View> T find(View v, Class<T> type) {
        // Depth-first with the parent before its children: returns the view itself if it matches,
        // otherwise the first match in child order, or null.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Drags the map's marker (the map centres on it) by dx, dy pixels. */
    static void drag(MapView map, float dx, float dy) {
        // The gesture starts 10 px above the centre, for example at (240, 390) on a 480 by 800
        // map; with dx 40 and dy 30 it ends at (280, 420).
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f - 10;
        long t = SystemClock.uptimeMillis();
        // All three events share downTime t, with the move and the up 50 and 100 ms later, so they
        // form one gesture.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void aNewMerchantFillsInTheShopAndGoesOnToTheQualification() {
        // The simulated network fix near 22.53, 113.93 is what the saved lng is later matched
        // against.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.53);
        here.setLongitude(113.93);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Activity a = AppRun.start(BusinessBasicActivity.class, new Intent());
        tap(a, R.id.fragment_basic_info_add_pic);
        // The photo source dialog appears after the logo tap, and AppRun.answer hands the picked
        // photo back to the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        AppRun.answer(a, AppRun.photo("logo.jpg"));
        type(a, R.id.fragment_basic_info_simple_name_edit, "老王火锅");
        tap(a, R.id.fragment_basic_info_industry);
        // Confirming the industry picker without scrolling takes its only entry, which is saved as
        // 火锅 below.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_business_area_picker_confirm).performClick();
        tap(a, R.id.fragment_basic_info_city_lay);
        pick("广东省");
        pick("深圳市");
        pick("南山区");
        type(a, R.id.fragment_basic_info_address_detail_edit, "科技园一路1号");
        tap(a, R.id.fragment_basic_info_map_marker_lay);
        MapActivity map = (MapActivity) AppRun.next(a);
        // Drags the marker 40 by 30 px, so the saved point moves off the simulated fix; only the
        // whole degrees are checked below.
        drag((MapView) map.findViewById(R.id.bmapView), 40, 30);
        tap(map, R.id.view_map_title_save);
        AppRun.back(map, a);
        type(a, R.id.fragment_basic_info_customer_service_phone_edit, "0755-1234567");
        // 5.5 lies inside the 1%-20% range that the last test shows is enforced.
        type(a, R.id.activity_business_basic_info_commission_edit, "5.5");
        tap(a, R.id.activity_business_basic_info_confirm_btn);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BusinessVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("key_int", 0));
        JsonObject s = shop();
        assertEquals("老王火锅", s.get("short_name").getAsString());
        assertEquals("火锅", s.get("category_id_text").getAsString());
        assertEquals("广东省/深圳市/南山区", s.get("fullname").getAsString());
        assertEquals("科技园一路1号", s.get("lng_name").getAsString());
        // lng holds latitude then longitude, for example 22.53xx,113.93xx; the exact decimals
        // depend on the drag.
        assertTrue(s.get("lng").getAsString().matches("22\\.\\d+,113\\.\\d+"));
        assertEquals("5.5", s.get("coin_scale").getAsString());
        assertEquals("0", s.get("new_user").getAsString());
        String logo = s.get("logo").getAsString();
        assertTrue(BackendStandIn.send("GET", AppRun.base + "oss/app" + logo, null).length() > 100);
    }

    /** Swipes a wheel of the dialog on top up by steps rows (rows of 18sp text with 16dp spacing, as the app sets them). */
    static void spin(int wheel, int steps) {
        View w = ShadowDialog.getLatestDialog().findViewById(wheel);
        // The touch events go to the wheel's first child.
        w = ((android.view.ViewGroup) w).getChildAt(0);
        android.util.DisplayMetrics dm = w.getResources().getDisplayMetrics();
        android.graphics.Paint p = new android.graphics.Paint();
        p.setTextSize(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 18, dm));
        // A row is the font spacing of 18sp text plus 16dp. At density 1, if the font spacing were
        // 21 px, a row would be 37 px and 9 steps would drag 333 px upward.
        float row = p.getFontSpacing() + android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        float y = w.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moves up by steps rows from the middle; the test below expects 9 and 21 steps to give
        // the hours 09 and 21.
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y - steps * row, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y - steps * row, 0));
    }

    static RecyclerView.ViewHolder row(Activity a, int list, int position) {
        // Gives the list time to lay out first; the holder is null if that position is not bound
        // yet.
        AppRun.run(300);
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aVerifiedMerchantEditsTheShopFromTheBusinessCentre() {
        catalog("business", "{\"id\":\"7\",\"name\":\"科技园\",\"city_code\":\"440305\"}");
        catalog("convenience", "{\"id\":\"1\",\"facilities_name\":\"WIFI\"}");
        catalog("convenience", "{\"id\":\"2\",\"facilities_name\":\"停车场\"}");
        // facilities 1 saves WIFI, so its box is already checked when the convenience list opens.
        AppRun.call("v1/shop/save", com.obvora.small.android.util.UserInfoManager.getToken(), "short_name", "老王火锅", "category_id", "1001",
                "city_code", "440305", "address", "科技园一路1号", "lng", "22.53,113.93", "lng_name", "科技园一路1号", "logo", "/3/1/logo.jpg",
                "customer_service", "0755-1234567", "coin_scale", "5", "facilities", "1");
        // verify_status 2 makes the shop a verified merchant for the business centre.
        AppRun.shop(PHONE, "{\"verify_status\":\"2\"}");
        Activity turned = AppRun.start(MainActivity.class, new Intent());
        turned.recreate(); // the screen turns (the system rebuilds it next) just as
        ((TabLayout) turned.findViewById(R.id.activity_home_tab)).getTabAt(1).select(); // the centre asks for the shop: the reply comes to a gone centre
        AppRun.run(500);
        // A second main screen is started to do the edit after the first one was recreated.
        Activity main = AppRun.start(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.activity_home_tab)).getTabAt(1).select();
        // The first row of the business centre opens the basic information screen.
        row(main, R.id.fragment_business_center_recycler_view, 0).itemView.performClick();
        Activity a = AppRun.next(main);
        assertTrue(a instanceof BusinessBasicActivity);
        assertTrue(AppRun.texts(a).containsAll(java.util.Arrays.asList("火锅", "广东省/深圳市/南山区", "WIFI", "老王火锅", "已标记")));

        tap(a, R.id.fragment_basic_info_convenience_lay);
        Activity conv = AppRun.next(a);
        assertTrue(((CheckBox) row(conv, R.id.activity_convenience_list_recycler_view, 0).itemView.findViewById(R.id.item_convenience_check)).isChecked());
        // Ticking the second entry adds 停车场, giving the WIFI,停车场 text asserted at the end.
        row(conv, R.id.activity_convenience_list_recycler_view, 1).itemView.findViewById(R.id.item_convenience_check).performClick();
        tap(conv, R.id.view_convenience_list_title_confirm);
        AppRun.back(conv, a);

        tap(a, R.id.fragment_basic_info_summary_lay);
        Activity intro = AppRun.next(a);
        // The introduction is 20 characters long, above the 15-character minimum that the last
        // test checks.
        type(intro, R.id.activity_business_introduce_edit, "正宗重庆火锅，牛油锅底，新鲜毛肚，欢迎光临");
        tap(intro, R.id.view_photo_with_del_add);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        AppRun.answer(intro, AppRun.photo("intro.jpg"));
        tap(intro, R.id.view_convenience_list_title_confirm);
        AppRun.back(intro, a);

        tap(a, R.id.fragment_basic_info_business_lay);
        // The business area picker holds only 科技园, which is in the shop's district 440305.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_business_area_picker_confirm).performClick();
        tap(a, R.id.activity_business_basic_info_open_time_start);
        // 9 rows give the 0900 start and 21 rows give the 2100 end asserted below.
        spin(R.id.wheelview_hour, 9);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_time_picker_confirm).performClick();
        tap(a, R.id.activity_business_basic_info_open_time_end);
        spin(R.id.wheelview_hour, 21);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_time_picker_confirm).performClick();
        AppRun.run(300);
        tap(a, R.id.activity_business_basic_info_confirm_btn);
        // Saving a verified shop's edit finishes the screen instead of opening the qualification
        // step.
        assertTrue(a.isFinishing());
        JsonObject s = shop();
        assertEquals("WIFI,停车场", s.get("facilities_text").getAsString());
        assertEquals("科技园", s.get("business_id_text").getAsString());
        assertEquals("正宗重庆火锅，牛油锅底，新鲜毛肚，欢迎光临", s.get("desc_content").getAsString());
        assertTrue(s.get("desc_pic").getAsString().endsWith(".jpg"));
        assertEquals("{\"start\":\"0900\",\"end\":\"2100\"}", s.get("time").getAsString());
    }

    @Test
    public void theFormsChecksShowTheCodesMessages() {
        Activity a = AppRun.start(BusinessBasicActivity.class, new Intent());
        // An empty form fails first on the missing logo.
        tap(a, R.id.activity_business_basic_info_confirm_btn);
        assertEquals("请上传商户LOGO", ShadowToast.getTextOfLatestToast());
        // The map cannot open before a city is chosen.
        tap(a, R.id.fragment_basic_info_map_marker_lay);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        // Started directly with a city but no mark, so saving is refused.
        MapActivity map = AppRun.start(MapActivity.class, new Intent().putExtra("city", "深圳市"));
        tap(map, R.id.view_map_title_save);
        assertEquals("请标记地址", ShadowToast.getTextOfLatestToast());

        AppRun.call("v1/shop/save", com.obvora.small.android.util.UserInfoManager.getToken(), "short_name", "老王火锅", "category_id", "1001",
                "city_code", "440305", "address", "科技园一路1号", "lng", "22.53,113.93", "lng_name", "科技园一路1号", "logo", "/3/1/logo.jpg",
                "customer_service", "0755-1234567", "coin_scale", "5");
        // The stored shop info marks this shop as verified and not new before the screen starts.
        com.obvora.small.android.util.UserInfoManager.saveShopInfo("{\"verify_status\":\"2\",\"new_user\":\"0\"}");
        a = AppRun.start(BusinessBasicActivity.class, new Intent().putExtra("key_int", 2));
        type(a, R.id.activity_business_basic_info_commission_edit, "25");
        tap(a, R.id.activity_business_basic_info_confirm_btn);
        // 25 lies outside 1%-20%, so it is refused and the saved scale stays 5, as the last line
        // checks.
        assertEquals("返金比例范围为：1%-20%", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.fragment_basic_info_summary_lay);
        Activity intro = AppRun.next(a);
        type(intro, R.id.activity_business_introduce_edit, "正宗重庆火锅");
        tap(intro, R.id.view_convenience_list_title_confirm);
        // 正宗重庆火锅 has 6 characters, under the 15-character minimum.
        assertEquals("商铺简介不能少于15字", ShadowToast.getTextOfLatestToast());
        assertEquals("5", shop().get("coin_scale").getAsString());
    }
}
