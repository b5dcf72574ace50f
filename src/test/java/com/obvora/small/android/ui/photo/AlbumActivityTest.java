/*
 * Tests the album grid reached from tab 1's store-album entry, for a freshly logged-in shop. After
 * each UI step it compares the names returned by v1/album/v2-list. input() fills in the text
 * dialog and taps one of its buttons. drag() builds a long-press-and-move gesture out of raw touch
 * events. The backend list starts with a public album that the shop did not add, so every expected
 * list begins with it.
 */
package com.obvora.small.android.ui.photo;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.lib.baseui.R;
import com.obvora.small.android.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Albums: the shop's album grid from the business center tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    /**
     * Set at the start of each test and used by names() for direct backend reads.
     */
    String token;

    static void input(String text, String button) {
        View d = AppRun.dialog();
        ((EditText) d.findViewById(R.id.input_et)).setText(text);
        AppRun.tapText(d, button);
        AppRun.run(500);
    }

    List<String> names() {
        List<String> out = new ArrayList<>();
        // Names are kept in the order the backend returns them, which is the sort order being
        // tested.
        for (JsonElement a : AppRun.call("v1/album/v2-list", token).getAsJsonArray()) out.add(a.getAsJsonObject().get("name").getAsString());
        return out;
    }

    /** A long press on the album at from, moved a little past the one at to, then let go. */
    static void drag(RecyclerView list, int from, int to) {
        // Both rows must already be bound, because findViewHolderForAdapterPosition returns null
        // for a row that is not on screen.
        View a = list.findViewHolderForAdapterPosition(from).itemView, b = list.findViewHolderForAdapterPosition(to).itemView;
        // The move is overshot by 20 percent: rows 100 px apart give a 120 px move, which carries
        // the dragged row past the centre of the target.
        float x = a.getX() + a.getWidth() / 2f, y = a.getY() + a.getHeight() / 2f, dx = (b.getX() - a.getX()) * 1.2f, dy = (b.getY() - a.getY()) * 1.2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The press is held for 300 ms before any move, so the gesture starts as the long press
        // that begins a drag.
        AppRun.run(300);
        for (int i = 1; i <= 10; i++) {
            // Ten steps, each a tenth of the way, with 30 ms between them.
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
            AppRun.run(30);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        AppRun.run(500);
    }

    @Test
    public void aShopAddsRenamesSortsAndDeletesAlbums() {
        AppRun.standIn();
        token = AppRun.shopLogin("13900002001");
        AlbumActivity albums = (AlbumActivity) AppRun.open(1, "门店相册");
        View screen = albums.getWindow().getDecorView();
        for (String name : new String[]{"门头", "菜品", "环境"}) {
            AppRun.tapText(screen, "新增相册");
            input(name, "确定");
        }
        assertEquals("[公共相册, 门头, 菜品, 环境]", names().toString());
        AppRun.tapText(screen, "编辑");
        // In edit mode, tapping an album opens the rename dialog that input() fills in.
        AppRun.tapText(screen, "菜品");
        input("招牌菜", "确定");
        drag(albums.findViewById(com.obvora.small.android.R.id.activity_album_recycler), 3, 2);
        // The drag has moved the renamed album ahead of the one it was dragged onto.
        assertEquals("[公共相册, 招牌菜, 门头, 环境]", names().toString());
        AppRun.tapText(screen, "删除");
        AppRun.tapText(AppRun.dialog(), "确定");
        AppRun.run(500);
        assertEquals("[公共相册, 门头, 环境]", names().toString());
    }

    @Test
    public void aShopHasAtMostTenAlbums() {
        AppRun.standIn();
        token = AppRun.shopLogin("13900002001");
        for (int i = 1; i <= 9; i++) AppRun.call("v1/album/v2-add", token, "name", "相册" + i);
        View screen = AppRun.open(1, "门店相册").getWindow().getDecorView();
        AppRun.tapText(screen, "新增相册");
        input("", "确定");
        assertEquals("请输入相册名称", ShadowToast.getTextOfLatestToast());
        input("相册10", "确定");
        // Nine albums added through the API plus this one make ten, and the public album makes 11
        // entries.
        assertEquals(11, names().size());
        AppRun.tapText(screen, "新增相册");
        // The eleventh add is refused before any dialog opens, with the ten-album limit toast.
        assertEquals("最多可添加10个相册", ShadowToast.getTextOfLatestToast());
    }
}
