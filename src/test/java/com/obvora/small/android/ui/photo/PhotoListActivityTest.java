package com.obvora.small.android.ui.photo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import backend.BackendStandIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.util.OssManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Photos: an album's photos, added through OSS to the stand-in, moved, made the cover and deleted. */
@RunWith(RobolectricTestRunner.class)
public class PhotoListActivityTest {

    String token;

    JsonArray photos(String albumId) {
        // The album's photos, read straight from the backend, in list order.
        return AppRun.call("v1/album/v2-image-list", token, "id", albumId).getAsJsonObject().getAsJsonArray("lists");
    }

    void addPhoto(Activity screen, String content) throws Exception {
        File picked = new File(screen.getCacheDir(), content + ".jpg");
        // The bytes are the word itself, so a later GET of the stored pic returns it.
        Files.write(picked.toPath(), content.getBytes("UTF-8"));
        // Cell 0 of the photo grid is the add cell; the photos start at cell 1.
        AppRun.tap(screen, R.id.activity_photo_recycler, 0);
        AppRun.tapText(AppRun.dialog(), "从相册选择");
        AppRun.answer(screen, new Intent().setData(Uri.fromFile(picked)));
        // One second covers the upload and the list refresh.
        AppRun.run(1000);
    }

    /** A listener that keeps what the stand-in holds at each key it hears of. */
    static OssManager.OnUploadListener heard(List<String> out) {
        return new OssManager.OnUploadListener() {
            // The heard key is appended to oss/app to form the stored object's URL, and the
            // contents fetched from there are recorded.
            @Override public void onUpLoadSuccess(String key) { out.add(BackendStandIn.send("GET", AppRun.base + "oss/app" + key, null)); }
            // A failure is recorded with a prefix, so it shows up in the list comparison instead
            // of passing silently.
            @Override public void onUploadFileFailed(String failed) { out.add("failed " + failed); }
        };
    }

    @Test
    public void aShopAddsMovesCoversAndDeletesPhotos() throws Exception {
        AppRun.standIn();
        token = AppRun.shopLogin("13900003001");
        // Two albums are created: door is filled with photos, and dish is the target of the move.
        String door = AppRun.call("v1/album/v2-add", token, "name", "门头").getAsJsonObject().get("id").getAsString();
        String dish = AppRun.call("v1/album/v2-add", token, "name", "菜品").getAsJsonObject().get("id").getAsString();
        Activity albums = AppRun.open(1, "门店相册");
        AppRun.tapText(albums.getWindow().getDecorView(), "门头");
        Activity list = AppRun.next(albums);
        View screen = list.getWindow().getDecorView();
        addPhoto(list, "front");
        addPhoto(list, "sign");
        assertEquals("门头(2张)", ((TextView) list.findViewById(R.id.view_album_title_title)).getText().toString());
        JsonArray shown = photos(door);
        // The first listed photo is the one added first, front.
        assertEquals("front", BackendStandIn.send("GET", shown.get(0).getAsJsonObject().get("pic").getAsString(), null));
        List<String> left = new ArrayList<>(), right = new ArrayList<>(); // two uploads at once: each hears of its own file
        File png = new File(list.getCacheDir(), "sign.png"); // a name of its own though both start in one millisecond
        Files.write(png.toPath(), "sign".getBytes("UTF-8"));
        OssManager.getInstance().upload(list, new File(list.getCacheDir(), "front.jpg").getPath(), heard(left));
        OssManager.getInstance().upload(list, png.getPath(), heard(right));
        // Waits until both listeners have reported, whether with success or failure.
        backend.Run.until(() -> left.size() + right.size() >= 2);
        assertEquals("[front]", left.toString());
        assertEquals("[sign]", right.toString());

        AppRun.tapText(screen, "编辑");
        // In edit mode cell 2 is the second photo, shown.get(1), and that photo is the one moved.
        AppRun.tap(list, R.id.activity_photo_recycler, 2);
        AppRun.tapText(screen, "移动");
        AppRun.tapText(AppRun.dialog(), "菜品");
        AppRun.run(500);
        assertEquals(1, photos(door).size());
        // The moved photo keeps its JSON record unchanged in the other album.
        assertEquals(shown.get(1), photos(dish).get(0));
        assertEquals("门头(1张)", ((TextView) list.findViewById(R.id.view_album_title_title)).getText().toString());

        AppRun.tapText(screen, "取消");
        // With edit mode cancelled, cell 1 opens the remaining photo in the viewer.
        AppRun.tap(list, R.id.activity_photo_recycler, 1);
        Activity view = AppRun.next(list);
        view.findViewById(R.id.view_photo_view_more).performClick();
        AppRun.run(300);
        AppRun.tapText(AppRun.dialog(), "设置为封面");
        AppRun.run(500);
        assertEquals("封面设置成功", ShadowToast.getTextOfLatestToast());
        // Index 1 is the door album, which follows the public album at index 0.
        JsonObject doorAlbum = AppRun.call("v1/album/v2-list", token).getAsJsonArray().get(1).getAsJsonObject();
        // The cover becomes the pic URL of front, the photo being viewed.
        assertEquals(shown.get(0).getAsJsonObject().get("pic"), doorAlbum.get("cover"));
        view.findViewById(R.id.view_photo_view_more).performClick();
        AppRun.run(300);
        AppRun.tapText(AppRun.dialog(), "删除");
        AppRun.tapText(AppRun.dialog(), "确定");
        AppRun.run(500);
        // Deleting the last photo empties the album, and the title count drops to 0.
        assertEquals(0, photos(door).size());
        assertEquals("门头(0张)", ((TextView) list.findViewById(R.id.view_album_title_title)).getText().toString());
    }
}
