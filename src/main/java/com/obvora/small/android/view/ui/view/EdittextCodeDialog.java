/*
 * Builds a modal dialog with one text field for a code typed by the user, plus confirm and cancel
 * buttons. The Builder inflates the layout and finds its views in its constructor, the fluent
 * setters store listeners or fill text, and build wires the buttons and returns the dialog, so
 * build must come after the setters. Each button hands the dialog and the trimmed field text to
 * its listener, which is left to dismiss the dialog, since outside touches and the back and search
 * keys cannot close it.
 */
package com.obvora.small.android.view.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.photo.CommonUtils;

/**
 * 带验证码输入框的对话框
 * 
 */
public class EdittextCodeDialog extends Dialog {

	public EdittextCodeDialog(Context context, int theme) {
		super(context, theme);
	}

	public EdittextCodeDialog(Context context) {
		super(context);
	}

	/**
	 * Holds the views of one inflated layout and the dialog that shows them; build returns the
	 * phoneCodeDialog field, so repeated build calls return the same dialog object.
	 */
	public static class Builder {
		private Context context;
		private View dialogView;
		private EdittextCodeDialog phoneCodeDialog;
		private Button btnYes; // 确认按钮
		private Button btnNo; // 取消按钮
		private TextView titleTextView; // 标题
		private EditText phoneCodeText; // 验证码输入框
		private TextView phoneNumber; // 手机号
		private OnButtonClickListener leftButtonListener;
		private OnButtonClickListener rightButtonListener;
		/**
		 * Last trimmed text read when a button was clicked; it is overwritten on each click.
		 */
		private String phoneCode;
		private OnButtonClickListener getPhoneCodeListener;// 获取验证码按钮监听

		public Builder(Context context) {
			this.context = context;
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			phoneCodeDialog = new EdittextCodeDialog(context, R.style.dialog);
			phoneCodeDialog.setCanceledOnTouchOutside(false);
			dialogView = inflater.inflate(R.layout.dialog_input_layout, null);
			phoneCodeDialog = new EdittextCodeDialog(context, R.style.dialog);
			phoneCodeDialog.addContentView(dialogView,
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));

			btnYes = ((Button) dialogView.findViewById(R.id.btn_yes));
			btnNo = ((Button) dialogView.findViewById(R.id.btn_no));
			titleTextView = (TextView) dialogView
					.findViewById(R.id.title_text_view);
			phoneCodeText = (EditText) dialogView
					.findViewById(R.id.edt_dialog_phone_code);
			// Re-evaluates the confirm button after every edit; before the first edit the button
			// keeps whatever enabled state the layout gives it.
			phoneCodeText.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					setBtnStatus();
				}
			});
			CommonUtils.setEditTextInhibitInputSpace(phoneCodeText);
			phoneNumber = (TextView) dialogView
					.findViewById(R.id.tv_phone_number);
		}

		/**
		 * Enables confirm only when the field holds something other than whitespace, because the
		 * text is trimmed first: "  " leaves it disabled, " 12 " enables it.
		 */
		private void setBtnStatus() {
			String phoneCode = phoneCodeText.getText().toString().trim();
			if (!TextUtils.isEmpty(phoneCode)) {
				btnYes.setTextColor(context.getResources().getColor(
						R.color.color_333333));
				btnYes.setEnabled(true);
			} else {
				btnYes.setTextColor(context.getResources().getColor(
						R.color.color_333333));
				btnYes.setEnabled(false);
			}
		}

		public Builder setGetPhoneCodeListener(OnButtonClickListener listener) {
			this.getPhoneCodeListener = listener;
			return this;
		}

		public Builder setLeftButtonListener(OnButtonClickListener listener) {
			this.leftButtonListener = listener;
			return this;
		}

		public Builder setRightListener(OnButtonClickListener listener) {
			this.rightButtonListener = listener;
			return this;
		}

		/**
		 * Unlike the listener setters, this writes to the view at once, so it may be called before
		 * or after the others.
		 */
		public Builder setTitle(String title) {
			if (titleTextView != null)
				titleTextView.setText(title);
			return this;
		}

		public Builder setContentText(String contentText) {
			if (phoneNumber != null)
				phoneNumber.setText(contentText);
			return this;
		}

		/**
		 * A button whose listener was never set gets no click handler here, so tapping it does
		 * nothing.
		 */
		public EdittextCodeDialog build() {
			if (rightButtonListener != null) {
				btnYes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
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

			// Written on every build, so this fixed notice replaces any text passed to
			// setContentText earlier.
			phoneNumber.setText("本次操作需要短信确认，短信验证码已发送至您的手机");
			phoneCodeDialog.setCanceledOnTouchOutside(false);
			// Returning true consumes the back and search keys, so together with the outside-touch
			// setting above the dialog closes only through code, such as a listener calling
			// dismiss on the dialog it receives.
			phoneCodeDialog.setOnKeyListener(new OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_SEARCH
							|| keyCode == KeyEvent.KEYCODE_BACK) {
						return true;
					} else {
						return false;
					}
				}
			});

			return phoneCodeDialog;
		}
	}

	/**
	 * Receives the dialog, so the listener can dismiss it, and the trimmed code text, which may be
	 * empty.
	 */
	public interface OnButtonClickListener {
		public void onClick(DialogInterface dialog, String phoneCode);
	}
}
