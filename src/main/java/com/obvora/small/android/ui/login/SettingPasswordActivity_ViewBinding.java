/*
 * Fills a SettingPasswordActivity's two input fields and confirm button from its layout by id, and
 * clears them again on unbind; no click listeners are attached here.
 */
package com.obvora.small.android.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class SettingPasswordActivity_ViewBinding<T extends SettingPasswordActivity>
        implements Unbinder {
    protected T target;

    /**
     * Runs on the UI thread; each lookup throws if its id is absent from source or the view is not
     * the expected type, naming the field in the message.
     */
    @UiThread
    public SettingPasswordActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mSettingPasswordInputPswEt = Utils.findRequiredViewAsType(source, R.id.setting_password_input_psw_et, "field 'mSettingPasswordInputPswEt'", EditText.class);
        target.mSettingPasswordConfirmPswEt = Utils.findRequiredViewAsType(source, R.id.setting_password_confirm_psw_et, "field 'mSettingPasswordConfirmPswEt'", EditText.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat call throws, because the first unbind already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mSettingPasswordInputPswEt = null;
        target.mSettingPasswordConfirmPswEt = null;
        target.mTvConfirm = null;
        this.target = null;
    }
}
