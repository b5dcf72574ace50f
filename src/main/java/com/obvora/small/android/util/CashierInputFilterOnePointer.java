/*
 * Keeps a field to an amount below 10 with at most one decimal: only digits and one point, no
 * leading point, and only a point after a lone 0.
 */
package com.obvora.small.android.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 限制最大10
 */
public class CashierInputFilterOnePointer implements InputFilter {
	Pattern mPattern;
	private static final String ZERO = "0";
	private static final String POINTER = ".";
	private static final int MAX_VALUE = 10;
	private static final int POINTER_LENGTH = 1;

	public CashierInputFilterOnePointer() {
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
			// For dest "9." typed at its end, 2 - 1 = 1 and the digit is accepted; "9.9" gives 3 -
			// 1 = 2 and is refused.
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
		// The bound is exclusive: "1" followed by "0" parses to 10.0 and is refused, so typing at
		// the end tops out at 9.9.
		if (sumText >= MAX_VALUE) {
			return dest.subSequence(dstart, dend);
		} else {
			return dest.subSequence(dstart, dend) + sourceText;
		}
	}
}
