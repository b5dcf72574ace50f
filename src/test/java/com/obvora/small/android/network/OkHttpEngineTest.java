package com.obvora.small.android.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import backend.Run;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.controller.activity.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.Call;

/** The older generation's AES envelope, through OkHttpEngine against the /mapp stand-in: a token it does not know logs out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OkHttpEngineTest {

    /**
     * The final one-slot array lets the callback store the reply while the field itself stays
     * final.
     */
    final String[] reply = new String[1];

    final ResultCallback keep = new ResultCallback() {
        @Override
        public void requestSuccess(Call call, String response) {
            reply[0] = response;
        }

        @Override
        public void requestFailure(Call call, String response) {
            // Failures are stored with a "failure " prefix so they can be told apart from a
            // success body.
            reply[0] = "failure " + response;
        }
    };

    @Test
    public void unknownTokenLogsOut() {
        AppRun.standIn();
        new RequestService(RuntimeEnvironment.getApplication()).getMerchantInfoApi(keep);
        Run.until(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        assertEquals("quitLogin", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }
}
