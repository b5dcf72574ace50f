/*
 * Shows a bottom-anchored dialog that hosts an AddressSelector. init creates the selector, uses
 * its view as the dialog content and wires that view's close button to dismiss. It then hands the
 * selector the address provider and sizes the window to full width and a height of 320 passed
 * through dp2px. Every constructor runs init, so the selector exists before
 * setOnAddressSelectedListener forwards a listener to it. The static show helpers build the dialog
 * with the bottom_dialog style, attach the listener, display the dialog and return it.
 */
package com.obvora.small.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.business.basic.SAddressProvider;

import ent.oneweone.cn.update.reslib.ResLibConfig;

public class BottomAddressDialog extends Dialog {

    private SAddressProvider addressProvider;
    private AddressSelector selector;

    public BottomAddressDialog(Context context, SAddressProvider addressProvider) {
        super(context, R.style.bottom_dialog);
        init(context, addressProvider);
    }

    public BottomAddressDialog(Context context, int themeResId, SAddressProvider addressProvider) {
        super(context, themeResId);
        init(context, addressProvider);
    }

    public BottomAddressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, SAddressProvider addressProvider) {
        super(context, cancelable, cancelListener);
        init(context, addressProvider);
    }

    private void init(Context context, SAddressProvider addressProvider) {
        selector = new AddressSelector(context);
        View view = selector.getView();
        // The selector's view must contain a close_btn id; otherwise findViewById returns null and
        // the setOnClickListener call throws.
        view.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        // The provider goes straight to the selector; every constructor passes its provider
        // through init to this call.
        selector.setAddressProvider(addressProvider);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = ResLibConfig.dp2px(context, 320.0F);
        window.setAttributes(p);
        // Gravity BOTTOM with full width pins the dialog to the bottom edge of the screen.
        window.setGravity(Gravity.BOTTOM);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    public static BottomAddressDialog show(Context context, SAddressProvider addressProvider) {
        // Passes a null listener, so no selection callback exists unless
        // setOnAddressSelectedListener is called later on the returned dialog.
        BottomAddressDialog dialog = show(context, null, addressProvider);
        return dialog;
    }

    public static BottomAddressDialog show(Context context, OnAddressSelectedListener listener, SAddressProvider addressProvider) {
        // Uses the theme-taking constructor with the same bottom_dialog style the two-argument
        // constructor applies.
        BottomAddressDialog dialog = new BottomAddressDialog(context, R.style.bottom_dialog, addressProvider);
        dialog.setOnAddressSelectedListener(listener);
        dialog.show();
        return dialog;
    }


}
