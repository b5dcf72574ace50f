/*
 * Holds one loading dialog, obtained from DialogUtils.showLoadingDialog in the Context or Activity
 * constructor, which onBefore shows and onAfter dismisses around a network call.
 */
package com.obvora.small.android.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.obvora.small.android.util.DialogUtils;

/**
 * 加载框
 */

public abstract class NetDialog<T> {
    private Dialog progressDialog;
    private void initDialog(Activity activity){
        if (progressDialog==null){
            progressDialog= DialogUtils.showLoadingDialog(activity);
        }
    }
    private void initDialog(Context context){
        if (progressDialog==null){
            progressDialog= DialogUtils.showLoadingDialog(context);
        }
    }

    /**
     * With this constructor no dialog is created, so onBefore and onAfter do nothing.
     */
    public NetDialog(){

    }
    public NetDialog(Context context){
        initDialog(context);
    }

    public NetDialog(Activity activity){
        initDialog(activity);
    }

    public void onBefore() {
        if(progressDialog!=null&&!progressDialog.isShowing()) progressDialog.show();
    }

    public void onAfter( ) {
        if(progressDialog!=null&&progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
            // The reference is cleared only when the dialog was showing, so after one
            // onBefore/onAfter cycle a later onBefore finds null and shows nothing.
            progressDialog=null;
        }
    }
}
