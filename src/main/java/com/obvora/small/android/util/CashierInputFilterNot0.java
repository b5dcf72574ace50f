/*
 * Keeps a field to an amount no greater than 100000 with up to two decimals: only digits and
 * points are accepted, an empty field cannot start with "." or "0", and text that fails to parse
 * as a double is refused rather than thrown.
 */
package com.obvora.small.android.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 限制最大100000
 */
public class CashierInputFilterNot0 implements InputFilter {
	Pattern mPattern;
	private static final String ZERO = "0";
	private static final String POINTER = ".";
	private static final int MAX_VALUE = 100000;
	private static final int POINTER_LENGTH = 2;

	public CashierInputFilterNot0() {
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
				// Only a lone "." is refused here; longer input holding a point reaches the parse,
				// where "12.3" plus ".4" fails and is caught below.
				if (POINTER.equals(source)) {
					return "";
				}
			}
			int index = destText.indexOf(POINTER);
			int length = dend - index;
			// For dest "12.34" typed at its end, 5 - 2 = 3, which is over 2, so a third decimal is
			// refused; "12.3" gives 2 and passes.
			if (length > POINTER_LENGTH) {
				return dest.subSequence(dstart, dend);
			}
		} else {
			if (!matcher.matches()) {
				return "";
			} else if (POINTER.equals(source) && TextUtils.isEmpty(destText)) {
				return "";
			} else if (ZERO.equals(source) && TextUtils.isEmpty(destText)) {
				return "";
			}
		}
		double sumText;
		try {
			sumText = Double.parseDouble(destText + sourceText);
		} catch (NumberFormatException e) {
			return "";
		}
		if (sumText > MAX_VALUE) {
			return dest.subSequence(dstart, dend);
		} else {
			return dest.subSequence(dstart, dend) + sourceText;
		}
	}

}
