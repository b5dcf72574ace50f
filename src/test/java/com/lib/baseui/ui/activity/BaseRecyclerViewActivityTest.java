package com.lib.baseui.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Paging through BaseRecyclerViewActivity and AbsListPresenter: 25 rows in pages of 10. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseRecyclerViewActivityTest {

    public static class PagePresenter extends AbsListPresenter {
        final List<Integer> requested = new ArrayList<>();

        @Override
        public void loadData(boolean isLoadMore) {
            requested.add(page);
            List<String> rows = new ArrayList<>();
            for (int i = (page - 1) * 10; i < Math.min(page * 10, 25); i++) {
                rows.add("row " + i);
            }
            loadListsuccess(isLoadMore, rows);
        }
    }

    @Presenter(PagePresenter.class)
    public static class ListActivity extends BaseRecyclerViewActivity {
        private final int listId = View.generateViewId();

        @Override
        public int getRecyclerId() {
            return listId;
        }

        @Override
        public BaseRecyclerViewAdapter getAdapter() {
            return new BaseRecyclerViewAdapter<String>(this) {
                @Override
                public int getConvertViewRsId(int viewType) {
                    return android.R.layout.simple_list_item_1;
                }

                @Override
                public AbsViewHolder createViewHoler(View itemView, int viewType) {
                    return new AbsViewHolder<String>(itemView) {
                        @Override
                        public void bindData(String data, int position, Object... params) {
                            setText(android.R.id.text1, data);
                        }
                    };
                }
            };
        }

        @Override
        public int getContentViewRsId() {
            return 0;
        }

        @Override
        public void init() {
            XRecyclerView list = new XRecyclerView(this);
            list.setId(listId);
            mContainerLayout.addView(list);
        }

        @Override
        public void initView() {
        }

        @Override
        public void initListener() {
        }

        @Override
        public void setViewsValue() {
            setupAdapter();
            initData(true);
        }

        @Override
        public void onClickDispatch(View v) {
        }
    }

    @Test
    public void firstPageNextPageAndTheLastPage() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        PagePresenter presenter = (PagePresenter) activity.getPresenter();
        assertEquals(10, activity.mAdapter.getDataList().size());

        activity.onLoadMore();
        activity.onLoadMore();
        assertEquals(25, activity.mAdapter.getDataList().size());
        assertEquals("row 24", activity.mAdapter.getDataList().get(24));

        activity.onLoadMore();
        activity.onLoadMore();
        assertEquals(25, activity.mAdapter.getDataList().size());
        assertEquals("[1, 2, 3, 4, 4]", presenter.requested.toString());
    }

    @Test
    public void refreshStartsAgainFromTheFirstPage() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        activity.onLoadMore();

        activity.onRefresh();

        assertEquals(10, activity.mAdapter.getDataList().size());
        assertEquals("row 0", activity.mAdapter.getDataList().get(0));
        assertEquals("[1, 2, 1]", ((PagePresenter) activity.getPresenter()).requested.toString());
    }
}
