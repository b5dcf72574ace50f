/*
 * Shows a code typed into one EditText as six separate boxes. Each text change runs showCode,
 * which spreads the characters over the boxes and moves the cursor bar, and then tells the
 * listener whether six characters are reached. The boxes and bars are looked up once in the
 * constructor from a fixed layout. Both id tables are indexed with the same counter, so they must
 * stay the same length.
 */
package com.lib.common.widget.verifycode;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.common.R;

/**
 * 验证码/密码输入框: six boxes over a hidden VerifyCodeEditText; the box to fill next shows a cursor bar
 * (attribute vcv_show_cursor, on by default). The listener hears inputComplete at six characters and
 * invalidContent when a change leaves fewer.
 */
public class VerifyCodeView extends RelativeLayout {

    private static final int[] TEXT_IDS = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5};
    private static final int[] FLASH_IDS = {R.id.v_flash1, R.id.v_flash2, R.id.v_flash3, R.id.v_flash4, R.id.v_flash5, R.id.v_flash6};

    public EditText editText;
    private final TextView[] mTextViews = new TextView[TEXT_IDS.length];
    private final View[] mFlashViews = new View[FLASH_IDS.length];
    private boolean mShowCursor = true;
    private InputCompleteListener mInputCompleteListener;

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeViewStyle);
            // The attribute is read before inflating so that the first showCode already honours
            // it; without attributes the bar stays on.
            mShowCursor = a.getBoolean(R.styleable.VerifyCodeViewStyle_vcv_show_cursor, true);
            a.recycle();
        }
        LayoutInflater.from(context).inflate(R.layout.view_verify_code, this);
        editText = (EditText) findViewById(R.id.edit_text_view);
        for (int i = 0; i < TEXT_IDS.length; i++) {
            mTextViews[i] = (TextView) findViewById(TEXT_IDS[i]);
            mFlashViews[i] = findViewById(FLASH_IDS[i]);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode();
                if (mInputCompleteListener == null) {
                    return;
                }
                // The listener hears on every edit: each change that leaves fewer than six
                // characters, typed or deleted, gives invalidContent, and six or more gives
                // inputComplete.
                if (s.length() >= TEXT_IDS.length) {
                    mInputCompleteListener.inputComplete();
                } else {
                    mInputCompleteListener.invalidContent();
                }
            }
        });
        // Runs once on the empty text so that the first box shows the bar before any typing.
        showCode();
    }

    private void showCode() {
        String code = getEditContent();
        for (int i = 0; i < TEXT_IDS.length; i++) {
            // Box i shows character i or nothing, so characters past the sixth are never shown;
            // for example "12" fills boxes 0 and 1.
            mTextViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // Only the box whose index equals the text length gets the bar: for "12" that is box
            // 2, and at six characters no box matches, so no bar shows.
            mFlashViews[i].setVisibility(mShowCursor && i == code.length() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mInputCompleteListener = listener;
    }
}
