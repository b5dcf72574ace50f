package com.obvora.small.android.ui.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlActTest {

    @Test
    public void theFaqFromTheMineTabOpensTheStandInsPage() {
        AppRun.standIn();
        AppRun.shopLogin("13900001001");
        Activity main = AppRun.main(2);
        System.out.println("texts " + AppRun.texts(main));
        AppRun.tap(main, R.id.fragment_mine_recycler, 2);
        Activity html = AppRun.next(main);
        System.out.println("html " + html);
        HtmlAct h = (HtmlAct) html;
        System.out.println("view " + h.mWebView.getView() + " " + h.mWebView.getUrl());
    }
}
