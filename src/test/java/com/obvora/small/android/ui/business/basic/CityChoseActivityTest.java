package com.obvora.small.android.ui.business.basic;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.obvora.small.android.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CityChoseActivity, which no route reaches: it opens from its manifest entry (a screen with no content of its own). */
@RunWith(RobolectricTestRunner.class)
public class CityChoseActivityTest {

    @Test
    public void opensFromItsManifestEntry() {
        AppRun.standIn();
        assertFalse(AppRun.start(CityChoseActivity.class, new Intent()).isFinishing());
    }
}
