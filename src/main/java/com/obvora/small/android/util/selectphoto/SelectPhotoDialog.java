/*
 * Builds a new Dialog on every call from dialog_pic_layout, with custom_dialog_bottom_animstyle as
 * its window animation. One shared click listener routes the buttons to the SelectPhotoListenter.
 */
package com.obvora.small.android.util.selectphoto;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.obvora.small.android.R;

/**
 * Bottom sheet with "take a picture", "pick from the gallery" and "cancel"; each button closes it.
 */
public class SelectPhotoDialog {

    public static void showGetPhotoDialog(Activity activity, final SelectPhotoListenter listenter) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme_NoTitle);
        View layout = activity.getLayoutInflater().inflate(R.layout.dialog_pic_layout, null);
        // As wide as the screen allows.
        layout.setMinimumWidth(10000);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so it is already closing when
                // the camera or gallery opens. Cancel matches neither id and only dismisses.
                dialog.dismiss();
                if (v.getId() == R.id.btn_take_photo) {
                    listenter.involveCamera();
                } else if (v.getId() == R.id.btn_pick_photo) {
                    listenter.selectPhoto();
                }
            }
        };
        layout.findViewById(R.id.btn_take_photo).setOnClickListener(onClick);
        layout.findViewById(R.id.btn_pick_photo).setOnClickListener(onClick);
        layout.findViewById(R.id.btn_cancel).setOnClickListener(onClick);
        // Window gravity and animation are set before show, so the first appearance already sits
        // at the bottom and animates.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.custom_dialog_bottom_animstyle);
        // Touching outside the dialog also closes it, without calling either listener method.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
    }
}
