/*
 * Lets the user pick a business circle inside an area and returns it to the caller. The area id
 * arrives as the "circleId" extra, which newIntent sets. initView falls back to the field's
 * default when that extra is empty, and getCircleName then fills nameLists and the adapter from
 * the reply. A row tap marks the row, returns its id, area id and name under result code 3 and
 * finishes, while back finishes without setting a result.
 */
package com.obvora.small.android.controller.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.model.beans.activities.BusinessCircleBeanInfo;
import com.obvora.small.android.model.beans.login.CircleItemBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;
import com.obvora.small.android.view.adapter.ChoseListAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择所属商圈界面
 */
public class ChoseMerchantCircleActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView listView;
    private ChoseListAdapter choseListAdapter;
    private List<CircleItemBean> nameLists = new ArrayList<CircleItemBean>();

    /**
     * -2 means no row has been picked yet, so the first tap clears nothing.
     */
    private int originalPosition = -2;
    private View originalView = null;
    private static Intent intent;
    /**
     * Default area id, kept when the incoming extra is empty.
     */
    private String circleId = "130702";

    /**
     * Puts the area id into the "circleId" extra that initView reads. The intent is also stored in
     * the static field.
     */
    public static Intent newIntent(Context context, String circleId) {
        intent = new Intent(context, ChoseMerchantCircleActivity.class);
        intent.putExtra("circleId", circleId);//获取其他页面传过来的区域id，获取该区域下商圈
        return intent;
    }

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("选择所属商圈");
        Intent intent = getIntent();
        listView = (ListView) findViewById(R.id.merchant_circle_list);
        choseListAdapter = new ChoseListAdapter(ChoseMerchantCircleActivity.this);
        listView.setAdapter(choseListAdapter);
        // If StringUtil.isEmpty reports the extra as empty, the default stays. Otherwise the
        // passed id replaces it before the request.
        if (!StringUtil.isEmpty(intent.getStringExtra("circleId"))) {
            circleId = getIntent().getStringExtra("circleId");
        }
        getCircleName(circleId);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.chose_merchant_circle_activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageView imageView = (ImageView) view.findViewById(R.id.chose_img);

        // Before the new row is marked, the previous one is rebound through the adapter with its
        // remembered view, deactivated, and its check icon set to white. Repeated taps on the same
        // row skip this.
        if (originalPosition != -2 && originalPosition != position) {
            listView.getAdapter().getView(originalPosition, originalView, parent).setActivated(false);
            ((ImageView) listView.getAdapter().getView(originalPosition, originalView, parent).findViewById(R.id.chose_img)).setImageResource(R.color.white);
        }

        imageView.setImageResource(R.drawable.choice);
        listView.getAdapter().getView(position, view, parent).setActivated(true);
        originalPosition = position;
        originalView = view;
        Intent intent = new Intent();

        // Both ids are turned into strings with "" +. id goes out as "bId" and areaid as
        // "businessDistrictId".
        intent.putExtra("bId", "" + nameLists.get(position).id);
        intent.putExtra("businessDistrictId", "" + nameLists.get(position).areaid);
        intent.putExtra("businessDistrictName", nameLists.get(position).name);
        // Code 3 marks a pick. The back paths call finish without setResult, so the caller gets
        // Android's default RESULT_CANCELED.
        setResult(3, intent);
        finish();
    }


    private void getCircleName(String circleId) {
        new RequestService(this).getBusinessCircleDataApi(circleId, new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                BusinessCircleBeanInfo businessCircleBeanInfo = gson.fromJson(response, BusinessCircleBeanInfo.class);
                // Only success 1 with a non-empty value fills the list. Otherwise errorMsg, when a
                // body was parsed, is shown and nameLists stays as it was, empty on the first load.
                if (businessCircleBeanInfo != null && businessCircleBeanInfo.success == 1 && businessCircleBeanInfo.value != null && !businessCircleBeanInfo.value.isEmpty()) {
                    nameLists = businessCircleBeanInfo.value;
                    if (null != choseListAdapter) {
                        choseListAdapter.setDatas(nameLists);
                    }
                } else if (businessCircleBeanInfo != null) {
                    ToastUtils.makeText(businessCircleBeanInfo.errorMsg);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Returns false for every key, so no key press is reported as handled here.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_header_iv_back:
                finish();
                break;
        }
    }
}
