package com.obvora.small.android.controller.activity.merchants;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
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
public class SelectFansActivity extends FragmentActivity {
    private EditText searchET;
    private FansListAdapter fansListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("‹  搜索会员");
        title.setPadding(pad, pad, pad, pad);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(title);
        searchET = new EditText(this);
        searchET.setHint("请输入会员手机号或昵称");
        searchET.setSingleLine();
        searchET.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        EmojiEditText.addEmojiFilter(searchET);
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                return true;
            }
        });
        root.addView(searchET);
        ListView listView = new ListView(this);
        fansListAdapter = new FansListAdapter(this);
        listView.setAdapter(fansListAdapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void search() {
        String condition = searchET.getText().toString().trim();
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
                    fansListAdapter.setDatas(result.value.fansList);
                    if (result.value.fansList == null || result.value.fansList.isEmpty()) {
                        ToastUtils.makeText("没有找到相关会员");
                    }
                } else {
                    ToastUtils.makeText(result.errorMsg);
                }
            }
        });
    }
}
