/*
 * Reformats typed phone digits into groups of 3, 4 and the rest, separated by spaces, and rewrites
 * the whole field after each change. A key listener on the same EditText marks delete presses so
 * the next change is left unformatted, which lets backspace remove a space.
 */
package com.obvora.small.android.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class PhoneNumberTextWatcher implements TextWatcher {

    private EditText editText;
    /**
     * Set by the delete key and cleared by the next afterTextChanged, which then skips formatting
     * once.
     */
    private boolean mDelte;

    public PhoneNumberTextWatcher(EditText editText) {
        this.editText = editText;

        //退格时不做格式化
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {//Delete
                        mDelte = true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (mDelte) {
            mDelte = false;
            return;
        }

        // Spaces are dropped first so the grouping starts from the bare characters: "1381234 5678"
        // becomes "13812345678" and then "138 1234 5678".
        String input = s.toString().replace(" ", "");
        String firstPart = "";
        String lastPart = "";
        String centerPart = "";
        if (input.length() >= 3) {
            firstPart = input.substring(0, 3);
        } else if (input.length() < 3) {
            firstPart = input.substring(0, input.length());
        }
        // lastPart takes every character from index 7 on, so input longer than 11 characters is
        // kept, not cut.
        if (input.length() >= 7) {
            centerPart = input.substring(3, 7);
            lastPart = input.substring(7, input.length());
        } else if (input.length() > 3 && input.length() < 7) {
            centerPart = input.substring(3, input.length());
        }

        StringBuilder sb = new StringBuilder();
        if (firstPart.length() > 0) {
            sb.append(firstPart);
            // A space follows each complete group even at the end of the text, so typing the third
            // digit already shows "138 ".
            if (firstPart.length() == 3) {
                sb.append(" ");
            }
        }
        if (centerPart.length() > 0) {
            sb.append(centerPart);
            if (centerPart.length() == 4) {
                sb.append(" ");
            }
        }
        if (lastPart.length() > 0) {
            sb.append(lastPart);
        }
        //删除监听，避免无限递归
        editText.removeTextChangedListener(this);
        //显示格式的号码
        editText.setText(sb.toString());
        //调整光标位置
        editText.setSelection(editText.getText().toString().length());

        //添加
        editText.addTextChangedListener(this);

    }
}
