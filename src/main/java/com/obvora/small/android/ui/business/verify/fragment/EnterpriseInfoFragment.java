/*
 * Shows the enterprise name, license code, legal person name and ID inputs of the business
 * verification form, with labels and hints switched by a type code. Edits to the name or legal
 * person inputs post a BusinessNameChangeEvent carrying both current values. Losing focus on a
 * non-empty name posts a separate event; both kinds of event go through the default EventBus.
 * getInfo validates the inputs into the host activity's VerifyInfo, and setVerifyInfo fills the
 * inputs back from one. initView must run before initListener, setType and the other methods,
 * because they use the views it looks up.
 */
package com.obvora.small.android.ui.business.verify.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.business.VerifyInfo;
import com.obvora.small.android.data.event.business.verify.BusinessNameChangeEvent;
import com.obvora.small.android.ui.business.verify.BusinessVerifyActivity;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.common.util.EventBusUtils;

import org.greenrobot.eventbus.EventBus;

public class EnterpriseInfoFragment extends BaseBusinessFragment {
    /**
     * Labels above each input; setType rewrites their text.
     */
    TextView nameHint, codeHint, userHint, idHint;
    EditText nameInput, userInput, codeInput, idInput;

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_business_verify_enterprise_info;
    }

    @Override
    public void initView() {
        nameHint = (TextView) findViewById(R.id.fragment_business_verify_enterprise_info_ename_hint);
        codeHint = (TextView) findViewById(R.id.fragment_business_verify_enterprise_info_ecode_hint);
        userHint = (TextView) findViewById(R.id.fragment_business_verify_enterprise_info_euser_hint);
        idHint = (TextView) findViewById(R.id.fragment_business_verify_enterprise_info_eid_hint);
        nameInput = (EditText) findViewById(R.id.fragment_business_verify_enterprise_info_ename);
        codeInput = (EditText) findViewById(R.id.fragment_business_verify_enterprise_info_ecode);
        userInput = (EditText) findViewById(R.id.fragment_business_verify_enterprise_info_euser);
        idInput = (EditText) findViewById(R.id.fragment_business_verify_enterprise_info_eid);
        // Posts only when the name input loses focus and holds non-empty text, so leaving an empty
        // field sends nothing.
        nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String businessName = nameInput.getText().toString();
                if (!hasFocus && !TextUtils.isEmpty(businessName)) {
                    // Event 125: business name input lost focus
                    EventBusUtils.Events<String> text = new EventBusUtils.Events<>(125);
                    text.data = businessName;
                    EventBus.getDefault().post(text);
                }
            }
        });
        // When verification is not editable, all four inputs start disabled; a later
        // setLookBigPicMode call can re-enable them.
        if (!UserInfoManager.verifyEditable()) {
            nameInput.setEnabled(false);
            userInput.setEnabled(false);
            codeInput.setEnabled(false);
            idInput.setEnabled(false);
        }
    }

    /**
     * Validates name, code, legal person name and then ID number, in that order. The first empty
     * one shows a toast and returns false, with fields checked earlier already written to the
     * activity's VerifyInfo. The host must be a BusinessVerifyActivity for the cast to succeed.
     */
    public boolean getInfo() {
        if (TextUtils.isEmpty(nameInput.getText().toString())) {
            showToast("商户全称不能为空", true);
            return false;
        } else {
            ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setName(nameInput.getText().toString());
        }
        if (TextUtils.isEmpty(codeInput.getText().toString())) {
            showToast("营业执证编号不能为空", true);
            return false;
        } else {
            ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setCode(codeInput.getText().toString());
        }
        if (TextUtils.isEmpty(userInput.getText().toString())) {
            showToast("法人姓名不能为空", true);
            return false;
        } else {
            ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setRealname(userInput.getText().toString());
        }
        if (TextUtils.isEmpty(idInput.getText().toString())) {
            showToast("法人身份证号码不能为空", true);
            return false;
        } else {
            ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setIdcard(idInput.getText().toString());
        }
        ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setRealname(userInput.getText().toString());
        ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setName(nameInput.getText().toString());
        ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setCode(codeInput.getText().toString());
        ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setBusiness_license(codeInput.getText().toString());
        // By this point the license code text is stored both as code and as business_license, so
        // the two hold the same value.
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
        // Each text change in either input posts a BusinessNameChangeEvent with the legal person
        // name first and the enterprise name second, reading the other value from the other input,
        // so every event carries both values.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged passes the new full text in s, so s is the enterprise name here
                // and the legal person name is read from userInput.
                EventBus.getDefault().post(
                        new BusinessNameChangeEvent(userInput.getText().toString(), s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        userInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here s is the legal person name, so it goes first and the enterprise name is
                // read from nameInput.
                EventBus.getDefault().post(
                        new BusinessNameChangeEvent(s.toString(), nameInput.getText().toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Type "1" labels the fields for a merchant's business license number, and "2" for an
     * enterprise's unified social credit code. Any other value leaves labels and hints unchanged.
     * A null type throws NullPointerException, because switching on a null String does.
     */
    public void setType(String type) {
        switch (type) {
            case "1":
                nameHint.setText("商户全称");
                codeHint.setText("营业执照编号");
                idHint.setText("法人身份证号码");
                userHint.setText("法人姓名");
                nameInput.setHint("输入营业执照主体名称");
                codeInput.setHint("输入营业执照编号");
                idInput.setHint("输入法人身份证号码");
                userInput.setHint("输入法人姓名");
                break;
            case "2":
                nameHint.setText("企业全称");
                codeHint.setText("统一社会信用代码");
                idHint.setText("法人身份证号码");
                userHint.setText("法人姓名");
                nameInput.setHint("输入营业执照主体名称");
                codeInput.setHint("输入统一社会信用代码");
                idInput.setHint("输入法人身份证号码");
                userInput.setHint("输入法人姓名");
                break;
            default:
                break;
        }
    }

    /**
     * Copies only non-empty values, so missing fields keep the inputs' current text. If
     * initListener has registered the text watchers, setting the name or legal person text also
     * fires them and posts a BusinessNameChangeEvent.
     */
    public void setVerifyInfo(VerifyInfo verifyInfo) {
        if (!TextUtils.isEmpty(verifyInfo.getIdcard())) {
            idInput.setText(verifyInfo.getIdcard());
        }
        if (!TextUtils.isEmpty(verifyInfo.getRealname())) {
            userInput.setText(verifyInfo.getRealname());
        }
        if (!TextUtils.isEmpty(verifyInfo.getName())) {
            nameInput.setText(verifyInfo.getName());
        }
        if (!TextUtils.isEmpty(verifyInfo.getCode())) {
            codeInput.setText(verifyInfo.getCode());
        }
    }

    @Override
    public void setLookBigPicMode(boolean lookBigPicMode) {
        super.setLookBigPicMode(lookBigPicMode);
        // Look mode locks every input; otherwise each input is enabled exactly when
        // UserInfoManager reports verification success, regardless of verifyEditable.
        if (lookBigPicMode) {
            idInput.setEnabled(false);
            userInput.setEnabled(false);
            nameInput.setEnabled(false);
            codeInput.setEnabled(false);
        } else {
            idInput.setEnabled(UserInfoManager.isVerifySuccessed());
            userInput.setEnabled(UserInfoManager.isVerifySuccessed());
            nameInput.setEnabled(UserInfoManager.isVerifySuccessed());
            codeInput.setEnabled(UserInfoManager.isVerifySuccessed());
        }
    }
}
