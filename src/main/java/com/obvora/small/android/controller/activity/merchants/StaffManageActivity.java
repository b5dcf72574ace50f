/*
 * Lists the shop's clerks and lets the user hide departed staff or add new ones. isShielding
 * chooses the status code sent with the list request, "2" for all staff or "1" for staff at work.
 * Clicking the shielding layout toggles it and also flips the icon's activated state. The list is
 * requested in initView and again in onResume. Each successful response writes the clerk count and
 * the clerk list into the adapter. The right image opens AddStaffActivity for a boss only, while
 * the right-text handler opens it without that check.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.model.beans.activities.StaffListInfo;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.adapter.StaffManageAdapter;

import okhttp3.Call;

/**
 * 员工管理界面
 */

public class StaffManageActivity extends BaseActivity {

    private LinearLayout shieldingDepartingEmployeesLayout;
    private ImageView staffStateImg;
    private boolean isShielding = false;
    private TextView staffNumTV;
    private ListView staffManageList;
    private StaffManageAdapter staffManageAdapter;
    /**
     * Status codes passed as the state argument of getStaffListApi.
     */
    private final String ALL_STAFF = "2";
    private final String ON_WORK_STAFF = "1";
    private final String OFF_WORK_STATE = "0";

    /**
     * Builds a plain intent for this screen, with no extras.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, StaffManageActivity.class);
        return intent;
    }


    @Override
    protected int getContentView() {
        return R.layout.staff_manage_activity;
    }

    @Override
    protected void initView() {
        setCenterText("店员管理");
        setRightImg(R.drawable.add_staff_icon);
        isShowBack(true);
        staffNumTV = (TextView) findViewById(R.id.staff_total_num);
        shieldingDepartingEmployeesLayout = (LinearLayout) findViewById(R.id.shielding_departing_employees_layout);
        staffStateImg = (ImageView) findViewById(R.id.shielding_departing_employees_img);
        // The icon's activated state always mirrors isShielding, which starts as false.
        staffStateImg.setActivated(isShielding);
        staffManageList = (ListView) findViewById(R.id.staff_manage_list);
        staffManageAdapter = new StaffManageAdapter(this);
        staffManageList.setAdapter(staffManageAdapter);
        shieldingDepartingEmployeesLayout.setOnClickListener(this);
        getStaffList(ALL_STAFF);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with the current filter, so the filter is kept and changes made on other screens
        // appear when the user returns.
        if (!isShielding) {
            getStaffList(ALL_STAFF);
        } else {
            getStaffList(ON_WORK_STAFF);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.shielding_departing_employees_layout:
                // Toggles, then fetches again. For example, going from false to true changes the
                // requested state from "2" to "1".
                isShielding = !isShielding;
                staffStateImg.setActivated(isShielding);
                if (!isShielding) {
                    getStaffList(ALL_STAFF);
                } else {
                    getStaffList(ON_WORK_STAFF);
                }

                break;
        }
    }

    @Override
    public void onRightTxtClick(View view) {
        // Opens AddStaffActivity directly, without the isBoss check that onRightImgBtnClick
        // applies.
        startActivity(AddStaffActivity.newIntent(this));
    }

    /**
     * 获得员工列表
     */

    private void getStaffList(String state) {
        new RequestService(this).getStaffListApi(state, new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String errorMsg) {
                ToastUtils.makeText(errorMsg);
            }

            @Override
            public void requestSuccess(Call call, String data) {
                Gson gson = new Gson();
                StaffListInfo staffListInfo = gson.fromJson(data, StaffListInfo.class);
                // Only success equal to 1 with a non-null value and clerkInfoList updates the
                // count and the rows. Otherwise the previous list stays on screen. Any other
                // success value shows the raw response text in a toast.
                if (staffListInfo != null && staffListInfo.success == 1) {
                    if (staffListInfo != null) {
                        if (staffListInfo.value != null) {
                            if (staffListInfo.value.clerkInfoList != null) {
                                staffNumTV.setText(staffListInfo.value.clerkNum);
                                staffManageAdapter.setDatas(staffListInfo.value.clerkInfoList);
                            }
                        }
                    }
                } else {
                    ToastUtils.makeText(data);
                }
            }
        });
    }

    @Override
    public void onRightImgBtnClick(View view) {
        // BaseApplication.isBoss is an app-wide flag. Users who are not bosses get a toast instead
        // of the add screen.
        if (BaseApplication.isBoss) {
            startActivity(AddStaffActivity.newIntent(this));
        } else {
            ToastUtils.makeText("你不是店长，无权限添加店员");
        }
    }
}
