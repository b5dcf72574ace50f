/*
 * Runs the parent filter first, then rejects an insertion if the resulting text would parse to
 * more than 100.
 */
package com.obvora.small.android.util;

import android.text.Spanned;

/**
 * 比例输入：同 CashierInputFilter（一位小数），且不超过 100
 */
public class CashierInputFilteintegralRatio extends CashierInputFilter {
    private static final double MAX_VALUE = 100;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        // Checks only when the change adds characters, so deletions pass straight through.
        if (result.length() > dend - dstart) {
            try {
                // Example: dest "95" and typing "7" at the end builds "957", which exceeds 100, so
                // the old span (empty here) is returned and the key is dropped; text that does not
                // parse, such as a lone ".", keeps the parent's result.
                if (Double.parseDouble(dest.subSequence(0, dstart).toString() + result + dest.subSequence(dend, dest.length())) > MAX_VALUE) {
                    return dest.subSequence(dstart, dend);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return result;
    }
}
