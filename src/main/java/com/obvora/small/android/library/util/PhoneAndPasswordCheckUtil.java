/*
 * Validates phone numbers, passwords and a few account formats before they are used. The
 * isRegister flag picks where the first failure is shown: Misc.alertLogin when true and
 * Misc.alertPager when false, each given a string resource. After showing it, the method returns
 * false. isAllRight runs its checks in order (empty phone, phone pattern, then the single-password
 * rules) and stops at the first failure, so one call shows at most one alert. The pattern methods
 * at the end only match strings and show nothing.
 */
package com.obvora.small.android.library.util;

import android.content.Context;
import android.text.TextUtils;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneAndPasswordCheckUtil {
    /**
     * 手机号和密码是否可以
     *
     * @param countryCode 国家区号
     * @param mobileNo    手机号
     * @param pwd         密码
     */
    public static boolean isAllRight(String countryCode, String mobileNo, String pwd, boolean isRegister) {
        // Stays false on every alert path; only a passing password check can set it.
        boolean right = false;

        if (TextUtils.isEmpty(mobileNo)) {
            if (isRegister) {
                Misc.alertLogin(R.string.error_phone_empty);
            } else {
                Misc.alertPager(R.string.error_phone_empty);
            }
        } else {
            if (!isValidMobileNo(mobileNo)) {
                if (isRegister) {
                    Misc.alertLogin(R.string.errorPhoneNumber);
                } else {
                    Misc.alertPager(R.string.errorPhoneNumber);
                }
            } else {
                // Reached only for a non-empty number of exactly 11 digits starting with 1, so the
                // outcome then rests on the password alone, checked with the application context.
                right = isPasswordRight(BaseApplication.getContext(), pwd, isRegister);
            }
        }
        return right;
    }

    /**
     * 手机号是否对
     */
    public static boolean isPhoneRight(Context context, String mobileNo, boolean isRegister) {
        // Only emptiness is checked here, not the 11-digit pattern, so "123" returns true with no
        // alert.
        boolean right = true;
        if (TextUtils.isEmpty(mobileNo)) {
            right = false;
            if (isRegister) {
                Misc.alertLogin(R.string.error_phone_empty);
            } else {
                Misc.alertPager(R.string.error_phone_empty);
            }
        }
        return right;
    }

    /**
     * 密码是否对
     */
    public static boolean isPasswordRight(Context context, String pwd, boolean isRegister) {
        boolean right = false;
        if (TextUtils.isEmpty(pwd)) {
            if (isRegister) {
                Misc.alertLogin(R.string.pwd_notempty);
            } else {
                Misc.alertPager(R.string.pwd_notempty);
            }
        } else {
            // Length is tested before characters, and 6 to 20 inclusive passes: 5 characters gives
            // the length1 alert and 21 gives length2.
            if (pwd.length() < 6) {
                if (isRegister) {
                    Misc.alertLogin(R.string.error_password_length1);
                } else {
                    Misc.alertPager(R.string.error_password_length1);
                }
            } else if (pwd.length() > 20) {
                if (isRegister) {
                    Misc.alertLogin(R.string.error_password_length2);
                } else {
                    Misc.alertPager(R.string.error_password_length2);
                }
            } else {
                // Only ASCII letters, digits and underscore pass, so "abc-123" gets the length3
                // alert even though its length is valid.
                if (!judgePassword(pwd)) {
                    if (isRegister) {
                        Misc.alertLogin(R.string.error_password_length3);
                    } else {
                        Misc.alertPager(R.string.error_password_length3);
                    }
                } else {
                    right = true;
                }
            }
        }

        return right;
    }

    /**
     * 判断密码是否对
     */
    public static boolean isPasswordRight(Context context, String fristPWD, String secondPWD, boolean isRegister) {
        boolean right = false;

        // The first password's own rules come first and its alert wins. The second entry is then
        // checked for emptiness and, last, for exact case-sensitive equality.
        if (isPasswordRight(context, fristPWD, isRegister)) {
            if (TextUtils.isEmpty(secondPWD)) {
                if (isRegister) {
                    Misc.alertLogin(R.string.repwd_notempty);
                } else {
                    Misc.alertPager(R.string.repwd_notempty);
                }

            } else {
                if (!fristPWD.equals(secondPWD)) {
                    if (isRegister) {
                        Misc.alertLogin(R.string.twice_differ);
                    } else {
                        Misc.alertPager(R.string.twice_differ);
                    }
                } else {
                    right = true;
                }
            }
        }
        return right;
    }

    public static boolean judgePassword(String str) {
        Pattern pattern = Pattern.compile("^[0-9a-zA-Z_]+$");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 是手机号的校验 1\d{10}
     */
    public static boolean isValidMobileNo(String mobileNo) {
        // matches() requires the whole string to fit, so a leading country prefix or any space
        // makes the number fail.
        String regPattern = "1[0-9]{10}";
        Pattern pattern = Pattern.compile(regPattern);
        Matcher matcher = pattern.matcher(mobileNo);
        return matcher.matches();
    }

    public static boolean isValidQQ(String qq) {
        // Seven to sixteen digits with no leading zero: "1234567" passes and "0123456" fails.
        String regPattern = "[1-9][0-9]{6,15}";
        Pattern pattern = Pattern.compile(regPattern);
        Matcher matcher = pattern.matcher(qq);
        return matcher.matches();
    }

    public static boolean isValidAlipayAccount(String number) {
        return isValidMobileNo(number) || isEmail(number);
    }

    public static boolean isEmail(String mobileNo) {
        // Surrounding whitespace is allowed, hyphens may join domain labels, and the domain must
        // end in a dot and letters, so "a.b-c@mail-x.example" matches.
        Pattern pattern = Pattern.compile("^\\s*\\w[\\w-]*(?:\\.[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$");
        Matcher matcher = pattern.matcher(mobileNo);
        return matcher.matches();
    }
}
