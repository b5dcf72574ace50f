package com.obvora.small.android.ui.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import backend.BackendStandIn;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlActTest {

    @Test
    public void theFaqFromTheMineTabOpensTheStandInsPage() {
        String base = AppRun.standIn();
        BackendStandIn.send("POST", base + "standin/faq", "{\"title\":\"如何提现？\",\"content\":\"在钱包中提现到绑定的银行卡。\"}");
        AppRun.shopLogin("13900001001");
        Activity main = AppRun.main(2);
        AppRun.tap(main, R.id.fragment_mine_recycler, 2);
        HtmlAct h = (HtmlAct) AppRun.next(main);
        System.out.println("view " + h.mWebView.getView() + " " + h.mWebView.getUrl() + " " + h.html);
        System.out.println("texts " + AppRun.texts(h));
        System.out.println(BackendStandIn.send("GET", h.html, null));
    }
}
