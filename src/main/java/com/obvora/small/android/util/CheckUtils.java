/*
 * Static checks for login state and for the shape of phone, password and verification-code input;
 * each check returns false for null or empty text.
 */
package com.obvora.small.android.util;

import android.text.TextUtils;

import com.lib.utils.preferences.PreferencesUtils;

public class CheckUtils {

    public static boolean hasLogin() {
        // Logged in means a non-empty "token" string is stored in the preferences.
        return !TextUtils.isEmpty(PreferencesUtils.getInstance().getString("token", ""));
    }

    //简单的验证
    public static boolean checkPhomeNumberFormat(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        // Only the first character and the length are checked, so any 11 characters that start
        // with 1 pass.
        return number.startsWith("1") && number.length() == 11;
    }


    //简单的验证
    public static boolean checkPwdFormat(String pwd, int start, int end) {
        if (TextUtils.isEmpty(pwd)) {
            return false;
        }
        // Both bounds are inclusive: with start 6 and end 16, lengths 6 through 16 pass.
        return pwd.length() >= start && pwd.length() <= end;
    }

    public static boolean checkVerifyCodeFormat(String code) {
        return !TextUtils.isEmpty(code);
    }

}
