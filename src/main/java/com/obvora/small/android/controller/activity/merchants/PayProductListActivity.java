/*
 * Lets the user pick one pay-type product from a list fetched from the server and hands it back to
 * the screen that opened it. initView starts the fetch, then attaches an adapter over the same
 * list that the response callback appends to. Tapping a row returns the chosen PayProductBean with
 * result code 1 and closes the screen. The header back button and the hardware back key both close
 * it with RESULT_OK and an intent with no extras.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.model.beans.activities.PayProductBean;
import com.obvora.small.android.model.beans.activities.PayProductInfo;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.adapter.ProductRecycleViewAdapter;
import com.obvora.small.android.view.interfaces.RecycleViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择支付类产品
 */
public class PayProductListActivity extends BaseActivity implements
        RecycleViewItemClickListener {
    private RecyclerView payProductRecycleView;
    private ProductRecycleViewAdapter productRecycleViewAdapter;
    /**
     * Shared by the adapter and the request callback: the callback appends into this same list
     * object, and onItemClick reads from it by adapter position.
     */
    private List<PayProductBean> productBeanList = new ArrayList<>();

    /**
     * Takes no extras; the pick comes back to the caller through onActivityResult.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, PayProductListActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        setCenterText("支付类功能服务");
        isShowBack(true);
        payProductRecycleView = findViewById(R.id.pay_product_list);
        payProductRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The request starts before the adapter exists, and its callback calls
        // notifyDataSetChanged on that adapter, so the adapter must be assigned before the
        // response is handled.
        getPayProductList();
        productRecycleViewAdapter = new ProductRecycleViewAdapter(this, productBeanList);
        payProductRecycleView.setAdapter(productRecycleViewAdapter);
        productRecycleViewAdapter.setOnItemClickListener(this);
    }

    /**
     * 获取支付类产品列表
     */
    private void getPayProductList() {
        new RequestService(this).getPayProductList(new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                PayProductInfo payProductInfo = gson.fromJson(response, PayProductInfo.class);
                // Only success == 1 fills the list; any other value shows errorMsg and leaves the
                // list empty.
                if (payProductInfo.success == 1) {
                    if (payProductInfo != null && payProductInfo.value != null) {
                        // Items are appended, not replaced, so each call adds to what the list
                        // already holds.
                        productBeanList.addAll(payProductInfo.value);
                    }
                    productRecycleViewAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.makeText(payProductInfo.errorMsg);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // The receiver reads this back with getSerializableExtra("productInfo") and casts it to
        // PayProductBean.
        intent.putExtra("productInfo", productBeanList.get(position));
        // Result code 1 is the value PayProductManageActivity checks. RESULT_OK is -1 in Android,
        // so the back paths below never deliver a product.
        setResult(1, intent);
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.pay_product_list_activity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on the back key, but returns false for every key, the back key included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Same result as the hardware back key: RESULT_OK with no product.
            case R.id.main_header_iv_back:
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
