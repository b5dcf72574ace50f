/*
 * Shows a full-width single-choice list of strings at the bottom of the screen, with a header that
 * closes it when tapped. getInstance inflates the views, and the chainable setters then supply the
 * items, the chosen position, the header text and the tap callback. show builds the list adapter
 * from the items on the first display. The chosen row is held in one ChoicePosition object that is
 * handed to the adapter, and a later show refreshes the adapter so that any change is picked up.
 */
package com.obvora.small.android.library.pager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.view.adapter.SingleChoiceDialogListViewAdapter;
import com.obvora.small.android.view.ui.view.ChoicePosition;

import java.util.Arrays;

public class ChoseProductDialogFragment extends DialogFragment {

    private View view;
    private BaseActivity baseActivity;
    private ListView dialog_listView;
    private TextView cancelText;
    /**
     * Starts at -1. The same object is passed to the adapter in initListViewAdapter, so a
     * setPosition call here changes what that adapter was given.
     */
    private ChoicePosition choicePosition = new ChoicePosition(-1);
    private String[] resourceStr;
    private AlertDialog alertDialog;
    private SingleChoiceOnItemClickListener singleChoiceOnItemClickListener;
    private SingleChoiceDialogListViewAdapter adapter;

    // 是否显示那个选中标识
    private boolean showIcon = true;

    public interface SingleChoiceOnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * Calls initView at once, so the setters that use cancelText or dialog_listView work on an
     * instance obtained here. An instance made with the constructor alone has null views.
     */
    public static ChoseProductDialogFragment getInstance(BaseActivity baseActivity) {
        ChoseProductDialogFragment singleChoiceDialogFragment = new ChoseProductDialogFragment();
        singleChoiceDialogFragment.initView(baseActivity);
        return singleChoiceDialogFragment;
    }

    public void initView(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        // Inflated with no parent; onCreateDialog later attaches it to the dialog window.
        view = View.inflate(baseActivity, R.layout.chose_product_dialog_fragment, null);
        cancelText = (TextView) view.findViewById(R.id.product_dialog_header);
        dialog_listView = (ListView) view.findViewById(R.id.product_dialog_listView);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the first call builds the dialog. MATCH_PARENT width with BOTTOM gravity spans the
        // whole screen width at the bottom, and a touch outside the dialog cancels it.
        if (alertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            alertDialog.show();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setAttributes(lp);
            // 获取屏幕尺寸
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) BaseApplication.getContext().getSystemService(
                    Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            window.setContentView(view);
            window.setGravity(Gravity.BOTTOM);
            alertDialog.setCanceledOnTouchOutside(true);
        }
        return alertDialog;
    }

    public ChoseProductDialogFragment setDefaultChoicedPosition(int position) {
        choicePosition.setPosition(position);
        return this;
    }

    /**
     * The array is only stored here. It reaches the list when show calls initListViewAdapter, so
     * this must run before the first show.
     */
    public ChoseProductDialogFragment setSingleChoiceItems(final String[] str) {
        this.resourceStr = str;
        dialog_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the tapped row in the shared position before passing the tap on to the
                // caller's listener.
                if (showIcon) {
                    choicePosition.setPosition(position);
                }
                if (singleChoiceOnItemClickListener != null) {
                    singleChoiceOnItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        return this;
    }

    @Override
    public void dismiss() {
        // Exceptions from super.dismiss are discarded without any logging.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The adapter is prepared before the dialog is shown or shown again, so a position change
        // made since the last show is picked up through notifyDataSetChanged.
        initListViewAdapter();

        try {
            if (isAdded()) {
                if (!this.getDialog().isShowing()) {
                    getDialog().show();
                }
            } else {
                super.show(manager, tag);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Prepares the adapter the same way, but unlike the FragmentManager variant it does not
        // catch exceptions.
        initListViewAdapter();
        return super.show(transaction, tag);
    }

    private void initListViewAdapter() {
        // The adapter is built once from resourceStr; after that only notifyDataSetChanged is
        // called, so a different array passed to setSingleChoiceItems later does not reach a new
        // adapter. A null resourceStr makes Arrays.asList throw NullPointerException.
        if (adapter == null) {
            adapter = new SingleChoiceDialogListViewAdapter(baseActivity, Arrays.asList(resourceStr),
                    choicePosition);
            dialog_listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public ChoseProductDialogFragment setCancelText(String content) {
        cancelText.setText(content);
        return this;
    }

    public ChoseProductDialogFragment setCancelText(int contentId) {
        cancelText.setText(contentId);
        return this;
    }

    public ChoseProductDialogFragment setSingleChoiceOnItemClickListener(
            SingleChoiceOnItemClickListener singleChoiceOnItemClickListener) {
        this.singleChoiceOnItemClickListener = singleChoiceOnItemClickListener;
        return this;
    }

    /**
     * Sets the same shared position as setDefaultChoicedPosition.
     */
    public ChoseProductDialogFragment setSexPosition(int position) {
        choicePosition.setPosition(position);
        return this;
    }

    public ChoseProductDialogFragment setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }

}
