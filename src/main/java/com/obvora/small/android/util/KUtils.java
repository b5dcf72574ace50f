/*
 * Input checks for form fields: each returns "0" when the value passes and otherwise a user-facing
 * prompt, so callers compare the result with "0".
 */
package com.obvora.small.android.util;

import android.text.TextUtils;

public class KUtils {
    /**
     * @excerpt 验证码验证
     * @param verfifyCode
     */
    public static String verifyCode(String verfifyCode) {
        if (TextUtils.isEmpty(verfifyCode)) return "请输入验证码";
        // Only codes of exactly 4 or 6 characters pass; "12345" gets the error prompt.
        if (verfifyCode.length() != 6 && verfifyCode.length() != 4) {
            return "请输入正确的验证码";
        }
        return "0";
    }

    /**
     * @excerpt 电话号码验证
     */
    public static String PhoneNum(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) return "请输入手机号";
        return "0";
    }

    /**
     * @excerpt 密码验证
     */
    public static String pwd(String pwd) {
        if (TextUtils.isEmpty(pwd)) return "请输入密码";
        if (pwd.length() < 8) return "密码长度不能小于8位";
        return "0";
    }
}
