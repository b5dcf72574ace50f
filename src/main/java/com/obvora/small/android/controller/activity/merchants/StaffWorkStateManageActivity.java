/*
 * Shows one staff record passed in through the launching intent, masks its phone and ID card
 * numbers, and lets the user flip the staff member between employed and departed before saving.
 * initView fills the views and sets the isDeparted flag from the record's state. Each button click
 * inverts that flag and rewrites the status label through setStaffState. Saving reads the status
 * label back, maps it to a server code and sends it with the record's id, phone number and
 * person_id; the screen closes only when the server reports success.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.activities.StaffRecordListItem;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.ToastUtils;

import okhttp3.Call;

public class StaffWorkStateManageActivity extends BaseActivity {

    private static Intent intent;
    /**
     * Extra key shared by newIntent, which writes the record, and initView, which reads it back.
     */
    private static String STAFF_RECORD_LIST_ITEM = "staffRecordListItem";

    private StaffRecordListItem staffRecordListItem;

    private TextView staffPhoneNumTV;
    private TextView staffNameTV;
    private TextView idCardNumTV;
    private TextView sexTV;
    private TextView workStateTV;
    private Button workStateButton;

    /**
     * Mirrors the shown status and is true while the label reads departed. It is toggled by the
     * button, but the label, not this flag, is what gets saved.
     */
    private boolean isDeparted;

    @Override
    protected int getContentView() {
        return R.layout.staff_work_state_manage_activity;
    }

    @Override
    protected void initView() {
        setCenterText("店员信息管理");
        setRightTxt("保存");
        isShowBack(true);

        // The item comes from the intent that started this screen, as built by newIntent.
        // Open this screen only through newIntent.
        staffRecordListItem = (StaffRecordListItem) getIntent().getSerializableExtra(STAFF_RECORD_LIST_ITEM);
        staffPhoneNumTV = (TextView) findViewById(R.id.staff_phone_number_tv);
        staffNameTV = (TextView) findViewById(R.id.staff_name_tv);
        idCardNumTV = (TextView) findViewById(R.id.id_card_num_tv);
        sexTV = (TextView) findViewById(R.id.sex_tv);

        workStateTV = (TextView) findViewById(R.id.work_state_state);

        String phoneNum = staffRecordListItem.phonenum;
        // Only an 11-character number is masked, e.g. 13812345678 shows as 138****5678; any other
        // length is shown unchanged.
        if (phoneNum.length() == 11) {
            // mask the middle four digits by position
            String showPhoneNum = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7);
            staffPhoneNumTV.setText(showPhoneNum);
        } else {
            staffPhoneNumTV.setText(phoneNum);
        }

        staffNameTV.setText(staffRecordListItem.name);

        String idCardStr = staffRecordListItem.idcard;
        // Keeps the first three and last three characters and puts exactly twelve asterisks in
        // place of the middle, whatever its length; e.g. an 18-character number keeps characters
        // 0-2 and 15-17 around a 12-character mask.
        if (!TextUtils.isEmpty(idCardStr)) {
            int idCardLen = idCardStr.length();
            String replaceStr = idCardStr.substring(3, idCardLen - 3);
            String showIdStr = idCardStr.replace(replaceStr, "************");
            idCardNumTV.setText(showIdStr);
        } else {
            idCardNumTV.setText("");
        }

        // Must be looked up before setStaffState runs below, because setStaffState writes the
        // button text.
        workStateButton = (Button) findViewById(R.id.change_work_state_button);
        workStateButton.setOnClickListener(this);

        // "1" maps to the male label; any other code maps to the female one.
        if (staffRecordListItem.sex.equals("1")) {
            sexTV.setText("男");
        } else {
            sexTV.setText("女");
        }


        // Server state "0" means departed and anything else means employed. isDeparted == true
        // stands for departed, and it is the same flag the button toggles.
        if (staffRecordListItem.state.equals("0")) {
            isDeparted = true;
            setStaffState(isDeparted);
        } else {
            isDeparted = false;
            setStaffState(isDeparted);
        }
    }

    /**
     * Stores the intent in a static field as well as returning it. initView reads the item from the
     * intent that started the screen.
     */
    public static Intent newIntent(Context context, StaffRecordListItem staffRecordListItem) {
        intent = new Intent(context, StaffWorkStateManageActivity.class);
        intent.putExtra(STAFF_RECORD_LIST_ITEM, staffRecordListItem);
        return intent;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Each tap inverts the flag and relabels; nothing is sent until the right-hand save
            // text is tapped.
            case R.id.change_work_state_button:
                isDeparted = !isDeparted;
                setStaffState(isDeparted);
                break;

        }
    }

    /**
     * The parameter shadows the field. Writes the status label that onRightTxtClick later reads
     * back, so these label strings must match the one compared there.
     */
    private void setStaffState(boolean isDeparted) {
        if (isDeparted) {
            workStateTV.setText("离职");
            workStateButton.setText("设为在职");
        } else {
            workStateTV.setText("在职");
            workStateButton.setText("设为离职");
        }
    }

    /**
     * The state to save comes from the label: the employed label maps to "1" and anything else to
     * "0", consistent with initView, where "0" means departed. Without a network connection only a
     * toast appears and no request is made.
     */
    @Override
    public void onRightTxtClick(View view) {
        String id = staffRecordListItem.id;
        String stateTX = workStateTV.getText().toString();
        String person_id = staffRecordListItem.person_id;
        String state;
        if (stateTX.equals("在职")) {
            state = "1";
        } else {
            state = "0";
        }
        if (!CommonUtil.isNetworkAvailable(this)) {
            ToastUtils.makeText("请检查网络连接");
        } else {
            new RequestService(this).updateClerkStateApi(id, state, staffRecordListItem.phonenum, person_id, new ResultCallback(StaffWorkStateManageActivity.this) {
                @Override
                public void requestSuccess(Call call, String response) {
                    Gson gson = new Gson();
                    ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);
                    // Success and failure both toast the server's errorMsg; only success closes
                    // the screen.
                    if (resultBeanInfo.success == 1) {
                        ToastUtils.makeText(resultBeanInfo.errorMsg);
                        finish();
                    } else {
                        ToastUtils.makeText(resultBeanInfo.errorMsg);
                    }
                }

                @Override
                public void requestFailure(Call call, String response) {
                    // A transport failure keeps the screen open so the user can save again.
                    ToastUtils.makeText("保存失败，请稍后重试");
                }
            });
        }

    }


}
