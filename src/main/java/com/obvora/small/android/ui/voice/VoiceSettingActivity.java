/*
 * Screen that shows and edits the speaker-box ID and its on/off speak switch. On setup it asks the
 * presenter for the current settings, fills the switch and input from onVoiceInfo, and sends test
 * or save requests from the two buttons. After a successful save it reads the settings again, so
 * the fields show the values returned by the server.
 */
package com.obvora.small.android.ui.voice;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.VoiceBean;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.device.KeyboardUtils;

/**
 * 语音设置
 */
@Presenter(VoiceSettingPresenter.class)
public class VoiceSettingActivity extends BaseLuckActivity<IVoiceSettingContact.IVoicePresenter> implements IVoiceSettingContact.IVoiceView {

    @BindView(R.id.voice_switch_btn)
    SwitchView mVoiceSwitchBtn;
    @BindView(R.id.voice_code_input_et)
    EditText mVoiceCodeInputEt;
    @BindView(R.id.voice_test_btn)
    Button mVoiceTestBtn;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_voice_setting;
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, R.string.voice_setting_title);
        // Starts the load; the result arrives later through onVoiceInfo.
        getPresenter().readVoiceInfo();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickDispatch(View view) {

    }

    @OnClick({R.id.voice_save_btn, R.id.voice_test_btn})
    public void onViewClicked(View view) {
        // The keyboard is hidden on every click, before validation, so it closes even when the
        // input is empty.
        KeyboardUtils.hideInputForce(this);
        switch (view.getId()) {
            case R.id.voice_test_btn:
                if (!TextUtils.isEmpty(mVoiceCodeInputEt.getText().toString()))
                    getPresenter().testVoice(mVoiceCodeInputEt.getText().toString());
                else
                    showToast("请输入音箱ID", true);
                break;
            case R.id.voice_save_btn:
                if (!TextUtils.isEmpty(mVoiceCodeInputEt.getText().toString())) {
                    // The switch state becomes the integer is_speak flag: opened sends 1, closed
                    // sends 0, matching how onVoiceInfo reads it back.
                    getPresenter().modifyVoice(mVoiceCodeInputEt.getText().toString(), mVoiceSwitchBtn.isOpened() ? 1 : 0);
                } else
                    showToast("请输入音箱ID", true);
                break;
        }
    }

    @Override
    public void onVoiceInfo(VoiceBean voiceBean) {
        // A null bean, which the presenter passes on load failure, leaves the current field values
        // untouched.
        if (null != voiceBean) {
            String sbx_id = voiceBean.getSbx_id();
            int is_speak = voiceBean.getIs_speak();
            //布尔值，一，开 0，关
            mVoiceSwitchBtn.setOpened(is_speak == 1);
            mVoiceCodeInputEt.setText(sbx_id);
            // Moves the cursor to the end of the filled text, e.g. after loading a 6-character ID
            // the caret sits at position 6.
            mVoiceCodeInputEt.setSelection(mVoiceCodeInputEt.getText().toString().length());
        }
    }

    @Override
    public void onVoiceTestResult(boolean success) {
        // Failures are not toasted here because the presenter already showed the error message.
        if (success) {
            showToast("测试消息发送成功", true);
        }
    }

    @Override
    public void onModifyVoiceResult(boolean success) {
        if (success) {
            showToast("保存成功", true);
            getPresenter().readVoiceInfo();
        }
    }
}
