/*
 * Lets the merchant pick a settlement cycle from two rows and returns at once with result code
 * 100; the extra "isd0" is true for the first row (D+0) and false for the second (T+1).
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.redpacket.adapter.SelectRangeAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 选择结算周期：D+0 或 T+1，以结果码 100 和 "isd0" 返回
 */
public class SelectAccountingDateActivity extends BaseActivity {
    private final String[] listdata = {"D+0", "T+1"};

    @Override
    protected int getContentView() {
        return R.layout.a_select_range;
    }

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("结算周期");
        ListView listView = (ListView) findViewById(R.id.lv_select_range);
        // Copies into an ArrayList because Arrays.asList returns a fixed-size view of the array.
        listView.setAdapter(new SelectRangeAdapter(this, new ArrayList<>(Arrays.asList(listdata))));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the row's check mark just before the screen finishes.
                view.findViewById(R.id.iv_select_range).setVisibility(View.VISIBLE);
                Intent intent = new Intent();
                intent.putExtra("isd0", position == 0);
                // Code 100 rather than RESULT_OK; the caller must match it.
                setResult(100, intent);
                finish();
            }
        });
    }
}
