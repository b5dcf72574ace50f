/*
 * Wires a PasswordLoginActivity to the views of its inflated layout: the constructor looks up each
 * view by id, stores it in the activity's fields, and routes clicks on the login, forgot-password
 * and WeChat views to onViewClicked. It keeps its own references to the three clickable views so
 * unbind can later detach their listeners. unbind may run only once; it clears the activity's
 * fields and the listeners so neither side keeps holding the other.
 */
package com.obvora.small.android.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class PasswordLoginActivity_ViewBinding<T extends PasswordLoginActivity>
        implements Unbinder {
    protected T target;
    private View loginBtnView;
    private View loginForgotPsdTvView;
    private View loginByWechatBtnView;

    /**
     * Must run on the UI thread with every id present in source; a missing id or a view of the
     * wrong type makes the lookup throw, and the quoted description names the field in that error.
     */
    @UiThread
    public PasswordLoginActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        target.mInputMobileEt = Utils.findRequiredViewAsType(source, R.id.input_mobile_et, "field 'mInputMobileEt'", EditText.class);
        target.mInputPsdEt = Utils.findRequiredViewAsType(source, R.id.input_psd_et, "field 'mInputPsdEt'", EditText.class);
        // findRequiredView followed by castView keeps the untyped view for the listener and the
        // private field, while the typed Button goes to the activity.
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
        target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
        this.loginBtnView = view;
        // The debouncing listener drops taps that arrive while an earlier tap is still being
        // handled, then forwards the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLoginProtocolTv = Utils.findRequiredViewAsType(source, R.id.login_protocol_tv, "field 'mLoginProtocolTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_forgot_psd_tv, "field 'mLoginForgotPsdTv' and method 'onViewClicked'");
        target.mLoginForgotPsdTv = Utils.castView(view, R.id.login_forgot_psd_tv, "field 'mLoginForgotPsdTv'", TextView.class);
        this.loginForgotPsdTvView = view;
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
        // A second unbind finds target already null and throws instead of touching cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mInputMobileEt = null;
        target.mInputPsdEt = null;
        target.mLoginBtn = null;
        target.mLoginProtocolTv = null;
        target.mLoginForgotPsdTv = null;
        target.mLoginByWechatBtn = null;
        // Removing each listener releases the anonymous class that captured target, so the views
        // no longer keep the activity reachable.
        this.loginBtnView.setOnClickListener(null);
        this.loginBtnView = null;
        this.loginForgotPsdTvView.setOnClickListener(null);
        this.loginForgotPsdTvView = null;
        this.loginByWechatBtnView.setOnClickListener(null);
        this.loginByWechatBtnView = null;
        this.target = null;
    }
}
