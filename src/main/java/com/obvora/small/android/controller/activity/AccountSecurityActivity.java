/*
 * Shows the account security screen, with a phone-number row and a password row. It reads the
 * saved login phone number and masks its middle digits. Whether the phone row is enabled and shows
 * the number depends on BaseApplication.isBoss. Taps on the rows open the old-phone validation
 * screen or the change-password screen.
 */
package com.obvora.small.android.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvora.small.android.R;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;
import com.obvora.small.android.library.view.PersonalSetting;

public class AccountSecurityActivity extends BaseActivity {



    /**
     * Callers use this to build the intent that opens this screen.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        setCenterText("账号安全");
        isShowBack(true);
        PersonalSetting phoneNumeSetLayout = (PersonalSetting)findViewById(R.id.home_account_setting_phone);
        PersonalSetting passwordSetLayout = (PersonalSetting)findViewById(R.id.home_account_setting_password);

        // Only numbers of at least 7 characters are masked, because substring(3, 7) throws on
        // shorter strings.
        String phoneNum = MSharedPreferencesUtil.getSharedPreferences(this, "LOGIN_CONFIG", "LOGIN_FILE_NAME", "------");
        String showNum = phoneNum;
        if (phoneNum.length() >= 7) {
            String strHide = phoneNum.substring(3, 7);
            // For "13812345678", substring(3, 7) is "1234", giving "138****5678". replace swaps
            // every occurrence of those four characters, not only the one at positions 3 to 6.
            showNum = phoneNum.replace(strHide, "****");
        }

        // Boss accounts get an enabled row with no number shown. Others get a disabled row that
        // shows the masked number.
        if(BaseApplication.isBoss){
            phoneNumeSetLayout.setEnabled(true);
        }else {
            phoneNumeSetLayout.setEnabled(false);
            phoneNumeSetLayout.setInfoStr(showNum);
        }

        phoneNumeSetLayout.setOnClickListener(this);
        passwordSetLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Calls the base handler first so any clicks it handles still work before the row ids are
        // checked.
        super.onClick(v);
        switch (v.getId()){
            case R.id.home_account_setting_phone:
                startActivity(ValidationOldPhoneNumActivity.newIntent(this));
                break;
            case R.id.home_account_setting_password:
                startActivity(ChangePasswordActivity.newIntent(this));
                break;

        }
    }

    @Override
    protected int getContentView() {
        return R.layout.account_security_activity;
    }
}
