/*
 * Builds a reusable prompt dialog whose views are inflated and looked up by getInstance before the
 * fragment is attached, so chained setters can fill the title, text, input box, coin icon and
 * buttons before show. onCreateDialog wraps that same view in a Dialog once and caches it. Clicks
 * on cancel and confirm go to the registered listeners without closing the dialog, while the close
 * icon dismisses it. show and dismiss catch exceptions, so a call made at an awkward lifecycle
 * moment is printed rather than thrown.
 */
package com.obvora.small.android.library.pager;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.library.util.Misc;

public class CommonPromptDialogFragment extends DialogFragment implements
    View.OnClickListener {

  /**
   * Cost types passed as coinType to the two-argument setRightTitle overloads; the four known
   * values set the coin image, and any other value hides it.
   */
  public static final int COSTTYPE_ZCDOG_COIN = 0;//喵币
  public static final int COSTTYPE__DIAMOND_GIFT = 1;//钻石礼物
  public static final int COSTTYPE__COIN_GIFT = 2;// 喵币礼物
  public static final int COSTTYPE__DIAMOND = 3;// 钻石

  /**
   * Toggle state for the ll_delete_file row: false while iv_select shows delete_select (the
   * starting state from initView), true while it shows delete_default. It is public, so callers
   * read the choice straight from this field.
   */
  public boolean mBoolean = false;

  private ImageView iv_select;
  private TextView content;
  private LinearLayout ll_delete_file;
  private TextView delete;
  private TextView common_prompt_dialog_cancel;
  private TextView common_prompt_dialog_title;
  private TextView common_prompt_dialog_title2;
  private TextView common_prompt_dialog_confirm;
  private RelativeLayout rl_common_prompt_dialog_tv;

  /**
   * Holder for caller-supplied middle content; setCenterContentView and clearCenterContentView
   * both empty it first.
   */
  private RelativeLayout mVCenterContentContainer;
  private ImageView mVCoin;//币种对应的图片
  private TextView mVTitle3;//右上角的title，跟title2折叠
  private ImageView mVClose;

  private OnClickCancelListener onClickCancelListener;
  private OnClickConfirmListener onClickConfirmListener;
  private EditText input_item;
  /**
   * Created once in onCreateDialog and returned on every later call, so view is set as dialog
   * content only once.
   */
  private Dialog dialog;
  private View op_line;

  public interface OnClickCancelListener {
    void cancel();
  }

  public interface OnClickConfirmListener {
    void confirm();
  }

  private View view;
  private FragmentActivity fragmentActivity;
  private int type;

  /**
   * Inflates the views at once, which every setter needs: a fragment made with the plain
   * constructor gets its views only in onCreateDialog, and a setter called before that would hit
   * null fields.
   */
  public static CommonPromptDialogFragment getInstance(FragmentActivity fragmentActivity) {
    CommonPromptDialogFragment commonPromptDialogFragment = new CommonPromptDialogFragment();
    commonPromptDialogFragment.initView(fragmentActivity);
    return commonPromptDialogFragment;
  }

  /**
   * Uses the given activity as the inflation context and binds every field. It resets iv_select to
   * delete_select, matching mBoolean's starting false. Calling it again replaces view and all
   * fields, so text set on the earlier views is lost.
   */
  public void initView(FragmentActivity fragmentActivity) {
    this.fragmentActivity = fragmentActivity;
    this.view = View.inflate(fragmentActivity, R.layout.common_prompt_dialog_fragment, null);

    common_prompt_dialog_title = (TextView) view.findViewById(R.id.common_prompt_dialog_title);
    common_prompt_dialog_cancel = (TextView) view.findViewById(R.id.common_prompt_dialog_cancel);
    common_prompt_dialog_confirm = (TextView) view.findViewById(R.id.common_prompt_dialog_confirm);
    mVCenterContentContainer = (RelativeLayout) view.findViewById(R.id.center_content);
    content = (TextView) view.findViewById(R.id.content);
    mVCoin = (ImageView) view.findViewById(R.id.common_promt_dialog_coin_type);
    mVClose = (ImageView) view.findViewById(R.id.close);
    ll_delete_file = (LinearLayout) view.findViewById(R.id.ll_delete_file);
    delete = (TextView) view.findViewById(R.id.delete);
    iv_select = (ImageView) view.findViewById(R.id.iv_select);
    iv_select.setImageResource(R.drawable.delete_select);
    input_item = (EditText) view.findViewById(R.id.input_item);
    rl_common_prompt_dialog_tv = (RelativeLayout) view.findViewById(R.id.rl_common_prompt_dialog_tv);
    common_prompt_dialog_title2 = (TextView) view.findViewById(R.id.common_prompt_dialog_title2);
    mVTitle3 = (TextView) view.findViewById(R.id.common_prompt_dialog_title3);
    op_line = view.findViewById(R.id.common_dialog_op_line);

    // One listener, onClick, serves all four clickable views and dispatches on view id.
    mVClose.setOnClickListener(this);
    common_prompt_dialog_cancel.setOnClickListener(this);
    common_prompt_dialog_confirm.setOnClickListener(this);
    ll_delete_file.setOnClickListener(this);
  }

  public void setConfirmClickable(boolean clickable) {
    // Only the confirm button is affected; with false, taps on it no longer reach onClick.
    common_prompt_dialog_confirm.setClickable(clickable);
  }

  public CommonPromptDialogFragment setEidtContent(String mail_address) {
    input_item.setText(mail_address);
    return this;
  }

  /**
   * 获取输入框的内容
   */
  public String getContent() {
    // Leading and trailing whitespace is trimmed, so input of only spaces comes back as an empty
    // string.
    return input_item.getText().toString().trim();
  }

  public void initEdittext() {
    input_item.setText("");
  }

  public CommonPromptDialogFragment setEditTextVisible() {
    input_item.setVisibility(View.VISIBLE);
    return this;
  }

  public CommonPromptDialogFragment setRelativeLayoutVisible() {
    rl_common_prompt_dialog_tv.setVisibility(View.VISIBLE);
    return this;
  }

  public CommonPromptDialogFragment setContentVisible() {
    content.setVisibility(View.VISIBLE);
    return this;
  }

  public CommonPromptDialogFragment setContentString(String str_content) {
    // Makes the surrounding layout visible but leaves the content view's own visibility as it is;
    // setContentVisible changes that.
    setRelativeLayoutVisible();
    content.setText(str_content);
    return this;
  }

  public CommonPromptDialogFragment setDeleteString(String str_delete) {
    delete.setText(str_delete);
    return this;
  }

  public CommonPromptDialogFragment setIv_selectVisible() {
    iv_select.setVisibility(View.VISIBLE);
    return this;
  }

  public CommonPromptDialogFragment setDeleteVisible() {
    delete.setVisibility(View.VISIBLE);
    return this;
  }

  public CommonPromptDialogFragment setEditText(String msg_content) {
    input_item.setText(msg_content);
    return this;
  }

  public CommonPromptDialogFragment setEditText(int msg_content) {
    input_item.setText(msg_content);
    return this;
  }

  public CommonPromptDialogFragment setInputType(int inputType) {
    input_item.setInputType(inputType);
    return this;
  }

  public CommonPromptDialogFragment setRightTitle(String right_title) {
    // Each setRightTitle overload checks for null, since findViewById returns null if the layout
    // lacks this id, and makes the view visible before setting its text.
    if (common_prompt_dialog_title2 != null) {
      common_prompt_dialog_title2.setVisibility(View.VISIBLE);
      common_prompt_dialog_title2.setText(right_title);
    }
    return this;
  }

  public CommonPromptDialogFragment setCenterContentView(View v) {
    mVCenterContentContainer.removeAllViews();
    mVCenterContentContainer.addView(v);
    return this;
  }

  public CommonPromptDialogFragment clearCenterContentView() {
    mVCenterContentContainer.removeAllViews();
    return this;
  }

  /**
   * Unlike the String overload, known coinType values leave mVCoin's visibility alone, so an icon
   * hidden by an earlier unknown type stays hidden; an unknown value such as 5 hides it. mVTitle3
   * is not touched here.
   */
  public CommonPromptDialogFragment setRightTitle(int right_title, int coinType) {
    if (common_prompt_dialog_title2 != null) {
      common_prompt_dialog_title2.setVisibility(View.VISIBLE);
      common_prompt_dialog_title2.setText(right_title);
    }

    switch (coinType) {
      case COSTTYPE_ZCDOG_COIN:
      case COSTTYPE__COIN_GIFT:
        mVCoin.setImageResource(R.drawable.choice);
        break;
      case COSTTYPE__DIAMOND_GIFT:
      case COSTTYPE__DIAMOND:
        mVCoin.setImageResource(R.drawable.choice);
        break;
      default:
        mVCoin.setVisibility(View.GONE);
    }

    return this;
  }

  /**
   * mVCoin is shown first, then either known group sets the choice drawable while any other
   * coinType hides it again; mVTitle3 is shown in every case. The text goes to
   * common_prompt_dialog_title2, not mVTitle3.
   */
  public CommonPromptDialogFragment setRightTitle(String title3, int coinType) {
    if (common_prompt_dialog_title2 != null) {
      common_prompt_dialog_title2.setVisibility(View.VISIBLE);
      common_prompt_dialog_title2.setText(title3);
    }

    mVCoin.setVisibility(View.VISIBLE);

    switch (coinType) {
      case COSTTYPE_ZCDOG_COIN:
      case COSTTYPE__COIN_GIFT:
        mVCoin.setImageResource(R.drawable.choice);
        break;
      case COSTTYPE__DIAMOND_GIFT:
      case COSTTYPE__DIAMOND:
        mVCoin.setImageResource(R.drawable.choice);
        break;
      default:
        mVCoin.setVisibility(View.GONE);
    }
    mVTitle3.setVisibility(View.VISIBLE);
    return this;
  }

  public CommonPromptDialogFragment setRightTitle(int right_title) {
    if (common_prompt_dialog_title2 != null) {
      common_prompt_dialog_title2.setVisibility(View.VISIBLE);
      common_prompt_dialog_title2.setText(right_title);
    }
    return this;
  }

  /**
   * Takes a View visibility constant such as View.GONE, not a boolean.
   */
  public CommonPromptDialogFragment setCloseButtonVisibility(int visible) {
    mVClose.setVisibility(visible);
    return this;
  }

  /**
   * onClick checks for null, so leaving either listener unset makes that button do nothing and the
   * dialog stays open.
   */
  public CommonPromptDialogFragment setOnClickCancelListener(
      OnClickCancelListener onClickCancelListener) {
    this.onClickCancelListener = onClickCancelListener;
    return this;
  }

  public CommonPromptDialogFragment setOnClickConfirmListener(
      OnClickConfirmListener onClickConfirmListener) {
    this.onClickConfirmListener = onClickConfirmListener;
    return this;
  }

  public CommonPromptDialogFragment setTitleText(String titleText) {
    this.common_prompt_dialog_title.setText(titleText);
    return this;
  }

  public CommonPromptDialogFragment setTitleText(int titleTextId) {
    this.common_prompt_dialog_title.setText(titleTextId);
    return this;
  }

  public CommonPromptDialogFragment setCancelText(String cancelText) {
    this.common_prompt_dialog_cancel.setText(cancelText);
    return this;
  }

  public CommonPromptDialogFragment setCancelText(int cancelTextId) {
    this.common_prompt_dialog_cancel.setText(cancelTextId);
    return this;
  }

  public CommonPromptDialogFragment setConfirmText(String confirmText) {
    this.common_prompt_dialog_confirm.setText(confirmText);
    return this;
  }

  public CommonPromptDialogFragment setConfirmText(int confirmTextId) {
    this.common_prompt_dialog_confirm.setText(confirmTextId);
    return this;
  }

  public CommonPromptDialogFragment setCancelTextColor(int cancelTextColor) {
    this.common_prompt_dialog_cancel.setTextColor(cancelTextColor);
    return this;
  }

  public CommonPromptDialogFragment setConfirmTextColor(int confirmTextColor) {
    this.common_prompt_dialog_confirm.setTextColor(confirmTextColor);
    return this;
  }

  /**
   * Returns the base result unchanged; the visible content is the view set on the Dialog in
   * onCreateDialog.
   */
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Built once per instance; later calls, for example on a second show, reuse the same Dialog.
    if (dialog == null) {
      // view is null only when the fragment was not made through getInstance or initView; setter
      // values from before this point are then absent.
      if (view == null) {
        initView(getActivity());
      }
      dialog = new Dialog(getActivity(), R.style.DialogIn);
      this.dialog.setContentView(view);
      // Outside taps do not close it, and the close icon calls dismiss; the back key is not
      // affected, since setCancelable is not changed.
      dialog.setCanceledOnTouchOutside(false);
      Window window = dialog.getWindow();
      int[] array = Misc.getScreenDisplay(BaseApplication.getContext());
      // Width is 85% of the first value from Misc.getScreenDisplay, truncated: 1080 gives 918.
      // Height wraps the content.
      window.setLayout((int) (array[0] * (0.85d)),
          ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    return dialog;
  }

  @Override
  public void onClick(View v) {
    // Cancel and confirm only call their listeners and neither dismisses, so a listener has to
    // call dismiss to close the dialog.
    switch (v.getId()) {
      case R.id.common_prompt_dialog_cancel:
        if (onClickCancelListener != null) {
          onClickCancelListener.cancel();
        }
        break;
      case R.id.common_prompt_dialog_confirm:
        if (onClickConfirmListener != null) {
          onClickConfirmListener.confirm();
        }
        break;
      case R.id.close:
        dismiss();
        break;
      case R.id.ll_delete_file:
        // Flips mBoolean and swaps the icon: from false it becomes true and shows delete_default;
        // from true it becomes false and shows delete_select.
        if (mBoolean) {
          iv_select.setImageResource(R.drawable.delete_select);
          mBoolean = mBoolean == true ? false : true;
        } else {
          iv_select.setImageResource(R.drawable.delete_default);
          mBoolean = mBoolean == true ? false : true;
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    try {
      // When already added, the existing dialog is shown again if hidden, instead of adding the
      // fragment a second time.
      if (isAdded()) {
        if (!getDialog().isShowing()) {
          getDialog().show();
        }
      } else {
        super.show(manager, tag);
      }
    } catch (Exception e1) {
      e1.printStackTrace();
      // Fallback add through a transaction committed with commitAllowingStateLoss, which does not
      // throw when the activity state is already saved; a failure here is ignored.
      try {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
      } catch (Exception e2) {
      }
    }
  }

  @Override
  public void dismiss() {
    // An exception from the base dismiss is printed, not thrown, so callers can dismiss without
    // checking the fragment's state.
    try {
      super.dismiss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Hides cancel and the op_line divider, then shows. Nothing makes them visible again, so this
   * instance stays confirm-only for later shows.
   */
  public void showOnlyConfirm(FragmentManager manager, String tag) {
    if (common_prompt_dialog_cancel != null) {
      if (common_prompt_dialog_cancel.getVisibility() != View.GONE) {
        common_prompt_dialog_cancel.setVisibility(View.GONE);
      }
    }
    if (op_line != null) {
      if (op_line.getVisibility() != View.GONE) {
        op_line.setVisibility(View.GONE);
      }
    }
    show(manager, tag);
  }
}
