/*
 * Limits a decimal number typed into a text field to a set count of digits before and after the
 * dot, trimming one character each time the text changes; a limit of -1 turns that check off.
 */
package com.obvora.small.android.util;

import android.text.Editable;
import android.text.TextWatcher;

public class EditTextDotWatcher implements TextWatcher {
    private int beforeDot;
    private int afterDot;

    /**
     * 构造函数
     *
     * @param beforeDot 小数点前几位数字
     * @param afterDot  小数点后几位数字
     */
    public EditTextDotWatcher(int beforeDot, int afterDot) {
        this.beforeDot = beforeDot;
        this.afterDot = afterDot;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        judge(editable);
    }

    /**
     * At most one branch acts per call. Changing the Editable here makes the platform call
     * afterTextChanged again, so a paste that goes over a limit is trimmed one character per pass
     * until no branch fires.
     */
    private void judge(Editable editable) {
        String temp = editable.toString();

        int posDot = temp.indexOf(".");

        if (posDot == 0) {
            editable.insert(0, "0");
        } else if (temp.equals("00")) {
            editable.delete(1, 2);
        } else if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {
            editable.delete(0, 1);
        } else if (posDot < 0) {
            if (beforeDot == -1) {
                return;
            } else if (temp.length() > beforeDot) {
                editable.delete(beforeDot, beforeDot + 1);

            }
        } else if ((temp.length() - posDot - 1) > afterDot && afterDot != -1) {
            editable.delete(posDot + afterDot + 1, posDot + afterDot + 2);
        }

    }
}
