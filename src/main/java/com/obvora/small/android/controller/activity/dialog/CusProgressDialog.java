/*
 * Builds a fixed-size progress dialog from the dialog_upload_layout view, which holds a progress
 * bar, three text views, and close, upload and pause views. Callers set button texts and listeners
 * on the Builder, call create(), then read the progress bar and text views back through the
 * Builder getters to update them while the dialog is shown. Those getters return the inflated
 * views only after create() has run; before that they return whatever the setters stored, or null.
 * The close view dismisses the dialog only after notifying a registered close listener.
 */
package com.obvora.small.android.controller.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.util.DensityUtil;
import com.obvora.small.android.R;

public class CusProgressDialog extends Dialog {


    /**
     * Uses the base Dialog theme, not custom_progress_dialog; only the themed constructor and
     * create() apply that style.
     */
    public CusProgressDialog(@NonNull Context context) {
        super(context);
    }

    public CusProgressDialog(@NonNull Context context, int themeResId) {
        // A theme id of 0 selects custom_progress_dialog, so callers can pass 0 to get the default
        // style.
        super(context,themeResId==0?R.style.custom_progress_dialog:themeResId);
    }

    protected CusProgressDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder{

        /**
         * Context used by create() to inflate the layout, measure the screen and construct the
         * dialog.
         */
        private Context mContext;
        /**
         * Filled by create() from upload_file_progress_bar; each create() call replaces it with
         * the newest dialog's view.
         */
        private ProgressBar mProgressBar;

        /**
         * Label for the upload_file_pause view; when null, the text from the layout is kept.
         */
        private String pauseButtonText;
        private String uploadButtonText;
        private OnClickListener pauseClickListener;
        private OnClickListener uploadClickListener;
        private TextView percentTextView;
        private TextView scaleTextView;
        private TextView statusTextView;
        /**
         * Called when the close view is clicked; without it the close view neither notifies nor
         * dismisses.
         */
        private OnCustomDialogCloseListener closeListener;

        public Builder(Context context){
            this.mContext=context;
        }

        public Builder setCloseButton(OnCustomDialogCloseListener onCustomDialogCloseListener){
            this.closeListener=onCustomDialogCloseListener;
            return this;
        }

        /**
         * Sets the text and click listener of the pause view, despite the method's name.
         */
        public Builder setRightButton(String str,OnClickListener onClickListener){
            this.pauseButtonText=str;
            this.pauseClickListener=onClickListener;
            return this;
        }

        /**
         * Sets the text and click listener of the upload view.
         */
        public Builder setLeftButton(String str,OnClickListener onClickListener){
            this.uploadButtonText=str;
            this.uploadClickListener=onClickListener;
            return this;
        }

        public ProgressBar getmProgressBar() {
            return mProgressBar;
        }

        public void setmProgressBar(ProgressBar mProgressBar) {
            this.mProgressBar = mProgressBar;
        }

        public TextView getPercentTextView() {
            return percentTextView;
        }

        public void setPercentTextView(TextView percentTextView) {
            this.percentTextView = percentTextView;
        }

        public TextView getScaleTextView() {
            return scaleTextView;
        }

        public void setScaleTextView(TextView scaleTextView) {
            this.scaleTextView = scaleTextView;
        }

        public TextView getStatusTextView() {
            return statusTextView;
        }

        public void setStatusTextView(TextView statusTextView) {
            this.statusTextView = statusTextView;
        }

        /**
         * Button texts are applied once here, but the listeners are read from the Builder fields
         * at click time, so setting a listener after create() still takes effect on the dialog
         * already built.
         */
        public CusProgressDialog create(){
            LayoutInflater inflater= (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CusProgressDialog dialog=new CusProgressDialog(this.mContext,
                            R.style.custom_progress_dialog);
            // Touches outside the window leave the dialog open.
            dialog.setCanceledOnTouchOutside(false);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            // Both sides derive from the screen width, so on a 1080-pixel-wide screen the window
            // is 810 by 702 pixels whatever the screen height.
            lp.width = (int) (DensityUtil.getScreenWidth(mContext) * 0.75);
            lp.height = (int) (DensityUtil.getScreenWidth(mContext) * 0.65);
            dialogWindow.setAttributes(lp);

            View customView=inflater.inflate(
                            R.layout.dialog_upload_layout, null);
            this.mProgressBar = (ProgressBar) customView.findViewById(R.id.upload_file_progress_bar);
            this.percentTextView = (TextView) customView.findViewById(R.id.upload_file_percent);
            this.scaleTextView = (TextView) customView.findViewById(R.id.upload_file_scale);
            this.statusTextView = (TextView) customView.findViewById(R.id.upload_file_status);
            // instanceof is also false when the view is absent, so the text is only set on an
            // existing TextView.
            if (uploadButtonText!=null && customView.findViewById(R.id.upload_file_upload) instanceof TextView){
                ((TextView) customView.findViewById(R.id.upload_file_upload)).setText(uploadButtonText);
            }
            if (pauseButtonText!=null && customView.findViewById(R.id.upload_file_pause) instanceof TextView){
                ((TextView) customView.findViewById(R.id.upload_file_pause)).setText(pauseButtonText);
            }

            customView.findViewById(R.id.upload_file_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss sits inside the null check, so with no close listener a tap on the
                    // close view does nothing.
                    if (closeListener!=null){
                        closeListener.onCloseListener();
                        dialog.dismiss();
                    }
                }
            });

            customView.findViewById(R.id.upload_file_upload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (uploadClickListener!=null){
                        // The upload and pause handlers both pass this dialog with
                        // BUTTON_POSITIVE.
                        uploadClickListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });

            customView.findViewById(R.id.upload_file_pause).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pauseClickListener!=null){
                        pauseClickListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });

            dialog.setContentView(customView);
            return dialog;
        }
    }

    /**
     * Callback for the close view, invoked just before the dialog is dismissed.
     */
    public interface OnCustomDialogCloseListener{
        void onCloseListener();
    }
}
