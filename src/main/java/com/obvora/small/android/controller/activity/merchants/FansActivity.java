/*
 * Lists the merchant's members. initView attaches an empty FansListAdapter and requests the list
 * once, and the callback fills the total count and the adapter rows. The search text opens
 * SelectFansActivity. Both the header back view and the hardware back key set result code 10001
 * with an empty intent before finishing, so a caller that started this screen for a result can
 * tell it returned.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.model.beans.activities.FansInfo;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.adapter.FansListAdapter;

import okhttp3.Call;

/**
 * 我的会员
 */
public class FansActivity extends BaseActivity {

    private ListView fansListView;
    private TextView fansTotalNum;
    private FansListAdapter fansListAdapter;
    private TextView ll_sousuo;
    private RelativeLayout main_header_iv_back;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, FansActivity.class);
        return intent;
    }

    @Override
    protected int getContentView() {
        return R.layout.fans_activity;
    }

    @Override
    protected void initView() {
        setCenterText("我的会员");
        isShowBack(true);

        ll_sousuo = (TextView) findViewById(R.id.ll_sousuo);  //搜索
        ll_sousuo.setOnClickListener(this);

        fansTotalNum = (TextView) findViewById(R.id.fans_total_num);
        fansListView = (ListView) findViewById(R.id.fans_manage_list);
        fansListAdapter = new FansListAdapter(this);
        fansListView.setAdapter(fansListAdapter);
        main_header_iv_back = (RelativeLayout) findViewById(R.id.main_header_iv_back);
        // This replaces the header back handling so the 10001 result code is set before the screen
        // closes.
        main_header_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent();
                setResult(10001, i);
                finish();

            }
        });

        // Fetched only on creation, not on resume, so the list is not refreshed after coming back
        // from search.
        getFansList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_sousuo: // 搜索
                Intent intent = new Intent(this, SelectFansActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void getFansList() {
        // 查询我的粉丝列表
        new RequestService(this).getFansListApi(new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String errorMsg) {
                // do nothing
            }

            @Override
            public void requestSuccess(Call call, String returnData) {
                Gson gson = new Gson();
                FansInfo result = gson.fromJson(returnData, FansInfo.class);
                // The count and the list are applied separately, each only when present; an empty
                // list leaves the adapter's current rows unchanged.
                if (result.success == 1 && result.value != null) {
                    if (result.value.fansNum != null) {
                        fansTotalNum.setText(result.value.fansNum);
                    }
                    if (result.value.fansList != null && result.value.fansList.size() > 0) {
                        fansListAdapter.setDatas(result.value.fansList);
                    }
                } else {
                    ToastUtils.makeText(result.errorMsg);
                }
            }
        });
    }
    //返回键时带回结果码
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The hardware back key sets the same 10001 result as the header back view before
            // finishing.
            case KeyEvent.KEYCODE_BACK:
                Intent i = new Intent();
                setResult(10001, i);
                finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
