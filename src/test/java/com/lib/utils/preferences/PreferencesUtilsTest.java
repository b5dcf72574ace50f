package com.lib.utils.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferencesUtilsTest {

    @Test
    public void aValueIsKeptAcrossANewStart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesUtils.getInstance().init(context);
        PreferencesUtils.getInstance().putString("token", "t-1");
        PreferencesUtils.getInstance().putBoolean("setting_first_launcher", false);
        PreferencesUtils.getInstance().putInt("user_type", 2);

        java.lang.reflect.Constructor<PreferencesUtils> ctor = PreferencesUtils.class.getDeclaredConstructor();
        ctor.setAccessible(true);
        PreferencesUtils fresh = ctor.newInstance();
        fresh.init(context);

        assertEquals("t-1", fresh.getString("token", ""));
        assertFalse(fresh.getBoolean("setting_first_launcher", true));
        assertEquals(2, fresh.getInt("user_type", 0));
        assertEquals("none", fresh.getString("missing", "none"));
    }
}
