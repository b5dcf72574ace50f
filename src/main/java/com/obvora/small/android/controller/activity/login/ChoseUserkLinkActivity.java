/*
 * Lets the user search for a branch of the bank named in the "bankName" extra and hand the chosen
 * branch back to the calling screen. Typing only toggles the clear icon. Tapping the search label
 * sends the bank name and the trimmed keyword to the server and loads the returned rows into the
 * list adapter. Tapping a row marks it with the choice image, puts its key and name in a result
 * intent with code 11, and closes the screen. The back key and the header back button close the
 * screen with RESULT_OK and no extras.
 */
package com.obvora.small.android.controller.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.model.beans.login.BankLinkItem;
import com.obvora.small.android.model.beans.login.RecordList;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.adapter.ChoseBankLinkListAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ChoseUserkLinkActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    private ImageView iv_search_clear;
    private TextView tv_search_bank_line;
    private EditText et_search;
    private ChoseBankLinkListAdapter choseBankLinkListAdapter;
    private String bankName;
    /**
     * Replaced by each successful search and indexed by list position in onItemClick, so it has to
     * stay in step with the rows the adapter shows.
     */
    private List<BankLinkItem> bankItemList = new ArrayList<>();
    /**
     * -2 marks that no row has been clicked yet.
     */
    private int originalPosition = -2;//记录上一次点击的item position
    private View originalView = null; //记录上一次点击的item view


    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("搜索");
        listView = (ListView) findViewById(R.id.bank_link_name_list);
        iv_search_clear = (ImageView) findViewById(R.id.iv_search_clear);
        tv_search_bank_line = (TextView) findViewById(R.id.tv_search_bank_line);
        et_search = (EditText) findViewById(R.id.et_search);

        choseBankLinkListAdapter = new ChoseBankLinkListAdapter(this);
        listView.setAdapter(choseBankLinkListAdapter);

        // Sent unchanged with every search. If the extra is absent, getStringExtra returns null
        // and that null is what gets sent.
        bankName = getIntent().getStringExtra("bankName");
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    iv_search_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_search_clear.setVisibility(View.GONE);
                }
            }
        });
        listView.setOnItemClickListener(this);
        // Both views use the activity's onClick, which tells them apart by view id.
        tv_search_bank_line.setOnClickListener(this);
        iv_search_clear.setOnClickListener(this);
    }

    //获取银行列表
    public void getBankList(String bankName, String branchKeyword) {
        new RequestService(this).getBankLinkListApi(bankName, branchKeyword, new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                RecordList recordList = gson.fromJson(response, RecordList.class);
                // success == 1 means matches were found. count is the server's total, which can be
                // larger than the rows returned. For example, with count 25 and 10 rows, the toast
                // reads 25 found with the first 10 shown.
                if (recordList.success == 1) {
                    bankItemList = recordList.value.recordList;
                    int count = recordList.value.count;
                    choseBankLinkListAdapter.setDatas(bankItemList);
                    if (count > 10) {
                        ToastUtils.makeText("共检索出" + count + "条支行信息，以上仅显示前" + bankItemList.size() + "条，如果没有您需要的信息，请输入更详细的支行名称重新搜索");
                    }
                } else {
                    ToastUtils.makeText("没有匹配到相关支行，请重新输入");
                }
            }
        });
    }


    @Override
    protected int getContentView() {
        return R.layout.chose_bank_link_activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ImageView imageView = (ImageView) view.findViewById(R.id.chose_img);

        // Only a click on a different row resets the earlier row. It rebinds the stored view
        // through getView, clears its activated state and sets its image back to white. Clicking
        // the same row twice skips this step.
        if (originalPosition != -2 && (originalPosition != position)) {
            listView.getAdapter().getView(originalPosition, originalView, parent).setActivated(false);
            ((ImageView) listView.getAdapter().getView(originalPosition, originalView, parent).findViewById(R.id.chose_img)).setImageResource(R.color.white);
        }
        imageView.setImageResource(R.drawable.choice);
        listView.getAdapter().getView(position, view, parent).setActivated(true);
        originalPosition = position;
        originalView = view;

        Intent intent = new Intent();
        // Concatenating with "" sends bank_key as a string extra, whatever its field type.
        intent.putExtra("bankLinkCode", "" + bankItemList.get(position).bank_key);
        intent.putExtra("bankLinkName", bankItemList.get(position).bank_name);
        // Result code 11 carries a selection. Both back paths use RESULT_OK with an empty intent,
        // so the caller can tell the cases apart by the code.
        setResult(11, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_header_iv_back:
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_search_bank_line:
                // The keyword is trimmed, and an empty keyword is still sent.
                getBankList(bankName, et_search.getText().toString().trim());
                break;
            case R.id.iv_search_clear:
                // setText("") also fires the watcher, which hides the icon as well.
                et_search.setText("");
                iv_search_clear.setVisibility(View.GONE);
                break;
        }
    }
}
