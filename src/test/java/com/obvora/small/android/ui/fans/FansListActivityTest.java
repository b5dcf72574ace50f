/*
 * Seeds three fans for a verified shop and checks the fans list's header counts, its order and its
 * help dialog. Only one fan carries a time, three days back; the two without one are the ones
 * counted in today's total of 2. Contributions add up to 10 + 3.5 + 1.2 = 14.7.
 */
package com.obvora.small.android.ui.fans;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The fans list, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FansListActivityTest {

    @Test
    public void todaysLockedFansTheTotalContributionAndEveryFanShow() {
        AppRun.standIn();
        String phone = "13900000071";
        AppRun.verifiedShop(phone);
        AppRun.add("fan", phone, "{\"nickname\":\"老赵\",\"contribution\":\"10\",\"time\":\"" + LocalDate.now().minusDays(3) + " 08:00:00\"}");
        AppRun.add("fan", phone, "{\"nickname\":\"小李\",\"contribution\":\"3.5\"}");
        AppRun.add("fan", phone, "{\"nickname\":\"小张\",\"contribution\":\"1.2\"}");
        Activity fans = AppRun.start(FansListActivity.class, new Intent());
        List<String> texts = AppRun.texts(fans);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("今日锁粉：2", "累积贡献：14.7", "小张", "1.2", "小李", "老赵", "10")));
        // The fan added last is listed above the fan added first.
        assertTrue(texts.indexOf("小张") < texts.indexOf("老赵"));
        // The title's tips view opens a dialog. The 200 ms run lets it appear before its texts are
        // read from the dialog's decor view.
        fans.findViewById(R.id.view_fans_title_tips).performClick();
        AppRun.run(200);
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("新用户第一次线下消费之后，所消费的商户即成为用户的锁粉商户，用户即成为商户的粉丝"));
    }
}
