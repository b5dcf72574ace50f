/*
 * Presents an array of strings as a single-choice list dialog. getInstance inflates the header and
 * list views, setSingleChoiceItems stores the items and installs the item-click handler, and
 * either show overload then builds the list adapter, so items must be set before the first show.
 * The selected index lives in one ChoicePosition shared by the preset setters, the click handler
 * and the adapter. onCreateDialog builds the AlertDialog once and reuses it.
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.fragment.BaseFragmentNoHeader;
import com.obvora.small.android.view.adapter.SingleChoiceDialogListViewAdapter;
import com.obvora.small.android.view.ui.view.ChoicePosition;

import java.util.Arrays;

public class SingleChoiceDialogFragment extends DialogFragment {

  private View view;
  private BaseActivity baseActivity;
  private AlertDialog alertDialog;
  private BaseFragmentNoHeader baseFragmentNoHeader;
  /**
   * Starts at -1 and is passed to the adapter, so setPosition calls here change the same object
   * the adapter was given.
   */
  private ChoicePosition choicePosition = new ChoicePosition(-1);
  private ListView dialog_listView;
  private TextView headerText;
  private String[] resourceStr;
  private SingleChoiceDialogListViewAdapter adapter;
  private SingleChoiceOnItemClickListener singleChoiceOnItemClickListener;
  /**
   * When false, taps still reach the listener but leave the stored position unchanged.
   */
  private boolean showIcon = true;

  public static SingleChoiceDialogFragment getInstance(BaseActivity baseActivity) {
    SingleChoiceDialogFragment singleChoiceDialogFragment = new SingleChoiceDialogFragment();
    singleChoiceDialogFragment.initView(baseActivity);
    return singleChoiceDialogFragment;
  }

  public void initView(BaseActivity baseActivity) {
    this.baseActivity = baseActivity;
    view = View.inflate(baseActivity, R.layout.chioce_dialog_fragment, null);
    headerText = (TextView) view.findViewById(R.id.dialog_header);
    dialog_listView = (ListView) view.findViewById(R.id.dialog_listView);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Created once per instance; later calls return the cached dialog.
    if (alertDialog == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      alertDialog = builder.create();
      Window window = alertDialog.getWindow();
      // Shown before the content is set: AlertDialog installs its own layout on first show, and
      // the window content and size set afterwards replace it.
      alertDialog.show();
      // Reads the window attributes and writes them back unchanged.
      WindowManager.LayoutParams lp = window.getAttributes();
      window.setAttributes(lp);

      DisplayMetrics dm = new DisplayMetrics();
      WindowManager wm = (WindowManager) BaseApplication.getContext().getSystemService(
          Context.WINDOW_SERVICE);
      wm.getDefaultDisplay().getMetrics(dm);
      int screenWidth = dm.widthPixels;

      // 85% of the display width, truncated: 720 pixels gives 612. Height wraps the list.
      window.setLayout((int) (screenWidth * (0.85d)),
          WindowManager.LayoutParams.WRAP_CONTENT);
      window.setContentView(view);
      // Unlike CommonPromptDialogFragment, a tap outside closes this dialog.
      alertDialog.setCanceledOnTouchOutside(true);
    }
    return alertDialog;
  }

  public SingleChoiceDialogFragment setDefaultChoicedPosition(int position) {
    // Sets the shared position that is shown as chosen; setSexPosition does exactly the same.
    choicePosition.setPosition(position);
    return this;
  }

  public SingleChoiceDialogFragment setSingleChoiceItems(String[] resourceStr) {
    // Only the array is stored here; the adapter is built from it on the first show.
    this.resourceStr = resourceStr;

    dialog_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
    try {
      // Exceptions from the base dismiss are dropped without being printed.
      super.dismiss();
    } catch (Exception e) {
    }
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    // Both show overloads build or refresh the adapter before the dialog appears.
    initListViewAdapter();

    // Same re-show logic as CommonPromptDialogFragment, but an exception is dropped silently and
    // no fallback add is tried.
    try {
      if (isAdded()) {
        if (!getDialog().isShowing()) {
          getDialog().show();
        }
      } else {
        super.show(manager, tag);
      }
    } catch (Exception e1) {
    }
  }

  @Override
  public int show(FragmentTransaction transaction, String tag) {
    initListViewAdapter();
    return super.show(transaction, tag);
  }

  private void initListViewAdapter() {
    // The first call wraps resourceStr with Arrays.asList, so setSingleChoiceItems must come
    // first. Later calls keep that first adapter and only notify it, so passing a new array to
    // setSingleChoiceItems afterwards does not replace the list.
    if (adapter == null) {
      adapter = new SingleChoiceDialogListViewAdapter(baseActivity, Arrays.asList(resourceStr),
          choicePosition);
      dialog_listView.setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  public SingleChoiceDialogFragment setHeaderText(String headerStr) {
    headerText.setText(headerStr);
    return this;
  }

  public SingleChoiceDialogFragment setHeaderText(int headerStrId) {
    headerText.setText(headerStrId);
    return this;
  }

  public interface SingleChoiceOnItemClickListener {

    void onItemClick(AdapterView<?> parent, View view, int position, long id);
  }

  public SingleChoiceDialogFragment setSingleChoiceOnItemClickListener(
      SingleChoiceOnItemClickListener singleChoiceOnItemClickListener) {
    this.singleChoiceOnItemClickListener = singleChoiceOnItemClickListener;
    return this;
  }

  public SingleChoiceDialogFragment setSexPosition(int position) {
    choicePosition.setPosition(position);
    return this;
  }

  public SingleChoiceDialogFragment setShowIcon(boolean showIcon) {
    this.showIcon = showIcon;
    return this;
  }
}
