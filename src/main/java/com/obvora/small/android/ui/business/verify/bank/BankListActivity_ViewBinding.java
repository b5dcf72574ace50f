/*
 * Connects the bank list screen's views to BankListActivity. The constructor fills the activity's
 * six view fields and wires three debounced clicks: the title's right button to rightBtnClick, the
 * search button to searchBranchBank and the back button to finishThis. The three clicked views are
 * kept privately so that unbind can detach their listeners after nulling the fields. unbind throws
 * if it is run twice.
 */
package com.obvora.small.android.ui.business.verify.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BankListActivity_ViewBinding<T extends BankListActivity> implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These views are held only so that unbind can clear their click listeners.
   */
  private View view2131297262;

  private View view2131297042;

  private View view2131297263;

  @UiThread
  public BankListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting this description, when the id is missing or the view has the
    // wrong type, so layout mismatches fail here.
    target.title = Utils.findRequiredViewAsType(source, R.id.view_payee_manager_list_title_txt, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_payee_manager_list_title_add, "field 'nextStep' and method 'rightBtnClick'");
    target.nextStep = Utils.castView(view, R.id.view_payee_manager_list_title_add, "field 'nextStep'", TextView.class);
    view2131297262 = view;
    // Debounced, so a rapid double tap on the save button runs rightBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightBtnClick();
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_bank_list, "field 'xRecyclerView'", XRecyclerView.class);
    target.searchLay = Utils.findRequiredView(source, R.id.bank_list_search_lay, "field 'searchLay'");
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", EditText.class);
    target.empty_layout = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    // The search and back buttons have no field in the activity; they are looked up only for their
    // click handlers.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'searchBranchBank'");
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchBranchBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_payee_manager_list_title_back_btn, "method 'finishThis'");
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishThis();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.nextStep = null;
    target.xRecyclerView = null;
    target.searchLay = null;
    target.searchInput = null;
    target.empty_layout = null;

    // Removing the listeners drops the anonymous handlers, each of which references target.
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;

    this.target = null;
  }
}
