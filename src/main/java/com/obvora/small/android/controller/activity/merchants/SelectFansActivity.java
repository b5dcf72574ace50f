/*
 * Searches members by a typed condition: the keyboard's editor action triggers a request, and the
 * returned fans list replaces the list adapter's data. Emoji are filtered from the search box, and
 * empty input, failures and empty results each end in a toast.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.model.beans.activities.FansInfo;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.adapter.FansListAdapter;
import com.obvora.small.android.view.ui.EmojiEditText;

import okhttp3.Call;

/**
 * 搜索会员：按手机号或昵称查询会员列表
 */
public class SelectFansActivity extends BaseActivity {
    private EditText searchET;
    private FansListAdapter fansListAdapter;

    @Override
    protected int getContentView() {
        return R.layout.select_fans_activity;
    }

    @Override
    protected void initView() {
        setCenterText("搜索会员");
        isShowBack(true);
        searchET = (EditText) findViewById(R.id.select_fans_search);
        EmojiEditText.addEmojiFilter(searchET);
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action, whatever its id, starts a search, and returning true keeps
                // the keyboard from handling it further.
                search();
                return true;
            }
        });
        fansListAdapter = new FansListAdapter(this);
        ((ListView) findViewById(R.id.select_fans_list)).setAdapter(fansListAdapter);
    }

    private void search() {
        String condition = searchET.getText().toString().trim();
        // Whitespace-only input trims to empty and is rejected before any request.
        if (TextUtils.isEmpty(condition)) {
            ToastUtils.makeText("请输入搜索内容");
            return;
        }
        new RequestService(this).getFansListApi(condition, new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String errorMsg) {
                ToastUtils.makeText(errorMsg);
            }

            @Override
            public void requestSuccess(Call call, String returnData) {
                FansInfo result = new Gson().fromJson(returnData, FansInfo.class);
                if (result.success == 1 && result.value != null) {
                    // The adapter gets the list as returned, even when it is null or empty, before
                    // the no-match toast below.
                    fansListAdapter.setDatas(result.value.fansList);
                    if (result.value.fansList == null || result.value.fansList.isEmpty()) {
                        ToastUtils.makeText("没有找到相关会员");
                    }
                } else {
                    // A success other than 1 or a missing value shows the server's error message
                    // and leaves the current list unchanged.
                    ToastUtils.makeText(result.errorMsg);
                }
            }
        });
    }
}
