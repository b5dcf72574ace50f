/*
 * Connects the verification screen's layout to its activity. The constructor looks up each
 * required view in source and stores it in the activity's fields. It hooks the three user-type
 * radio buttons to onRadioCheck, the commit button to commitVerifyInfo and the industry row to
 * showChoiceIndustry. Views that carry a listener are also kept in private fields so that unbind
 * can later detach exactly those listeners. unbind must run at most once, after the constructor;
 * it nulls the activity's fields and this object's own references.
 */
package com.obvora.small.android.ui.business.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

/**
 * T extends BusinessVerifyActivity, so the same binding fills the fields of any subclass of the
 * activity.
 */
public class BusinessVerifyActivity_ViewBinding<T extends BusinessVerifyActivity> implements Unbinder {
  /**
   * Activity being bound; it is set to null at the end of unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * The listener-bearing views are held here only so that unbind can remove their listeners; the
   * activity's own fields for them are cleared separately.
   */
  private View view2131296428;

  private View view2131296429;

  private View view2131296430;

  private View view2131296351;

  private View view2131296723;

  @UiThread
  public BusinessVerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the id is absent. A layout missing any
    // of these views therefore fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.activity_verify_user_type_business, "field 'mActivityVerifyUserTypeBusiness' and method 'onRadioCheck'");
    target.mActivityVerifyUserTypeBusiness = Utils.castView(view, R.id.activity_verify_user_type_business, "field 'mActivityVerifyUserTypeBusiness'", RadioButton.class);
    view2131296428 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // All three radio buttons share onRadioCheck. It receives the button itself to tell which
        // one changed, and it fires both when a button is checked and when it is unchecked.
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_verify_user_type_enterprise, "field 'mActivityVerifyUserTypeEnterprise' and method 'onRadioCheck'");
    target.mActivityVerifyUserTypeEnterprise = Utils.castView(view, R.id.activity_verify_user_type_enterprise, "field 'mActivityVerifyUserTypeEnterprise'", RadioButton.class);
    view2131296429 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_verify_user_type_person, "field 'mActivityVerifyUserTypePerson' and method 'onRadioCheck'");
    target.mActivityVerifyUserTypePerson = Utils.castView(view, R.id.activity_verify_user_type_person, "field 'mActivityVerifyUserTypePerson'", RadioButton.class);
    view2131296430 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    // elay and divider are bound as plain View, so no type check or cast is done for them.
    target.elay = Utils.findRequiredView(source, R.id.activity_business_verify_enterprise_info_fragment_lay, "field 'elay'");
    target.divider = Utils.findRequiredView(source, R.id.activity_business_verify_enterprise_info_fragment_lay_divider, "field 'divider'");
    target.typeRadio = Utils.findRequiredViewAsType(source, R.id.activity_verify_user_type_radio, "field 'typeRadio'", RadioGroup.class);
    target.industryTxt = Utils.findRequiredViewAsType(source, R.id.fragment_verify_info_industry_txt, "field 'industryTxt'", TextView.class);
    target.resultTxt = Utils.findRequiredViewAsType(source, R.id.activity_verify_user_result, "field 'resultTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_business_verify_commit_btn, "field 'commitBtn' and method 'commitVerifyInfo'");
    target.commitBtn = view;
    view2131296351 = view;
    // Debounced click, so a rapid second tap is dropped and commitVerifyInfo is not run twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commitVerifyInfo();
      }
    });
    target.mBusinessLicenseLl = Utils.findRequiredViewAsType(source, R.id.business_license_ll, "field 'mBusinessLicenseLl'", LinearLayout.class);
    // The industry row has no field in the activity; it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.fragment_verify_info_industry_lay, "method 'showChoiceIndustry'");
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showChoiceIndustry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second call throws here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActivityVerifyUserTypeBusiness = null;
    target.mActivityVerifyUserTypeEnterprise = null;
    target.mActivityVerifyUserTypePerson = null;
    target.elay = null;
    target.divider = null;
    target.typeRadio = null;
    target.industryTxt = null;
    target.resultTxt = null;
    target.commitBtn = null;
    target.mBusinessLicenseLl = null;

    ((CompoundButton) view2131296428).setOnCheckedChangeListener(null);
    view2131296428 = null;
    ((CompoundButton) view2131296429).setOnCheckedChangeListener(null);
    view2131296429 = null;
    ((CompoundButton) view2131296430).setOnCheckedChangeListener(null);
    view2131296430 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;

    // Dropping target last marks this binding as cleared for the guard above.
    this.target = null;
  }
}
