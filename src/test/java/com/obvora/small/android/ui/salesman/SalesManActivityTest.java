/*
 * Covers the salesman side of a shop: his own receipts grouped by day, paged and searched by date,
 * and his info screen, where he changes his nickname and avatar and logs out. shop runs before
 * each test and sets up a fresh backend with the owner logged in. It also adds one receipt taken
 * by another payee, so the salesman's list must filter by payee. salesman then creates HIM under
 * the owner's token and starts SalesManActivity; token keeps his session for backend checks.
 */
package com.obvora.small.android.ui.salesman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.glogin.LoginActivity;
import com.obvora.small.android.util.UserInfoManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A salesman's own receipts by date (paged) and his avatar, nickname and log out, from his start screen. */
@RunWith(RobolectricTestRunner.class)
public class SalesManActivityTest {

    static final String OWNER = "13900011001", HIM = "13900011002";
    String token;

    @Before
    public void shop() {
        AppRun.standIn();
        AppRun.shopLogin(OWNER);
        // Amount 5, taken by a different payee, so it must never appear in his list.
        receipt("13900011003", "", 5);
    }

    /** A receipt of the shop taken by the payee with this phone, on a day ("" today). */
    static void receipt(String payee, String day, int amount) {
        // assistant names the payee, and a time is added only when day is non-empty.
        BackendStandIn.send("POST", AppRun.base + "standin/receipt?phone=" + OWNER, "{\"assistant\":\"" + payee + "\",\"receive_money\":" + amount
                + (day.isEmpty() ? "" : ",\"time\":\"" + day + " 10:00:00\"") + "}");
    }

    /** His start screen, as the program reaches it for a salesman who logged in before. */
    SalesManActivity salesman() {
        // UserInfoManager.getToken() still holds the owner's token from shopLogin in shop(), so
        // this must run after that setup.
        token = AppRun.salesman(UserInfoManager.getToken(), HIM, "张三");
        return AppRun.start(SalesManActivity.class, new Intent());
    }

    /**
     * Scrolls to the last item and lets layout settle. It then reports the idle scroll state the
     * screen's load-more check waits for, and gives the page request time to finish.
     */
    static void loadMore(SalesManActivity s) {
        RecyclerView list = s.findViewById(R.id.activity_sales_man_recycler);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.run(300);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppRun.run(800);
    }

    @Test
    public void aSalesmanSeesHisReceiptsByDayAndPicksADateRange() {
        // Two receipts on a fixed past day and one today are expected as two groups: today's
        // single receipt first, then the past day's two.
        receipt(HIM, "2024-01-02", 10);
        receipt(HIM, "2024-01-02", 20);
        receipt(HIM, "", 8);
        SalesManActivity s = salesman();
        assertTrue(AppRun.texts(s).contains("张三"));
        assertTrue(AppRun.texts(s).contains("示例小店"));
        assertEquals(2, s.adapter.getGroupCount());
        assertEquals(1, s.adapter.getChildrenCount(0));
        assertEquals(2, s.adapter.getChildrenCount(1));
        AppRun.tapText(s.getWindow().getDecorView(), "自定义查询");
        Activity search = AppRun.next(s);
        // Confirming with the search screen's default dates leaves only today's group.
        search.findViewById(R.id.activity_receipt_searcher_confirm_btn).performClick();
        // AppRun.result passes the search screen's result back to s, which reloads with that
        // range.
        AppRun.result(s, search);
        assertEquals(1, s.adapter.getGroupCount());
        assertEquals(1, s.adapter.getChildrenCount(0));
    }

    @Test
    public void theReceiptsComeTwentyAPageUntilTheLast() {
        for (int i = 1; i <= 25; i++) receipt(HIM, "", i);
        SalesManActivity s = salesman();
        // 25 receipts give a first page of 20 and a pageCount of 2.
        assertEquals(20, s.adapter.getChildrenCount(0));
        assertEquals(2, s.pageCount);
        loadMore(s);
        assertEquals(1, s.adapter.getGroupCount());
        // Unlike the merchant receipt list, the second page joins the same day group, which makes
        // 25 children.
        assertEquals(25, s.adapter.getChildrenCount(0));
        loadMore(s);
        // A further loadMore once the last page is loaded leaves page at 2.
        assertEquals(2, s.page);
    }

    @Test
    public void aSalesmanChangesHisNicknameAndAvatarThenLogsOut() throws Exception {
        SalesManActivity s = salesman();
        s.findViewById(R.id.view_salesman_img).performClick();
        Activity info = AppRun.next(s);
        assertTrue(AppRun.texts(info).contains(HIM));
        info.findViewById(R.id.activity_sales_man_nickname_lay).performClick();
        Activity nick = AppRun.next(info);
        ((EditText) nick.findViewById(R.id.activity_input_edit)).setText("");
        AppRun.tapText(nick.getWindow().getDecorView(), "保存");
        // The empty nickname is refused with a toast, and the save is tried again below.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) nick.findViewById(R.id.activity_input_edit)).setText("小张");
        AppRun.tapText(nick.getWindow().getDecorView(), "保存");
        AppRun.run(800);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        // The start screen, still open underneath, shows the new nickname.
        assertTrue(AppRun.texts(s).contains("小张"));

        info.findViewById(R.id.activity_sales_man_avatar).performClick();
        Activity photo = AppRun.next(info);
        AppRun.tapText(photo.getWindow().getDecorView(), "更换");
        AppRun.tapText(AppRun.dialog(), "从相册选择");
        File picked = new File(photo.getCacheDir(), "me.jpg");
        // The file holds exactly four bytes. The avatar address the backend returns must serve
        // those same bytes, which shows the upload came through unchanged.
        Files.write(picked.toPath(), "face".getBytes("UTF-8"));
        // Answers the picker the screen started with the file's Uri, as the album would.
        AppRun.answer(photo, new Intent().setData(Uri.fromFile(picked)));
        AppRun.run(1000);
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject me = AppRun.call("v1/assistant/info", token).getAsJsonObject();
        assertEquals("小张", me.get("nickname").getAsString());
        assertEquals("face", BackendStandIn.send("GET", me.get("avatar").getAsString(), null));

        AppRun.tapText(info.getWindow().getDecorView(), "退出登录");
        AppRun.run(800);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.next(info) instanceof LoginActivity);
        // Logging out leaves an empty token, and the start screen finishes as well.
        assertEquals("", UserInfoManager.getToken());
        assertTrue(s.isFinishing());
    }
}
