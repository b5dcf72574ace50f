/*
 * Shows the bank list fetched from the server and returns the tapped bank to the caller.
 * getBankList fills bankItemList and the adapter. The item click highlights and checks the tapped
 * row, then returns its code and name and closes. The back key and the header back button close
 * with an empty result instead.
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
import com.obvora.small.android.model.beans.login.BankInfo;
import com.obvora.small.android.model.beans.login.BankItem;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.adapter.ChoseBankListAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ChoseBankActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    private ListView listView;
    private ChoseBankListAdapter choseBankListAdapter;

    private List<BankItem> bankItemList = new ArrayList<>();

    /**
     * -2 means no row has been picked yet; together with originalView it lets the next click clear
     * the previous row.
     */
    private int originalPosition = -2;
    private View originalView = null;

    public static Intent newIntent(Context context){
        Intent intent = new Intent(context,ChoseBankActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("选择银行");
        listView = (ListView) findViewById(R.id.bank_name_list);
        choseBankListAdapter = new ChoseBankListAdapter(this);
        listView.setAdapter(choseBankListAdapter);
        getBankList();
        listView.setOnItemClickListener(this);

    }
    /**
     * When success is 1, the list is taken from value.bankInfo and handed to the adapter that
     * initView already attached; any other success value shows errorMsg as a toast.
     */
    public void getBankList(){
        new RequestService(this).getBankListApi(new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                BankInfo bankInfo = gson.fromJson(response,BankInfo.class);
                if(bankInfo.success == 1){
                    bankItemList = bankInfo.value.bankInfo;
                    choseBankListAdapter.setDatas(bankItemList);
                }else{
                    ToastUtils.makeText(bankInfo.errorMsg);
                }
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.chose_bank_activity;
    }
    /**
     * Clears the activated state and check image of the previously picked row when a different row
     * is tapped, then marks the tapped row.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageView chose = (ImageView)view.findViewById(R.id.chose_img);
        if(originalPosition != -2){
            if(originalPosition != position){
                listView.getAdapter().getView(originalPosition, originalView, parent).setActivated(false);
                ImageView noChose = (ImageView) listView.getAdapter().getView(originalPosition, originalView, parent).findViewById(R.id.chose_img);
                noChose.setImageResource(R.color.white);
            }
        }
        chose.setImageResource(R.drawable.choice);
        listView.getAdapter().getView(position, view, parent).setActivated(true);
        originalPosition = position;
        originalView = view;
        Intent intent = new Intent();
        // bank_code is joined to an empty string, so it goes into the result as a string whatever
        // its field type.
        intent.putExtra("bankCode",""+bankItemList.get(position).bank_code);
        intent.putExtra("bankName",bankItemList.get(position).bank_name);
        // Result code 10 carries the pick; the back paths below use RESULT_OK with no extras.
        setResult(10,intent);
        finish();
    }
    /**
     * Every key returns false without calling the superclass; only the back key has an effect
     * here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
        return false;
    }

    /**
     * The header back button ends the screen exactly as the back key does.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.main_header_iv_back:
                Intent intent = new Intent();
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
