/*
 * Defines the MVP contract for the speaker-box voice setting screen: the presenter reads, tests
 * and saves the box ID and speak flag, and reports each outcome back through the view callbacks.
 */
package com.obvora.small.android.ui.voice;

import com.obvora.small.android.data.bean.VoiceBean;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IVoiceSettingContact {

    interface IVoiceView extends IBaseMvpContract.IBaseMvpView<IVoicePresenter> {
        void onVoiceInfo(VoiceBean voiceBean);

        void onVoiceTestResult(boolean success);

        void onModifyVoiceResult(boolean success);
    }

    interface IVoicePresenter extends IBaseMvpContract.IBaseMvpPresenter<IVoiceView> {
        void readVoiceInfo();

        void testVoice(String code);

        void modifyVoice(String code, int isSpeak);
    }
}
