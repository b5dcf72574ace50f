/*
 * Connects VoiceSettingActivity's annotated fields and click handler to the inflated layout and
 * tears that link down again. The constructor looks up each required view, assigns it to the
 * target, and routes clicks on the test and save buttons to onViewClicked through debouncing
 * listeners. unbind reverses every step and clears the target, so a second unbind fails.
 */
package com.obvora.small.android.ui.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.obvora.small.android.R;

public class VoiceSettingActivity_ViewBinding<T extends VoiceSettingActivity> implements Unbinder {
    protected T target;

    private View view2131297313;

    private View view2131297311;

    @UiThread
    public VoiceSettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mVoiceSwitchBtn = Utils.findRequiredViewAsType(source, R.id.voice_switch_btn, "field 'mVoiceSwitchBtn'", SwitchView.class);
        target.mVoiceCodeInputEt = Utils.findRequiredViewAsType(source, R.id.voice_code_input_et, "field 'mVoiceCodeInputEt'", EditText.class);
        // The test button is both a bound field and a click source, so it is looked up once and
        // then cast; the description string names both uses in any lookup error.
        view = Utils.findRequiredView(source, R.id.voice_test_btn, "field 'mVoiceTestBtn' and method 'onViewClicked'");
        target.mVoiceTestBtn = Utils.castView(view, R.id.voice_test_btn, "field 'mVoiceTestBtn'", Button.class);
        view2131297313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The save button has no field, only a listener, so only the view reference is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.voice_save_btn, "method 'onViewClicked'");
        view2131297311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice; after the first call target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mVoiceSwitchBtn = null;
        target.mVoiceCodeInputEt = null;
        target.mVoiceTestBtn = null;

        view2131297313.setOnClickListener(null);
        view2131297313 = null;
        view2131297311.setOnClickListener(null);
        view2131297311 = null;

        this.target = null;
    }
}
