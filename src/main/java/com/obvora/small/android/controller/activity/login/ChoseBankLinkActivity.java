/*
 * Lets the user search a bank's branches and hand one back to the calling screen. The bank name
 * arrives as the "bankName" extra and is read once in initView. Each tap on the search text sends
 * that name with the trimmed keyword through getBankList, and its reply replaces both bankItemList
 * and the adapter's rows. A row tap reads the same list by position, marks the row, returns its
 * key and name under result code 11 and finishes. The back key and the header back return
 * RESULT_OK with no extras.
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

/**
 * 支行选择界面
 */
public class ChoseBankLinkActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    private ChoseBankLinkListAdapter choseBankLinkListAdapter;

    private EditText et_search;
    private String bankName;
    private ImageView iv_search_clear;
    private TextView tv_search_bank_line;

    /**
     * Holds the rows last shown. onItemClick indexes it by the tapped position, and that matches
     * the adapter because requestSuccess gives both the same list.
     */
    private List<BankLinkItem> bankItemList = new ArrayList<>();
    /**
     * -2 marks that no row has been picked yet, so the first tap skips clearing an earlier row.
     */
    private int originalPosition = -2;
    private View originalView = null;

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("选择银行支行");
        listView = (ListView) findViewById(R.id.bank_link_name_list);
        iv_search_clear = (ImageView) findViewById(R.id.iv_search_clear);
        tv_search_bank_line = (TextView) findViewById(R.id.tv_search_bank_line);
        et_search = (EditText) findViewById(R.id.et_search);

        choseBankLinkListAdapter = new ChoseBankLinkListAdapter(this);
        listView.setAdapter(choseBankLinkListAdapter);

        // Null when the caller passes no "bankName". The value is sent unchanged with every
        // search.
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
                // Shows the clear icon whenever the field holds text and hides it once the field
                // is empty, including after the clear icon sets the text to "".
                if (!TextUtils.isEmpty(s)) {
                    iv_search_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_search_clear.setVisibility(View.GONE);
                }
            }
        });

        listView.setOnItemClickListener(this);
        tv_search_bank_line.setOnClickListener(this);
        iv_search_clear.setOnClickListener(this);
    }

    //获取银行全部支行信息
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
                if (recordList.success == 1) {
                    bankItemList = recordList.value.recordList;
                    int count = recordList.value.count;
                    choseBankLinkListAdapter.setDatas(bankItemList);
                    // The toast appears only when the total is above 10. For example, count 25
                    // with 10 rows returned reports 25 found and 10 shown, while a count of 8
                    // shows no toast.
                    if (count > 10) {
                        ToastUtils.makeText("共检索出" + count + "条支行信息" + "，以上仅显示前" + bankItemList.size() + "条，如果没有您需要的信息，请输入更详细的支行名称重新搜索");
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

        // Before the new row is marked, the adapter rebinds the previous row into its remembered
        // view so that row can be deactivated and its check icon reset to white. Tapping the same
        // row again skips this.
        if (originalPosition != -2 && originalPosition != position) {
            listView.getAdapter().getView(originalPosition, originalView, parent).setActivated(false);
            ((ImageView) listView.getAdapter().getView(originalPosition, originalView, parent).findViewById(R.id.chose_img)).setImageResource(R.color.white);
        }

        imageView.setImageResource(R.drawable.choice);
        listView.getAdapter().getView(position, view, parent).setActivated(true);
        originalPosition = position;
        originalView = view;

        Intent intent = new Intent();
        // Concatenating with "" turns bank_key into its string form for the extra.
        intent.putExtra("bankLinkCode", "" + bankItemList.get(position).bank_key);
        intent.putExtra("bankLinkName", bankItemList.get(position).bank_name);

        // Code 11 with extras marks a real pick. The back paths use RESULT_OK with an empty
        // intent, so the caller can tell the two apart by the code.
        setResult(11, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
        // Returns false for every key, so no key press is reported as handled here, including back
        // after it finishes the screen.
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
            case R.id.iv_search_clear:
                et_search.setText("");
                iv_search_clear.setVisibility(View.GONE);
                break;
            case R.id.tv_search_bank_line:
                // The keyword is trimmed, so "  Xinhua  " is sent as "Xinhua" and a blank field
                // sends "".
                getBankList(bankName, et_search.getText().toString().trim());
                break;
        }
    }
}
