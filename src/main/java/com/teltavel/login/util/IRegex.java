/*
 * Static input checks built on precompiled patterns; a null input always fails.
 */
package com.teltavel.login.util;

import java.util.regex.Pattern;

public class IRegex {
    /**
     * The lookaheads demand at least one digit and one ASCII letter: "abc123" passes, but "abcdef"
     * and "abc_12" fail.
     */
    private static final Pattern PWD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    private static final Pattern AUTH_CODE = Pattern.compile("^\\d{4,6}$");

    /** 6-16位，字母+数字 */
    public static boolean pwdCheck(String pwd) {
        return pwd != null && PWD.matcher(pwd).matches();
    }

    /** 4-6位数字验证码 */
    public static boolean isAuthCode(String code) {
        return code != null && AUTH_CODE.matcher(code).matches();
    }
}
