/*
 * Wraps an AlertDialog that is created and shown as soon as the wrapper is constructed, sized to
 * 85% of the screen width and offset by x and y. The Context-only constructor uses the built-in
 * layout, with a title, a message and up to two buttons, and only that form accepts setTitle,
 * setMessage and the button setters. The other constructors install a caller's view or layout
 * resource and reject those calls with UserDefinedException. Button taps reach onClick, which
 * forwards them to the stored listener together with this wrapper.
 */
package com.obvora.small.android.library.pager;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;

/**
 * App统一的弹出对话框
 *
 */
public class CommonAlertDialog2  implements View.OnClickListener{
    private TextView mvHeader;
    private TextView mVContent;
    private TextView mVCancel;
    private TextView mVConfirm;
    private ImageView mVLine;
    private ImageView mVHLine;
    private ImageView mVHLine2;
    private DialogOnClickListener positiveListener;
    private DialogOnClickListener negativeListener;

    private Window window;
    private AlertDialog alertDialog;
    /**
     * Window offsets that initDialog copies into the layout params, so each constructor must
     * assign them before calling initDialog.
     */
    private int x;
    private int y;
    //是否需要用户自定义
    private boolean userDefined = true;
    /**
     * These record which buttons have been set; the divider between the two buttons appears only
     * once both are true.
     */
    private boolean positive;
    private boolean negative;
    /**
     * 普通的带有空间的dialog
     * @param context
     */
    public CommonAlertDialog2(Context context){
        // Cleared first so that this instance accepts the title, message and button setters.
        userDefined = false;
        final View view = View.inflate(context, R.layout.common_alertdialog, null);
        mvHeader = (TextView) view.findViewById(R.id.common_dialog_header);
        mVContent =(TextView) view.findViewById(R.id.common_dialog_content);
        mVCancel =(TextView) view.findViewById(R.id.common_dialog_cancel);
        mVConfirm =(TextView) view.findViewById(R.id.common_dialog_confirm);
        mVConfirm.setOnClickListener(this);
        mVCancel.setOnClickListener(this);

        mVLine = (ImageView)view.findViewById(R.id.common_dialog_line);
        mVHLine = (ImageView) view.findViewById(R.id.common_dialog_horizontal_line1);
        mVHLine2 = (ImageView) view.findViewById(R.id.common_dialog_horizontal_line2);

        // window is created inside initDialog, so setContentView can only come after it.
        initDialog(context);
        window.setContentView(view);
    }

    public CommonAlertDialog2(Context context, int resourceId){
        initDialog(context);
        // x and y stay 0 here, so no offset is applied to the window.
        window.setContentView(resourceId);
    }

    public CommonAlertDialog2(Context context, int resourceId,int x, int y){
        this.x=x;
        this.y=y;
        initDialog(context);
        window.setContentView(resourceId);
    }

    public CommonAlertDialog2(Context context, View view){
        // Delegates with zero offsets.
        this(context, view,0,0);
    }

    public CommonAlertDialog2(Context context, View view, int x, int y){
        this.x=x;
        this.y=y;
        initDialog(context);
        window.setContentView(view);
    }

    /**
     * Throws for custom-content dialogs, where mVContent was never looked up.
     */
    public void setMessage(String content){
        if(userDefined){
            throw new UserDefinedException("userDefined dialog cannot set this");
        }
        mVContent.setVisibility(View.VISIBLE);
        mVContent.setText(content);
    }
    public void setMessage(int content_id){
        if(userDefined){
            throw new UserDefinedException("userDefined dialog cannot set this");
        }
        mVContent.setVisibility(View.VISIBLE);
        mVContent.setText(content_id);
    }

    public void setTitle(String title){
        if(userDefined){
            throw new UserDefinedException("userDefined dialog cannot set this");
        }
        // Reveals the header together with the line beneath it.
        mvHeader.setVisibility(View.VISIBLE);
        mVHLine.setVisibility(View.VISIBLE);
        mvHeader.setText(title);
    }

    public void setTitle(int title){
        if(userDefined){
            throw new UserDefinedException("userDefined dialog cannot set this");
        }
        mvHeader.setVisibility(View.VISIBLE);
        mVHLine.setVisibility(View.VISIBLE);
        mvHeader.setText(title);
    }

    public void setPositiveButton(String name,DialogOnClickListener listener){
        if(userDefined){
            throw new UserDefinedException("userDefined dialog cannot set this");
        }
        // Reveals the second horizontal line above the buttons, whichever button is set first.
        mVHLine2.setVisibility(View.VISIBLE);
        positiveListener = listener;
        mVConfirm.setVisibility(View.VISIBLE);
        mVConfirm.setText(name);
        positive = true;
        showBottomVerticalLine();
    }


    public void setNegativeButton(String name,DialogOnClickListener listener){
        if(userDefined){
            throw new UserDefinedException("userDefined dialog cannot set this");
        }
        mVHLine2.setVisibility(View.VISIBLE);
        negativeListener = listener;
        mVCancel.setVisibility(View.VISIBLE);
        mVCancel.setText(name);
        negative = true;
        showBottomVerticalLine();
    }

    public void setPositiveButton(int name,DialogOnClickListener listener){
        if(userDefined){
            throw new UserDefinedException("userDefined dialog cannot set this");
        }
        positiveListener = listener;
        mVHLine2.setVisibility(View.VISIBLE);
        mVConfirm.setVisibility(View.VISIBLE);
        mVConfirm.setText(name);
        positive = true;
        showBottomVerticalLine();
    }


    public void setNegativeButton(int name,DialogOnClickListener listener){
        if(userDefined){
            throw new UserDefinedException("userDefined dialog cannot set this");
        }
        negativeListener = listener;
        mVHLine2.setVisibility(View.VISIBLE);
        mVCancel.setVisibility(View.VISIBLE);
        mVCancel.setText(name);
        negative = true;
        showBottomVerticalLine();
    }

    public Window getWindow() {
        return window;
    }

    /**
     * Dismisses only while the dialog is showing. Exceptions are printed rather than thrown, so
     * this can be called in any state.
     */
    public void dismiss(){
        try {
            if(alertDialog!=null && alertDialog.isShowing()){
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog that was dismissed earlier; the first show already happened in initDialog.
     */
    public void show(){
        try {
            if(alertDialog!=null && !alertDialog.isShowing()){
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface DialogOnClickListener{
        void onClick(CommonAlertDialog2 dialog, View view);
    }


    /**
     * Shows the dialog first, then sets the offsets and the size on its window. Example: a screen
     * 720 pixels wide gives (int)(720 * 0.85) = 612 pixels of width, while the height wraps the
     * content.
     */
    private void initDialog(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        alertDialog=builder.create();
        window= alertDialog.getWindow();
        alertDialog.show();
        WindowManager.LayoutParams lp=window.getAttributes();
        lp.x=x;
        lp.y=y;
        window.setAttributes(lp);
        //获取屏幕尺寸
        DisplayMetrics dm=new DisplayMetrics();
        WindowManager wm = (WindowManager) BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        int width=dm.widthPixels;
        window.setLayout((int)(width * 0.85), LayoutParams.WRAP_CONTENT);
    }



    public void setCanceledOnTouchOutside(boolean cancel){
        alertDialog.setCanceledOnTouchOutside(cancel);
    }

    public void setCancelable(boolean flag){
        alertDialog.setCancelable(flag);
    }

    /**
     * Unchecked, so the setters can throw it without a throws clause. Because it is private,
     * outside code can catch it only as a RuntimeException.
     */
    private class UserDefinedException extends RuntimeException{

        private UserDefinedException(String detailMessage) {
            super(detailMessage);
        }

        private UserDefinedException(){
            super();
        }

        private UserDefinedException(String detailMessage, Throwable throwable){
            super(detailMessage, throwable);
        }
    }
    @Override
    public void onClick(View v) {
        // Dispatches by view id to the stored listener. This handler does not dismiss the dialog
        // itself, so any closing is up to the listener, which receives this wrapper for that
        // purpose.
        switch (v.getId()) {
            case R.id.common_dialog_cancel:
                if (negativeListener != null) {
                    negativeListener.onClick(this, mVCancel);
                }
                break;
            case R.id.common_dialog_confirm:
                if (positiveListener != null) {
                    positiveListener.onClick(this, mVConfirm);
                }
                break;

        }
    }
    /**
     * Called by each button setter. With only one button set, the vertical divider keeps whatever
     * visibility the layout gave it.
     */
    private void showBottomVerticalLine(){
        if(positive && negative){
            mVLine.setVisibility(View.VISIBLE);
        }
    }
}
