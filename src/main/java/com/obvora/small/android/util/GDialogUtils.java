/*
 * Shows an image resource in a plain alert dialog that closes when the content is tapped. The
 * content view is inflated and given the image before the dialog is shown with it.
 */
package com.obvora.small.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.obvora.small.android.R;

/**
 * dialog 管理类
 */
public class GDialogUtils {


    public static void showImageDialog(Context context, int imageRes) {

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View contentView = getView(context, imageRes);
        dialog.setView(contentView);
        dialog.show();
        // The listener is set on the inflated root, so a tap anywhere on the content dismisses the
        // dialog.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private static View getView(Context context, int imageRes) {
        // The view is inflated without a parent; the dialog's setView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_show_image_dialog, null, false);
        ImageView iv = (ImageView) view.findViewById(R.id.view_show_img_dialog_iv);
        iv.setImageResource(imageRes);
        return view;
    }

}
