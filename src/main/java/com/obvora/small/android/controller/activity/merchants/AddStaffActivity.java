/*
 * Registers a new staff member from a phone number. The staff details are first fetched from the
 * server and shown partly masked, then sent back together with a default login password. The fetch
 * link checks the number and calls getStaffInfoByMobileApi; a good reply goes through
 * setStaffInfo, which stores the item in mStaffBeanItem and reveals the password row. Saving from
 * the header runs a fixed chain of checks, then sendStaffInfo, which needs the phone field to
 * still match the number stamped on the fetched item before it calls addStaffApi. The screen
 * closes only when the add reply reports success 1.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.library.util.PhoneAndPasswordCheckUtil;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.activities.StaffBeanInfo;
import com.obvora.small.android.model.beans.activities.StaffBeanItem;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;

import okhttp3.Call;

public class AddStaffActivity extends BaseActivity {
    private TextView getStaffInfoTV, idCardTV, idCardNumShow, staffNameTV, staffNameShow
            , sexTV, sexShow, workStateTV, workStateShow;
    private EditText editStaffPhoneNumET, editPasswordET;
    private RelativeLayout setPassWordLayout;
    private View passwordView;
    /**
     * Item from the last successful lookup, and null until one succeeds. phone_num is set to the
     * number that was looked up, and app_passwd is set just before sending.
     */
    private StaffBeanItem mStaffBeanItem;

    /**
     * Builds only an explicit intent for this screen; the caller starts it.
     */
    public static Intent newIntent(Context packageContext) {
        Intent intent = new Intent(packageContext, AddStaffActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        setCenterText("新增店员");
        isShowBack(true);
        setRightTxt("保存");
        getStaffInfoTV = (TextView) findViewById(R.id.get_staff_info_tv);
        editStaffPhoneNumET = (EditText) findViewById(R.id.edit_staff_phone_number_et);
        idCardTV = (TextView) findViewById(R.id.id_card_tv);
        idCardNumShow = (TextView) findViewById(R.id.id_card_num);
        staffNameTV = (TextView) findViewById(R.id.staff_name_tv);
        staffNameShow = (TextView) findViewById(R.id.staff_name_show);
        sexTV = (TextView) findViewById(R.id.sex_tv);
        sexShow = (TextView) findViewById(R.id.sex_show);
        setPassWordLayout = (RelativeLayout) findViewById(R.id.set_pass_word_layout);
        passwordView = findViewById(R.id.password_line);
        editPasswordET = (EditText) findViewById(R.id.edit_pass_word_et);
        workStateTV = (TextView) findViewById(R.id.work_state_tv);
        workStateShow = (TextView) findViewById(R.id.work_state_show);
        // Only the fetch link gets a listener here; the save case in onClick matches the header
        // container id R.id.main_header_right_txt_container.
        getStaffInfoTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Checks stop at the first failure with one toast: empty phone, bad phone format, no
            // lookup yet, lookup without idcard, empty password, password under 8 characters (so
            // "abc12345" at length 8 passes), no network.
            case R.id.main_header_right_txt_container:
                if (TextUtils.isEmpty(editStaffPhoneNumET.getText().toString())) {
                    ToastUtils.makeText("请输入手机号");
                } else if (!CommonUtil.isPhoneNumberValid(editStaffPhoneNumET.getText().toString())) {
                    ToastUtils.makeText("手机号码格式错误");
                } else if (mStaffBeanItem == null) {
                    ToastUtils.makeText("请先获取店员信息");
                } else if (TextUtils.isEmpty(mStaffBeanItem.idcard)) {
                    ToastUtils.makeText("请先获取店员信息");
                } else if (TextUtils.isEmpty(editPasswordET.getText().toString())) {
                    ToastUtils.makeText("请设置默认登录密码");
                } else if (editPasswordET.getText().toString().length() < 8) {
                    ToastUtils.makeText("密码长度不能小于8位");
                } else if (!CommonUtil.isNetworkAvailable(this)) {
                    ToastUtils.makeText("网络连接异常");
                } else
                    sendStaffInfo();
                break;
            case R.id.get_staff_info_tv:
                // Only the network is checked here; the phone format is checked inside
                // getStaffInfoByPhoneNum before any request.
                if (!CommonUtil.isNetworkAvailable(this)) {
                    ToastUtils.makeText("网络连接异常");
                } else
                    getStaffInfoByPhoneNum(editStaffPhoneNumET.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * 使用手机获取店员信息
     */
    private void getStaffInfoByPhoneNum(final String phoneNum) {
        // When isPhoneRight returns false, no request is made and mStaffBeanItem keeps its earlier
        // value.
        if (PhoneAndPasswordCheckUtil.isPhoneRight(this, phoneNum, false)) {
            new RequestService(this).getStaffInfoByMobileApi(phoneNum, "1", new ResultCallback() {
                @Override
                public void requestFailure(Call request, String errorMsg) {
                    ToastUtils.makeText(errorMsg);
                }

                @Override
                public void requestSuccess(Call request, String result) {
                    Gson gson = new Gson();
                    StaffBeanInfo staffBeanInfo = gson.fromJson(result, StaffBeanInfo.class);
                    // Three outcomes: success with a value stores it; any other parsed reply
                    // toasts its errorMsg; a null parse result toasts a generic failure.
                    if (staffBeanInfo != null && staffBeanInfo.success == 1 && staffBeanInfo.value != null) {
                        // Stamps the looked-up number on the item so sendStaffInfo can tell if the
                        // phone field was edited after the lookup.
                        staffBeanInfo.value.phone_num = phoneNum;
                        AddStaffActivity.this.setStaffInfo(staffBeanInfo.value);
                    } else if (staffBeanInfo != null) {
                        ToastUtils.makeText(staffBeanInfo.errorMsg);
                    } else {
                        ToastUtils.makeText("获取店员信息失败");
                    }
                }
            });
        }
    }

    private void sendStaffInfo() {
        String password = editPasswordET.getText().toString();
        String phoneNum = editStaffPhoneNumET.getText().toString();
        idCardNumShow.getText().toString();
        // The password is tested again here; when it is empty, Misc.alert is used instead of a
        // toast.
        if (!TextUtils.isEmpty(password)) {
            // When isPasswordRight returns false, nothing is sent from this method.
            if (PhoneAndPasswordCheckUtil.isPasswordRight(this, password, false)) {
                // The phone number is read again at save time and must match the one used for
                // the lookup; otherwise the lookup has to be repeated.
                if (!phoneNum.equals(mStaffBeanItem.phone_num)) {
                    ToastUtils.makeText("请先获取店员信息");
                    return;
                }
                // Written onto the shared item, so a retried save sends the item again, with the
                // newest password replacing the old one.
                mStaffBeanItem.app_passwd=password;
                new RequestService(this).addStaffApi(mStaffBeanItem, new ResultCallback(this) {
                    @Override
                    public void requestFailure(Call request, String errorMsg) {
                        ToastUtils.makeText(errorMsg);
                    }

                    @Override
                    public void requestSuccess(Call request, String result) {
                        Gson gson = new Gson();
                        ResultBeanInfo peopleBeanInfo = gson.fromJson(result, ResultBeanInfo.class);
                        // On failure the screen stays open with the same item, so the user can
                        // correct the input and save again.
                        if (peopleBeanInfo.success == 1) {
                            finish();
                        } else {
                            ToastUtils.makeText(peopleBeanInfo.errorMsg);
                        }
                    }
                });
            }
        } else Misc.alert("请设置默认登录密码");
    }

    /**
     * 设置店员信息
     */
    private void setStaffInfo(StaffBeanItem staffBeanItem) {
        // The item is stored before any field is shown; the labels turn black and the password row
        // appears once a lookup has succeeded.
        mStaffBeanItem = staffBeanItem;
        setPassWordLayout.setVisibility(View.VISIBLE);
        passwordView.setVisibility(View.VISIBLE);
        idCardTV.setTextColor(AddStaffActivity.this.getResources().getColor(R.color.black));
        staffNameTV.setTextColor(AddStaffActivity.this.getResources().getColor(R.color.black));
        sexTV.setTextColor(AddStaffActivity.this.getResources().getColor(R.color.black));
        workStateTV.setTextColor(AddStaffActivity.this.getResources().getColor(R.color.black));
        if (staffBeanItem != null) {
            if (!StringUtil.isEmpty(staffBeanItem.idcard)) {
                String idCardStr = staffBeanItem.idcard;
                // Keeps the first three and last three characters and puts twelve asterisks in
                // place of the middle, whatever its length: "ABC123456789012XYZ" has middle
                // substring(3, 15) = "123456789012" and shows as "ABC************XYZ".
                String replaceStr = idCardStr.substring(3, idCardStr.length() - 3);
                String showIdStr = idCardStr.replace(replaceStr, "************");
                idCardNumShow.setText(showIdStr);
            }
            if (!StringUtil.isEmpty(staffBeanItem.name)) {
                staffNameShow.setText(staffBeanItem.name);
            }
            if (!StringUtil.isEmpty(staffBeanItem.sex)) {
                // Only "1" shows the male text; any other non-empty value shows the female text.
                if (staffBeanItem.sex.equals("1")) {
                    sexShow.setText("男");
                } else sexShow.setText("女");

            }
            if (!StringUtil.isEmpty(staffBeanItem.idcard_state)) {
                // Only "0" shows the resigned text; any other non-empty value shows the employed
                // text.
                if (staffBeanItem.idcard_state.equals("0")) {
                    workStateShow.setText("离职");
                } else workStateShow.setText("在职");
            }
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.add_staff_activity;
    }
}
