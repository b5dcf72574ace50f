/*
 * Presenter that carries out the three voice-setting operations as HTTP posts through the shared
 * HttpLoader and turns each response into a view callback. Reading sends an empty parameter map;
 * testing sends the box ID as sbx_id; saving sends sbx_id plus the is_speak flag. Callbacks check
 * that a view is still attached before touching it, since responses can arrive after the screen
 * has gone.
 */
package com.obvora.small.android.ui.voice;

import com.obvora.small.android.data.bean.VoiceBean;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 语音播报设置
 */
public class VoiceSettingPresenter extends AbsBasePresenter<IVoiceSettingContact.IVoiceView> implements IVoiceSettingContact.IVoicePresenter {
    @Override
    public void readVoiceInfo() {
        Map<String, Object> map = new HashMap<>();
        HttpLoader.getInstance().post("/v1/speaker-box/box-info", map, new SimpleHttpCallback<VoiceBean>() {
            @Override
            public void onSuccess(VoiceBean voiceBean) {
                if (getView() != null)
                    getView().onVoiceInfo(voiceBean);
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().showToast(e.getMessage(), true);
                    // Reports null so the view keeps its current values after the error toast.
                    getView().onVoiceInfo(null);
                }
            }
        });
    }

    @Override
    public void testVoice(String code) {
        // The loading dialog opened here is closed in both the success and error branches.
        getView().showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("sbx_id", code);
        HttpLoader.getInstance().post("/v1/speaker-box/box-tes", map, new SimpleHttpCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().onVoiceTestResult(true);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // The error text is shown here, so the view's false-result handler only needs
                    // to skip its success toast.
                    getView().showToast(e.getMessage(), true);
                    getView().onVoiceTestResult(false);
                }
            }
        });
    }

    @Override
    public void modifyVoice(String code, int isSpeak) {
        getView().showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("sbx_id", code);
        // is_speak is sent as an Integer, 1 for on and 0 for off, as the activity passes it.
        map.put("is_speak", isSpeak);
        HttpLoader.getInstance().post("/v1/speaker-box/box-update", map, new SimpleHttpCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().onModifyVoiceResult(true);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().showToast(e.getMessage(), true);
                    getView().onModifyVoiceResult(false);
                }
            }
        });

    }
}
