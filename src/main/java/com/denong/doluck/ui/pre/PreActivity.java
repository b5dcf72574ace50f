package com.denong.doluck.ui.pre;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Started by ActivityUtils.launcherDemoActivity: opens the activity named in "extra_next_activity_name" with the same extras, and closes. */
public class PreActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String next = getIntent().getStringExtra("extra_next_activity_name");
        if (next != null && next.length() > 0) {
            Intent intent = new Intent(getIntent());
            intent.setFlags(0);
            intent.setClassName(this, next);
            startActivity(intent);
        }
        finish();
    }
}
