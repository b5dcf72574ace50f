/*
 * A Robolectric test that drives each style module's list screen. It finds an item by its text,
 * clicks the nearest clickable ancestor and checks the intent chain. The first started activity
 * must be PreActivity, which finishes during setup, and the next must be the named screen,
 * carrying the item text as extra_title. shown then launches that screen and checks that a given
 * text is on view. The test also checks the marquee, the banner sample's five banners of five
 * images each, and that four main activities show their window.
 */
package com.denong.doluck.ui.pre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jzy.bannerview.BannerView;
import com.teltavel.business.main.BusinessStyleMainActivity;
import com.teltavel.detail.style.main.DetailStyleMainActivity;
import com.teltavel.detail.style.style1.DetailStyle1DemoActivity;
import com.teltavel.list.style.main.ListStyleMainActivity;
import com.teltavel.main.style.main.MainStyleMainActivity;
import com.teltavel.other.style.main.OtherStyleMainActivity;
import com.teltavel.setting.main.SettingStyleMainActivity;
import com.teltavel.setting.main.style1.SettingStyle1Activity;
import com.teltavel.setting.main.style2.SettingStyle2Activity;
import com.teltavel.user.center.main.UserCenterStyle2MainActivity;
import com.teltavel.user.center.main.UserCenterStyleMainActivity;
import com.teltavel.widget.main.WidgetStyleMainActivity;
import com.teltavel.widget.textview.main.WidgetStyleTextViewListActivity;
import com.teltavel.widget.textview.marquee.MarqueeSampleActivity;
import com.teltavel.widget.viewpager.beanner.BannerSampleActivity;
import com.teltavel.widget.viewpager.main.WidgetStyleViewPagerListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The style modules' demo lists: an item opens, through PreActivity, the screen it names, titled with the item. */
@RunWith(RobolectricTestRunner.class)
public class PreActivityTest {

    /** The first text view showing text (or, with "…" at its end, starting with it). */
    static View find(View v, String text) {
        // Only text views are compared; other views give null here and are searched through their
        // children.
        String shown = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        // A trailing … turns the check into a prefix match: "跑马灯示例…" matches any text that starts
        // with 跑马灯示例.
        if (shown != null && (text.endsWith("…") ? shown.startsWith(text.substring(0, text.length() - 1)) : shown.equals(text))) {
            return v;
        }
        // The search is depth-first in child order, so the first match in layout order wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Intent next() {
        // Takes the next recorded start intent off the application shadow's queue, so each call
        // returns a later intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the list's item and follows PreActivity; returns the intent of the screen it opens. */
    static Intent open(Class<? extends Activity> list, String item, Class<? extends Activity> screen) {
        View row = find(Robolectric.buildActivity(list).setup().get().getWindow().getDecorView(), item);
        // The text view itself often has no click listener; climbing to the first ancestor with
        // one reaches the view that handles the tap.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent pre = next();
        assertEquals(PreActivity.class.getName(), pre.getComponent().getClassName());
        // PreActivity must finish during setup; its own start request is then the next recorded
        // intent.
        assertTrue(Robolectric.buildActivity(PreActivity.class, pre).setup().get().isFinishing());
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(item, intent.getStringExtra("extra_title"));
        return intent;
    }

    static View shown(Class<? extends Activity> list, String item, Class<? extends Activity> screen, String text) {
        View v = find(Robolectric.buildActivity(screen, open(list, item, screen)).setup().get().getWindow().getDecorView(), text);
        assertTrue(text, v.isShown());
        return v;
    }

    @Test
    public void eachItemOpensTheScreenItNames() {
        shown(SettingStyleMainActivity.class, "设置样式一", SettingStyle1Activity.class, "修改密码");
        shown(SettingStyleMainActivity.class, "设置样式二", SettingStyle2Activity.class, "意见反馈");
        shown(UserCenterStyleMainActivity.class, "个人中心", UserCenterStyle2MainActivity.class, "我的钱包");
        shown(DetailStyleMainActivity.class, "详情样式一", DetailStyle1DemoActivity.class, "详情样式一");
        shown(WidgetStyleMainActivity.class, "文本", WidgetStyleTextViewListActivity.class, "跑马灯");
        shown(WidgetStyleMainActivity.class, "翻页", WidgetStyleViewPagerListActivity.class, "轮播图");
        // The … suffix lets the sample text run on past this prefix.
        TextView marquee = (TextView) shown(WidgetStyleTextViewListActivity.class, "跑马灯", MarqueeSampleActivity.class, "跑马灯示例…");
        assertEquals(android.text.TextUtils.TruncateAt.MARQUEE, marquee.getEllipsize());

        Intent banners = open(WidgetStyleViewPagerListActivity.class, "轮播图", BannerSampleActivity.class);
        // Only create is run, which is enough for the layout to hold its banners.
        ViewGroup container = Robolectric.buildActivity(BannerSampleActivity.class, banners).create().get().findViewById(com.teltavel.widget.R.id.container);
        // Five BannerViews are expected, each given five images.
        assertEquals(5, container.getChildCount());
        for (int i = 0; i < container.getChildCount(); i++) {
            assertEquals(5, ((BannerView) container.getChildAt(i)).getImages().size());
        }
        for (Class<? extends Activity> empty : new Class[]{BusinessStyleMainActivity.class, ListStyleMainActivity.class,
                MainStyleMainActivity.class, OtherStyleMainActivity.class}) {
            // These four activities are only checked to set up and show their window.
            assertTrue(Robolectric.buildActivity(empty).setup().get().getWindow().getDecorView().isShown());
        }
    }
}
