/*
 * Gives every screen one onCreate sequence: a base container layout, the screen's content inflated
 * into it, ButterKnife binding, an optional presenter built by reflection, optional EventBus
 * registration, and then the abstract hooks in a fixed order. onDestroy undoes these steps in
 * reverse order: EventBus, presenter, loading dialog, bindings. The navigation bar, the lazily
 * built loading dialog and the view-holder setters all work on the same container layout.
 */
package com.lib.baseui.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lib.baseui.R;
import com.lib.baseui.dialog.BaseDialogViewHodler;
import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.ui.view.BaseNavigation;
import com.lib.common.util.EventBusUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 基类: the content goes into container_ll under an optional navigation bar and its @BindView fields
 * are bound; the presenter named
 * by @Presenter is attached before the hooks init → initView → initListener → setViewsValue run and
 * detached in onDestroy.
 */
public abstract class BaseActivity<P extends IBaseMvpContract.IBaseMvpPresenter> extends AppCompatActivity
        implements View.OnClickListener {

    /**
     * The runtime subclass's simple name, so printLog tags each screen with its own class.
     */
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    /**
     * Holds the navigation bar at index 0, when one is set up, followed by the screen's content.
     */
    protected LinearLayout mContainerLayout;
    private P mPresenter;
    private Dialog mLoadingDialog;
    private BaseNavigation mNavigation;
    /**
     * Finds views inside the container for setText and setBackground, and returns this activity so
     * those calls chain.
     */
    private BaseDialogViewHodler<BaseActivity> mViewHolder;
    private Unbinder mUnbinder;

    /**
     * Returning 0 leaves the container empty; onCreate skips inflation in that case.
     */
    public abstract int getContentViewRsId();

    public abstract void init();

    public abstract void initView();

    public abstract void initListener();

    public abstract void setViewsValue();

    public abstract void onClickDispatch(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs before setContentView, so theme changes made here already apply to the inflated
        // layouts.
        initTheme();
        setContentView(R.layout.layout_container_base);
        mContainerLayout = findViewById(R.id.container_ll);
        int contentViewRsId = getContentViewRsId();
        if (contentViewRsId != 0) {
            // Inflated straight into the container, so the content sits below any navigation bar
            // added later at index 0.
            LayoutInflater.from(this).inflate(contentViewRsId, mContainerLayout);
        }
        mViewHolder = new BaseDialogViewHodler<BaseActivity>(this, mContainerLayout, this);
        // Binding comes after inflation so that @BindView fields resolve against the screen's
        // views; the Unbinder is released in onDestroy.
        mUnbinder = ButterKnife.bind(this);
        mPresenter = createPresenter(getClass().getAnnotation(Presenter.class));
        if (mPresenter != null) {
            // The presenter gets its view before any hook runs, so init can already use
            // getPresenter().
            mPresenter.attachView(this);
        }
        if (isRegisterEventBus()) {
            // This class declares the @Subscribe method onEventBusEvents, so registration finds a
            // subscriber method even if the subclass adds none.
            EventBus.getDefault().register(this);
        }
        init();
        // Sits between init and initView so that a subclass such as BaseRecyclerViewActivity can
        // prepare state that initView relies on.
        onInitDone();
        initView();
        initListener();
        setViewsValue();
    }

    @SuppressWarnings("unchecked")
    static <T> T createPresenter(Presenter annotation) {
        if (annotation == null || annotation.value().length == 0) {
            return null;
        }
        try {
            return (T) annotation.value()[0].newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot create presenter " + annotation.value()[0], e);
        }
    }

    /** Runs between init() and initView(); BaseRecyclerViewActivity finds its list here. */
    void onInitDone() {
    }

    protected void initTheme() {
    }

    @Override
    protected void onDestroy() {
        // Registration depends on isRegisterEventBus, so the check avoids unregistering a
        // subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Dismisses the dialog before the window goes away, so it does not outlive the activity.
        hideLoadingDialog();
        // Clears the ButterKnife bindings made in onCreate; views must not be used through bound
        // fields after this.
        mUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Screens register the activity itself as the click listener and handle every click in
        // onClickDispatch.
        onClickDispatch(v);
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * Defaults to true; override with false to keep the screen off EventBus.
     */
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread, so doEvents may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvents(EventBusUtils.Events events) {
        doEvents(events);
    }

    public void doEvents(EventBusUtils.Events events) {
    }

    public BaseNavigation setupNavigationView() {
        return setupNavigationView(true);
    }

    public BaseNavigation setupNavigationView(boolean showLine) {
        return setupNavigationView(R.layout.view_navigation_base, showLine);
    }

    /** Puts the title layout above the content; showLine shows its bottom line navigation_line_iv. */
    public BaseNavigation setupNavigationView(int titleLayoutRes, boolean showLine) {
        // Removes an earlier bar first, so repeated calls replace the bar instead of stacking
        // bars.
        if (mNavigation != null) {
            mContainerLayout.removeView(mNavigation.getNavigationView());
        }
        // Inflated without attaching, so it takes the container's layout params; it is then
        // inserted at index 0 to sit above the content.
        View view = LayoutInflater.from(this).inflate(titleLayoutRes, mContainerLayout, false);
        mContainerLayout.addView(view, 0);
        mNavigation = new BaseNavigation(view);
        // The return is the navigation itself, because setViewVisible chains, so callers can keep
        // configuring the bar.
        return mNavigation.setViewVisible(R.id.navigation_line_iv, showLine ? View.VISIBLE : View.GONE);
    }

    public void showToast(String msg, boolean isShort) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        }
    }

    public void showLoadingDialog() {
        // Built once and reused for every later call.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.DialogTheme_NoTitle);
            mLoadingDialog.setContentView(R.layout.view_loading);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // Not shown while the activity is finishing, or when it is already visible, so repeated
        // calls do not stack dialogs.
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /** Screens turn swipe-back off with it; no swipe-back gesture is installed, so there is nothing to change. */
    public void setSwipeBack(boolean swipeBack) {
    }

    public void printLog(String msg) {
        Log.d(TAG, msg);
    }

    public BaseActivity setText(int viewId, String text) {
        return mViewHolder.setText(viewId, text);
    }

    public BaseActivity setBackground(int viewId, Drawable background) {
        return mViewHolder.setBackground(viewId, background);
    }
}
