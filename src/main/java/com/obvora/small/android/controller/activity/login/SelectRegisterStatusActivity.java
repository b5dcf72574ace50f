/*
 * Lets the user pick a merchant type from a fixed three-item list and returns it to the caller
 * with result code 8. setData fills the list through SelectRangeAdapter. Tapping a row sends back
 * the label as "status" and its index as text in "isds", then closes. The header's right-text
 * action returns the stored status and isds instead, or shows a prompt when isds is empty.
 */
package com.obvora.small.android.controller.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.redpacket.adapter.SelectRangeAdapter;
import com.obvora.small.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectRegisterStatusActivity extends BaseActivity {
    ListView listView;
    /**
     * Row order matters: positions 0, 1 and 2 are returned as "isds" values "0", "1" and "2".
     */
    String[] listdata = {"线上电商", "线下实体商户", "以上都是"};
    String isds = "";
    String status = "";

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("选择商户类型");

        listView = (ListView) findViewById(R.id.lv_select_range);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the tick on the tapped row before the screen closes; status takes that
                // row's label.
                view.findViewById(R.id.iv_select_range).setVisibility(View.VISIBLE);
                status = "" + listdata[position];
                Intent intent = new Intent();
                intent.putExtra("status", status);
                intent.putExtra("isds", position+"");
                setResult(8, intent);
                finish();
            }
        });

        setData();
    }

    @Override
    public void onRightTxtClick(View view) {
        super.onRightTxtClick(view);
        // An empty isds shows a prompt to choose a type instead of returning a result.
        if (TextUtils.isEmpty(isds)) {
            ToastUtils.makeText("请选择商户类型");
        } else {
            Intent intent = new Intent();
            intent.putExtra("status", status);
            intent.putExtra("isds", isds);
            setResult(8, intent);
            finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.a_select_range;
    }

    public void setData() {
        // The array is copied into a modifiable ArrayList before it is given to the adapter.
        List<String> list = new ArrayList<>(Arrays.asList(listdata));
        SelectRangeAdapter selectRangeAdapter = new SelectRangeAdapter(this, list);
        listView.setAdapter(selectRangeAdapter);
    }
}
