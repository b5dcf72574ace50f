package com.obvora.small.android.controller.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.VideoPlayerActivity;
import com.obvora.small.android.controller.activity.base.ReadingPicturesActivity;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;

import backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** Media: the cover picture uploaded to Qiniu, photo folders and their pictures, viewed and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PostImagesActivityTest {

    /**
     * Shared by setUp and the video test's backend override, which must target the same merchant.
     */
    static final String PHONE = "13800138010";
    Activity main;

    @Before
    public void setUp() {
        AppRun.standIn();
        AppRun.grantAll();
        main = AppRun.oldMain(PHONE, "{\"name\":\"老店\",\"audit\":\"5\"}");
        main.findViewById(R.id.tab_manage).performClick();
        AppRun.run(500);
    }

    /**
     * Returns the merchant info object as the backend now holds it; called after a save to see
     * what the screens wrote.
     */
    static JsonObject shop() {
        String token = MSharedPreferencesUtil.getSharedPreferences(RuntimeEnvironment.getApplication(), "token", "JSESSIONID", "");
        return AppRun.mapp("MerchantControllerV201/queryMerchantInfo", token).getAsJsonObject("value");
    }

    /** Taps a grid's cell as a finger does (the grid reads taps through its gesture detector). */
    static void tapCell(RecyclerView grid, int position) {
        // getChildAt indexes laid-out children, so the position only matches the adapter position
        // while every cell is on screen.
        View cell = grid.getChildAt(position);
        // Aims at the cell's centre in the grid's own coordinates.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down by 50 ms, well under the long-press timeout, so it reads as a
        // tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Leaves time for whatever the tap opens, such as the picture chooser.
        AppRun.run(800);
    }

    /** The uploaded file is read at the URL the app saved and shows. */
    static boolean uploaded(String url) {
        // Any non-empty body counts as the file being present.
        return BackendStandIn.send("GET", url, null).length() > 0;
    }

    @Test
    public void uploadTheCoverThenAFolderWithAPicture() {
        Activity media = AppRun.open(main, R.id.ll_photo);
        // Saving without a cover is refused first.
        media.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.run(300);
        assertEquals("请上传封面图", ShadowToast.getTextOfLatestToast());
        // Cell 0 is the add tile. Picking a picture adds one cell, so the grid then holds the
        // picture and the add tile, 2 in all.
        tapCell(media.findViewById(R.id.rcv_img), 0);
        AppRun.pickPicture(media);
        // 1500 ms covers the pick and the upload that the saved URL check relies on.
        AppRun.run(1500);
        assertEquals(2, ((RecyclerView) media.findViewById(R.id.rcv_img)).getAdapter().getItemCount());
        media.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.run(600);
        // A successful save closes the screen, and the stored background picture URL must then be
        // fetchable.
        assertTrue(media.isFinishing());
        String cover = shop().get("store_background_picture").getAsString();
        assertTrue(uploaded(cover));

        media = AppRun.open(main, R.id.ll_photo);
        AppRun.run(500);
        // Folder cell 0 creates a folder; the folder made here then appears at cell 1.
        RecyclerView folders = media.findViewById(R.id.rcl_picasa_tool);
        folders.getChildAt(0).performClick();
        AppRun.run(300);
        // An empty name is refused and the same dialog stays latest, so it then takes the name and
        // is confirmed again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        AppRun.run(300);
        assertEquals("请输入相册名称", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_dialog_phone_code)).setText("店内环境");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        AppRun.run(800);
        assertTrue(AppRun.texts(media).contains("店内环境"));

        folders.getChildAt(1).performClick();
        AppRun.run(300);
        // next returns the activity that the click started; it must be an UpLoadImagesActivity
        // titled with the folder name.
        Activity folder = AppRun.next(media);
        AppRun.run(500);
        assertTrue(folder instanceof UpLoadImagesActivity && AppRun.texts(folder).contains("店内环境"));
        RecyclerView pictures = folder.findViewById(R.id.rcv_unload_view);
        // As with the cover, cell 0 adds a picture and the count goes from 1 to 2.
        pictures.getChildAt(0).performClick();
        AppRun.run(300);
        AppRun.pickPicture(folder);
        AppRun.run(1500);
        assertEquals(2, pictures.getAdapter().getItemCount());

        // Cell 1 is the picture, which opens the viewer with its stored URL in the url extra.
        pictures.getChildAt(1).performClick();
        AppRun.run(300);
        Activity picture = AppRun.next(folder);
        assertTrue(picture instanceof ReadingPicturesActivity && uploaded(picture.getIntent().getStringExtra("url")));
        picture.findViewById(R.id.iv_delete).performClick();
        // result returns the viewer's delete to the folder, which reports success and keeps only
        // the add tile.
        AppRun.result(folder, picture);
        AppRun.run(600);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pictures.getAdapter().getItemCount());

        // A folder opened straight from an intent shows the given name and, having no pictures, a
        // single cell.
        Activity other = AppRun.start(UploadPicturesActivity.class, new Intent().putExtra("id", "0").putExtra("name", "空相册"));
        assertTrue(AppRun.texts(other).contains("空相册"));
        RecyclerView grid = other.findViewById(R.id.rcv_unload_view);
        assertEquals(1, grid.getChildCount());
        for (RecyclerView g : new RecyclerView[] {pictures, grid}) { // the add tile's URL names its drawable
            // getImages is the adapter's backing list, and position 0 is the add tile in both the
            // filled and the empty folder.
            String add = ((UploadPicturesAdapter) g.getAdapter()).getImages().get(0).getUrl();
            // The last path segment must parse as a resource id that resolves to a drawable; a
            // non-numeric segment makes parseInt throw and fails the test.
            assertTrue(other.getResources().getDrawable(Integer.parseInt(Uri.parse(add).getLastPathSegment())) != null);
        }
    }

    /** A picked video (a length of seconds, one frame) its picker hands back. */
    static Uri video(Activity a, long ms) throws Exception {
        // The length is put in the file name so each call gets its own path, since the shadow
        // retriever keys metadata and frames by path.
        File f = new File(a.getCacheDir(), "v" + ms + ".mp4");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The bytes only give the file a size; the registered metadata is what describes it.
            out.write(new byte[4096]);
        }
        // Duration is given in milliseconds as a string, the form METADATA_KEY_DURATION returns.
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        // Registers one frame, which gives the app a thumbnail to upload.
        ShadowMediaMetadataRetriever.addFrame(f.getPath(), 1, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        return Uri.fromFile(f);
    }

    @Test
    public void uploadAVideoOfFifteenSecondsWithItsThumbnailThenPlayAndDeleteIt() throws Exception {
        // Gives the merchant an existing cover so the later save is not refused for lacking one.
        AppRun.oldBackend("merchant?phone=" + PHONE, "{\"store_background_picture\":\"https://mpic.cdn.example/cover\"}");
        // The video flow runs with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity media = AppRun.open(main, R.id.ll_photo);
        media.findViewById(R.id.iv_fm_video).performClick();
        AppRun.run(500);
        // Sheet option 0 is answered with a 17000 ms clip, over the 15 s limit, so it is refused
        // with a toast.
        AppRun.sheet(0);
        AppRun.answer(media, new Intent().setData(video(media, 17000)));
        AppRun.run(500);
        assertEquals("录制视频不可超过15s", ShadowToast.getTextOfLatestToast());

        media.findViewById(R.id.iv_fm_video).performClick();
        AppRun.run(500);
        // Option 1 with exactly 15000 ms is accepted, so the limit is inclusive. The dialog then
        // confirms the upload, which is given 3 s.
        AppRun.sheet(1);
        AppRun.answer(media, new Intent().setData(video(media, 15000)));
        AppRun.run(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_sure).performClick();
        AppRun.run(3000);
        media.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.run(600);
        assertTrue(media.isFinishing());
        // carousel_figure is stored as a JSON string, so it is parsed again to read the video and
        // thumbnail URLs.
        JsonObject carousel = new JsonParser().parse(shop().get("carousel_figure").getAsString()).getAsJsonObject();
        assertTrue(carousel.get("videoUrl").getAsString().startsWith(AppRun.base + "qiniu/") && uploaded(carousel.get("videoUrl").getAsString()));
        assertTrue(uploaded(carousel.get("videoImg").getAsString()));

        media = AppRun.open(main, R.id.ll_photo);
        // With a video saved, the same icon opens the player instead of the sheet.
        media.findViewById(R.id.iv_fm_video).performClick();
        AppRun.run(300);
        Activity player = AppRun.next(media);
        assertTrue(player instanceof VideoPlayerActivity);
        // Deleting in the player, returning its result and saving removes the video from the
        // stored carousel.
        AppRun.tapText(player.getWindow().getDecorView(), "删除");
        AppRun.result(media, player);
        media.findViewById(R.id.main_header_right_txt_container).performClick();
        AppRun.run(600);
        assertTrue(!shop().get("carousel_figure").getAsString().contains("video"));
    }
}
