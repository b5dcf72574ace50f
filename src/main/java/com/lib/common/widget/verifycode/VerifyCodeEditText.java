/*
 * An edit text for typing a verification code that pins the cursor to the end and drops
 * touch-downs that arrive too soon after the previous one.
 */
package com.lib.common.widget.verifycode;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerifyCodeEditText extends AppCompatEditText {
    /**
     * Starts at 0, so the first touch-down always passes.
     */
    private long lastTime=0;

    public VerifyCodeEditText(Context context) {
        super(context);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public VerifyCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Keep the cursor at the end of the text
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        setSelection(getText().length());
    }

    // Swallow touch-downs that follow the previous one within 500 ms
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTimeMillis = System.currentTimeMillis();
            // The gap is measured from the last touch-down, whether it was swallowed or not. Downs
            // at 0, 300 and 700 ms give pass, drop, drop, since 700 minus 300 is 400.
            if (currentTimeMillis - lastTime < 500) {
                lastTime = currentTimeMillis;
                return true;
            }
            lastTime = currentTimeMillis;
        }
        return super.onTouchEvent(event);
    }
}
