/*
 * Shows and saves a merchant's settlement bank account: account holder name, account number,
 * opening bank, province/city, ID card number and settlement cycle. On start it queries any
 * existing binding from the server and, if one exists, fills the widgets and the RegisterBean
 * baseline from it. Picker activities for bank, branch, area and settlement cycle return their
 * choices through onActivityResult. The next button opens a confirm dialog that validates, copies
 * the edits into mRegisterBean, then sends either an update or a first-time submission, depending
 * on whether the query found existing data.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.login.ChoseAreaActivity;
import com.obvora.small.android.controller.activity.login.ChoseBankActivity;
import com.obvora.small.android.controller.activity.login.ChoseBankLinkActivity;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.library.pager.CommonPromptDialogFragment;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.library.view.PersonalSetting;
import com.obvora.small.android.model.beans.QueryBankBindInfoBean;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.login.RegisterBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.DialogUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;
import com.tencent.mm.sdk.platformtools.Util;

import okhttp3.Call;

public class BindBankInfoActivity extends BaseActivity {
    /**
     * Codes used both to start the pickers and to tell their replies apart in onActivityResult;
     * the settlement-cycle picker uses the literal 100 instead.
     */
    private static final int SET_BANK_TYPE = 10;
    private static final int SET_BANK_LINK_TYPE = 11;
    private static final int SHOP_ADDRESS = 2;
    /**
     * Sentinel returned by checkEmptyInfo when every required field passes; callers compare
     * against it with equals, so a failure message must never equal this text.
     */
    private static final String INFO_COMPLEMENT = "本页信息填写完整";
    /**
     * Working copy of the bank details that is sent to the server; it starts as the queried values
     * and is overwritten by editInfo just before submission.
     */
    public RegisterBean mRegisterBean = new RegisterBean();
    /**
     * Set to true whenever a field differs from the loaded baseline, and reset after a confirmed
     * save.
     */
    public boolean isChanged = false;
    /**
     * Raw server response from queryBankBindInfo; it stays null until that request succeeds and is
     * also passed along to updateBankBindInfo.
     */
    public QueryBankBindInfoBean queryRegisterBean;
    /**
     * Settlement mode code sent to the server: "0" shows as D+0 and "1" as T+1, and it defaults to
     * "1".
     */
    String settleMode = "1";
    EditText ed_icard;
    /**
     * Chooses the submit path: true only after the query returned an existing binding, so a save
     * made before the reply arrives goes through perfectSettlement.
     */
    boolean isupdate = false;
    TextView shop_address;
    /**
     * Area code and display name from the server or the area picker; both are sent with either
     * submission and stay empty strings if never set.
     */
    String provinceCityCode = "";
    String provinceCityCodename = "";
    private EditText accountNameET;
    private EditText accountNumET;
    /**
     * Bank name and code from the last bank picker result, kept apart from mRegisterBean until
     * editInfo copies them in.
     */
    private String bankName;
    private PersonalSetting bankNameLayout;
    private PersonalSetting bankcityNameLayout;
    private String bankLinkName;
    private Button next_step_bank;
    private String bankCode;
    private TextView tv_select_zq;

    public BindBankInfoActivity() {
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, BindBankInfoActivity.class);
        return intent;
    }

    @Override
    protected int getContentView() {
        return R.layout.bind_bank_info_activity;
    }

    @Override
    protected void initView() {
        setCenterText("收款账户设置");
        isShowBack(true);

        //账户
        accountNameET = (EditText) findViewById(R.id.account_name_et);
        // 账户名只允许输入中文
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects the whole inserted chunk if any single character fails the Chinese
                // check, so pasting "Li" adds nothing; returning null keeps the input unchanged.
                for (int i = start; i < end; i++) {
                    if (!Util.isChinese(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        accountNameET.setFilters(new InputFilter[]{filter});
        //银行账号
        accountNumET = (EditText) findViewById(R.id.account_num_et);
        //银行名称
        bankNameLayout = (PersonalSetting) findViewById(R.id.bank_name);
        //省市

        shop_address = (TextView) findViewById(R.id.shop_address);

        shop_address.setOnClickListener(this);

        next_step_bank = (Button) findViewById(R.id.next_step_bank);
        tv_select_zq = (TextView) findViewById(R.id.tv_select_zq);
        ed_icard = (EditText) findViewById(R.id.ed_idcard_num_et);
        tv_select_zq.setOnClickListener(this);
        findViewById(R.id.bank_link_name).setOnClickListener(this);
        bankNameLayout.setOnClickListener(this);
        next_step_bank.setOnClickListener(this);
        isChanged = false;
        // Non-boss users get read-only inputs and a disabled next button, so they can never reach
        // the save flow. The ID card field and the branch row are not disabled here.
        if (!BaseApplication.isBoss) {
            next_step_bank.setEnabled(false);
            tv_select_zq.setEnabled(false);
            accountNameET.setEnabled(false);
            accountNumET.setEnabled(false);
            bankNameLayout.setEnabled(false);


        }
        // Runs asynchronously; the widgets stay empty until the response fills them.
        queryBankBindInfo();
    }

    /**
     * Copies each non-empty server field into its widget and, for name, number and bank, into
     * mRegisterBean, which becomes the baseline checkEmptyInfo compares edits against. Empty
     * server fields leave the current values untouched.
     */
    public void setmRegisterBean() {
        if (queryRegisterBean != null) {
            if (!StringUtil.isEmpty(queryRegisterBean.getValue().getAccount_name())) {
                accountNameET.setText(queryRegisterBean.getValue().getAccount_name());
                mRegisterBean.accountName = queryRegisterBean.getValue().getAccount_name();
            }
            if (!StringUtil.isEmpty(queryRegisterBean.getValue().getAccount_num())) {

                accountNumET.setText(queryRegisterBean.getValue().getAccount_num());
                mRegisterBean.accountNum = queryRegisterBean.getValue().getAccount_num();
            }
            if (!StringUtil.isEmpty(queryRegisterBean.getValue().getBank_name())) {

                mRegisterBean.bankName = queryRegisterBean.getValue().getBank_name();
                mRegisterBean.bankCode = queryRegisterBean.getValue().getBank_code();
                bankNameLayout.setInfoStr(queryRegisterBean.getValue().getBank_name());
            }
            if (!StringUtil.isEmpty(queryRegisterBean.getValue().getProvince_city_code())) {
                provinceCityCode = queryRegisterBean.getValue().getProvince_city_code();
                provinceCityCodename = queryRegisterBean.getValue().getProvince_city_codename();
                shop_address.setText(provinceCityCodename);
            }
            // The ID card is skipped when it is the literal text "null" as well as when it is
            // empty, so that word is never shown in the field.
            if (!StringUtil.isEmpty(queryRegisterBean.getValue().getId_card()) && !queryRegisterBean.getValue().getId_card().equals("null")) {
                ed_icard.setText("" + queryRegisterBean.getValue().getId_card());
            }
            // Any non-empty mode other than "0" is treated as T+1, so an unknown code such as "3"
            // shows T+1 and is stored as "1".
            if (!StringUtil.isEmpty(queryRegisterBean.getValue().getSettle_mode())) {
                if (queryRegisterBean.getValue().getSettle_mode().equals("0")) {
                    settleMode = "0";
                    tv_select_zq.setText("D+0");
                } else {
                    settleMode = "1";
                    tv_select_zq.setText("T+1");

                }
            }

        }

    }

    public void saveInfo() {
        confirmSubmitInfo();
    }

    /**
     * Returns the first failing rule's message, or INFO_COMPLEMENT when all pass. As a side effect
     * it sets isChanged when the trimmed name or number differs from the baseline, or when no
     * baseline exists.
     */
    private String checkEmptyInfo() {
        if (StringUtil.isEmpty(accountNameET.getText().toString().trim())) {
            return "结算银行账户名不能为空";
        } else {
            // Example: baseline "张三" and field "李四" sets isChanged; an empty baseline always
            // counts as a change.
            if (!TextUtils.isEmpty(mRegisterBean.accountName)) {
                if (!mRegisterBean.accountName.equals(accountNameET.getText().toString().trim())) {
                    isChanged = true;
                }
            } else {
                isChanged = true;
            }
        }
        if (StringUtil.isEmpty(accountNumET.getText().toString().trim())) {
            return "结算银行帐号不能为空";
        } else {
            if (!TextUtils.isEmpty(mRegisterBean.accountNum)) {
                if (!mRegisterBean.accountNum.equals(accountNumET.getText().toString().trim())) {
                    isChanged = true;
                }
            } else {
                isChanged = true;
            }
        }
        // The bank is checked on mRegisterBean rather than on the picker fields, so it passes only
        // once the server or a bank picker result has filled it.
        if (StringUtil.isEmpty(mRegisterBean.bankName)) {
            return "请选择开户行";
        }

        // Reached only when name, number and bank are all present; the ID card and area are
        // checked later, by the submit methods.
        return INFO_COMPLEMENT;

    }

    /**
     * Moves the user's edits into mRegisterBean before a submission; a field left empty keeps its
     * previous bean value instead of clearing it.
     */
    public void editInfo() {
        // A picked bank replaces the stored one only when both name and code came back non-empty.
        if (!StringUtil.isEmpty(bankName) && !StringUtil.isEmpty(bankCode)) {
            //开户银行
            mRegisterBean.bankName = bankName;
            mRegisterBean.bankCode = bankCode;
            bankNameLayout.setInfoStr(mRegisterBean.bankName);
        }
        // Both branches end with the trimmed text in the bean, so any non-empty field overwrites
        // the stored name.
        if (!StringUtil.isEmpty(accountNameET.getText().toString().trim())) {
            if (!TextUtils.isEmpty(mRegisterBean.accountName)) {
                if (!mRegisterBean.accountName.equals(accountNameET.getText().toString().trim())) {
                    mRegisterBean.accountName = accountNameET.getText().toString().trim();
                }
            } else {
                mRegisterBean.accountName = accountNameET.getText().toString().trim();
            }
        }
        if (!StringUtil.isEmpty(accountNumET.getText().toString().trim())) {
            if (!TextUtils.isEmpty(mRegisterBean.accountNum)) {
                if (!mRegisterBean.accountNum.equals(accountNumET.getText().toString().trim())) {
                    mRegisterBean.accountNum = accountNumET.getText().toString().trim();


                }
            } else {
                mRegisterBean.accountNum = accountNumET.getText().toString().trim();
            }
        }

    }

    /**
     * 确认是否保存信息
     */
    private void confirmSubmitInfo() {
        // Asks whether to save. Confirm validates and submits; cancel discards the edits and
        // closes the screen.
        final CommonPromptDialogFragment commonPromptDialogFragment = CommonPromptDialogFragment.getInstance(this)
                .setTitleText("提示")
                .setContentString("是否保存当前修改信息?")
                .setCancelText("放弃修改");
        commonPromptDialogFragment.setOnClickConfirmListener(new CommonPromptDialogFragment.OnClickConfirmListener() {
            @Override
            public void confirm() {
                //非空校验，并提交后台
                if (checkEmptyInfo().equals(INFO_COMPLEMENT)) {
                    editInfo();
                    isChanged = false;
                    // Shown only if settleMode is "2"; the shown pickers set only "0" or "1".
                    if (settleMode.equals("2")) {
                        ToastUtils.makeText("请选择结算方式");
                    } else {
                        // Whether the server already had a binding decides between an update
                        // request and a first-time submission.
                        if (isupdate) {
                            updateBankBindInfo();
                        } else {
                            //完善结算信息
                            perfectSettlement();
                        }
                    }
                } else {
                    // The message is rebuilt through a fresh checkEmptyInfo call, which gives the
                    // same result because the fields have not changed since the first call.
                    if (checkEmptyInfo().trim().length() > 1) {
                        Misc.alert(checkEmptyInfo());
                    }

                }
                commonPromptDialogFragment.dismiss();
            }
        });
        // Cancel closes the activity without saving, so any unsaved edits are lost.
        commonPromptDialogFragment.setOnClickCancelListener(new CommonPromptDialogFragment.OnClickCancelListener() {
            @Override
            public void cancel() {
                commonPromptDialogFragment.dismiss();
                finish();
            }
        });
        // The current time is used as the fragment tag, so each show gets a distinct tag.
        commonPromptDialogFragment.show(getSupportFragmentManager(), System.currentTimeMillis() + "");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class handles any shared views first; the cases below only handle this screen's
        // own clickable rows.
        switch (v.getId()) {
            case R.id.bank_link_name://银行联行号
                String mBankName = "";
                // The branch picker receives the newly picked bank if there is one, otherwise the
                // stored bank name.
                if (bankName != null) {
                    mBankName = bankName;
                } else {
                    mBankName = mRegisterBean.bankName;
                }
                // The branch picker opens only after a bank exists in mRegisterBean.
                if (!TextUtils.isEmpty(mRegisterBean.bankName)) {
                    Intent intent3 = new Intent(this, ChoseBankLinkActivity.class);
                    intent3.putExtra("bankName", mBankName);
                    startActivityForResult(intent3, SET_BANK_LINK_TYPE);
                } else {
                    Misc.alert("请先选择银行");
                }
                break;
            case R.id.bank_name://开户行
                startActivityForResult(ChoseBankActivity.newIntent(this), SET_BANK_TYPE);
                break;
            case R.id.next_step_bank:
                saveInfo();
                break;
            case R.id.shop_address://门店地址
                // The address row stays clickable for non-boss users, who get a no-permission
                // toast instead of the picker.
                if (BaseApplication.isBoss) {
                    Intent intent = new Intent(this, ChoseAreaActivity.class);
                    startActivityForResult(intent, SHOP_ADDRESS);
                } else {
                    ToastUtils.makeText("店员没有修改权限");
                }
                break;
            case R.id.tv_select_zq:

                // The settlement-cycle picker reply is handled under case 100 in onActivityResult.
                startActivityForResult(new Intent(this, SelectAccountingDateActivity.class), 100);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the result code each picker sends back, and these codes match the request
        // constants.
        switch (resultCode) {
            case SHOP_ADDRESS:
                // The area result is ignored when no data Intent came back.
                if (data != null) {
                    provinceCityCode = data.getStringExtra("businessCityId");
                    provinceCityCodename = data.getStringExtra("businessCityName");
                    shop_address.setText(provinceCityCodename);
                }
                break;
            case SET_BANK_TYPE://选择开户行
                // The pick is kept in bankName/bankCode; it goes into mRegisterBean at once only
                // if the bean had no bank yet, and otherwise it just updates isChanged by
                // comparing name and code.
                bankName = data.getStringExtra("bankName");
                bankCode = data.getStringExtra("bankCode");

                if (!TextUtils.isEmpty(mRegisterBean.bankName) && !TextUtils.isEmpty(mRegisterBean.bankCode)) {

                    if (mRegisterBean.bankName.equals(bankName) && mRegisterBean.bankCode.equals(bankCode)) {
                        isChanged = false;
                    } else {
                        isChanged = true;
                    }
                } else {
                    mRegisterBean.bankName = bankName;
                    mRegisterBean.bankCode = bankCode;
                }

                bankNameLayout.setInfoStr(bankName);
                break;
            case SET_BANK_LINK_TYPE://选择银行联行号
                // The chosen branch name is stored in the bean only when none was set before;
                // later different choices only set isChanged.
                bankLinkName = data.getStringExtra("bankLinkName");
                if (!TextUtils.isEmpty(mRegisterBean.bank_line_name)) {
                    if (!mRegisterBean.bank_line_name.equals(bankLinkName)) {
                        isChanged = true;
                    }
                } else {
                    if (!TextUtils.isEmpty(bankLinkName)) {
                        mRegisterBean.bank_line_name = bankLinkName;
                        isChanged = true;
                    }
                }
                break;
            case 100://结算周期
                // A missing "isd0" extra counts as D+0.
                boolean isd0 = data.getBooleanExtra("isd0", true);
                if (isd0) {
                    settleMode = "0";
                    tv_select_zq.setText("D+0");
                } else {
                    settleMode = "1";
                    tv_select_zq.setText("T+1");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the screen directly, without the save prompt the next button shows, and
            // returning false skips the default key handling.
            case KeyEvent.KEYCODE_BACK://点击了返回
                finish();

                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 完善结算信息操作
     */
    public void perfectSettlement() {
        // Checks network, a non-empty ID card and its length before building the request; each
        // failure ends with a toast only.
        if (CommonUtil.isNetworkAvailable(this)) {
            String idCard = ed_icard.getText().toString().trim();
            if (TextUtils.isEmpty(idCard)) {
                ToastUtils.makeText("身份证号不能为空");
            } else {
                // The length check runs on trimmed text, so exactly 18 characters are required; a
                // 17-digit entry is rejected.
                if (idCard.length() != 18) {
                    ToastUtils.makeText("请输入正确的18位身份证号码");
                } else {
                    RequestService requestService = new RequestService(this);
                    // Sends the bean plus the settle mode, ID card and area values; the callback
                    // runs with this activity as its context.
                    requestService.perfectSettlement(mRegisterBean, settleMode, idCard, provinceCityCode, provinceCityCodename, new ResultCallback(BindBankInfoActivity.this) {
                        @Override
                        public void requestFailure(Call call, String response) {
                            ToastUtils.makeText("上传数据失败");
                        }

                        @Override
                        public void requestSuccess(Call call, String response) {
                            Gson gson = new Gson();
                            ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);
                            // A success value of 1 closes the screen; otherwise a login-required
                            // message sends the user to login, and any other error is shown in a
                            // one-button dialog.
                            if (resultBeanInfo.success == 1) {
                                ToastUtils.makeText("修改成功");
                                finish();


                            } else {
                                if (resultBeanInfo.errorMsg.contains("请先登录系统")) {
                                    startActivity(LoginActivity.newIntent(BindBankInfoActivity.this));
                                    finish();
                                } else {
                                    DialogUtil.showOneButtonDialog(BindBankInfoActivity.this, "提示", resultBeanInfo.errorMsg.toString(), "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }
        } else {
            ToastUtils.makeText("请检查网络连接");
        }
    }

    /**
     * 查询结算信息操作
     */
    public void queryBankBindInfo() {
        // Called once from initView; the result decides both the prefilled values and isupdate.
        RequestService requestService = new RequestService(this);
        requestService.queryBankBindInfo(new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                // Any failure, including a network error, falls back to the first-time submission
                // path.
                isupdate = false;
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                queryRegisterBean = gson.fromJson(response, QueryBankBindInfoBean.class);


                // A success reply with no value means no binding exists yet, so the save will use
                // perfectSettlement.
                if (queryRegisterBean.isSuccess() == 1) {
                    if (queryRegisterBean.getValue() != null) {

                        isupdate = true;
                        setmRegisterBean();
                    } else {
                        isupdate = false;
                    }
                } else {
                    isupdate = false;
                    // A login-required error redirects to login and closes this screen; other
                    // errors are only toasted.
                    if (queryRegisterBean.getErrorMsg().contains("请先登录系统")) {
                        startActivity(LoginActivity.newIntent(BindBankInfoActivity.this));
                        finish();
                    } else {
                        ToastUtils.makeText(queryRegisterBean.getErrorMsg());

                    }

                }

            }
        });
    }

    /**
     * 更新结算信息操作
     */
    public void updateBankBindInfo() {
        if (CommonUtil.isNetworkAvailable(this)) {
            // Unlike perfectSettlement, this text is not trimmed, so surrounding spaces count
            // toward the 18-character check; 18 digits plus a trailing space makes 19 and is
            // rejected.
            String idCard = ed_icard.getText().toString();
            if (TextUtils.isEmpty(idCard)) {
                ToastUtils.makeText("身份证号不能为空");
            } else {
                if (idCard.length() != 18) {
                    ToastUtils.makeText("请输入正确的18位身份证号码");
                } else {
                    RequestService requestService = new RequestService(this);
                    // Also passes the queried response, so the server call can draw on the
                    // existing binding alongside the edited bean.
                    requestService.updateBankBindInfo(mRegisterBean, settleMode, idCard, queryRegisterBean, provinceCityCode, provinceCityCodename, new ResultCallback(this) {
                        @Override
                        public void requestFailure(Call call, String response) {
                            // Shows the failure response text directly as the toast.
                            ToastUtils.makeText(response);
                        }


                        @Override
                        public void requestSuccess(Call call, String response) {
                            Gson gson = new Gson();
                            ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);


                            // On success the screen closes without a toast; a failure shows the
                            // server message in a one-button dialog and keeps the user on the
                            // form.
                            if (resultBeanInfo.success == 1) {

                                finish();
                            } else {
                                DialogUtil.showOneButtonDialog(BindBankInfoActivity.this, "提示", resultBeanInfo.errorMsg, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });


                            }

                        }
                    });
                }
            }
        } else {
            ToastUtils.makeText("请检查网络连接");
        }
    }

}
