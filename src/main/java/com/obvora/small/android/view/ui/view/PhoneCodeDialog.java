/*
 * Builds a modal dialog that shows a masked phone number, lets the user ask for an SMS code and
 * type it in, and reports button presses to listeners supplied by the caller. Builder inflates the
 * layout and looks up its views in its constructor. The setters store listeners or text. build()
 * then attaches the click handlers, starts a 60-second countdown that locks the request button,
 * and returns the dialog for the caller to show. The countdown, the text watcher and the click
 * handlers all share the Builder's view fields, and dismissing the dialog cancels the countdown.
 */
package com.obvora.small.android.view.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obvora.small.android.R;

/**
 * Dialog subclass with no behavior of its own; all setup happens in Builder.
 */
public class PhoneCodeDialog extends Dialog {

    public PhoneCodeDialog(Context context) {
        super(context);
    }

    public PhoneCodeDialog(Context context, int style) {
        super(context, style);
    }

    /**
     * Callback used by all three buttons: the String is the raw phone number for the request
     * button and the trimmed typed code for the yes and no buttons.
     */
    public interface OnButtonClickListener {
        void onClick(DialogInterface dialogInterface, String phoneCode);
    }

    /**
     * 隐藏手机号，保留前3位和后4位
     *
     * @param phoneNum String
     * @return String
     */
    public static String phoneNumbHide(final String phoneNum) {
        StringBuilder sb;
        // Works by index: the first 3 and last 4 characters are kept around a fixed run of four
        // stars, e.g. "12345678901" (11 chars) becomes "123" + "****" + "8901". Inputs of 7 or
        // fewer characters come back unchanged, and a null argument throws at length(). With 8
        // characters only one digit is hidden, yet four stars still appear.
        int length = phoneNum.length();
        if (length > 7) {
            // 保留前3位
            sb = new StringBuilder(phoneNum.substring(0, 3));
            // append中间部分
            sb.append("****");
            // 保留后4位
            sb.append(phoneNum.substring(length - 4, length));
            return sb.toString();
        }
        return phoneNum;
    }

    /**
     * Owns the dialog and every view inside it. The views are found in the constructor, so the
     * setters can run in any order before build().
     */
    public static class Builder {
        private Context context;
        private Button btnGetPhoneCode;
        private Button btnYes;
        private Button btnNo;
        private TextView titleTextView;
        private ClearEditText phoneCodeText;
        private TextView phoneNumber;
        private PhoneCodeDialog phoneCodeDialog;
        /**
         * Shared by build(), the request button and the dismiss listener: it starts on build and
         * on every code request, and it is cancelled on dismiss.
         */
        private TimeCount countDownTimer;
        private OnButtonClickListener getPhoneCodeListener;
        private OnButtonClickListener rightButtonListener;
        private OnButtonClickListener leftButtonListener;
        /**
         * Unmasked number; passed unchanged to the get-code listener and masked only for display.
         */
        private String phoneNum;

        /**
         * Last trimmed code read when the yes or no button was pressed.
         */
        private String phoneCode;
        private View dialogView;

        public Builder(Context context, String phoneNum) {
            this.context = context;
            this.phoneNum = phoneNum;
            // Looks up every child view once from the inflated layout, so the setters and build()
            // can reach them through fields.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            phoneCodeDialog = new PhoneCodeDialog(context, R.style.dialog);
            phoneCodeDialog.setCanceledOnTouchOutside(false);

            dialogView = inflater.inflate(R.layout.dialog_phone_code_new_layout, null);
            phoneCodeDialog = new PhoneCodeDialog(context, R.style.dialog);
            phoneCodeDialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            btnGetPhoneCode = (Button) dialogView.findViewById(R.id.btn_get_phone_code);
            btnYes = (Button) dialogView.findViewById(R.id.btn_yes);
            btnNo = (Button) dialogView.findViewById(R.id.btn_no);
            titleTextView = (TextView) dialogView.findViewById(R.id.title_text_view);
            phoneCodeText = (ClearEditText) dialogView.findViewById(R.id.edt_dialog_phone_code);
            // Re-evaluates the confirm button on every edit, including the programmatic clear in
            // TimeCount.onFinish, which disables it again.
            phoneCodeText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    setBtnStatus();
                }
            });
            phoneNumber = (TextView) dialogView.findViewById(R.id.tv_phone_number);

            // 60 000 ms in total with a tick every 1 000 ms; each tick shows the whole seconds
            // left on the request button.
            countDownTimer = new TimeCount(60 * 1000, 1000);
        }

        /**
         * 输入框文本非空时按钮可使用
         */
        private void setBtnStatus() {
            // Whitespace-only input counts as empty, so "  " leaves the confirm button disabled.
            // The method is called only from the text watcher, so before the first edit the
            // button's state comes from the layout.
            String newv = phoneCodeText.getText().toString().trim();
            if (!TextUtils.isEmpty(newv)) {
                btnYes.setTextColor(context.getResources().getColor(R.color.color_333333));
                btnYes.setEnabled(true);
            } else {
                btnYes.setTextColor(context.getResources().getColor(R.color.color_333333));
                btnYes.setEnabled(false);
            }
        }

        /**
         * The listeners stored by this setter and the next two are read only in build(), which
         * attaches a click handler only for those that are non-null. A button whose listener is
         * unset gets no handler.
         */
        public Builder setGetPhoneCodeListener(OnButtonClickListener positiveButtonClickListener) {
            getPhoneCodeListener = positiveButtonClickListener;
            return this;
        }

        public Builder setLeftButtonListener(OnButtonClickListener negativeButtonClickListener) {
            leftButtonListener = negativeButtonClickListener;
            return this;
        }

        public Builder setRightListener(OnButtonClickListener onButtonClickListener) {
            rightButtonListener = onButtonClickListener;
            return this;
        }

        public Builder setTitle(String title) {
            // findViewById returns null if the layout lacks this id; in that case the title is
            // ignored.
            if (titleTextView != null) {
                titleTextView.setText(title);
            }
            return this;
        }

        public Builder setContentText(String contentText) {
            if (phoneNumber != null) {
                phoneNumber.setText(contentText);
            }
            return this;
        }

        /**
         * Call after the listener setters, since the click handlers are attached here.
         */
        public PhoneCodeDialog build() {
            if (getPhoneCodeListener != null) {
                btnGetPhoneCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the phone number rather than the typed code, so the listener can
                        // request a new SMS. The countdown restarts right after.
                        getPhoneCodeListener.onClick(phoneCodeDialog, phoneNum);
                        countDownTimer.start();
                    }
                });
            }
            if (rightButtonListener != null) {
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the field at click time to get the current trimmed input. The
                        // buttons don't dismiss the dialog themselves, so a listener has to do
                        // that through the DialogInterface if needed.
                        phoneCode = phoneCodeText.getText().toString().trim();
                        rightButtonListener.onClick(phoneCodeDialog, phoneCode);
                    }
                });
            }
            if (leftButtonListener != null) {
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phoneCode = phoneCodeText.getText().toString().trim();
                        leftButtonListener.onClick(phoneCodeDialog, phoneCode);
                    }
                });
            }
            // Uses the masked form of the number in the notice, e.g. "123****8901" for an 11-digit
            // input.
            phoneNumber.setText("本次操作需要短信确认，短信验证码已发送至您的手机" + phoneNumbHide(phoneNum));
            phoneCodeDialog.setCanceledOnTouchOutside(false);
            phoneCodeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Returning true consumes BACK and SEARCH so they can't cancel the dialog.
                    // With outside-touch cancel also off, closing the dialog is left to code such
                    // as the button listeners.
                    if (keyCode == KeyEvent.KEYCODE_SEARCH
                            || keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false; // 默认返回 false
                    }
                }
            });
            phoneCodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Stops ticks from changing the button after the dialog is gone.
                    countDownTimer.cancel();
                }
            });
            // Starts counting at build time, which matches the message saying a code has already
            // been sent.
            countDownTimer.start();
            return phoneCodeDialog;
        }

        /**
         * **************************************
         * 以下是获取验证码倒计时
         */
        class TimeCount extends CountDownTimer {
            public TimeCount(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            /**
             * Runs on each tick: keeps the button unclickable and shows whole seconds left, e.g.
             * 42 300 ms remaining shows "42秒".
             */
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetPhoneCode.setClickable(false);
                btnGetPhoneCode.setText(millisUntilFinished / 1000 + "秒");
                btnGetPhoneCode.setTextColor(context.getResources().getColorStateList(R.color.white));
            }

            @Override
            public void onFinish() {
                // Re-enables the request button with a resend label and clears the typed code.
                // Through the text watcher, clearing the code disables the confirm button.
                btnGetPhoneCode.setText("重新发送");
                btnGetPhoneCode.setTextColor(context.getResources().getColorStateList(R.color.white));
                btnGetPhoneCode.setClickable(true);
                phoneCodeText.setText("");
            }
        }
    }
}
