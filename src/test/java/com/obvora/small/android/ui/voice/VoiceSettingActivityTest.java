/*
 * Drives the speaker-box settings opened from the mine tab. Both buttons refuse an empty box id,
 * while a test message and a save succeed once an id is typed. The saved id and switch state are
 * then read back from v1/speaker-box/box-info and from the reopened screen.
 */
package com.obvora.small.android.ui.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import ch.ielse.view.SwitchView;

import com.google.gson.JsonObject;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The voice speaker box from the mine tab: its id, on and off, a test message. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSettingActivityTest {

    /**
     * Clicks, runs 800, then returns the latest toast. String.valueOf turns a missing toast into
     * "null", so the assertEquals calls show a readable mismatch.
     */
    static String tap(Activity a, int id) {
        a.findViewById(id).performClick();
        AppRun.run(800);
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShopSetsTestsAndSavesItsSpeakerBox() {
        AppRun.standIn();
        String token = AppRun.shopLogin("13900007001");
        // Opens the screen from tab 2 by tapping the entry with this label.
        Activity voice = AppRun.open(2, "声音设置");
        assertEquals("请输入音箱ID", tap(voice, R.id.voice_save_btn));
        assertEquals("请输入音箱ID", tap(voice, R.id.voice_test_btn));
        ((EditText) voice.findViewById(R.id.voice_code_input_et)).setText("SBX-2019");
        assertEquals("测试消息发送成功", tap(voice, R.id.voice_test_btn));
        // Turns the switch on, which the save below stores as is_speak 1.
        voice.findViewById(R.id.voice_switch_btn).performClick();
        assertEquals("保存成功", tap(voice, R.id.voice_save_btn));
        JsonObject box = AppRun.call("v1/speaker-box/box-info", token).getAsJsonObject();
        assertEquals("SBX-2019", box.get("sbx_id").getAsString());
        assertEquals(1, box.get("is_speak").getAsInt());

        // A second open must load the saved id and the switch state from the backend.
        Activity again = AppRun.open(2, "声音设置");
        assertEquals("SBX-2019", ((EditText) again.findViewById(R.id.voice_code_input_et)).getText().toString());
        assertTrue(((SwitchView) again.findViewById(R.id.voice_switch_btn)).isOpened());
    }
}
