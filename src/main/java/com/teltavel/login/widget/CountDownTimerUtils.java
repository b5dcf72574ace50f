/*
 * A countdown for a send-code button. On each tick it disables the TextView, writes the remaining
 * whole seconds plus a suffix and colours the first two characters. When the countdown ends, it
 * restores the label and makes the view clickable again. Callers start it with doStart.
 */
package com.teltavel.login.widget;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.teltavel.login.R;

/**
 * 发送验证码逻辑
 */

public class CountDownTimerUtils extends CountDownTimer {
    private static int DEF_INTERVAL = 1000;
    /**
     * 1000 ms times 60 gives a 60 000 ms countdown with one tick per second.
     */
    private static int DEF_FUTURE   = DEF_INTERVAL * 60;

    private TextView mTextView;
    /**
     * True gives the short "N s" form; false gives the longer text suffix.
     */
    public  boolean  showStyle = true;


    public CountDownTimerUtils(TextView textView) {
        super(DEF_FUTURE,DEF_INTERVAL); // 第一参数是总的时间，第二个是间隔时间
        this.mTextView = textView;
    }

    public CountDownTimerUtils(TextView textView ,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }
    public CountDownTimerUtils doStart(){
        start();
        return this;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Reapplied on every tick, so the button stays unclickable for the whole countdown.
        mTextView.setClickable(false); //设置不可点击
        // Integer division drops the fraction, so 42 500 ms remaining shows as 42.
        mTextView.setText(millisUntilFinished / 1000 + (showStyle ? " s" : "秒后可重新发送")); //设置倒计时时间
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());  //获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(mTextView.getResources().getColor(R.color.color_FB6B49));
        // Covers characters 0 and 1, which are both digits for a count like "42 s". For "9 s" the
        // span covers the digit and the space. The text is always at least three characters, so
        // the range stays valid.
        spannableString.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        // Runs once when the time runs out. cancel() does not call it, so a cancelled timer leaves
        // the countdown text and the disabled state in place.
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);//重新获得点击
    }
}
