/*
 * Static helpers that build a dialog and show it at once: AlertDialogs with fixed button labels,
 * and DnDialog, PhoneCodeDialog, EdittextCodeDialog and PayDialog assembled through their
 * Builders. Every call makes a new dialog; showMsgDialog, ShowClosePrompt, showYesNoPrompt,
 * showQuiteDialog and getCustomViewDialog return it, while the rest return void. In the two-button
 * helpers that take left and right strings, the left label and listener go to the negative button
 * and the right ones to the positive button.
 */
package com.obvora.small.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import com.obvora.small.android.R;
import com.obvora.small.android.view.ui.view.DnDialog;
import com.obvora.small.android.view.ui.view.EdittextCodeDialog;
import com.obvora.small.android.view.ui.view.PayDialog;
import com.obvora.small.android.view.ui.view.PhoneCodeDialog;

public class DialogUtil {
	/**
	 * 弹窗
	 */
	public static AlertDialog showMsgDialog(Context context, String title,
			String msg) {
		// A null positive listener still closes the AlertDialog on click; setCancelable(false)
		// stops the back key and outside taps from closing it.
		return new AlertDialog.Builder(context).setTitle(title)
				.setMessage(msg).setPositiveButton("确定", null).setCancelable(false)
				.show();
	}
	
	/**
	 * Same shape as showMsgDialog, but the button label comes from a string resource and the
	 * caller's listener runs on click.
	 */
	public static AlertDialog ShowClosePrompt(Context context, String title, String message,
			DialogInterface.OnClickListener onOkListener) {
		return new AlertDialog.Builder(context).setTitle(title)
				.setMessage(message).setCancelable(false)
				.setPositiveButton(R.string.text_dialog_tip_close, onOkListener)
				.show();
	}
	
	/**
	 * 是否选择
	 */
	public static AlertDialog showYesNoPrompt(Context context, String title,
			String message, DialogInterface.OnClickListener onYesListener,
			DialogInterface.OnClickListener onNoListener) {
		// Yes maps to the positive button and No to the negative one, each with its own listener;
		// since the dialog is not cancelable, one of them must be pressed to close it.
		return new AlertDialog.Builder(context).setTitle(title)
				.setIcon(android.R.drawable.ic_dialog_info).setMessage(message)
				.setCancelable(false).setPositiveButton("是", onYesListener)
				.setNegativeButton("否", onNoListener).show();
	}

	/**
	 * Hides the positive button and uses the negative one as the single button, whose listener
	 * dismisses the dialog itself.
	 */
	public static void showOneButtonDialog(Context context, String title,
			String message, String buttonString) {
		DnDialog.Builder builder = new DnDialog.Builder(context);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButtonGone();
		builder.setNegativeButton(buttonString,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.build().show();
	}

	/**
	 * Same single-button layout, but the click goes to the caller's listener instead of a built-in
	 * dismiss.
	 */
	public static void showOneButtonDialog(Context context, String title,
			String message, String buttonString,
			DialogInterface.OnClickListener onClickListener) {
		DnDialog.Builder builder = new DnDialog.Builder(context);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButtonGone();
		builder.setNegativeButton(buttonString, onClickListener);
		builder.build().show();
	}

	/**
	 * Like the overload above, but the shown DnDialog is returned so the caller can keep it and
	 * close it later.
	 */
	public static DnDialog showQuiteDialog(Context context, String title, String message,
			String buttonString, DialogInterface.OnClickListener onClickListener) {
		DnDialog.Builder builder = new DnDialog.Builder(context);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButtonGone();
		builder.setNegativeButton(buttonString, onClickListener);
		DnDialog customDialog = builder.build();
		customDialog.show();
		return customDialog;
	}

	/**
	 * Neither button is hidden here, so both the left (negative) and right (positive) buttons are
	 * set with their own listeners.
	 */
	public static void showTwoButtonDialog(Context context, String title,
			String message, String leftButtonString,
			String rightButtonString,
			DialogInterface.OnClickListener leftOnClickListener,
			DialogInterface.OnClickListener rightOnClickListener) {
		DnDialog.Builder builder = new DnDialog.Builder(context);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setNegativeButton(leftButtonString, leftOnClickListener);
		builder.setPositiveButton(rightButtonString, rightOnClickListener);
		builder.build().show();
	}

	/**
	 * Single dismissing button as in showOneButtonDialog, with the title area hidden.
	 */
	public static void showOneButtonDialogNoTitle(Context context,
			String message, String buttonString) {
		DnDialog.Builder builder = new DnDialog.Builder(context);
		builder.setMessage(message);
		builder.setPositiveButtonGone();
		builder.setNegativeButton(buttonString,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setTitleGone();
		builder.build().show();
	}

	/**
	 * Title hidden, single button handled by the caller's listener.
	 */
	public static void showOneButtonDialogNoTitle(Context context,
			String message, String buttonString,
			DialogInterface.OnClickListener onClickListener) {
		DnDialog.Builder builder = new DnDialog.Builder(context);
		builder.setMessage(message);
		builder.setPositiveButtonGone();
		builder.setNegativeButton(buttonString, onClickListener);
		builder.setTitleGone();
		builder.build().show();
	}

	/**
	 * Two-button variant without a title, with the same left-negative and right-positive mapping.
	 */
	public static void showTwoButtonDialogNoTitle(Context context,
			String message, String leftButtonString,
			String rightButtonString,
			DialogInterface.OnClickListener leftOnClickListener,
			DialogInterface.OnClickListener rightOnClickListener) {
		DnDialog.Builder builder = new DnDialog.Builder(context);
		builder.setMessage(message);
		builder.setNegativeButton(leftButtonString, leftOnClickListener);
		builder.setPositiveButton(rightButtonString, rightOnClickListener);
		builder.setTitleGone();
		builder.build().show();
	}

	/**
	 * contentView is passed to the builder in place of a message, under a title, with the usual
	 * two buttons.
	 */
	public static void showTwoButtonCustomContentViewDialog(Context context,
			View contentView, String title, String leftButtonString,
			String rightButtonString,
			DialogInterface.OnClickListener leftOnClickListener,
			DialogInterface.OnClickListener rightOnClickListener) {
		DnDialog.Builder builder = new DnDialog.Builder(context);
		builder.setTitle(title);
		builder.setContentView(contentView);
		builder.setNegativeButton(leftButtonString, leftOnClickListener);
		builder.setPositiveButton(rightButtonString, rightOnClickListener);
		builder.build().show();
	}

	/**
	 * Same as above, without the title.
	 */
	public static void showCustomContentViewDialogNoTitle(Context context,
			View contentView, String leftButtonString, String rightButtonString,
			DialogInterface.OnClickListener leftOnClickListener,
			DialogInterface.OnClickListener rightOnClickListener) {
		DnDialog.Builder builder = new DnDialog.Builder(context);
		builder.setTitleGone();
		builder.setContentView(contentView);
		builder.setNegativeButton(leftButtonString, leftOnClickListener);
		builder.setPositiveButton(rightButtonString, rightOnClickListener);
		builder.build().show();
	}

	/**
	 * Here the negative button is hidden and the positive one is the only button, the reverse of
	 * the other single-button helpers; ifCanceledOnTouchOutside decides whether outside taps close
	 * it.
	 */
	public static void showCustomContentViewDialogNoTitle(Context context,
			View contentView, Boolean ifCanceledOnTouchOutside,
			String ButtonString,
			DialogInterface.OnClickListener onClickListener) {
		DnDialog.Builder builder = new DnDialog.Builder(context);
		builder.setTitleGone();
		builder.setContentView(contentView);
		builder.setNegativeButtonGone();
		builder.setCanceledOnTouchOutside(ifCanceledOnTouchOutside);
		builder.setPositiveButton(ButtonString, onClickListener);
		builder.build().show();
	}

	/**
	 * The view goes to the two-argument Builder constructor rather than setContentView, and no
	 * button or title is set here; outside taps never close it.
	 */
	public static void showCustomViewDialog(Context context, View contentView) {
		DnDialog.Builder builder = new DnDialog.Builder(context, contentView);
		builder.setCanceledOnTouchOutside(false);
		builder.build().show();
	}
	
	/**
	 * Same dialog as showCustomViewDialog, shown and returned so the caller can dismiss it.
	 */
	public static DnDialog getCustomViewDialog(Context context, View contentView) {
		DnDialog.Builder builder = new DnDialog.Builder(context, contentView);
		builder.setCanceledOnTouchOutside(false);
		DnDialog customViewDialog=builder.build();
		customViewDialog.show();
		return customViewDialog;
	}

	/**
	 * Builds a PhoneCodeDialog for phoneNum with listeners for the get-code, left and right
	 * buttons.
	 */
	public static void getPhoneCodeDialog(Context context, String phoneNum,
			PhoneCodeDialog.OnButtonClickListener getPhoneCodeButtonClickListener,
			PhoneCodeDialog.OnButtonClickListener leftButtonClickListener,
			PhoneCodeDialog.OnButtonClickListener rightButtonClickListener) {
		PhoneCodeDialog.Builder builder = new PhoneCodeDialog.Builder(context,
				phoneNum);
		builder.setGetPhoneCodeListener(getPhoneCodeButtonClickListener);
		builder.setLeftButtonListener(leftButtonClickListener);
		builder.setRightListener(rightButtonClickListener);
		PhoneCodeDialog phoneCodeDialog = builder.build();
		phoneCodeDialog.show();
		// ALWAYS_VISIBLE asks the system to show the soft keyboard when the dialog's window gains
		// focus.
		phoneCodeDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	/**
	 * Two-listener counterpart for EdittextCodeDialog, which also forces the soft keyboard visible
	 * after showing.
	 */
	public static void getEdittextCodeDialog(Context context,
			EdittextCodeDialog.OnButtonClickListener leftButtonClickListener,
			EdittextCodeDialog.OnButtonClickListener rightButtonClickListener) {
		EdittextCodeDialog.Builder builder = new EdittextCodeDialog.Builder(
				context);
		builder.setLeftButtonListener(leftButtonClickListener);
		builder.setRightListener(rightButtonClickListener);
		EdittextCodeDialog phoneCodeDialog = builder.build();
		phoneCodeDialog.show();
		phoneCodeDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	/**
	 * Overload that adds a title and content text; unlike the first, it leaves the soft input mode
	 * as it is.
	 */
	public static void getPhoneCodeDialog(Context context, String phoneNum,
			String title, String contentText,
			PhoneCodeDialog.OnButtonClickListener getPhoneCodeButtonClickListener,
			PhoneCodeDialog.OnButtonClickListener leftButtonClickListener,
			PhoneCodeDialog.OnButtonClickListener rightButtonClickListener) {
		PhoneCodeDialog.Builder builder = new PhoneCodeDialog.Builder(context,
				phoneNum);
		builder.setGetPhoneCodeListener(getPhoneCodeButtonClickListener);
		builder.setLeftButtonListener(leftButtonClickListener);
		builder.setRightListener(rightButtonClickListener);
		builder.setTitle(title);
		builder.setContentText(contentText);
		PhoneCodeDialog phoneCodeDialog = builder.build();
		phoneCodeDialog.show();
	}
	
	/**
	 * PayDialog built with a title and two buttons, left as negative and right as positive.
	 */
	public static void payViewDialog(Context context,String title,String leftButtonString,String rightButtonString,DialogInterface.OnClickListener leftOnClickListener,
			DialogInterface.OnClickListener rightOnClickListener) {
		PayDialog.Builder builder=new PayDialog.Builder(context);
		builder.setTitle(title);
		builder.setNegativeButton(leftButtonString, leftOnClickListener);
		builder.setPositiveButton(rightButtonString, rightOnClickListener);
		builder.build().show();
	}

}
