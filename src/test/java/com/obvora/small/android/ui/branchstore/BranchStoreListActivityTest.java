/*
 * Tests the branch-store pages reached from the business centre. The setup registers a second
 * merchant as a verified shop under the branch name, records 88 received today for it and logs in
 * the main shop. search opens the bind-search screen from a list and runs a search by id, and
 * found goes on to open the branch that was found.
 */
package com.obvora.small.android.ui.branchstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import backend.BackendStandIn;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Branch stores from the business center: search by id, bind, list, view, unbind. */
@RunWith(RobolectricTestRunner.class)
public class BranchStoreListActivityTest {

    /**
     * Token of the main shop, used to check the branch list directly on the backend.
     */
    String token;

    @Before
    public void shops() {
        String base = AppRun.standIn();
        String branch = AppRun.merchant("13900005002", "abc123");
        AppRun.shop("13900005002", "{\"new_user\":\"0\",\"verify_status\":\"2\",\"short_name\":\"分店一号\"}");
        // The 88 is later expected on screen as 88.0 in both the list and the branch page.
        BackendStandIn.send("POST", base + "standin/receipt?phone=13900005002", "{\"receive_money\":88}");
        token = AppRun.shopLogin("13900005001");
    }

    static Activity search(Activity list, String id) {
        list.findViewById(R.id.view_branch_store_list_title_bind).performClick();
        Activity search = AppRun.next(list);
        ((EditText) search.findViewById(R.id.view_branch_store_search_input)).setText(id);
        search.findViewById(R.id.view_branch_store_search_btn).performClick();
        AppRun.run(800);
        return search;
    }

    static Activity found(Activity list, String id) {
        Activity search = search(list, id);
        AppRun.tapText(search.getWindow().getDecorView(), "分店一号");
        return AppRun.next(search);
    }

    @Test
    public void aShopBindsViewsAndUnbindsABranchFoundById() {
        Activity list = AppRun.open(1, "分店管理");
        // The list starts empty before the bind.
        assertTrue(AppRun.texts(list).contains("暂无分店"));
        Activity bind = found(list, "1");
        bind.findViewById(R.id.activity_branch_store_bind_btn).performClick();
        AppRun.tapText(AppRun.dialog(), "确定");
        AppRun.run(800);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());

        // The list is reopened so it shows the branch just bound, with its takings.
        list = AppRun.open(1, "分店管理");
        assertTrue(AppRun.texts(list).contains("今日收款：88.0元"));
        AppRun.tapText(list.getWindow().getDecorView(), "分店一号");
        Activity info = AppRun.next(list);
        assertEquals("88.0", ((android.widget.TextView) info.findViewById(R.id.activity_branch_store_info_today_income)).getText().toString());

        bind = found(list, "1");
        // Once bound, the same button reads unbind, and pressing it with the dialog confirmed
        // removes the branch.
        assertEquals("解除绑定", ((android.widget.TextView) bind.findViewById(R.id.activity_branch_store_bind_btn)).getText().toString());
        bind.findViewById(R.id.activity_branch_store_bind_btn).performClick();
        AppRun.tapText(AppRun.dialog(), "确定");
        AppRun.run(800);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // The backend's own list must be empty again after the unbind.
        assertEquals(0, AppRun.call("v1/branch-shop/list", token).getAsJsonObject().get("total").getAsInt());
    }

    @Test
    public void aShopFindsNoUnknownIdAndCannotBindItself() {
        Activity list = AppRun.open(1, "分店管理");
        assertTrue(AppRun.texts(search(list, "99")).contains("暂无搜索结果"));
        // Id 3 finds the logged-in shop itself, whose page hides the bind button.
        Activity own = search(list, "3");
        AppRun.tapText(own.getWindow().getDecorView(), "示例小店");
        assertEquals(View.INVISIBLE, AppRun.next(own).findViewById(R.id.activity_branch_store_bind_btn).getVisibility());
    }
}
