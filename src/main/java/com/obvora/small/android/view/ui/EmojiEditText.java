/*
 * One InputFilter is shared by all instances and rejects any insertion that
 * CommonUtil.containsEmoji flags. The constructors add it after super has run, so it follows
 * filters already set from XML, such as a length limit.
 */
package com.obvora.small.android.view.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import com.obvora.small.android.util.CommonUtil;

/**
 * 不能输入 Emoji 表情的输入框；addEmojiFilter 给任意 EditText 加上同样的限制
 */
public class EmojiEditText extends EditText {

    private static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" drops the whole inserted text, not just the emoji, while null accepts
            // it unchanged. So pasting a word followed by an emoji inserts nothing.
            return CommonUtil.containsEmoji(source.subSequence(start, end).toString()) ? "" : null;
        }
    };

    public EmojiEditText(Context context) {
        super(context);
        addEmojiFilter(this);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter(this);
    }

    /**
     * 在已有的过滤器之后追加 Emoji 过滤
     */
    public static void addEmojiFilter(EditText editText) {
        // Works on a copy of the filter array so existing filters are kept. Calling this twice on
        // one EditText adds the filter twice.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = EMOJI_FILTER;
        editText.setFilters(filters);
    }
}
