/*
 * Sets up a payee list fragment that uses the common payee list layout, with a vertical list and
 * dividers, but loads no data. Only setViewsValue does work, building the recycler; the other
 * lifecycle hooks are empty. Its adapter never receives payees, so the list shows zero rows.
 */
package com.obvora.small.android.ui.main.center.payee.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.denong.doluck.widget.divider.RecycleViewDivider;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.base.BaseLuckFragment;

public class PayeeAllFragment extends BaseLuckFragment {
    RecyclerView recyclerView;
    PayeeManagerAdapter adapter;

    public static PayeeAllFragment newInstance() {

        // The bundle carries no values.
        Bundle args = new Bundle();

        PayeeAllFragment fragment = new PayeeAllFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_payee_list_common;
    }

    @Override
    public void init() {

    }

    @Override
    public void setViewsValue() {
        initRecycler();
    }

    private void initRecycler() {
        // findViewById only finds the recycler once the content view is inflated.
        recyclerView = (RecyclerView) findViewById(R.id.fragment_payee_list_recycler);
        adapter = new PayeeManagerAdapter(getContext());

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The layout manager keeps its default vertical orientation; HORIZONTAL is only the
        // argument given to the divider.
        RecycleViewDivider divider = new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(divider);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClickDispatch(View v) {

    }




}
