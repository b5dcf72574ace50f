/*
 * Builds a custom-styled dialog whose title, message or custom content view, and up to two buttons
 * are filled in from a fluent Builder. The one-argument Builder inflates the pay layout and finds
 * every view; the two-argument one uses a given view or the normal layout and finds only the
 * title, content and button containers, so later steps needing the buttons, message view or button
 * bar skip themselves through null checks. The visibility setters and setSize change views or the
 * window at once, while texts, listeners and the outside-touch flag are stored and applied only by
 * build, which returns the one dialog the Builder created.
 */
package com.obvora.small.android.view.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvora.small.android.R;

/**
 * 支付对话框
 */
public class PayDialog extends Dialog {

	public PayDialog(Context context, int theme) {
		super(context, theme);
	}

	public PayDialog(Context context) {
		super(context);
	}

	/**
	 * Each Builder owns one dialog created in its constructor; build configures and returns that
	 * same instance every time.
	 */
	public static class Builder {
		private Context context;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;
		private String title;
		private String message;
		private String positiveButtonText;
		private String negativeButtonText;
		private View contentView;
		private float width;
		private float height;
		private View dialogView;
		private TextView titleTextView;
		private LinearLayout btnCancelLayout;
		private LinearLayout btnConfirmLayout;
		private View btnDivideView;
		private View btnLayoutDivideView;
		private LinearLayout btnParentLayout;
		private Button btnPositive;
		private Button btnNegative;
		private TextView messageTextView;
		private RelativeLayout titleLayout;
		private RelativeLayout contentLayout;
		private boolean deafaultWidth = true;// 默认宽度
		private boolean deafaultheight = true;// 默认高度
		private boolean canceledOnTouchOutside = false;// 默认是否点击外部取消对话框(true:外部触摸取消；false：不允许触摸取消)
		private View otherView1;
		/**
		 * Resolves to DialogInterface.OnClickListener, inherited through Dialog; build calls it
		 * with BUTTON_NEGATIVE, so a listener shared with the negative button cannot tell the two
		 * clicks apart.
		 */
		private OnClickListener otherView1OnclickListener;

		private PayDialog dialog;

		/**
		 * Content is laid out at MATCH_PARENT in both directions, and every view that build uses
		 * is looked up here.
		 */
		public Builder(Context context) {
			this.context = context;
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new PayDialog(context, R.style.dialog);
			dialogView = inflater.inflate(R.layout.dialog_pay_layout, null);
			dialog.addContentView(dialogView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// 初始化
			titleTextView = (TextView) dialogView
					.findViewById(R.id.title_text_view);
			btnCancelLayout = (LinearLayout) dialogView
					.findViewById(R.id.btn_cancel_layout);
			btnConfirmLayout = (LinearLayout) dialogView
					.findViewById(R.id.btn_confirm_layout);
			btnDivideView = dialogView.findViewById(R.id.divide_view);
			titleLayout = (RelativeLayout) dialogView
					.findViewById(R.id.title_layout);
			contentLayout = (RelativeLayout) dialogView
					.findViewById(R.id.content);
			btnParentLayout = (LinearLayout) dialogView
					.findViewById(R.id.btn_parent_layout);
			btnLayoutDivideView = dialogView.findViewById(R.id.btn_divide_view);

			btnPositive = (Button) dialogView.findViewById(R.id.btn_confirm);
			btnNegative = (Button) dialogView.findViewById(R.id.btn_cancel);
			messageTextView = (TextView) dialogView
					.findViewById(R.id.content_text_view);
		}

		/**
		 * Views absent from the given view come back null from findViewById; the button, message
		 * and button-bar fields are never looked up here, so build sets no button text or
		 * listeners and setBtnGone does nothing for a Builder made this way.
		 */
		public Builder(Context context, View contentView) {
			this.context = context;
			// 把传过来的view作为dialog的内容
			this.dialogView = contentView;
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new PayDialog(context, R.style.dialog);
			dialog.setCanceledOnTouchOutside(false);
			if (contentView != null) {
				dialogView = contentView;
			} else {
				dialogView = inflater
						.inflate(R.layout.dialog_normal_layout, null);
			}
			dialog.addContentView(dialogView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// 初始化
			titleTextView = (TextView) dialogView
					.findViewById(R.id.title_text_view);
			btnCancelLayout = (LinearLayout) dialogView
					.findViewById(R.id.btn_cancel_layout);
			btnConfirmLayout = (LinearLayout) dialogView
					.findViewById(R.id.btn_confirm_layout);
			btnDivideView = dialogView.findViewById(R.id.divide_view);
			titleLayout = (RelativeLayout) dialogView
					.findViewById(R.id.title_layout);
			contentLayout = (RelativeLayout) dialogView
					.findViewById(R.id.content);
		}

		/**
		 * 是否设置外部触摸对话框消失
		 * 
		 * @param ifCanceledOnTouchOutside
		 * @return
		 */
		public Builder setCanceledOnTouchOutside(Boolean ifCanceledOnTouchOutside) {
			// Stored and applied only in build; passing null throws a NullPointerException when
			// the Boolean is unboxed.
			this.canceledOnTouchOutside = ifCanceledOnTouchOutside;
			return this;
		}

		public Builder setOtherView1(View v) {
			this.otherView1 = v;
			return this;
		}

		public Builder setOtherView1OnclickListner(OnClickListener listner) {
			this.otherView1OnclickListener = listner;
			return this;
		}

		/**
		 * Set the msg by String.
		 * 
		 * @param msg
		 * @return
		 */
		public Builder setMessage(String msg) {
			this.message = msg;
			return this;
		}

		public Builder setMessage(int msg) {
			// getText returns a CharSequence. A styled string resource comes back as a Spanned and
			// is converted to a plain String here.
			this.message = context.getText(msg).toString();
			return this;
		}

		public Builder setTitle(int title) {
			this.title = context.getText(title).toString();
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Like the other visibility setters, this changes the view immediately instead of waiting
		 * for build, so it works whether called before or after build.
		 */
		public Builder setContentGone() {
			if (contentLayout != null)
				contentLayout.setVisibility(View.GONE);
			return this;
		}

		public Builder setTitleGone() {
			if (titleLayout != null) {
				titleLayout.setVisibility(View.GONE);
			}
			return this;
		}

		/**
		 * The outside-touch cancel set here lasts only until build, which calls
		 * setCanceledOnTouchOutside with the Builder's own flag, false unless
		 * setCanceledOnTouchOutside(true) was called.
		 */
		public Builder setBtnGone() {
			if (btnLayoutDivideView != null && btnParentLayout != null) {
				btnParentLayout.setVisibility(View.GONE);
				btnLayoutDivideView.setVisibility(View.GONE);
				dialog.setCanceledOnTouchOutside(true);
			}
			return this;
		}

		/**
		 * Hides the divider too, since with one button left there is nothing to separate.
		 */
		public Builder setPositiveButtonGone() {
			if (btnConfirmLayout != null) {
				btnConfirmLayout.setVisibility(View.GONE);
				btnDivideView.setVisibility(View.GONE);
			}
			return this;
		}

		public Builder setNegativeButtonGone() {
			if (btnCancelLayout != null) {
				btnCancelLayout.setVisibility(View.GONE);
				btnDivideView.setVisibility(View.GONE);
			}
			return this;
		}

		/**
		 * Set the dialog content.
		 * 
		 * @param v
		 * @return
		 */
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		/**
		 * Sizes are fractions of the screen, each strictly between 0 and 1, otherwise the call is
		 * ignored and the window keeps its theme size; for example 0.8 by 0.5 on a 1080 by 1920
		 * screen gives 864 by 960 pixels, each product truncated to int.
		 */
		public Builder setSize(float width, float height) {
			if (width <= 0 || width >= 1 || height <= 0 || height >= 1) {
				return this;
			}
			deafaultWidth = false;
			deafaultheight = false;
			this.height = height;
			this.width = width;
			// The context must be an Activity, as the cast throws ClassCastException for any other
			// context.
			if (this.context != null) {
				Activity activity = (Activity) this.context;
				WindowManager m = activity.getWindowManager();
				Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
				WindowManager.LayoutParams p = dialog.getWindow()
						.getAttributes(); // 获取对话框当前的参数值
				// Both flags were cleared just above, so both branches run on every accepted call,
				// each writing the same parameter object back to the window.
				if (!deafaultheight) {
					p.height = (int) (d.getHeight() * this.height); // 高度设置为屏幕高度的比例
					dialog.getWindow().setAttributes(p); // 设置生效
				}
				if (!deafaultWidth) {
					p.width = (int) (d.getWidth() * this.width); // 宽度设置为屏幕宽度的比例
					dialog.getWindow().setAttributes(p); // 设置生效
				}
			}
			return this;
		}

		/**
		 * Set the positive button resource and it's listener.
		 * 
		 * @param positiveButtonText
		 * @param listener
		 * @return
		 */
		public Builder setPositiveButton(int positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = context
					.getText(positiveButtonText).toString();
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * A null text makes build hide the positive button even when a listener is given.
		 */
		public Builder setPositiveButton(String positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * Set the negative button resource and it's listener.
		 * 
		 * @param negativeButtonText
		 * @param listener
		 * @return
		 */
		public Builder setNegativeButton(int negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = context
					.getText(negativeButtonText).toString();
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * The click handlers only report the click with the dialog and a button constant; none of
		 * them dismisses the dialog, so a listener that wants it closed must call dismiss itself.
		 */
		public PayDialog build() {
			// positive button
			if (positiveButtonText != null) {
				// Text is applied even when no listener is given.
				if (btnPositive != null) {
					btnPositive.setText(positiveButtonText);
				}
				if (positiveButtonClickListener != null
						&& btnPositive != null) {
					btnPositive.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							positiveButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
			} else {
				if (btnPositive != null) {
					btnPositive.setVisibility(View.GONE);
				}
			}

			if (negativeButtonText != null) {
				// As with the positive button, the text is set even when no listener is given.
				if (btnNegative != null) {
					btnNegative.setText(negativeButtonText);
					if (negativeButtonClickListener != null) {
						btnNegative.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								negativeButtonClickListener.onClick(dialog,
										DialogInterface.BUTTON_NEGATIVE);
							}
						});
					}
				}
			} else {
				if (btnNegative != null) {
					btnNegative.setVisibility(View.GONE);
				}
			}

			// Both the extra view and its listener are needed; either one alone is ignored.
			if (otherView1 != null && otherView1OnclickListener != null) {
				otherView1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						otherView1OnclickListener.onClick(dialog,
								DialogInterface.BUTTON_NEGATIVE);
					}
				});
			}

			// A message takes precedence over a custom content view: when both are set the content
			// view is never added. Otherwise the content view replaces whatever the content
			// container held, at full width and its own height.
			if (message != null) {
				if (messageTextView != null)
					messageTextView.setText(message);
			} else if (contentView != null) {
				if (dialogView.findViewById(R.id.content) != null) {
					((RelativeLayout) dialogView.findViewById(R.id.content))
							.removeAllViews();
					((RelativeLayout) dialogView.findViewById(R.id.content))
							.addView(contentView,
									new ViewGroup.LayoutParams(
											ViewGroup.LayoutParams.MATCH_PARENT,
											ViewGroup.LayoutParams.WRAP_CONTENT));
				}

			}
			// A null title leaves the title view empty, because TextView shows null as empty text.
			if (titleTextView != null)
				titleTextView.setText(title);
			// Runs before setCanceledOnTouchOutside, which makes the dialog cancelable again
			// when outside touches are to close it; the back key then cancels it too.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
			dialog.setContentView(dialogView);
			return dialog;
		}
	}
}
