package com.obvora.small.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import backend.BackendStandIn;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.controller.activity.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.Call;

/** The older generation's AES envelope, through OkHttpEngine against the /mapp stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OkHttpEngineTest {

    final String[] reply = new String[1];

    final ResultCallback keep = new ResultCallback() {
        @Override
        public void requestSuccess(Call call, String response) {
            reply[0] = response;
        }

        @Override
        public void requestFailure(Call call, String response) {
            reply[0] = "failure " + response;
        }
    };

    @Test
    public void envelopeRoundTrip() {
        String base = AppRun.standIn();
        BackendStandIn.send("POST", base + "standin/mapp/version", "{\"version\":\"9.9.9\",\"content\":\"新版本\"}");
        new RequestService(RuntimeEnvironment.getApplication()).getAppVersionApi("1", keep);
        AppRun.run(1000);
        assertTrue(reply[0], reply[0].contains("\"success\":1") && reply[0].contains("\"version\":\"9.9.9\""));
    }

    @Test
    public void unknownTokenLogsOut() {
        AppRun.standIn();
        new RequestService(RuntimeEnvironment.getApplication()).getMerchantInfoApi(keep);
        AppRun.run(1000);
        assertEquals("quitLogin", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }
}
