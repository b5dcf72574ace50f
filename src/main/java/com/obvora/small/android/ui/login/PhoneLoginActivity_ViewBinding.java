/*
 * Connects a PhoneLoginActivity to its layout: the constructor finds the mobile and code inputs
 * and the verify-code, login and WeChat buttons by id, fills the activity's fields, and sends
 * clicks on the three buttons to onViewClicked. The three clickable views are also kept here so
 * unbind can remove their listeners after clearing the activity's fields; unbind may run only
 * once.
 */
package com.obvora.small.android.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class PhoneLoginActivity_ViewBinding<T extends PhoneLoginActivity>
        implements Unbinder {
    protected T target;
    private View loadVerifyCodeBtnView;
    private View loginBtnView;
    private View loginByWechatBtnView;

    /**
     * Needs the UI thread and a source containing every id; a missing id or a view of the wrong
     * type throws, naming the field through the quoted description.
     */
    @UiThread
    public PhoneLoginActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        target.mInputMobileEt = Utils.findRequiredViewAsType(source, R.id.input_mobile_et, "field 'mInputMobileEt'", EditText.class);
        target.mInputVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.input_verify_code_et, "field 'mInputVerifyCodeEt'", EditText.class);
        // The untyped view is kept for the listener and the private field, while castView hands
        // the activity a typed Button.
        view = Utils.findRequiredView(source, R.id.load_verify_code_btn, "field 'mLoadVerifyCodeBtn' and method 'onViewClicked'");
        target.mLoadVerifyCodeBtn = Utils.castView(view, R.id.load_verify_code_btn, "field 'mLoadVerifyCodeBtn'", Button.class);
        this.loadVerifyCodeBtnView = view;
        // Each debouncing listener ignores repeat taps until the current one is handled, then
        // passes the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
        target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
        this.loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_by_wechat_btn, "field 'mLoginByWechatBtn' and method 'onViewClicked'");
        target.mLoginByWechatBtn = Utils.castView(view, R.id.login_by_wechat_btn, "field 'mLoginByWechatBtn'", ImageButton.class);
        this.loginByWechatBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call, since the first already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mInputMobileEt = null;
        target.mInputVerifyCodeEt = null;
        target.mLoadVerifyCodeBtn = null;
        target.mLoginBtn = null;
        target.mLoginByWechatBtn = null;
        // Detaching the listeners releases the anonymous classes that captured target, so the
        // views stop referencing the activity.
        this.loadVerifyCodeBtnView.setOnClickListener(null);
        this.loadVerifyCodeBtnView = null;
        this.loginBtnView.setOnClickListener(null);
        this.loginBtnView = null;
        this.loginByWechatBtnView.setOnClickListener(null);
        this.loginByWechatBtnView = null;
        this.target = null;
    }
}
