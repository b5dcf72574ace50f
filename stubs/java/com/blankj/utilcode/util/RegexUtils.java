// Stand-in for AndroidUtilCode's RegexUtils: its mobile, ID-card and generic checks on java.util.regex.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    private static final String MOBILE_SIMPLE = "^[1]\\d{10}$";
    private static final String ID_CARD18 = "^[1-9]\\d{5}(18|19|20|(3\\d))\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";

    public static boolean isMobileSimple(CharSequence input) { return isMatch(MOBILE_SIMPLE, input); }

    public static boolean isIDCard18(CharSequence input) { return isMatch(ID_CARD18, input); }

    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
