/*
 * Shows a read-only preview of a merchant introduction. The text comes from the
 * "merchantIntroduction" extra. The pictures come from a JSON string in
 * "merchantIntroductionPictures", and PageShowData turns it into a vertical list of up to five
 * picture entries.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.merchants.adapter.ReadingIntroducedGridviewAdapter;
import com.obvora.small.android.controller.activity.merchants.adapter.ShopRVIntroduceAdapter;
import com.obvora.small.android.util.crammer.StringUtil;

import java.util.ArrayList;
import java.util.List;

/*
* 预读
* */
public class ReadIntroducedActivity extends BaseActivity {
    ScrollView sv_view;
    TextView tv_read;
    ShopRVIntroduceAdapter shopRVIntroduceAdapter;
    ReadingIntroducedGridviewAdapter reAdapter;
    RecyclerView listV;
    /**
     * Holds the raw extra as passed. A missing extra leaves it null, and the text view is set from
     * it as is.
     */
    String merchantIntroduction = "";

    @Override
    protected void initView() {
        isShowBack(true);
        setCenterText(getResources().getString(R.string.tv_title_26));
        tv_read = (TextView) findViewById(R.id.tv_reading);
        listV = (RecyclerView) findViewById(R.id.lv_reading);
        merchantIntroduction = getIntent().getStringExtra("merchantIntroduction");
        tv_read.setText(merchantIntroduction);
        PageShowData(getIntent().getStringExtra("merchantIntroductionPictures"));
    }

    @Override
    protected int getContentView() {
        return R.layout.a_reading_introduced;
    }

    private List<String> picStringList = new ArrayList<>();

    /**
     * Parses the JSON with fastjson and takes image1 to image5 in that order, skipping empty ones.
     * For example, with only image1 and image3 filled, the list holds two entries, image1 then
     * image3.
     */
    public void PageShowData(String mers) {
        // An empty or null string sets neither a layout manager nor an adapter, so the list stays
        // blank.
        if (!StringUtil.isEmpty(mers)) {
            JSONObject jsonObject2 = JSONObject.parseObject(mers);
            // Cleared before filling, so calling this again does not duplicate pictures.
            picStringList.clear();
            if (!StringUtil.isEmpty(jsonObject2.getString("image1"))) {
                picStringList.add(jsonObject2.getString("image1"));
            }
            if (!StringUtil.isEmpty(jsonObject2.getString("image2"))) {
                picStringList.add(jsonObject2.getString("image2"));
            }
            if (!StringUtil.isEmpty(jsonObject2.getString("image3"))) {
                picStringList.add(jsonObject2.getString("image3"));
            }
            if (!StringUtil.isEmpty(jsonObject2.getString("image4"))) {
                picStringList.add(jsonObject2.getString("image4"));
            }
            if (!StringUtil.isEmpty(jsonObject2.getString("image5"))) {
                picStringList.add(jsonObject2.getString("image5"));
            }
            // Set only here, so the list has a layout manager only when picture data was passed.
            listV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            shopRVIntroduceAdapter = new ShopRVIntroduceAdapter(this, picStringList);
            listV.setAdapter(shopRVIntroduceAdapter);
        }
    }
}
