/*
 * A send-code button that counts down after it is started and blocks clicks while counting. The
 * constructor registers the button as its own click listener, and a listener set by a caller is
 * only stored, so every tap passes through onClick and reaches that listener only while no
 * countdown runs. startCountdown disables the button and rewrites its text on each timer tick.
 * When the timer finishes, the countdown is cancelled, or the view is detached, setDefaultText
 * restores the text, color and enabled state.
 */
package com.obvora.small.android.library.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.obvora.small.android.R;
import com.obvora.small.android.library.util.Misc;

public class SendCodeBaseButton extends Button implements View.OnClickListener {

    /**
     * Default countdown length, 60000 ms = 60 s.
     */
    private static final long DEFAULT_MILLIS_IN_FUTURE = 60000;
    /**
     * Default tick spacing: one text update per 1000 ms.
     */
    private static final long DEFAULT_COUNTDOWN_INTERVAL = 1000;
    //是否正在倒计时
    private boolean ticking = false;

    /**
     * ticking is set true by startCountdown and false only by setDefaultText; onClick reads it to
     * drop taps during a countdown.
     */
    public boolean isTicking() {
        return ticking;
    }

    //计时器
    private CountDownTimer countDownTimer;
    //倒计时总毫秒
    private long millisInFuture = DEFAULT_MILLIS_IN_FUTURE;
    //倒计时计时间隔
    private long countDownInterval = DEFAULT_COUNTDOWN_INTERVAL;
    //默认文本
    private String defaultText = Misc.getStrValue(R.string.user_send_verification_code);
    //倒计时中的文本
    private String countdownText = Misc.getStrValue(R.string.remaining_time);
    /**
     * The caller's listener is kept here because the View's own listener slot holds this button
     * itself (see the constructor).
     */
    private OnClickListener mOnclickListener;

    public SendCodeBaseButton(Context context) {
        this(context, null);
    }

    public SendCodeBaseButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendCodeBaseButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setText(defaultText);
        // Goes through super because the overridden setOnClickListener below only stores the
        // caller's listener and never registers it with the View.
        super.setOnClickListener(this);
    }

    //get,set

    public String getDefaultText() {
        return defaultText;
    }

    /**
     * Changes only the stored string; the visible text updates on the next setDefaultText() call.
     */
    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public String getCountdownText() {
        return countdownText;
    }

    /**
     * countdownText is used as a String.format pattern with one long argument (whole seconds
     * left), so it needs one matching specifier such as %d.
     */
    public void setCountdownText(String countdownText) {
        this.countdownText = countdownText;
    }

    public long getMillisInFuture() {
        return millisInFuture;
    }

    /**
     * Read only when startCountdown builds a timer; a countdown already running keeps its old
     * length.
     */
    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public long getCountDownInterval() {
        return countDownInterval;
    }

    public void setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        //设置不可点击
        setTextColor(getResources().getColor(R.color.white));
        // Both clickable and enabled are turned off so taps during the countdown are ignored;
        // setDefaultText turns both back on.
        SendCodeBaseButton.this.setClickable(false);
        SendCodeBaseButton.this.setEnabled(false);
        // Cancels any earlier timer first, so a restart never leaves two timers writing the text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 59400 ms left shows 59.
                SendCodeBaseButton.this.setText(String.format(countdownText, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Finishing and cancelling end in the same reset state.
                setDefaultText();
            }
        };
        countDownTimer.start();
        ticking = true;
    }

    /**
     * 停止
     */
    public void cancelCountdown() {
        // With no timer running this still resets the text and re-enables the button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        setDefaultText();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mOnclickListener = l;
    }

    @Override
    public void onClick(View v) {
        // Taps are forwarded only when no countdown runs and a listener was set; otherwise they
        // are dropped silently.
        if (!ticking && mOnclickListener != null)
            mOnclickListener.onClick(v);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer before detaching so its callbacks no longer change a view that has left
        // the window.
        cancelCountdown();
        super.onDetachedFromWindow();
    }

    /**
     * Shared end state for onFinish and cancelCountdown: default text and color, ticking cleared,
     * and the button clickable and enabled again.
     */
    public void setDefaultText() {
        setText(defaultText);
        setTextColor(getResources().getColor(R.color.cm_black_text3));
        ticking = false;
        setClickable(true);
        setEnabled(true);
    }
}
