package scratch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.utils.res.ResHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)

public class ScratchSmokeTest {
    static String[] ACTS = "com.teltavel.business.main.BusinessStyleMainActivity,com.teltavel.detail.style.main.DetailStyleMainActivity,com.teltavel.detail.style.style1.DetailStyle1DemoActivity,com.teltavel.list.style.main.ListStyleMainActivity,com.teltavel.login.main.LoginModuleStyleMainActivity,com.teltavel.login.main.style1.LoginModuleStyle1LoginActivity,com.teltavel.login.main.style1.LoginModuleStyle1RegisterActivity,com.teltavel.login.main.style1.LoginModuleStyle1ForgetPwdActivity,com.teltavel.login.main.style2.LoginModuleStyle2LoginActivity,com.teltavel.login.main.style2.LoginModuleStyle2RegisterActivity,com.teltavel.login.main.style2.LoginModuleStyle2ForgetPwdActivity,com.teltavel.main.style.main.MainStyleMainActivity,com.teltavel.other.style.main.OtherStyleMainActivity,com.teltavel.setting.main.SettingStyleMainActivity,com.teltavel.setting.main.style1.SettingStyle1Activity,com.teltavel.setting.main.style2.SettingStyle2Activity,com.teltavel.user.center.main.UserCenterStyleMainActivity,com.teltavel.user.center.main.UserCenterStyle2MainActivity,com.teltavel.user.center.main.PersonalProfileStyle2Activity,com.teltavel.widget.main.WidgetStyleMainActivity,com.teltavel.widget.textview.main.WidgetStyleTextViewListActivity,com.teltavel.widget.textview.marquee.MarqueeSampleActivity,com.teltavel.widget.viewpager.main.WidgetStyleViewPagerListActivity,com.teltavel.widget.viewpager.beanner.BannerSampleActivity".split(",");

    static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    @Test
    public void launchAll() throws Exception {
        ResHelper.getInstance().init(RuntimeEnvironment.getApplication());
        for (String a : ACTS) {
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(a);
                Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
                i.putExtra("extra_title", "T");
                Activity act = Robolectric.buildActivity(c, i).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                StringBuilder sb = new StringBuilder();
                texts(act.getWindow().getDecorView(), sb);
                System.out.println("OK " + a + " " + sb);
            } catch (Throwable t) {
                System.out.println("FAIL " + a + " " + t);
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                System.out.println("   cause " + c);
                for (StackTraceElement e : c.getStackTrace()) { if (e.getClassName().startsWith("com.") || e.getClassName().startsWith("ent.")) { System.out.println("   at " + e); } }
            }
        }
    }
}
