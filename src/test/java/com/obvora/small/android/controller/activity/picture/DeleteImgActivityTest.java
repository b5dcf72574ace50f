/*
 * Checks the picture preview's delete against ConstantsUtil.pictureMap, a static map the screen
 * reads as shared state. The test fills the map, starts the screen on the cover URL and taps
 * delete. It then reads the result code 10010 and the MerchantFrontBean in the mer extra.
 */
package com.obvora.small.android.controller.activity.picture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.model.beans.activities.MerchantFrontBean;
import com.obvora.small.android.library.util.ConstantsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The store picture preview (its manifest entry): deleting the cover moves the next picture up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeleteImgActivityTest {

    @Test
    public void deletingTheCoverMovesTheNextPictureUp() {
        // The map is static, so entries left by another test would change which picture moves up.
        ConstantsUtil.pictureMap.clear();
        ConstantsUtil.pictureMap.put("storeBackgroundPicture", "https://mpic.cdn.example/a");
        ConstantsUtil.pictureMap.put("imgOne", "https://mpic.cdn.example/b");
        ConstantsUtil.pictureMap.put("imgTwo", "https://mpic.cdn.example/c");
        Activity a = AppRun.start(DeleteImgActivity.class, DeleteImgActivity.newIntent(RuntimeEnvironment.getApplication(), "https://mpic.cdn.example/a"));
        AppRun.tap(a, R.id.iv_delete);
        MerchantFrontBean left = (MerchantFrontBean) shadowOf(a).getResultIntent().getSerializableExtra("mer");
        assertEquals(10010, shadowOf(a).getResultCode());
        // With cover a deleted, b becomes the cover and the carousel keeps only c, now under
        // imgOne, so each remaining picture shifts up one slot.
        assertEquals("https://mpic.cdn.example/b {\"imgOne\":\"https://mpic.cdn.example/c\"}", left.storeBackgroundPicture + " " + left.carouselFigure);
    }
}
