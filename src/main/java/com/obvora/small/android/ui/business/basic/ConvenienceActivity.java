/*
 * Lets the user pick convenience facilities from a list supplied by the presenter. init requests
 * the list, and setViewsValue reads the already chosen ids from the intent. When the list arrives,
 * each item's check flag is reset against those ids before the adapter shows it, so the callback
 * needs both ids and the adapter from initRecyclerView in place. Confirm returns the adapter's
 * selected ids and names as result extras and finishes only when at least one is selected; back
 * finishes without setting a result.
 */
package com.obvora.small.android.ui.business.basic;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.denong.doluck.widget.divider.RecycleViewDivider;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.business.ConvenienceBean;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.business.basic.logic.ConveniencePresenter;
import com.obvora.small.android.ui.business.basic.logic.IConvenienceContact;
import com.lib.baseui.ui.mvp.Presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 便利设施
 */
@Presenter(ConveniencePresenter.class)
public class ConvenienceActivity extends BaseLuckActivity<IConvenienceContact.IConveniencePresenter> implements IConvenienceContact.IConvenienceView {

    private AdapterConvenienceList adapterConvenienceList;

    @BindView(R.id.activity_convenience_list_recycler_view)
    RecyclerView recyclerView;

    /**
     * Comma-separated ids passed by the caller, e.g. "2,5"; null or empty means nothing starts
     * checked.
     */
    String ids;


    @Override
    public void init() {
        // The list comes back in requestConvenienceCallback.
        getPresenter().requestConvenienceList();
    }

    @Override
    public void initView() {
        initRecyclerView();
    }

    @Override
    public void setViewsValue() {
        ids = getIntent().getStringExtra("ids");
        setupNavigationView(R.layout.view_convenience_list_title, true)
                .initBaseNavigation(this)
                .setOnClickListener(R.id.view_convenience_list_title_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter builds the selected ids and names strings; an empty id
                        // string is treated as nothing chosen.
                        String selectIds = adapterConvenienceList.getSelectIds();
                        String selectNames = adapterConvenienceList.getSelectNames();
                        if (TextUtils.isEmpty(selectIds)) {
                            showToast("请选择便利设施", true);
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("ids", selectIds);
                        intent.putExtra("names", selectNames);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .setOnClickListener(R.id.view_convenience_list_title_back_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL));
        adapterConvenienceList = new AdapterConvenienceList(this);
        recyclerView.setAdapter(adapterConvenienceList);
    }


    @Override
    public int getContentViewRsId() {
        return R.layout.activity_convenience_list;
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void requestConvenienceCallback(List<ConvenienceBean> beans) {
        // Items are marked against ids before display, so reopening the screen shows the caller's
        // earlier choice.
        List<ConvenienceBean> temp = resetCheck(beans);
        if (temp == null)
            temp = beans;
        adapterConvenienceList.setConvenienceBeans(temp);
    }

    private List<ConvenienceBean> resetCheck(List<ConvenienceBean> items) {
        List<ConvenienceBean> temp = new ArrayList<>();
        for (ConvenienceBean item : items
                ) {
            // Each item is cleared first, so any incoming check flag is replaced by the ids match:
            // with ids "2,5", item 5 gets 1 and item 3 gets 0.
            item.setIs_check(0);
            if (isCheck(String.valueOf(item.getId())))
                item.setIs_check(1);
            temp.add(item);
        }
        return temp;
    }

    private boolean isCheck(String id) {
        if (TextUtils.isEmpty(ids))
            return false;
        // Tokens are compared by exact string equality, so with ids "2, 5" the token " 5" does not
        // match id 5.
        String[] temp = ids.split(",");
        if (temp == null || temp.length == 0)
            return false;
        for (String it : temp
                ) {
            if (it.equals(id))
                return true;
        }
        return false;
    }
}
