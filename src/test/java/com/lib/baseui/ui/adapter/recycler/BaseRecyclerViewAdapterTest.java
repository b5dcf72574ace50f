package com.lib.baseui.ui.adapter.recycler;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseRecyclerViewAdapterTest {

    private BaseRecyclerViewAdapter<String> adapter;
    private FrameLayout parent;

    @Before
    public void setUp() {
        parent = new FrameLayout(RuntimeEnvironment.getApplication());
        adapter = new BaseRecyclerViewAdapter<String>(RuntimeEnvironment.getApplication()) {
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

    private AbsViewHolder row(int position) {
        AbsViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void rowsShowTheirDataAndAClickReachesTheListener() {
        final List<String> clicks = new ArrayList<>();
        adapter.addData(Arrays.asList("a", "b"));
        adapter.addData("c");
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void click(String item, int position) {
                clicks.add(item + "@" + position);
            }
        });

        assertEquals(3, adapter.getItemCount());
        AbsViewHolder second = row(1);
        assertEquals("b", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());
        second.itemView.performClick();
        assertEquals(Arrays.asList("b@1"), clicks);
    }

    @Test
    public void theEmptyViewIsTheOnlyRowWhileThereIsNoData() {
        adapter.setRecyclerView(new XRecyclerView(RuntimeEnvironment.getApplication()))
                .setEmptyViewResId(android.R.layout.simple_list_item_1);
        adapter.getEmptyViewHolder().setText(android.R.id.text1, "暂无数据");

        assertEquals(1, adapter.getItemCount());
        assertEquals(adapter.getEmptyViewHolder(), row(0));

        adapter.addData("a");
        assertEquals(1, adapter.getItemCount());
        assertEquals("a", ((TextView) row(0).findViewById(android.R.id.text1)).getText().toString());
        adapter.clearData();
        assertEquals("暂无数据", ((TextView) row(0).findViewById(android.R.id.text1)).getText().toString());
    }
}
