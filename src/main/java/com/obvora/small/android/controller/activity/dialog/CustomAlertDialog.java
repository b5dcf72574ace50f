/*
 * Builds a modal alert dialog from the dialog_custom_alert_edit layout with a title, an optional
 * message or custom content view, and up to two buttons. Builder setters store texts and
 * listeners, resolving resource ids through the context at the moment they are called, and
 * create() applies them to a freshly inflated layout. A button is hidden when its text is null,
 * and shown without a click handler when only its listener is null. Button listeners receive the
 * dialog with BUTTON_POSITIVE or BUTTON_NEGATIVE; the buttons do not dismiss the dialog
 * themselves.
 */
package com.obvora.small.android.controller.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvora.small.android.R;

/**
 * 自定义的AlertDialog
 */

public class CustomAlertDialog extends Dialog {
    /**
     * Passing 0 makes the two-argument constructor fall back to the custom_alert_dialog style.
     */
    public CustomAlertDialog(Context context) {
        this(context,0);
    }

    public CustomAlertDialog( Context context,int theme) {
        super(context, theme==0?R.style.custom_alert_dialog:theme);
    }

    public static class Builder{
        /**
         * Context used both to build the dialog and to resolve string resource ids in the setters.
         */
        private Context mConment;
        private String title;
        private    String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener  positiveButtonClickListener;
        private DialogInterface.OnClickListener  negativeButtonClickListener;

        public Builder (Context context){
            this.mConment=context;
        }

        /**
         * Each call inflates a new layout and constructs a new dialog, so one Builder can produce
         * several separate dialogs with the same settings.
         */
        public CustomAlertDialog create(){

            // The one-argument constructor resolves to the custom_alert_dialog style.
            final CustomAlertDialog dialog = new CustomAlertDialog (mConment);

            final View layout = LayoutInflater.from(mConment).inflate(R.layout.dialog_custom_alert_edit, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView)layout.findViewById(R.id.dialog_custom_alert_tittle)).setText(title);
            // Touches outside the window do not close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            //根据是否有右按钮来处理状态
            if (positiveButtonText!=null){
                ((TextView)layout.findViewById(R.id.dialog_custom_alert_positiveButton)).setText(positiveButtonText);
                // With text but no listener, the button stays visible but gets no click handler
                // here.
                if (positiveButtonClickListener!=null){
                    ((TextView)layout.findViewById(R.id.dialog_custom_alert_positiveButton)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener decides whether to dismiss; nothing in this handler
                            // closes the dialog.
                            positiveButtonClickListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }

                    }else layout.findViewById(R.id.dialog_custom_alert_positiveButton).setVisibility(View.GONE);
            //根据是否有左按钮来处理状态
            if (negativeButtonText !=null){
                ((TextView)layout.findViewById(R.id.dialog_custom_alert_negativeButton)).setText(negativeButtonText);
                if (negativeButtonClickListener!=null){
                    ((TextView)layout.findViewById(R.id.dialog_custom_alert_negativeButton)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog,DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            }else layout.findViewById(R.id.dialog_custom_alert_negativeButton).setVisibility(View.GONE);

            //AlertDialog 当message不为null 时 设置为message的内容区域  当contentView != null 时用contentView内容区域添加至dialog_custom_alert_content
            if (message!=null){
                ( (TextView)layout.findViewById(R.id.dialog_custom_alert_message)).setText(message);
            }else if (contentView !=null){
                ( (LinearLayout)layout.findViewById(R.id.dialog_custom_alert_content)).removeAllViews();
                (( (LinearLayout)layout.findViewById(R.id.dialog_custom_alert_content))).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            }
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Alternative body used only when message is null; create() then empties the
         * dialog_custom_alert_content container and adds this view with wrap_content width and
         * height. If both are null, the message area is left as inflated.
         */
        private View contentView;

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }
        /**
         * The id is resolved immediately through the Builder's context, not at create() time.
         */
        public Builder setMessage(int message){
            this.message=(String)mConment.getText(message);
            return this;
        }
        public Builder setMessage(String message){
            this.message=message;
            return  this;
        }
        /**
         * A null text hides this button in create(); the listener, when set, receives
         * BUTTON_NEGATIVE.
         */
        public Builder setNegativeButton (int negativeButtonText,DialogInterface.OnClickListener listener){
            this.negativeButtonText=(String)mConment.getText(negativeButtonText);
            this.negativeButtonClickListener=listener;
            return this;
        }
        public Builder setNegativeButton (String negativeButtonText,DialogInterface.OnClickListener listener){
            this.negativeButtonText=negativeButtonText;
            this.negativeButtonClickListener=listener;
            return this;
        }

        public Builder setPositiveButton (int positiveButtonText,DialogInterface.OnClickListener listener){
            this.positiveButtonText=(String)mConment.getText(positiveButtonText);
            this.positiveButtonClickListener=listener;
            return this;
        }
        public Builder setPositiveButton (String positiveButtonText,DialogInterface.OnClickListener listener){
            this.positiveButtonText=positiveButtonText;
            this.positiveButtonClickListener=listener;
            return this;
        }

        /**
         * The title is applied unconditionally in create(), so unlike the buttons it is never
         * hidden.
         */
        public Builder setTitle (int title){
            this.title=(String)mConment.getText(title);
            return this;
        }
        public Builder setTitle (String title){
            this.title=title;
            return this;
        }
    }
}
