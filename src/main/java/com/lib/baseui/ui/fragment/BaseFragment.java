/*
 * Mirrors BaseActivity for fragments. onCreateView inflates the content, builds and attaches the
 * @Presenter class, registers EventBus and runs the hooks before returning the view. onDestroyView
 * undoes the EventBus registration, the presenter and the loading dialog. onResume and
 * setUserVisibleHint both try lazyLoad, which runs only once the view exists, the fragment is
 * resumed and it is visible to the user.
 */
package com.lib.baseui.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lib.baseui.R;
import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 基类: the same presenter and hooks as BaseActivity, run in onCreateView on mRootView; lazyLoad
 * runs once, the first time the fragment is visible with its view.
 */
public abstract class BaseFragment<P extends IBaseMvpContract.IBaseMvpPresenter> extends Fragment
        implements View.OnClickListener {

    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected View mRootView;
    private P mPresenter;
    private Dialog mLoadingDialog;
    /**
     * Set the first time lazyLoad runs, so it runs at most once per fragment instance.
     */
    private boolean mLazyLoaded;

    public abstract int getContentViewRsId();

    public abstract void init();

    public abstract void initView();

    public abstract void initListener();

    public abstract void setViewsValue();

    public abstract void onClickDispatch(View v);

    protected abstract void lazyLoad();

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The hosting activity, or null before attachment; showToast checks it.
        mContext = getActivity();
        // Not attached here; the fragment manager adds the returned view to the container itself.
        mRootView = inflater.inflate(getContentViewRsId(), container, false);
        Presenter annotation = getClass().getAnnotation(Presenter.class);
        if (annotation != null && annotation.value().length > 0) {
            try {
                mPresenter = (P) annotation.value()[0].newInstance();
            } catch (Exception e) {
                throw new RuntimeException("cannot create presenter " + annotation.value()[0], e);
            }
            // Attached before the hooks, so init can already use getPresenter().
            mPresenter.attachView(this);
        }
        // onCreateView can run again when the view is rebuilt. The check keeps a second register
        // call from reaching EventBus while the fragment is still registered.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // mRootView is already set, so findViewById works inside all four hooks.
        init();
        initView();
        initListener();
        setViewsValue();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers fragments that are visible without a pager: their hint stays true, and resuming
        // is the last condition to become true.
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a ViewPager the hint can change before the view exists; tryLazyLoad then skips the
        // call, and onResume tries again later.
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // Example: a pager page gets the hint true before onCreateView, so mRootView is null and
        // nothing happens. Its onResume then finds all conditions true and loads once.
        if (!mLazyLoaded && mRootView != null && isResumed() && getUserVisibleHint()) {
            mLazyLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // Registration is skipped when isRegisterEventBus is false, so unregistering is guarded
        // the same way.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Dismisses the dialog before the view is torn down, so it does not stay on screen.
        hideLoadingDialog();
        super.onDestroyView();
    }

    public View findViewById(int id) {
        // Returns null before onCreateView has inflated the view.
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        onClickDispatch(v);
    }

    public P getPresenter() {
        return mPresenter;
    }

    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvents(EventBusUtils.Events events) {
        doEvents(events);
    }

    public void doEvents(EventBusUtils.Events events) {
    }

    public void showToast(String msg, boolean isShort) {
        if (!TextUtils.isEmpty(msg) && mContext != null) {
            Toast.makeText(mContext, msg, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        }
    }

    public void showLoadingDialog() {
        // A detached fragment has no activity to show a dialog in, so the call does nothing.
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(getActivity(), R.style.DialogTheme_NoTitle);
            mLoadingDialog.setContentView(R.layout.view_loading);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
