/*
 * Shows the contact name, phone and email inputs of the business verification form, fills them
 * from a VerifyInfo, and validates them back into the host activity's VerifyInfo. initView must
 * run before setVerifyInfo, getContactInfo or setLookBigPicMode, because those methods use the
 * input fields it looks up. UserInfoManager state and the look mode flag decide whether the inputs
 * are enabled. The remaining lifecycle hooks do nothing.
 */
package com.obvora.small.android.ui.business.verify.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.business.VerifyInfo;
import com.obvora.small.android.ui.business.verify.BusinessVerifyActivity;
import com.obvora.small.android.util.UserInfoManager;

public class ContactInfoFragment extends BaseBusinessFragment {
    EditText nameInput, phoneInput, emailInput;

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_business_verify_contact_info;
    }

    @Override
    public void initView() {
        nameInput = (EditText) findViewById(R.id.fragment_business_verify_contact_info_name);
        phoneInput = (EditText) findViewById(R.id.fragment_business_verify_contact_info_phone);
        emailInput = (EditText) findViewById(R.id.fragment_business_verify_contact_info_email);
        // When verification is not editable, all three inputs start disabled; a later
        // setLookBigPicMode call can change this.
        if (!UserInfoManager.verifyEditable()) {
            nameInput.setEnabled(false);
            phoneInput.setEnabled(false);
            emailInput.setEnabled(false);
        }
    }

    /**
     * Checks name, phone and then email, in that order, and stops at the first empty one. It shows
     * a toast naming that field and returns false, but fields checked earlier are already written
     * to the activity's VerifyInfo; for example, a filled name and an empty phone stores the name
     * and returns false. The host must be a BusinessVerifyActivity, or the cast throws
     * ClassCastException.
     */
    public boolean getContactInfo() {
        if (TextUtils.isEmpty(nameInput.getText().toString())) {
            showToast("联系人不能为空", true);
            return false;
        } else {
            ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setContact_name(nameInput.getText().toString());
        }
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            showToast("联系人手机号不能为空", true);
            return false;
        } else {
            ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setContact_phone(phoneInput.getText().toString());
        }
        if (TextUtils.isEmpty(emailInput.getText().toString())) {
            showToast("联系人邮箱不能为空", true);
            return false;
        } else {
            ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setContact_mail(emailInput.getText().toString());
        }
        ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setContact_name(nameInput.getText().toString());
        ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setContact_phone(phoneInput.getText().toString());
        return true;
    }

    @Override
    public void init() {

    }

    @Override
    public void setViewsValue() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Copies only non-empty values into the inputs, so a null or empty field leaves whatever text
     * the input already had.
     */
    public void setVerifyInfo(VerifyInfo verifyInfo) {
        if (!TextUtils.isEmpty(verifyInfo.getContact_name())) {
            nameInput.setText(verifyInfo.getContact_name());
        }
        if (!TextUtils.isEmpty(verifyInfo.getContact_phone())) {
            phoneInput.setText(verifyInfo.getContact_phone());
        }
        if (!TextUtils.isEmpty(verifyInfo.getContact_mail())) {
            emailInput.setText(verifyInfo.getContact_mail());
        }
    }

    @Override
    public void setLookBigPicMode(boolean lookBigPicMode) {
        super.setLookBigPicMode(lookBigPicMode);
        // Look mode locks every input; otherwise each input is enabled only when UserInfoManager
        // reports verification success.
        if (lookBigPicMode) {
            nameInput.setEnabled(false);
            phoneInput.setEnabled(false);
            emailInput.setEnabled(false);
        } else {
            nameInput.setEnabled(UserInfoManager.isVerifySuccessed());
            phoneInput.setEnabled(UserInfoManager.isVerifySuccessed());
            emailInput.setEnabled(UserInfoManager.isVerifySuccessed());
        }
    }
}
