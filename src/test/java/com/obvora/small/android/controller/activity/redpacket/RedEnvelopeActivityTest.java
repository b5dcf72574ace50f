/*
 * Drives the red-packet flows end to end: the list, the type and rule screens, the confirmation
 * dialog, the completion and share screens, details and editing, ending a packet, and paging.
 * setUp signs in a merchant with 10000 available and opens the manage tab. packet creates fixed
 * packets of 3 × 200 directly on the backend so tests can start from existing packets. availMoney
 * and the queryMerchantInfo calls read the balance back to see what was frozen or returned. The
 * rule screen checks fields in a fixed order on btn_next, so tests fill one field at a time and
 * read each toast through toastAfterNext.
 */
package com.obvora.small.android.controller.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.share.SinaShareActivity;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;
import com.obvora.small.android.library.widget.CustomDateWidget;
import com.obvora.small.android.view.ui.pulltorefresh.PullToRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Red packets: create fixed and one-time ones by their rules, see them complete, share, manage, end; the list's paging. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RedEnvelopeActivityTest {

    static final String PHONE = "13800138004";
    Activity main;

    @Before
    public void setUp() {
        AppRun.standIn();
        AppRun.grantAll();
        // 10000 is the starting balance that the money checks count down from.
        main = AppRun.oldMain(PHONE, "{\"name\":\"老店\",\"audit\":\"5\",\"avail_money\":\"10000\"}");
        main.findViewById(R.id.tab_manage).performClick();
        AppRun.run(500);
    }

    static String token() {
        return MSharedPreferencesUtil.getSharedPreferences(RuntimeEnvironment.getApplication(), "token", "JSESSIONID", "");
    }

    /**
     * Each call freezes 600, three packets of 200. The qrType argument is passed through
     * unchanged, and the returned value object carries the new id.
     */
    static JsonObject packet(String title, String qrType) {
        return AppRun.mapp("RedPacketControllerV201/createRedPackage", token(), "totalAmount", "600", "rpNumber", "3", "rpType", "1", "rpTitle", title, "startTime", "2020.01.01",
                "endTime", "2099.12.31", "qrType", qrType, "averageAmount", "200", "minAmount", "200", "maxAmount", "200", "adImgUrl", "", "adContentUrl", "", "joinTime", "",
                "exitTime", "", "longitude", "", "latitude", "", "distance", "0", "mapMark", "").getAsJsonObject("value");
    }

    static ListView list(Activity a) {
        // The list sits inside a pull-to-refresh layout, so its rows are reached through the
        // pullable view.
        return (ListView) ((PullToRefreshLayout) a.findViewById(R.id.lv_fram)).getPullableView();
    }

    static String toastAfterNext(Activity rule) {
        // The latest toast after btn_next is the first check that failed.
        AppRun.tap(rule, R.id.btn_next);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks today in the date wheels (turned to today again once laid out, as they show on a device) and confirms. */
    static void pickToday(Activity rule, int field) {
        // The wheels are read from the latest dialog, so the tap that opens it must come just
        // before.
        AppRun.tap(rule, field);
        ((CustomDateWidget) ShadowDialog.getLatestDialog().findViewById(R.id.customDateWidget)).initDate();
        AppRun.run(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.timePicker_confirm).performClick();
        AppRun.run(300);
    }

    static void share(Activity a, int item) {
        AppRun.tap(a, R.id.btn_share_fix);
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_dialog_select_dialog_list);
        // performItemClick gets the position as both position and id. Position 2 reports success
        // directly, 0 and 3 start other share activities, and 5 starts one carrying an sms_body
        // extra.
        grid.performItemClick(null, item, item);
        AppRun.run(500);
    }

    @Test
    public void createAFixedPacketByItsRulesAndShareIt() {
        Activity packets = AppRun.open(main, R.id.ll_red_envelope);
        // A fresh merchant has no packets, so the empty text shows.
        assertTrue(AppRun.texts(packets).contains("当前暂无养老金红包"));
        Activity type = AppRun.open(packets, R.id.next_step);
        Activity rule = AppRun.open(type, R.id.btn_red_packet_next);
        assertEquals("请输入红包名称", toastAfterNext(rule));
        AppRun.type(rule, R.id.ed_rule_name, "开业大吉");
        AppRun.type(rule, R.id.ed_red_packet_total_amount, "0.5");
        // A total below 1 is refused.
        assertEquals("红包总额不能小于1", toastAfterNext(rule));
        AppRun.type(rule, R.id.ed_red_packet_total_amount, "10");
        AppRun.type(rule, R.id.ed_red_packet_num, "1");
        // At least 2 packets are required.
        assertEquals("红包数量不能小于2个", toastAfterNext(rule));
        AppRun.type(rule, R.id.ed_red_packet_num, "5");
        assertEquals("请选择发放金额方式", toastAfterNext(rule));
        // Choosing fixed amounts fills the per-packet money as total over count: 10 / 5 = 2.00.
        AppRun.tap(rule, R.id.rl_rule_fixation);
        assertEquals("2.00", ((android.widget.TextView) rule.findViewById(R.id.ed_red_packet_fixation_money)).getText().toString());
        // The start time is checked after the amount method.
        assertEquals("请选择开始时间", toastAfterNext(rule));
        pickToday(rule, R.id.ll_packet_start);
        pickToday(rule, R.id.ll_packet_end);
        // With every field set, btn_next raises a confirmation dialog showing the name and the
        // per-packet amount.
        AppRun.tap(rule, R.id.btn_next);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("开业大吉", ((android.widget.TextView) confirm.findViewById(R.id.tv_dia_name)).getText().toString());
        assertEquals("单个红包固定金额：￥2.00元", ((android.widget.TextView) confirm.findViewById(R.id.tv_hint_money_dia)).getText().toString());
        // tv_dia_qr confirms; the packet is created and the completion screen opens.
        confirm.findViewById(R.id.tv_dia_qr).performClick();
        AppRun.run(800);
        Activity done = AppRun.next(rule);
        assertTrue(done instanceof CreationCompleteActivity);
        assertTrue(AppRun.texts(done).contains("本次冻结养老金额10.00元"));
        assertTrue(AppRun.texts(done).contains("红包数量5个，单个红包固定金额2.00元"));
        // The 10.00 total is held in hundredths: the balance falls from 10000 to 9000, and
        // assetOccupancy reports 1000 frozen.
        assertEquals("9000", AppRun.mapp("MerchantControllerV201/queryMerchantInfo", token()).getAsJsonObject("value").get("avail_money").getAsString());
        assertEquals("1000", AppRun.mapp("RedPacketControllerV201/assetOccupancy", token()).get("value").getAsString());

        share(done, 2);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        share(done, 0);
        // The class is matched by suffix, so only the entry activity's name is fixed, not its
        // package.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith(".wxapi.WXEntryActivity"));
        share(done, 3);
        assertEquals(SinaShareActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        share(done, 5);
        // The SMS body must end with the same link that the copy button puts on the clipboard.
        String sms = shadowOf(done).getNextStartedActivity().getStringExtra("sms_body");
        AppRun.tap(done, R.id.btn_copylink_fix);
        String link = ((ClipboardManager) done.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        assertTrue(link.startsWith(AppRun.base) && sms.endsWith(link));
        assertTrue(backend.BackendStandIn.send("GET", link, null).contains("<title>开业大吉</title>"));

        AppRun.tap(done, R.id.btn_red_packet_complete);
        // Finishing first needs an activity period.
        assertEquals("请选择活动开始时间和结束时间", ShadowToast.getTextOfLatestToast());
        Activity days = AppRun.open(done, R.id.tv_select_activity_data);
        // Tapping 1 and 2 picks two days; the header button confirms, and result returns them to
        // the completion screen.
        AppRun.tapText(days, "1");
        AppRun.tapText(days, "2");
        days.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.result(done, days);
        AppRun.tap(done, R.id.btn_red_packet_complete);
        packets = AppRun.next(done);
        assertTrue(packets instanceof RedEnvelopeActivity);
        // Finishing leads back to the list, which shows none grabbed yet.
        assertTrue(AppRun.texts(packets).contains("已被领取的红包(个)：0"));
    }

    static String availMoney() {
        return AppRun.mapp("MerchantControllerV201/queryMerchantInfo", token()).getAsJsonObject("value").get("avail_money").getAsString();
    }

    @Test
    public void aFixedPacketFreezesTheCentsEntered() {
        Activity type = AppRun.open(AppRun.open(main, R.id.ll_red_envelope), R.id.next_step);
        Activity rule = AppRun.open(type, R.id.btn_red_packet_next);
        AppRun.type(rule, R.id.ed_rule_name, "开业大吉");
        // 8.2 entered freezes 820: 10000 − 820 = 9180, with no rounding to whole units.
        AppRun.type(rule, R.id.ed_red_packet_total_amount, "8.2");
        AppRun.type(rule, R.id.ed_red_packet_num, "2");
        AppRun.tap(rule, R.id.rl_rule_fixation);
        pickToday(rule, R.id.ll_packet_start);
        pickToday(rule, R.id.ll_packet_end);
        AppRun.tap(rule, R.id.btn_next);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dia_qr).performClick();
        // Polls until the balance moves instead of waiting a fixed time, since the create may not
        // have finished when the dialog closes.
        backend.Run.until(() -> !"10000".equals(availMoney()));
        assertEquals("9180", availMoney());
    }

    @Test
    public void manageAFixedPacketSeeItsDetailsAndEndIt() {
        JsonObject rp = packet("周年庆", "1");
        AppRun.oldBackend("grab?phone=" + PHONE + "&rpId=" + rp.get("id").getAsString() + "&user=13900139000", "{}");
        Activity packets = AppRun.open(main, R.id.ll_red_envelope);
        assertTrue(AppRun.texts(packets).contains("已被领取的红包(个)：1"));
        list(packets).performItemClick(null, 0, 0);
        AppRun.run(500);
        Activity detail = AppRun.next(packets);
        assertTrue(detail instanceof RedEnvelopeNameActivity);
        // The detail shows the fixed-QR type and the amounts 2.00, 4.00 and 6.00 for this 3 × 200
        // packet.
        assertTrue(AppRun.texts(detail).containsAll(java.util.Arrays.asList("周年庆", "固定二维码红包", "2.00", "4.00", "6.00")));

        Activity edit = AppRun.open(detail, R.id.rl_check_details);
        // Each URL is typed between two header taps, and the second tap of each pair submits it.
        edit.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.type(edit, R.id.ed_product_url, "ftp:bad");
        edit.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.run(300);
        // A URL that is not http is refused and the screen stays open.
        assertEquals("请输入正确的网络连接", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.type(edit, R.id.ed_product_url, "http://shop.example/a");
        edit.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.run(600);
        assertTrue(edit.isFinishing());
        // The saved link is read back as ad_content_url in the packet info.
        assertEquals("http://shop.example/a", AppRun.mapp("RedPacketControllerV201/queryRedPacketInfo", token(), "redPacketId", rp.get("id").getAsString())
                .getAsJsonObject("value").getAsJsonObject("rpInfo").get("ad_content_url").getAsString());

        Activity fixed = AppRun.open(detail, R.id.tv_selective_type);
        // Here the 200 per packet reads 2.0, with one decimal, unlike the completion screen's
        // 2.00.
        assertTrue(AppRun.texts(fixed).contains("红包数量3个，单个红包固定金额2.0元"));
        share(fixed, 2);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // Ending the packet, after its dialog, returns to the list and releases the two ungrabbed
        // packets: 10000 − 600 + 400 = 9800.
        AppRun.tap(detail, R.id.btn_end_task);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppRun.run(600);
        assertTrue(AppRun.next(detail) instanceof RedEnvelopeActivity);
        assertEquals("9800", AppRun.mapp("MerchantControllerV201/queryMerchantInfo", token()).getAsJsonObject("value").get("avail_money").getAsString());
        packets = AppRun.open(main, R.id.ll_red_envelope);
        assertTrue(AppRun.texts(packets).contains("当前暂无养老金红包"));
        // The ended packet leaves the active tab and is listed under the second tab.
        packets.findViewById(R.id.radioButton2).performClick();
        AppRun.run(500);
        assertTrue(AppRun.texts(packets).contains("周年庆"));
    }

    @Test
    public void createAOneTimePacketAndSeeItsCodes() {
        Activity packets = AppRun.open(main, R.id.ll_red_envelope);
        Activity type = AppRun.open(packets, R.id.next_step);
        AppRun.tap(type, R.id.rl_red_packet_single_use);
        Activity rule = AppRun.open(type, R.id.btn_red_packet_next);
        AppRun.type(rule, R.id.ed_rule_name, "扫码有礼");
        AppRun.type(rule, R.id.ed_red_packet_total_amount, "60");
        AppRun.type(rule, R.id.ed_red_packet_num, "501");
        AppRun.tap(rule, R.id.rl_random_money);
        // 501 trips the limit of 500 for one-time packets.
        assertEquals("红包数量不能超过500，如果有需要请前往pc端设置", toastAfterNext(rule));
        AppRun.type(rule, R.id.ed_red_packet_num, "3");
        AppRun.tap(rule, R.id.rl_random_money);
        // Random amounts need a minimum.
        assertEquals("请输入红包最低金额", toastAfterNext(rule));
        AppRun.type(rule, R.id.ed_lowest_money, "30");
        AppRun.type(rule, R.id.ed_highest_money, "40");
        pickToday(rule, R.id.ll_packet_start);
        pickToday(rule, R.id.ll_packet_end);
        // The average is 60 / 3 = 20, so a minimum of 30 is refused; lowering it to 10, with a
        // maximum of 40, passes.
        assertEquals("最小红包金额不能大于等于红包平均金额", toastAfterNext(rule));
        AppRun.type(rule, R.id.ed_lowest_money, "10");
        AppRun.tap(rule, R.id.btn_next);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dia_qr).performClick();
        AppRun.run(800);
        Activity done = AppRun.next(rule);
        assertTrue(done instanceof DisposableCompleteActivity);
        ListView codes = done.findViewById(R.id.lv_fram_1);
        // A one-time packet gets one code per packet, here 3 rows.
        assertEquals(3, codes.getAdapter().getCount());
        codes.performItemClick(null, 0, 0);
        AppRun.run(300);
        Activity code = AppRun.next(done);
        AppRun.run(500);
        assertTrue(code instanceof DisposableRedPacketActivity);
        assertTrue(AppRun.texts(code).contains("一次性领取二维码"));

        packets = AppRun.open(main, R.id.ll_red_envelope);
        list(packets).performItemClick(null, 0, 0);
        AppRun.run(500);
        Activity detail = AppRun.next(packets);
        assertTrue(AppRun.texts(detail).contains("一次性二维码红包"));
        Activity summary = AppRun.open(detail, R.id.tv_selective_type);
        assertTrue(summary instanceof OneTimeQrCodeActivity);
        Activity left = AppRun.open(summary, R.id.tv_one_check_unreceived);
        AppRun.run(500);
        // All 3 codes are listed as unreceived, since none has been scanned.
        assertEquals(3, ((ListView) ((PullToRefreshLayout) left.findViewById(R.id.lv_red_packet_num)).getPullableView()).getAdapter().getCount());
    }

    @Test
    public void goingBackFromTheRulesKeepsTheOneTimeChoice() {
        Activity packets = AppRun.open(main, R.id.ll_red_envelope);
        Activity type = AppRun.open(packets, R.id.next_step);
        AppRun.tap(type, R.id.rl_red_packet_single_use);
        Activity rule = AppRun.open(type, R.id.btn_red_packet_next);
        // Back on the rule screen returns to the type screen. Reopening the rules from there must
        // keep the one-time choice, which the 500 limit check proves.
        rule.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        rule = AppRun.open(AppRun.next(rule), R.id.btn_red_packet_next);
        AppRun.type(rule, R.id.ed_rule_name, "扫码有礼");
        AppRun.type(rule, R.id.ed_red_packet_total_amount, "60");
        AppRun.type(rule, R.id.ed_red_packet_num, "501");
        AppRun.tap(rule, R.id.rl_random_money);
        assertEquals("红包数量不能超过500，如果有需要请前往pc端设置", toastAfterNext(rule));
    }

    @Test
    public void theListPagesByTen() {
        // Twelve packets: the first page holds 10, a pull up loads the other 2, a further pull up
        // finds no more, and a pull down reloads the first page only.
        for (int i = 0; i < 12; i++) packet("红包" + i, "1");
        Activity packets = AppRun.open(main, R.id.ll_red_envelope);
        ListView rows = list(packets);
        assertEquals(10, rows.getAdapter().getCount());
        AppRun.pull((PullToRefreshLayout) packets.findViewById(R.id.lv_fram), true);
        assertEquals(12, list(packets).getAdapter().getCount());
        AppRun.pull((PullToRefreshLayout) packets.findViewById(R.id.lv_fram), true);
        assertEquals("当前已是最大条数", ShadowToast.getTextOfLatestToast());
        AppRun.pull((PullToRefreshLayout) packets.findViewById(R.id.lv_fram), false);
        assertEquals(10, list(packets).getAdapter().getCount());
    }
}
