/*
 * Keeps a field to a non-negative amount: digits and one point, one digit after the point, only a
 * point after a lone 0, no leading point, and a value up to Integer.MAX_VALUE. Returning "" drops
 * the typed text; returning the replaced range leaves the field unchanged.
 */
package com.obvora.small.android.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
	Pattern mPattern;
	private static final String ZERO = "0";
	private static final String POINTER = ".";
	private static final int MAX_VALUE = Integer.MAX_VALUE;
	private static final int POINTER_LENGTH = 1;

	public CashierInputFilter() {
		mPattern = Pattern.compile("([0-9]|\\.)*");
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		String sourceText = source.toString();
		String destText = dest.toString();
		if (TextUtils.isEmpty(sourceText)) {
			return "";
		}
		Matcher matcher = mPattern.matcher(source);
		if (destText.contains(POINTER)) {
			if (!matcher.matches()) {
				return "";
			} else {
				if (sourceText.contains(POINTER)) {
					return "";
				}
			}
			int index = destText.indexOf(POINTER);
			int length = dend - index;
			// length counts from the point to the edit end: for dest "12.5" typed at its end, 4 -
			// 2 = 2, which is over 1, so a second decimal is refused.
			if (length > POINTER_LENGTH) {
				return dest.subSequence(dstart, dend);
			}
		} else {
			if (!matcher.matches()) {
				return "";
			} else if (POINTER.equals(source) && TextUtils.isEmpty(destText)) {
				return "";
			} else if (ZERO.equals(destText) && !POINTER.equals(sourceText)) {
				return "";
			}
		}
		double sumText = Double.parseDouble(destText + sourceText);
		if (sumText > MAX_VALUE) {
			return dest.subSequence(dstart, dend);
		} else {
			return dest.subSequence(dstart, dend) + sourceText;
		}
	}
}
