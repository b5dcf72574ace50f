/*
 * Shows the shop's feature recommendations in a list and opens AddShopRecommendActivity to add or
 * edit them. The list is fetched again on every onResume, and each successful fetch builds a new
 * adapter. Adding uses flags 1 and is refused for non-bosses or when index has reached 9. A boss
 * who taps an item opens the same editor with flags 0 and the item under "re". The index field
 * connects the two parts: the server response sets it and the add handlers read it.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.merchants.adapter.ShopRecommendGAdapter;
import com.obvora.small.android.model.beans.RecommendBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;

import okhttp3.Call;

/**
 * 特色推荐
 */

public class ShopRecommendActivity extends BaseActivity {

    LinearLayout ltn;
    ShopRecommendGAdapter shopRecommendGAdapter;
    Button btn;
    ListView gv_recommend;
    /**
     * This is the item count from the last query that returned items, and it caps additions at 9.
     * A later empty query resets it to 0; a failed query does not reset it.
     */
    int index;
    TextView tv_no_data;


    @Override
    protected int getContentView() {
        return R.layout.a_shop_recommend;
    }

    @Override
    protected void initView() {
        isShowBack(true);
        setCenterText("特色展示");
        ltn = (LinearLayout) findViewById(R.id.ll_s_recommend);
        btn = (Button) findViewById(R.id.btn_s_recommend);
        tv_no_data= (TextView) findViewById(R.id.tv_no_data);
        btn.setOnClickListener(this);
        ltn.setOnClickListener(this);
        gv_recommend = (ListView) findViewById(R.id.gv_recommend);
        // The tapped item is read back from the adapter behind the list, so it always matches the
        // data of the latest successful fetch.
        gv_recommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps from non-bosses are ignored with no message; only the add controls show a
                // toast.
                if (BaseApplication.isBoss) {
                    ShopRecommendGAdapter gridviewAdapter = (ShopRecommendGAdapter) adapterView.getAdapter();
                    RecommendBean.ValueBean recommendBean = (RecommendBean.ValueBean) gridviewAdapter.getItem(i);
                    Intent intent = new Intent();
                    intent.setFlags(0);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("re", recommendBean);
                    intent.putExtras(bundle);
                    intent.setClass(ShopRecommendActivity.this, AddShopRecommendActivity.class);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here means the list also reloads after the user comes back from the editor.
        queryRecommendedBusinessesList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            // The button and the layout below are handled the same way: the boss check comes
            // first, then the cap. For example, with 9 items loaded the toast appears and no
            // editor opens.
            case R.id.btn_s_recommend:
                if (BaseApplication.isBoss) {
                    if (index >= 9) {
                        ToastUtils.makeText("特色推荐最多上传9张");
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, AddShopRecommendActivity.class);
                        intent.setFlags(1);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.makeText("店员没有添加权限");
                }
                break;
            case R.id.ll_s_recommend:
                if (BaseApplication.isBoss) {
                    if (index >= 9) {
                        ToastUtils.makeText("特色推荐最多上传9张");
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, AddShopRecommendActivity.class);
                        intent.setFlags(1);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.makeText("店员没有添加权限");
                }
                break;
        }
    }

    // 请求查询特色推荐

    public void queryRecommendedBusinessesList() {

        new RequestService(this).QueryRecommendedBusinesses(new ResultCallback() {
            @Override
            public void requestFailure(Call call, String error) {
                // On failure the error text is shown and the list is swapped for the empty-state
                // text. The hidden list keeps its old adapter.
                ToastUtils.makeText(error);
                tv_no_data.setVisibility(View.VISIBLE);
                gv_recommend.setVisibility(View.GONE);
            }

            @Override
            public void requestSuccess(Call call, String info) {
                Gson gson = new Gson();
                // The whole response is parsed as RecommendBean. isSuccess() returns an int, and 1
                // marks success.
                RecommendBean recommendBean = gson.fromJson(info, RecommendBean.class);
                if (recommendBean.isSuccess() == 1) {
                    if(recommendBean.getValue().size()>0){
                        gv_recommend.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                        // The item count is stored so the add handlers can apply the nine-item cap
                        // without another request.
                        index=recommendBean.getValue().size();
                        shopRecommendGAdapter = new ShopRecommendGAdapter(ShopRecommendActivity.this, recommendBean.getValue());
                        gv_recommend.setAdapter(shopRecommendGAdapter);
                    }else{
                        index=0;
                        gv_recommend.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A success flag other than 1 shows the empty view with no toast and leaves
                    // index unchanged.
                    gv_recommend.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.VISIBLE);

                }
            }
        });
    }
}
