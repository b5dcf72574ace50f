/*
 * Shows a fixed list of distances and hands the chosen one back to the calling screen as a bare
 * number string, then closes. The click listener is registered before setData fills the list, and
 * each row's position indexes straight into listdata.
 */
package com.obvora.small.android.controller.activity.redpacket;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.redpacket.adapter.SelectRangeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
* 选择覆盖范围
* */
public class SelectRangeActivity extends BaseActivity {
    ListView listView;
    /**
     * Adapter rows are built from this array in the same order, so a clicked position maps to the
     * same entry here; every entry ends in "km", which is stripped on selection.
     */
    String[] listdata = new String[]{"3km", "5km", "10km", "20km"
            , "50km", "100km", "200km", "500km", "1000km"};

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("覆盖范围");

        listView = (ListView) findViewById(R.id.lv_select_range);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the tapped row's check icon just before the screen finishes.
                view.findViewById(R.id.iv_select_range).setVisibility(View.VISIBLE);
                Intent intent = new Intent();
                // For example, position 2 gives "10km", which becomes "10".
                String range = listdata[position].toString().replace("km", "");
                intent.putExtra("range", range);
                intent.setClass(SelectRangeActivity.this, CreationRuleActivity.class);
                // The caller receives the range under result code 7, not RESULT_OK, so it must
                // test for 7.
                setResult(7, intent);
                finish();
            }
        });
        // Must run after listView is assigned above, since setData calls setAdapter on it.
        setData();
    }

    @Override
    protected int getContentView() {
        return R.layout.a_select_range;
    }


    public void setData() {
        // Copies the array into a separate ArrayList so the adapter holds its own resizable list.
        List<String> list = new ArrayList<String>(Arrays.asList(listdata));
        SelectRangeAdapter selectRangeAdapter = new SelectRangeAdapter(this, list);
        listView.setAdapter(selectRangeAdapter);
    }
}
