/*
 * Formats numbers as decimal text, mostly to two fixed places for prices.
 */
package com.obvora.small.android.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class FormatUtils {

    /**
     * 2位，如价格
     *
     * @param text 需要格式化的文本
     * @return 规定小数点之后保留2位
     */
    public static String formatDecimal(String text) {
        try {
            // Empty text gives "0.00", and text that fails to parse falls to the catch and gives
            // "0". "3.14159" gives "3.14", and ".5" gives "0.50" because the pattern requires a
            // digit before the dot.
            if (TextUtils.isEmpty(text)) return "0.00";
            double number = Double.parseDouble(text);
            return new DecimalFormat("####0.00").format(number);
        } catch (Exception e) {
            return "0";
        }

    }

    public static String formatDecimal(double number) {
        return formatDecimal(String.valueOf(number));
    }

    public static String formatDecimal(double number, String patten) {
        return new DecimalFormat(patten).format(number);
    }

    /**
     * Unlike the one-argument form, a null or unparsable string throws here.
     */
    public static String formatDecimal(String number, String patten) {
        return new DecimalFormat(patten).format(Double.parseDouble(number));
    }

}
