// Stand-in for ActionSheet (com.baoyz.actionsheet): a bottom sheet listing the buttons over a cancel button; reports the tapped index.
package com.baoyz.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown as a plain bottom-gravity Dialog without the library's slide animation. A tap on an other
 * button reports its index and then dismisses the sheet with isCancel false. The cancel button and
 * a tap outside leave isCancel true.
 */
public class ActionSheet extends DialogFragment {
    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private ActionSheetListener listener;
    private boolean isCancel = true;

    /**
     * The context argument is ignored here; only the fragment manager is kept.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        Context c = getActivity();
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xffeeeeee);
        String[] titles = args.getStringArray("other");
        for (int i = 0; titles != null && i < titles.length; i++) list.addView(button(c, titles[i], i), lp(1));
        list.addView(button(c, args.getString("cancel"), -1), lp(8));
        Dialog dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(list);
        dialog.setCanceledOnTouchOutside(args.getBoolean("outside", true));
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private LinearLayout.LayoutParams lp(int topDp) {
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.topMargin = (int) (topDp * getResources().getDisplayMetrics().density);
        return p;
    }

    private TextView button(Context c, String text, final int index) {
        TextView b = new TextView(c);
        int pad = (int) (14 * c.getResources().getDisplayMetrics().density);
        b.setPadding(pad, pad, pad, pad);
        b.setGravity(Gravity.CENTER);
        b.setTextSize(16);
        b.setTextColor(index < 0 ? 0xff666666 : 0xff007aff);
        b.setBackgroundColor(Color.WHITE);
        b.setText(text);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancel = index < 0;
                dismissAllowingStateLoss();
                if (index >= 0 && listener != null) listener.onOtherButtonClick(ActionSheet.this, index);
            }
        });
        return b;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) listener.onDismiss(this, isCancel);
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private final Bundle args = new Bundle();
        private ActionSheetListener listener;

        Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            args.putString("cancel", "Cancel");
        }

        public Builder setCancelButtonTitle(String title) {
            args.putString("cancel", title);
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            args.putStringArray("other", titles);
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            args.putBoolean("outside", cancelable);
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet();
            sheet.setArguments(args);
            sheet.listener = listener;
            sheet.show(fragmentManager, "actionSheet");
            return sheet;
        }
    }
}
