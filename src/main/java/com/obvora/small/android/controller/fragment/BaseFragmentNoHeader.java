/*
 * Base fragment that inflates its layout once through the subclass hooks inflateView and initData,
 * keeps that root view for reuse, and adds a fixed slide transition whenever it starts another
 * activity.
 */
package com.obvora.small.android.controller.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.util.LOG;

public abstract class BaseFragmentNoHeader extends Fragment implements View.OnClickListener {



    protected Dialog loadingDialog;
    protected View view;
    protected boolean fragmentRunning = true;
    protected boolean isVisible;


    /**
     * 填充页面布局
     *
     * @param inflater Layout填充器
     * @return 页面根视图
     */
    protected abstract View inflateView(LayoutInflater inflater);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first onCreateView inflates and runs initData, so initData runs once per
        // fragment instance even when the fragment's view is destroyed and recreated.
        if (view == null) {
            view = inflateView(inflater);
            initData();
        }
        // A reused view can still be attached to the previous container, and Android refuses to
        // add a view that already has a parent, so it is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // The unchecked cast means a wrong target type fails with ClassCastException at the
        // caller's assignment; it searches the cached view, which is null before the first
        // onCreateView.
        return (T) view.findViewById(id);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean isFragmentRunning() {
        // The flag alone is not enough; the fragment also counts as stopped once it is detached
        // from its activity.
        return fragmentRunning && (getActivity() != null);
    }

    public void setFragmentRunning(boolean fragmentRunning) {
        this.fragmentRunning = fragmentRunning;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The transition is applied right after launching, using the host activity, which must be
        // attached at this point.
        getActivity().overridePendingTransition(R.anim.trans_next_enter, R.anim.trans_pre_exit);
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        LOG.Info("xfeng", "startActivityForResult");
        getActivity().overridePendingTransition(R.anim.trans_next_enter, R.anim.trans_pre_exit);
    }
}
