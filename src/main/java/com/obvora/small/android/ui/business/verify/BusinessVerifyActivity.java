/*
 * Collects a merchant's qualification data for one of three merchant types ("1", "2" or "3", one
 * per radio button) through six fragments declared in the layout, all sharing one VerifyInfo
 * object. The flow is: init reads the jump source, initView finds the fragments and asks the
 * presenter for saved data, and requestVerifyInfoCallback pushes that data into every fragment and
 * sets the radios and section visibility. A radio change rewrites verify_type, adjusts the
 * sections and posts BusinessTypeChangeEvent. Commit checks each fragment in a fixed order before
 * the presenter saves, and a successful save opens MainActivity and posts ShopInfoChangedEvent.
 * The pic_type field routes camera and gallery results to the one fragment that asked for a
 * picture.
 */
package com.obvora.small.android.ui.business.verify;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.business.VerifyInfo;
import com.obvora.small.android.data.bean.industry.Industry;
import com.obvora.small.android.data.event.ShopInfoChangedEvent;
import com.obvora.small.android.data.event.business.verify.BusinessTypeChangeEvent;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.business.basic.BusinessBasicActivity;
import com.obvora.small.android.ui.business.verify.fragment.ContactInfoFragment;
import com.obvora.small.android.ui.business.verify.fragment.EnterpriseInfoFragment;
import com.obvora.small.android.ui.business.verify.fragment.IDInfoFragment;
import com.obvora.small.android.ui.business.verify.fragment.LicenseInfoFragment;
import com.obvora.small.android.ui.business.verify.fragment.SettlementTypeFragment;
import com.obvora.small.android.ui.business.verify.fragment.StoreinforFragment;
import com.obvora.small.android.ui.business.verify.logic.BusinessVerifyInfoPresenter;
import com.obvora.small.android.ui.business.verify.logic.IBusinessverifyContact;
import com.obvora.small.android.ui.main.MainActivity;
import com.obvora.small.android.util.UserInfoManager;
import com.obvora.small.android.widget.BottomInsTypeDialog;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.photo.PhotoManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商户资质认证界面
 */
@Presenter(BusinessVerifyInfoPresenter.class)
public class BusinessVerifyActivity extends BaseLuckActivity<IBusinessverifyContact.IBusinessVerifyPresenter>
        implements IBusinessverifyContact.IBusinessVerifyView {

    /**
     * Set to INVISIBLE rather than GONE when editing is not allowed, so the layout keeps its
     * space.
     */
    @BindView(R.id.activity_business_verify_commit_btn)
    View commitBtn;
    /**
     * Holds the enterprise info fragment; shown for types "1" and "2", gone for "3".
     */
    @BindView(R.id.activity_business_verify_enterprise_info_fragment_lay)
    View elay;
    @BindView(R.id.activity_business_verify_enterprise_info_fragment_lay_divider)
    View divider;
    /**
     * Its child radios are disabled whenever editing is locked, both in initView and in
     * resetClickStatus.
     */
    @BindView(R.id.activity_verify_user_type_radio)
    RadioGroup typeRadio;
    /**
     * Shows the server remark only after a failed verification; otherwise it is hidden and
     * emptied.
     */
    @BindView(R.id.activity_verify_user_result)
    TextView resultTxt;
    @BindView(R.id.activity_verify_user_type_business)
    RadioButton mActivityVerifyUserTypeBusiness;
    @BindView(R.id.activity_verify_user_type_enterprise)
    RadioButton mActivityVerifyUserTypeEnterprise;
    @BindView(R.id.activity_verify_user_type_person)
    RadioButton mActivityVerifyUserTypePerson;
    @BindView(R.id.fragment_verify_info_industry_txt)
    TextView industryTxt;
    @BindView(R.id.business_license_ll)
    LinearLayout mBusinessLicenseLl;

    /**
     * Only read in this class; once verification has succeeded, false puts every fragment into
     * look-big-pic mode and locks the radios, and true unlocks them.
     */
    boolean isEditMode;
    /**
     * Read from the "key_int" extra; the value 1 makes the back button reopen
     * BusinessBasicActivity with the same value instead of just finishing.
     */
    int mJumpSource;
    ContactInfoFragment contactInfoFragment;
    LicenseInfoFragment licenseInfoFragment;
    StoreinforFragment storeinforFragment;
    EnterpriseInfoFragment enterpriseInfoFragment;
    SettlementTypeFragment settlementTypeFragment;
    IDInfoFragment idInfoFragment;
    BottomInsTypeDialog bottomTimeDialog;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_business_verify;
    }

    @Override
    public void init() {
        setSwipeBack(false);
        // A missing extra gives 0, which makes back a plain finish.
        mJumpSource = getIntent().getIntExtra("key_int", 0);
    }

    @Override
    public void initView() {
        // The fragments are declared in the layout, so they are looked up by id; any of them may
        // be null, which is why most uses are null-checked.
        contactInfoFragment = (ContactInfoFragment) getSupportFragmentManager().findFragmentById(R.id.activity_business_verify_contact_info_fragment);
        licenseInfoFragment = (LicenseInfoFragment) getSupportFragmentManager().findFragmentById(R.id.activity_business_verify_license_fragment);
        storeinforFragment = (StoreinforFragment) getSupportFragmentManager().findFragmentById(R.id.activity_business_verify_store_info_fragment);
        enterpriseInfoFragment = (EnterpriseInfoFragment) getSupportFragmentManager().findFragmentById(R.id.activity_business_verify_enterprise_info_fragment);
        settlementTypeFragment = (SettlementTypeFragment) getSupportFragmentManager().findFragmentById(R.id.activity_business_verify_settlement_type_fragment);
        idInfoFragment = (IDInfoFragment) getSupportFragmentManager().findFragmentById(R.id.activity_business_verify_id_fragment);
        if (enterpriseInfoFragment != null) {
            // Starts the enterprise fragment on type "1", matching the default verifyType.
            enterpriseInfoFragment.setType("1");
        }
        // verifyInfo is already a fresh VerifyInfo because field initializers run at construction,
        // before this lifecycle call; giving it type "1" lets setRadioCheck check a radio before
        // server data arrives.
        verifyInfo.setVerify_type(verifyType);
        // Asynchronous; the answer comes back through requestVerifyInfoCallback, which may replace
        // verifyInfo.
        getPresenter().requestVerifyInfo();
        // When editing is not allowed, the type can't be changed and the commit button is hidden.
        if (!UserInfoManager.verifyEditable()) {
            for (int i = 0; i < typeRadio.getChildCount(); i++) {
                typeRadio.getChildAt(i).setEnabled(false);
            }
            commitBtn.setVisibility(View.INVISIBLE);
        }
        setRadioCheck();
        // Navigation is set up here without a title; setViewsValue sets it up again with the title
        // and the back handler.
        setupNavigationView().initBaseNavigation(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.business_verify_title)
                .setOnClickListener(R.id.navigation_back_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mJumpSource == 1) {//跳转过来
                            Bundle bundle = new Bundle();
                            bundle.putInt("key_int", mJumpSource);
                            ActivityUtils.launchActivity(mContext, BusinessBasicActivity.class, bundle);
                            finish();
                        } else {
                            finish();
                        }
                    }
                });
    }

    private void setRadioCheck() {
        // Syncs the radio and the visible sections to verify_type; a value other than "1", "2" or
        // "3" leaves the views unchanged. typeRadio.check also fires onRadioCheck for the button
        // that becomes checked.
        switch (verifyInfo.getVerify_type()) {
            // Types "1" and "2" show the same sections and differ only in the radio that is
            // checked.
            case "1":
                typeRadio.check(R.id.activity_verify_user_type_business);
                elay.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                if (idInfoFragment != null) {
                    idInfoFragment.showInfoLay(View.GONE);
                }
                mBusinessLicenseLl.setVisibility(View.VISIBLE);
                break;
            case "2":
                typeRadio.check(R.id.activity_verify_user_type_enterprise);
                elay.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                if (idInfoFragment != null) {
                    idInfoFragment.showInfoLay(View.GONE);
                }
                mBusinessLicenseLl.setVisibility(View.VISIBLE);
                break;
            // Type "3" hides the enterprise and license sections and shows the ID info layout
            // instead.
            case "3":
                typeRadio.check(R.id.activity_verify_user_type_person);
                elay.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                if (idInfoFragment != null) {
                    idInfoFragment.showInfoLay(View.VISIBLE);
                }
                mBusinessLicenseLl.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void requestVerifyInfoCallback(VerifyInfo verifyInfo) {
        // With no saved data, the default object (type "1") stays in use and the radios are
        // applied again.
        if (verifyInfo == null) {
            setRadioCheck();
            return;
        }
        // Replaces the shared object; every fragment below gets this same reference, so its edits
        // land in the object that commit sends.
        this.verifyInfo = verifyInfo;
        // A type outside VerifyInfo.VERIFY_TYPES is replaced by "1" so that setRadioCheck and the
        // later switch have a known value.
        if (!VerifyInfo.VERIFY_TYPES.contains(verifyInfo.getVerify_type()))
            this.verifyInfo.setVerify_type("1");
        // The remark is shown only when it is non-empty and verification failed; otherwise it is
        // cleared, so an old remark can't stay on screen.
        if (!TextUtils.isEmpty(verifyInfo.getRemark()) && UserInfoManager.verifyFail()) {
            resultTxt.setVisibility(View.VISIBLE);
            resultTxt.setText(verifyInfo.getRemark());
        } else {
            resultTxt.setVisibility(View.GONE);
            resultTxt.setText("");
        }
        if (enterpriseInfoFragment != null) {
            enterpriseInfoFragment.setVerifyInfo(verifyInfo);
        }
        if (idInfoFragment != null) {
            idInfoFragment.setVerifyInfo(verifyInfo);
        }
        if (contactInfoFragment != null) {
            this.contactInfoFragment.setVerifyInfo(verifyInfo);
        }
        if (licenseInfoFragment != null) {
            this.licenseInfoFragment.setVerifyInfo(verifyInfo);
        }
        if (storeinforFragment != null) {
            this.storeinforFragment.setVerifyInfo(verifyInfo);
        }
        if (settlementTypeFragment != null) {
            this.settlementTypeFragment.setVerifyInfo(verifyInfo);
        }
        // Without an industry name the label keeps its hint text and grey colour.
        if (!TextUtils.isEmpty(verifyInfo.getIndustry_name())) {
            industryTxt.setText(verifyInfo.getIndustry_name());
            industryTxt.setTextColor(getResources().getColor(R.color.color_313131));
        }
        if (!TextUtils.isEmpty(verifyInfo.getVerify_type())) {
            setRadioCheck();
        }
        // Must run after this.verifyInfo is replaced, because it hands that object to every
        // fragment.
        resetClickStatus();
        // After a successful verification, only the radio for the current type stays visible; type
        // "3" and any other value fall to the person radio.
        if (UserInfoManager.isVerifySuccessed()) {
            mActivityVerifyUserTypeBusiness.setVisibility(View.GONE);
            mActivityVerifyUserTypeEnterprise.setVisibility(View.GONE);
            mActivityVerifyUserTypePerson.setVisibility(View.GONE);
            switch (verifyInfo.getVerify_type()) {
                case "1":
                    mActivityVerifyUserTypeBusiness.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    mActivityVerifyUserTypeEnterprise.setVisibility(View.VISIBLE);
                    break;
                default:
                    mActivityVerifyUserTypePerson.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Acts only once verification has succeeded, and then calls all six fragments without null
     * checks, so it needs every one of them to have been found. isEditMode false gives view mode,
     * disabled radios and a hidden commit button; true gives the reverse.
     */
    private void resetClickStatus() {
        if (UserInfoManager.isVerifySuccessed()) {
            idInfoFragment.setLookBigPicMode(!isEditMode);
            storeinforFragment.setLookBigPicMode(!isEditMode);
            licenseInfoFragment.setLookBigPicMode(!isEditMode);
            settlementTypeFragment.setLookBigPicMode(!isEditMode);
            contactInfoFragment.setLookBigPicMode(!isEditMode);
            enterpriseInfoFragment.setLookBigPicMode(!isEditMode);

            idInfoFragment.setReturnVerifyInfo(verifyInfo);
            storeinforFragment.setReturnVerifyInfo(verifyInfo);
            licenseInfoFragment.setReturnVerifyInfo(verifyInfo);
            settlementTypeFragment.setReturnVerifyInfo(verifyInfo);
            contactInfoFragment.setReturnVerifyInfo(verifyInfo);
            enterpriseInfoFragment.setReturnVerifyInfo(verifyInfo);

            if (!isEditMode) {
                for (int i = 0; i < typeRadio.getChildCount(); i++) {
                    typeRadio.getChildAt(i).setEnabled(false);
                }
                commitBtn.setVisibility(View.INVISIBLE);
            } else {
                for (int i = 0; i < typeRadio.getChildCount(); i++) {
                    typeRadio.getChildAt(i).setEnabled(true);
                }
                commitBtn.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnClick(R.id.activity_business_verify_commit_btn)
    void commitVerifyInfo() {
        // The same guard as in onRadioCheck and showChoiceIndustry: proceed only if the data is
        // editable, verification already succeeded, or edit mode is on.
        if (verifyInfo == null) {
            return;
        }
        if (!UserInfoManager.verifyEditable() && !UserInfoManager.isVerifySuccessed() && !isEditMode) {
            return;
        }
        if (TextUtils.isEmpty(verifyInfo.getVerify_type())) {
            showToast("请选择商户类型", true);
            return;
        }
        // Checks run in this order: enterprise (skipped for "3"), ID, license (skipped for "3"),
        // store, contact, settlement. The first fragment that returns false stops the commit, so
        // later sections are not checked.
        if (!verifyInfo.getVerify_type().equals("3") && !enterpriseInfoFragment.getInfo()) {
            return;
        }
        if (!idInfoFragment.getIDInfo()) {
            return;
        }

        if (!verifyInfo.getVerify_type().equals("3") && !licenseInfoFragment.getLicenseInfo()) {
            return;
        }
        if (!storeinforFragment.getStoreInfo()) {
            return;
        }
        if (!contactInfoFragment.getContactInfo()) {
            return;
        }
        if (!settlementTypeFragment.getSettlementType()) {
            return;
        }
        // The result comes back through saveVerifyInfoCallback.
        getPresenter().saveVerifyInfo(verifyInfo);
    }

    @Override
    public void saveVerifyInfoCallback(boolean isSuccess, String msg) {
        // On failure nothing happens here and the screen stays open for another try.
        if (isSuccess) {
            ActivityUtils.launchActivity(this, MainActivity.class);
            // Tells subscribers that shop information changed before this screen finishes.
            EventBus.getDefault().post(new ShopInfoChangedEvent());
            finish();
        }
    }

    /**
     * Declared here but created at construction, so initView and the click guards always see an
     * object even before server data arrives.
     */
    private VerifyInfo verifyInfo = new VerifyInfo();
    /**
     * Used only once, in initView, to seed verifyInfo's type.
     */
    private String verifyType = "1";

    /**
     * Called both when a radio is checked and when it is unchecked; the layout work is done only
     * for the checked call, but the event at the end is posted on every call and carries whatever
     * type is current.
     */
    @OnCheckedChanged({R.id.activity_verify_user_type_business, R.id.activity_verify_user_type_enterprise, R.id.activity_verify_user_type_person})
    public void onRadioCheck(CompoundButton radioButton, boolean isCheck) {
        if (!UserInfoManager.verifyEditable() && !UserInfoManager.isVerifySuccessed() && !isEditMode) {
            return;
        }
        switch (radioButton.getId()) {
            case R.id.activity_verify_user_type_business:
                if (isCheck) {
                    // Moving from "3" to "1" or "2" clears the industry, because industries are
                    // requested per type; a switch between "1" and "2" keeps it.
                    if ("3".equals(verifyInfo.getVerify_type())) {
                        resetIndustry();
                    }
                    elay.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    mBusinessLicenseLl.setVisibility(View.VISIBLE);
                    // Must come after resetIndustry, which blanks verify_type.
                    verifyInfo.setVerify_type("1");
                    if (idInfoFragment != null) {
                        idInfoFragment.showInfoLay(View.GONE);
                    }
                    if (enterpriseInfoFragment != null) {
                        enterpriseInfoFragment.setType("1");
                    }
                    if (settlementTypeFragment != null) {
                        // The settlement choice is reset on every type change.
                        settlementTypeFragment.resetVerifySettlementType();
                    }
                }
                break;
            case R.id.activity_verify_user_type_enterprise:
                if (isCheck) {
                    if ("3".equals(verifyInfo.getVerify_type())) {
                        resetIndustry();
                    }
                    elay.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    mBusinessLicenseLl.setVisibility(View.VISIBLE);
                    verifyInfo.setVerify_type("2");
                    if (idInfoFragment != null) {
                        idInfoFragment.showInfoLay(View.GONE);
                    }
                    if (enterpriseInfoFragment != null) {
                        enterpriseInfoFragment.setType("2");
                    }
                    if (settlementTypeFragment != null) {
                        settlementTypeFragment.resetVerifySettlementType();
                    }
                }
                break;
            case R.id.activity_verify_user_type_person:
                if (isCheck) {
                    // Entering "3" from any other type, including a blank one, clears the
                    // industry.
                    if (!"3".equals(verifyInfo.getVerify_type())) {
                        resetIndustry();
                    }
                    elay.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                    mBusinessLicenseLl.setVisibility(View.GONE);
                    verifyInfo.setVerify_type("3");
                    if (idInfoFragment != null) {
                        idInfoFragment.showInfoLay(View.VISIBLE);
                    }
                    // The enterprise fragment's type is left as it was, since its section is
                    // hidden for "3".
                    if (settlementTypeFragment != null) {
                        settlementTypeFragment.resetVerifySettlementType();
                    }
                }
                break;
            default:
                break;
        }
        if (verifyInfo != null) {
            EventBus.getDefault().post(new BusinessTypeChangeEvent(verifyInfo.getVerify_type()));
        }
    }

    // 图片类型，决定选图结果分发给哪个 fragment
    public static final int PIC_STORE = 1;
    /**
     * The value stored in pic_type decides which fragment receives a gallery or camera result.
     */
    public static final int PIC_LICENSE = 2;
    public static final int PIC_ID = 3;
    public static final int PIC_CARD = 4;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery or camera result goes only to the fragment matching pic_type; for example,
        // pic_type 3 sends it to idInfoFragment alone. Bank and branch choices always go to the
        // settlement fragment.
        switch (requestCode) {
            case PhotoManager.REQUEST_GALLERY:
            case PhotoManager.REQUEST_CAMERA:
                if (storeinforFragment != null && pic_type == PIC_STORE) {
                    storeinforFragment.onActivityResult(requestCode, resultCode, data);
                }
                if (idInfoFragment != null && PIC_ID == pic_type) {
                    idInfoFragment.onActivityResult(requestCode, resultCode, data);
                }
                if (licenseInfoFragment != null && pic_type == PIC_LICENSE) {
                    licenseInfoFragment.onActivityResult(requestCode, resultCode, data);
                }
                if (settlementTypeFragment != null && pic_type == PIC_CARD) {
                    settlementTypeFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
            case SettlementTypeFragment.CHOICE_BANK:
            case SettlementTypeFragment.CHOICE_BANK_BRANCH:
                if (settlementTypeFragment != null) {
                    settlementTypeFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void requestIndustryCallback(boolean isSuccess, List<Industry> result) {
        // A failed request or an empty or null list is ignored, so no dialog opens.
        if (!isSuccess || result == null || result.isEmpty())
            return;
        showIndustryDialog(result);
    }

    @Override
    public void onClickDispatch(View v) {

    }

    /**
     * Defaults to PIC_STORE and keeps the last value set, so a result is routed by the most recent
     * setPicType call.
     */
    int pic_type = PIC_STORE;

    /**
     * Must be called before a picture is requested, or the result goes to the fragment that was
     * chosen last.
     */
    public void setPicType(int pic_type) {
        this.pic_type = pic_type;
    }

    /**
     * The industry list depends on the merchant type, so a type is required; the list arrives in
     * requestIndustryCallback, which opens the dialog.
     */
    @OnClick(R.id.fragment_verify_info_industry_lay)
    void showChoiceIndustry() {
        if (!UserInfoManager.verifyEditable() && !UserInfoManager.isVerifySuccessed() && !isEditMode) {
            return;
        }
        if (TextUtils.isEmpty(verifyInfo.getVerify_type())) {
            showToast("请选择商户类型", true);
            return;
        }
        getPresenter().requestIndustry(verifyInfo.getVerify_type());
    }

    /**
     * Returns the shared instance itself, so callers edit the same object that commit sends.
     */
    public VerifyInfo getVerifyInfo() {
        return verifyInfo;
    }

    private void showIndustryDialog(List<Industry> options1Items) {
        // Each request builds a new dialog; it is kept in a field so the click listener reads the
        // dialog that is currently shown.
        bottomTimeDialog = new BottomInsTypeDialog(this, options1Items, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIndustr(bottomTimeDialog);
            }
        });
        bottomTimeDialog.show();
    }

    /**
     * Shows the chosen industry and keeps it in verifyInfo.
     */
    private void setIndustr(BottomInsTypeDialog bottomInsTypeDialog) {
        // Takes the second-level picker selection as the industry, updates the label text and
        // colour and stores the name. The dialog is dismissed even when there is no picker.
        if (bottomInsTypeDialog == null)
            return;
        Industry industry;
        if (bottomInsTypeDialog.getOptionsPickerView() != null) {
            industry = bottomInsTypeDialog.getOptionsPickerView().getOpt2SelectedData();
            industryTxt.setText(industry.getName());
            industryTxt.setTextColor(getResources().getColor(R.color.color_313131));
            verifyInfo.setIndustry_name(industry.getName());
        }
        bottomInsTypeDialog.dismiss();
    }

    /**
     * Puts the label back to its hint text and grey colour, as before any industry was chosen.
     */
    private void resetIndustry() {
        industryTxt.setTextColor(getResources().getColor(R.color.color999999));
        industryTxt.setText(R.string.business_basic_info_industry_hint);
        // This clears verify_type as well as the industry. Every caller in onRadioCheck sets
        // the new type right after, so that order must be kept or the new type would be wiped.
        verifyInfo.setIndustry_name(null);
        verifyInfo.setVerify_type("");
    }
}
