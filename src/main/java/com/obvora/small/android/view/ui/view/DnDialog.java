/*
 * Builds a themed dialog from the normal dialog layout or from a caller's view. Builder creates
 * the dialog and finds its views in its constructor. Its setters either act on views and the
 * window at once (the hide setters and setSize) or store values (texts, listeners, content view,
 * touch-outside flag) that build() applies. build() fills in the buttons, the message or content
 * view, and the title, sets the cancel flags and returns the dialog without showing it. Clicks go
 * to DialogInterface listeners along with the dialog and a button constant.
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
 * Adds only constructors to Dialog; Builder uses the themed one with R.style.dialog.
 */
public class DnDialog extends Dialog
{

    public DnDialog(Context context, int theme)
    {
        super(context, theme);
    }

    public DnDialog(Context context)
    {
        super(context);
    }

    /**
     * Each Builder owns one dialog created in its constructor, and build() returns that same
     * instance every time.
     */
    public static class Builder
    {
        private String message;

        private String title;

        private String positiveButtonText;

        private String negativeButtonText;

        private DialogInterface.OnClickListener positiveButtonClickListener;

        private DialogInterface.OnClickListener negativeButtonClickListener;

        /**
         * Clicks on otherView1 reach this listener as BUTTON_NEGATIVE, the same constant the
         * negative button uses.
         */
        private DialogInterface.OnClickListener otherView1OnclickListener;

        private View dialogView;

        private Context context;

        /**
         * Fractions of the display size accepted by setSize, both strictly between 0 and 1.
         */
        private float width;

        private float height;

        /**
         * Stays false unless set, because the first constructor never assigns it.
         */
        private boolean canceledOnTouchOutside;

        private DnDialog dialog;

        private View contentView;

        private View otherView1;

        /**
         * setSize clears both flags together once the fractions pass its range check.
         */
        private boolean deafaultWidth = true;

        private boolean deafaultheight = true;

        //下面是顶层视图
        private TextView titleTextView;
        private LinearLayout btnCancelLayout;
        private LinearLayout btnConfirmLayout;
        private View btnDivideView;
        private RelativeLayout titleLayout;
        private RelativeLayout contentLayout;

        //2种模式的底部栏
        private RelativeLayout btnParentLayout;
        private View btnLayoutDivideView;
        private Button btnPositive;
        private Button btnNegative;

        //DnDialog页面
        private TextView messageTextView;

        /**
         * Adds the default layout at full size; unlike the custom-view constructor, this one also
         * finds the button bar, both buttons and the message text view.
         */
        public Builder(Context context)
        {
            this.context = context;
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new DnDialog(context, R.style.dialog);
            dialogView = inflater.inflate(R.layout.dialog_normal_layout, null);
            dialog.addContentView(dialogView,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));

            this.titleTextView = (TextView)dialogView.findViewById(R.id.title_text_view);
            this.btnCancelLayout = (LinearLayout)dialogView.findViewById(R.id.btn_cancel_layout);
            this.btnConfirmLayout = (LinearLayout)dialogView.findViewById(R.id.btn_confirm_layout);
            this.btnDivideView = dialogView.findViewById(R.id.divide_view);
            this.titleLayout = (RelativeLayout)dialogView.findViewById(R.id.title_layout);
            this.contentLayout = (RelativeLayout)dialogView.findViewById(R.id.content);

            this.btnParentLayout = (RelativeLayout)dialogView.findViewById(R.id.btn_parent_layout);
            this.btnLayoutDivideView = dialogView.findViewById(R.id.btn_divide_view);
            this.btnPositive = (Button)dialogView.findViewById(R.id.btn_confirm);
            this.btnNegative = (Button)dialogView.findViewById(R.id.btn_cancel);

            this.messageTextView = (TextView)dialogView.findViewById(R.id.content_text_view);
        }

        /**
         * 使用自定义View创建Dialog，只查找标题栏、按钮布局和内容区控件
         * @param context           Context
         * @param customView        自定义的Dialog View，为null时使用默认布局
         */
        public Builder(Context context, View customView)
        {
            this.context = context;
            // Touch-outside dismissal starts off for custom views, both in the field that build()
            // applies and on the dialog itself.
            this.canceledOnTouchOutside = false;
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new DnDialog(context, R.style.dialog);
            dialog.setCanceledOnTouchOutside(false);
            if(customView != null)
            {
                dialogView = customView;
            }
            else
            {
                dialogView = inflater.inflate(R.layout.dialog_normal_layout, null);
            }
            // Added at wrap-content size, unlike the full-size default constructor.
            dialog.addContentView(dialogView,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

            // The button bar, both Buttons and the message view are not looked up here, so they
            // stay null: setBtnGone does nothing, and build() applies no button text, button
            // listeners or message, whether or not customView was given.
            this.titleTextView = (TextView)dialogView.findViewById(R.id.title_text_view);
            this.btnCancelLayout = (LinearLayout)dialogView.findViewById(R.id.btn_cancel_layout);
            this.btnConfirmLayout = (LinearLayout)dialogView.findViewById(R.id.btn_confirm_layout);
            this.btnDivideView = dialogView.findViewById(R.id.divide_view);
            this.titleLayout = (RelativeLayout)dialogView.findViewById(R.id.title_layout);
            this.contentLayout = (RelativeLayout)dialogView.findViewById(R.id.content);
        }

        /**
         * 是否在点击dialog外取消dialog
         */
        public Builder setCanceledOnTouchOutside(Boolean ifCanceledOnTouchOutside)
        {
            this.canceledOnTouchOutside = ifCanceledOnTouchOutside;
            return this;
        }
        public Builder setOtherView1(View view)
        {
            // The view gets a click listener in build() only if setOtherView1OnclickListner was
            // also called.
            this.otherView1 = view;
            return this;
        }

        public Builder setOtherView1OnclickListner(
                DialogInterface.OnClickListener listener)
        {
            this.otherView1OnclickListener = listener;
            return this;
        }

        /**
         * Stored only; with the custom-view constructor the message never reaches a view.
         */
        public Builder setMessage(String message)
        {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message)
        {
            // Resource ids are resolved to text at once through the context.
            this.message = context.getText(message).toString();
            return this;
        }

        public Builder setTitle(int title)
        {
            this.title = context.getText(title).toString();
            return this;
        }

        public Builder setTitle(String title)
        {
            this.title = title;
            return this;
        }

        public Builder setContentGone()
        {
            // Hides the content area at once, including any contentView that build() later places
            // in it.
            if (contentLayout != null)
            {
                contentLayout.setVisibility(View.GONE);
            }
            return this;
        }
        public Builder setTitleGone()
        {
            if (titleLayout != null)
            {
                titleLayout.setVisibility(View.GONE);
            }
            return this;
        }

        public Builder setBtnGone(){
            // Hides the whole button bar and its divider and turns on touch-outside dismissal on
            // the dialog; it needs the default-layout constructor, since the other one leaves both
            // fields null.
            if (btnLayoutDivideView != null && btnParentLayout != null){
                btnParentLayout.setVisibility(View.GONE);
                btnLayoutDivideView.setVisibility(View.GONE);
                dialog.setCanceledOnTouchOutside(true);
            }
            return this;
        }

        public Builder setPositiveButtonGone()
        {
            if (btnConfirmLayout!= null)
            {
                btnConfirmLayout.setVisibility(View.GONE);
                btnDivideView.setVisibility(View.GONE);
            }
            return this;
        }
        public Builder setNegativeButtonGone()
        {
            // Hides the cancel layout and the shared divider, so hiding either button also removes
            // the divider.
            if (btnCancelLayout != null)
            {
                btnCancelLayout.setVisibility(View.GONE);
                btnDivideView.setVisibility(View.GONE);
            }
            return this;
        }

        /**
         * Stored; build() places it in the content area only when no message was set.
         */
        public Builder setContentView(View v)
        {
            this.contentView = v;
            return this;
        }

        public Builder setSize(float width, float height)
        {
            // If either value falls outside the open range (0, 1), the call is ignored and the
            // window keeps its size; for example, setSize(1, 0.5f) changes nothing.
            if (!(width <= 0 || width >= 1 || height <= 0 || height >= 1))
            {
                deafaultWidth = false;
                deafaultheight = false;
                this.height = height;
                this.width = width;
                if (this.context != null)
                {
                    // The context must be an Activity here, because it is cast to reach the window
                    // manager.
                    Activity activity = (Activity) this.context;
                    WindowManager m = activity.getWindowManager();
                    Display d = m.getDefaultDisplay();
                    WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                    if (!deafaultheight)
                    {
                        // The window size is the display size scaled by each fraction: a 1080 x
                        // 1920 display with 0.8 and 0.5 gives 864 x 960.
                        p.height = (int) (d.getHeight() * this.height);
                        dialog.getWindow().setAttributes(p);
                    }
                    if (!deafaultWidth)
                    {
                        p.width = (int) (d.getWidth() * this.width);
                        dialog.getWindow().setAttributes(p);
                    }
                }
            }
            return this;
        }

        /**
         * The listener may be null; build() then sets the text but attaches no click handler.
         */
        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener)
        {
            this.positiveButtonText = context.getText(positiveButtonText).toString();
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener)
        {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }
        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener)
        {
            this.negativeButtonText = context.getText(negativeButtonText).toString();
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener)
        {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public DnDialog build()
        {

            // With no positive text the button is hidden. The text is applied even without a
            // listener.
            if (positiveButtonText != null)
            {
                if (btnPositive != null)
                {
                    btnPositive.setText(positiveButtonText);
                }
                // 变体
                if (positiveButtonClickListener != null && btnPositive != null)
                {
                    // The wrapper passes the dialog and BUTTON_POSITIVE but does not dismiss;
                    // closing is left to the listener.
                    btnPositive.setOnClickListener(new View.OnClickListener()
                    {

                        public void onClick(View v)
                        {
                            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }
            else
            {
                if (btnPositive != null)
                {
                    btnPositive.setVisibility(View.GONE);
                }
            }

            if (negativeButtonText != null)
            {
                // 默认布局： 可能无该控件
                if (btnNegative != null)
                {
                    btnNegative.setText(negativeButtonText);
                    // A negative listener is attached only when negative text was set and the
                    // button exists.
                    if (negativeButtonClickListener != null)
                    {
                        btnNegative.setOnClickListener(new View.OnClickListener()
                        {
                            public void onClick(View v)
                            {
                                negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
                    }
                }
            }
            else
            {
                // 默认布局： 可能无该控件
                if (btnNegative != null)
                {
                    btnNegative.setVisibility(View.GONE);
                }
            }

            if (otherView1 != null
                    && otherView1OnclickListener != null)
            {
                // Like the buttons, this click does not dismiss the dialog by itself.
                otherView1.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        otherView1OnclickListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }

            // set the content message
            if (message != null)
            {
                // A message takes precedence over contentView; only when there is no message does
                // contentView replace everything in the content area, at full width and wrapped
                // height.
                if (messageTextView != null)
                {
                    messageTextView.setText(message);
                }
            }
            else if (contentView != null)
            {
                // if no message set
                // add the contentView to the dialog body
                if (dialogView.findViewById(R.id.content) != null)
                {
                    ((RelativeLayout) dialogView.findViewById(R.id.content))
                            .removeAllViews();
                    ((RelativeLayout) dialogView.findViewById(R.id.content))
                            .addView(contentView, new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            // The title is applied even when it was never set, so null reaches setText.
            if (titleTextView != null)
            {
                titleTextView.setText(title);
            }
            // The builder flag is applied last, so it wins over the true set by setBtnGone.
            // The back key cancels this dialog only when touch-outside dismissal is enabled.
            // Otherwise it must be closed through its own views.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setContentView(dialogView);
            // Returned unshown; the caller calls show().
            return dialog;
        }

    }
}
