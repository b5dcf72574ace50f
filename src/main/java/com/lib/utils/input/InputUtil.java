/*
 * An input filter that strips emoji-like characters from typed or pasted text.
 */
package com.lib.utils.input;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤
 */
public class InputUtil {

    /** Drops emoji (surrogate pairs and the symbol blocks) from what is typed. */
    public static InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            boolean dropped = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                // Surrogates cover every character above U+FFFF, which includes most emoji. The
                // range 0x2600 to 0x27BF spans the Miscellaneous Symbols and Dingbats blocks.
                if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL || (c >= 0x2600 && c <= 0x27BF)) {
                    dropped = true;
                } else {
                    kept.append(c);
                }
            }
            // Returning null keeps the input as typed. Returning the kept text replaces the
            // inserted range.
            return dropped ? kept.toString() : null;
        }
    };
}
