package com.lib.umeng.push.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message reaching MyPushIntentService is read and its click tracked; the click receiver is declared for its action. */
@RunWith(RobolectricTestRunner.class)
public class MyPushIntentServiceTest {

    static int push(String body) {
        MyPushIntentService service = Robolectric.buildService(MyPushIntentService.class).create().get();
        service.onMessage(service, new Intent().putExtra("body", body));
        return service.getSharedPreferences("umeng_push", Context.MODE_PRIVATE).getInt("clicks", 0);
    }

    @Test
    public void aPushMessageIsReadAndItsClickTracked() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(1, push("{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"title\":\"新订单\",\"text\":\"收款 12.00\"},\"extra\":{\"ext\":\"{}\"}}"));
        assertEquals(1, push("not json"));
        assertEquals(2, push("{\"msg_id\":\"m2\",\"display_type\":\"custom\",\"body\":{\"custom\":\"x\"}}"));

        Intent click = new Intent(NotificationOnClickReceiver.ACTION).setPackage(app.getPackageName());
        assertEquals(NotificationOnClickReceiver.class.getName(), app.getPackageManager().queryBroadcastReceivers(click, 0).get(0).activityInfo.name);
    }
}
