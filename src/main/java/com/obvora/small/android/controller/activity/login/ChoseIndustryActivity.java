/*
 * Builds a two-level industry picker and returns the chosen pair to the caller. initView loads the
 * first level once. Tapping a first-level row marks it, empties the second list, requests that
 * row's children by id, and saves its name and id in industryOne and first_id. Tapping a
 * second-level row combines those saved values with the child's id and name and returns them under
 * result code 1, so firstId and the name prefix are filled only after a first-level tap. The back
 * key and the header back return RESULT_OK with an empty intent.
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
import com.obvora.small.android.model.beans.login.IndustryBeanInfo;
import com.obvora.small.android.model.beans.login.IndustryBeanItem;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.adapter.ChoseFirstIndustryListAdapter;
import com.obvora.small.android.view.adapter.ChoseSecondIndustryListAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择所属行业界面
 */
public class ChoseIndustryActivity extends BaseActivity {
    private ListView listView1;
    private ListView listView2;

    private String industryOne;
    private String industryTwo;

    private ChoseFirstIndustryListAdapter choseFirstIndustryListAdapter;
    private ChoseSecondIndustryListAdapter choseSecondIndustryListAdapter;
    /**
     * Each list is replaced whole by a successful reply. The click handlers index it by the tapped
     * position, which matches the rows the adapter was last given.
     */
    private List<IndustryBeanItem> firstIndustryBeanItems = new ArrayList<IndustryBeanItem>();
    private List<IndustryBeanItem> secondIndustryBeanItems = new ArrayList<IndustryBeanItem>();

    /**
     * -2 means nothing has been picked yet in that list. originalPosition2 is reset to -2 whenever
     * a new first-level row is tapped.
     */
    private int originalPosition1 = -2;
    private int originalPosition2 = -2;
    private View originalView1 = null;
    private View originalView2 = null;
    /**
     * Empty until a first-level row is tapped, and sent back as "firstId".
     */
    String first_id = "";

    /**
     * Returns an explicit intent with no extras, since the screen takes no input.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ChoseIndustryActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("选择所属行业");
        listView1 = (ListView) findViewById(R.id.industry_first);
        listView2 = (ListView) findViewById(R.id.industry_two);
        choseFirstIndustryListAdapter = new ChoseFirstIndustryListAdapter(this);
        listView1.setAdapter(choseFirstIndustryListAdapter);
        choseSecondIndustryListAdapter = new ChoseSecondIndustryListAdapter(this);
        listView2.setAdapter(choseSecondIndustryListAdapter);
        getFirstIndustryInfo();
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The previous first-level row is cleared through its remembered view directly,
                // without the adapter. The second list below goes through getView instead.
                if (originalPosition1 != -2 && originalPosition1 != position) {
                    originalView1.setActivated(false);
                }
                listView1.getAdapter().getView(position, view, parent).setActivated(true);
                originalPosition1 = position;
                originalView1 = view;
                // Forgetting the old second-level pick stops the next child tap from trying to
                // clear a row that belonged to the previous list.
                originalPosition2 = -2;
                // The second list is emptied and refilled only when this request succeeds with
                // items, so no child of the previous first level can be picked.
                secondIndustryBeanItems = new ArrayList<IndustryBeanItem>();
                choseSecondIndustryListAdapter.setDatas(secondIndustryBeanItems);
                getTwoIndustryInfo("" + firstIndustryBeanItems.get(position).id);
                // These are read from the tapped row on each tap, so they describe the most
                // recently tapped first-level row.
                industryOne = firstIndustryBeanItems.get(position).name;
                first_id = "" + firstIndustryBeanItems.get(position).id;
            }
        });
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageView imageView = (ImageView) view.findViewById(R.id.chose_img);
                // As in the bank list, the previous child row is fetched through the adapter with
                // its remembered view, its icon is reset to white and it is deactivated. Tapping
                // the same row again skips this.
                if (originalPosition2 != -2 && originalPosition2 != position) {

                    ((ImageView) listView2.getAdapter().getView(originalPosition2, originalView2, parent).findViewById(R.id.chose_img)).setImageResource(R.color.white);
                    listView2.getAdapter().getView(originalPosition2, originalView2, parent).setActivated(false);
                }
                imageView.setImageResource(R.drawable.choice);
                listView2.getAdapter().getView(position, view, parent).setActivated(true);
                originalPosition2 = position;
                originalView2 = view;
                // The slash joins the two levels, so "Retail" with child "Food" is returned as
                // industryName "Retail/Food".
                industryTwo = "/" + secondIndustryBeanItems.get(position).name;
                Intent intent = new Intent();
                intent.putExtra("industryId", "" + secondIndustryBeanItems.get(position).id);
                intent.putExtra("firstId", first_id);
                intent.putExtra("industryName", industryOne + industryTwo);
                // Code 1 marks a completed pick, while the back paths return RESULT_OK with no
                // extras.
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.chose_industry_activity;
    }


    /**
     * @description:获取第一级行业数据
     */
    private void getFirstIndustryInfo() {
        // The first level is requested with the argument "0", while the second level uses the
        // tapped row's id.
        new RequestService(this).getFirstIndustryDataApi("0", new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                IndustryBeanInfo industryBeanInfo = gson.fromJson(response, IndustryBeanInfo.class);
                // A reply is used only when it parses, has success 1 and has a non-empty value. A
                // parsed failure shows errorMsg, and a body that parses to null shows nothing.
                if (industryBeanInfo != null && industryBeanInfo.success == 1 && industryBeanInfo.value != null && !industryBeanInfo.value.isEmpty()) {
                    firstIndustryBeanItems = industryBeanInfo.value;
                    if (null != choseFirstIndustryListAdapter) {
                        choseFirstIndustryListAdapter.setDatas(firstIndustryBeanItems);
                    }
                } else if (industryBeanInfo != null) {
                    ToastUtils.makeText(industryBeanInfo.errorMsg);
                }
            }
        });
    }

    /**
     * @description:获取第二级行业数据
     */
    private void getTwoIndustryInfo(String firstIndustryId) {
        new RequestService(this).getSecondIndustryDataApi(firstIndustryId, new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                IndustryBeanInfo industryBeanInfo = gson.fromJson(response, IndustryBeanInfo.class);
                // Same rule as the first level. A failed or empty reply leaves the second-level
                // list as it is.
                if (industryBeanInfo != null && industryBeanInfo.success == 1 && industryBeanInfo.value != null && !industryBeanInfo.value.isEmpty()) {
                    secondIndustryBeanItems = industryBeanInfo.value;
                    if (null != choseSecondIndustryListAdapter) {
                        choseSecondIndustryListAdapter.setDatas(secondIndustryBeanItems);
                    }
                } else if (industryBeanInfo != null) {
                    ToastUtils.makeText(industryBeanInfo.errorMsg);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
        // Returns false for every key, so no key press is reported as handled here.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_header_iv_back:
                Intent intent1 = new Intent();
                setResult(RESULT_OK, intent1);
                finish();
                break;
        }
    }
}
