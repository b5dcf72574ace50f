/*
 * Opens each of the two settings screens and taps two rows on it, checking which screen each row
 * launches. opened() clicks a row and reads the class name of the next started activity from the
 * application shadow. Reading it also removes that intent from the queue, so the following tap is
 * checked on its own. Both styles are expected to launch the same profile screen and the same
 * password-reset screen.
 */
package com.teltavel.setting.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.teltavel.login.main.style2.LoginModuleStyle2ForgetPwdActivity;
import com.teltavel.setting.R;
import com.teltavel.setting.main.style1.SettingStyle1Activity;
import com.teltavel.setting.main.style2.SettingStyle2Activity;
import com.teltavel.user.center.main.PersonalProfileStyle2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Both settings styles: the profile row and the change-password row open their screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingStyleTest {

    static String opened(Activity settings, int row) {
        settings.findViewById(row).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheProfileAndThePasswordReset() {
        // The same row ids are looked up on both styles, so each layout must define them.
        for (Class<? extends Activity> style : new Class[]{SettingStyle1Activity.class, SettingStyle2Activity.class}) {
            Activity settings = Robolectric.buildActivity(style).setup().get();
            assertEquals(PersonalProfileStyle2Activity.class.getName(), opened(settings, R.id.func1_item_layout));
            // The change-password row opens the login module's reset screen.
            assertEquals(LoginModuleStyle2ForgetPwdActivity.class.getName(), opened(settings, R.id.func2_item_layout));
        }
    }
}
