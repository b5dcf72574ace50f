/*
 * Collects the settlement account for business verification: the settlement type from a radio
 * group, the account-holder name, the card number, a bank and branch picked in BankListActivity,
 * and a card or licence photo uploaded through OssManager. Values arrive through setVerifyInfo,
 * EventBus name events, radio changes and onActivityResult. They live in shared fields
 * (settlementType, bid, bbid, pic_bank_url) until getSettlementType validates them and writes them
 * into the host's VerifyInfo. The host is always cast to BusinessVerifyActivity, and initView must
 * have bound the views before setVerifyInfo, changeView or any event handler touches them.
 */
package com.obvora.small.android.ui.business.verify.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.PicRectInfo;
import com.obvora.small.android.data.bean.business.VerifyInfo;
import com.obvora.small.android.data.event.business.verify.BusinessNameChangeEvent;
import com.obvora.small.android.data.event.business.verify.BusinessTypeChangeEvent;
import com.obvora.small.android.ui.business.verify.BusinessVerifyActivity;
import com.obvora.small.android.ui.business.verify.bank.BankListActivity;
import com.obvora.small.android.util.GDialogUtils;
import com.obvora.small.android.util.OssManager;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;
import com.lib.common.util.RealPathFromUriUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.photo.PhotoManager;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own upload listener and radio-group listener, so OssManager results and
 * settlement-type changes both come back into this class's shared fields.
 */
public class SettlementTypeFragment extends BaseBusinessFragment implements OssManager.OnUploadListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Request codes for the bank and branch pickers; onActivityResult uses them to tell the two
     * results apart.
     */
    public static final int CHOICE_BANK = 9001;
    public static final int CHOICE_BANK_BRANCH = 9002;

    /**
     * Holds "1" (the public radio) or "2" (the private radio). The default "2" lets initView draw
     * the private layout before any VerifyInfo is loaded.
     */
    private String settlementType = "2";

    View exampleBtn;

    RadioGroup typeRadio;

    TextView bankHint;

    TextView branchBankHint;

    TextView bankTxt;

    TextView branchBankTxt;

    TextView settlementHint;
    TextView licenseHint;
    TextView settlementDes;

    TextView cardNumHint;
    EditText cardNumInput;
    EditText licenseTxt;

    /**
     * Branch id and name. They are cleared whenever a different bank id is chosen, and
     * getSettlementType requires bbid.
     */
    String bbid;

    String bbname;

    View bankLay;

    View branchBankLay;

    ImageView imageView;

    PhotoManager photoManager;

    /**
     * URL of the last successful upload, or the one loaded by setVerifyInfo. Validation requires
     * it, and a failed upload restores the preview from it.
     */
    String pic_bank_url;

    /**
     * Chosen bank id and name. bid is also the precondition for opening the branch picker.
     */
    String bid;
    String bname;

    TextView cardTxt;

    /**
     * Names cached from BusinessNameChangeEvent so a later radio switch can refill the holder
     * field: type "1" uses mSettlementBusinessName and type "2" uses mSettlementName.
     */
    String mSettlementName;
    String mSettlementBusinessName;

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_business_verify_settlement_type;
    }

    @Override
    public void init() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusinessTypeChange(BusinessTypeChangeEvent event) {
    }

    /**
     * Handles events only while verification is editable. An empty name never overwrites a cached
     * one, so an event carrying only a business name keeps the earlier personal name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusinessNameChange(BusinessNameChangeEvent event) {
        if (!UserInfoManager.verifyEditable()) {
            return;
        }
        if (event != null) {
            if (!TextUtils.isEmpty(event.getName())) {
                mSettlementName = event.getName();
            }
            if (!TextUtils.isEmpty(event.getBusinessName())) {
                mSettlementBusinessName = event.getBusinessName();
            }
            // With no type selected there is no field to refill, so only the caches are updated.
            if (TextUtils.isEmpty(settlementType)) {
                return;
            }
            switch (settlementType) {
                case "1":
                    LogUtils.d("111111111111111");
                    licenseTxt.setText(mSettlementBusinessName);
                    break;
                case "2":
                    licenseTxt.setText(mSettlementName);
                    break;
            }
        }
    }

    @Override
    public void onClickDispatch(View view) {
        switch (view.getId()) {
            case R.id.view_verify_settlement_bank_card_pic:
                // Moves focus to the tapped image so any field being edited, such as the card
                // number input, loses focus before the camera opens.
                requestCurrentFouse(view);
                BusinessVerifyActivity activity = (BusinessVerifyActivity) getActivity();

                // Picture type PIC_CARD is recorded on the activity before the camera starts.
                activity.setPicType(BusinessVerifyActivity.PIC_CARD);
                // The camera writes to a fixed temp file. The result returns with REQUEST_CAMERA,
                // and getPicImgPath then reads PhotoManager.TEMP_PATH rather than the intent.
                photoManager.getPhotoByCamera(getActivity(), "temp_bank_card.png");
                break;
            case R.id.view_verify_settlement_bank_card_example:
                // The example image follows the current type: a bank card for "2", an
                // account-opening licence for "1". Any other value shows nothing.
                if ("2".equals(settlementType)) {
                    GDialogUtils.showImageDialog(getContext(), R.drawable.ic_example_bank_card);
                } else if ("1".equals(settlementType)) {
                    GDialogUtils.showImageDialog(getContext(), R.drawable.ic_example_open_license);
                }
                break;
            case R.id.view_verify_settlement_bank_lay:
                ActivityUtils.launchActivityForResult(this.getActivity(), BankListActivity.class, CHOICE_BANK, null);
                break;
            case R.id.view_verify_settlement_bank_branch_lay:
                // Branches are listed per bank, so without a bank id the user is told to choose a
                // bank first and no picker opens.
                if (TextUtils.isEmpty(bid)) {
                    showToast("请选择开户行", true);
                    return;
                }
                Bundle bundle = new Bundle();
                // The bundle passes the chosen bank id plus a branch flag to the same
                // BankListActivity used for banks.
                bundle.putString("bid", bid);
                bundle.putBoolean("branch", true);
                ActivityUtils.launchActivityForResult(this.getActivity(), BankListActivity.class, CHOICE_BANK_BRANCH, bundle);
                break;
        }
    }

    private void requestCurrentFouse(View needFouseView) {
        // Looks up the focused view anywhere in the window's decor view, not only inside this
        // fragment.
        View currentFouseView = getActivity().getWindow().getDecorView().findFocus();
        if (currentFouseView != null) {
            currentFouseView.clearFocus();
        }
        needFouseView.requestFocus();
    }


    /**
     * Maps the checked radio id to "1" or "2" and redraws through changeView. An unknown id leaves
     * the type unchanged. The holder field is then refilled from the cached names only when
     * editable. For example, tapping public sets "1" and writes mSettlementBusinessName into
     * licenseTxt.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.view_verify_settlement_type_public:
                settlementType = "1";
                changeView();
                break;
            case R.id.view_verify_settlement_type_private:
                settlementType = "2";
                changeView();
                break;
        }
        if (!UserInfoManager.verifyEditable()) {
            return;
        }
        switch (settlementType) {
            case "1":
                licenseTxt.setText(mSettlementBusinessName);
                break;
            case "2":
                licenseTxt.setText(mSettlementName);
                break;
        }
    }

    /**
     * Binds every view used elsewhere. All other methods dereference these fields, so this must
     * run first.
     */
    @Override
    public void initView() {
        exampleBtn = findViewById(R.id.view_verify_settlement_bank_card_example);
        typeRadio = (RadioGroup) findViewById(R.id.view_verify_settlement_type_radio);
        bankLay = findViewById(R.id.view_verify_settlement_bank_lay);
        branchBankLay = findViewById(R.id.view_verify_settlement_bank_branch_lay);
        settlementHint = (TextView) findViewById(R.id.view_verify_settlement_hint);
        licenseHint = (TextView) findViewById(R.id.view_verify_settlement_license_hint);
        cardNumHint = (TextView) findViewById(R.id.view_verify_settlement_bank_number_hint);
        bankHint = (TextView) findViewById(R.id.view_verify_settlement_bank_hint);
        branchBankHint = (TextView) findViewById(R.id.view_verify_settlement_bank_branch_hint);
        bankTxt = (TextView) findViewById(R.id.view_verify_settlement_bank);
        branchBankTxt = (TextView) findViewById(R.id.view_verify_settlement_bank_branch);
        settlementDes = (TextView) findViewById(R.id.view_verify_settlement_des_hint);

        cardNumInput = (EditText) findViewById(R.id.view_verify_settlement_bank_number_input);
        licenseTxt = (EditText) findViewById(R.id.view_verify_settlement_license_input);
        imageView = (ImageView) findViewById(R.id.view_verify_settlement_bank_card_pic);
        cardTxt = (TextView) findViewById(R.id.view_verify_settlement_bank_card_type);
        photoManager = new PhotoManager();

        // settlementType is never empty here unless it was assigned before initView ran, so the
        // default "2" is drawn.
        if (!TextUtils.isEmpty(settlementType)) {
            changeView();
        }
        ((RadioButton) typeRadio.getChildAt(0)).setChecked(true);
    }

    /**
     * When editable, clicks and radio changes route to this fragment. Otherwise the card input and
     * every radio child are disabled, and the example, bank and image views get no listener.
     */
    @Override
    public void initListener() {
        if (UserInfoManager.verifyEditable()) {
            exampleBtn.setOnClickListener(this);
            typeRadio.setOnCheckedChangeListener(this);
            bankLay.setOnClickListener(this);
            branchBankLay.setOnClickListener(this);
            imageView.setOnClickListener(this);
        } else {
            cardNumInput.setEnabled(false);
            for (int i = 0; i < typeRadio.getChildCount(); i++) {
                typeRadio.getChildAt(i).setEnabled(false);
            }
        }

    }

    /**
     * Reads verify_type from the host's VerifyInfo, so that object must exist. Labels, upload
     * caption, description and the checked radio follow settlementType, and the limit hint follows
     * verify_type.
     */
    private void changeView() {
        String verify_type = ((BusinessVerifyActivity) getActivity()).getVerifyInfo().getVerify_type();
        switch (settlementType) {
            case "1":
                settlementHint.setVisibility(View.VISIBLE);
                // For public settlement only verify types "1" and "2" set a hint; any other type
                // keeps whatever hint text was shown before.
                if ("1".equals(verify_type)) {
                    settlementHint.setText("(对公结算单笔交易限额50001元，当日限额400001元)");
                } else if ("2".equals(verify_type)) {
                    settlementHint.setText("(对公结算单笔交易限额5001元，当日限额400001元)");
                }
                licenseHint.setText("开户名称");
                cardTxt.setText("上传开户许可证");
                settlementDes.setText("开户名称需和营业执照上的主体名称一致！");
                typeRadio.check(R.id.view_verify_settlement_type_public);
                break;
            case "2":
                licenseHint.setText("持卡人");
                cardTxt.setText("上传银行卡照片");
                settlementDes.setVisibility(View.VISIBLE);
                settlementHint.setVisibility(View.VISIBLE);
                // Example: type "2" with verify_type "2" shows the enterprise private-settlement
                // hint, while an unknown verify_type clears the hint to an empty string.
                if ("1".equals(verify_type)) {
                    settlementHint.setText("(个体工商户对私法人结算是单交易限额5001元，当日限额50001元)");
                } else if ("2".equals(verify_type)) {
                    settlementHint.setText("(企业商户对私法人单笔交易限额5001元，当日限额100001元)");
                } else {
                    settlementHint.setText("");
                }
                settlementDes.setText("对私结算仅支持法人银行卡结算");
                typeRadio.check(R.id.view_verify_settlement_type_private);
                break;
        }
    }

    @Override
    public void setViewsValue() {
        // The example button is hidden once verification has succeeded and shown otherwise.
        exampleBtn.setVisibility(UserInfoManager.isVerifySuccessed() ? View.GONE : View.VISIBLE);


    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results are processed only on RESULT_OK. The bank picker branches below ignore
        // resultCode and rely only on data being non-null.
        if (requestCode == PhotoManager.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {//拍照后的回调
            uploadImage(requestCode,data);
        }else if (requestCode == PhotoManager.REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {//从相册选择后的回调
            uploadImage(requestCode,data);
        }else if (requestCode == CHOICE_BANK) {
            if(data == null){
                return;
            }
            String bid = data.getStringExtra("bid");
            String name = data.getStringExtra("name");
            // A different non-empty bank id invalidates the old branch, so bbid and bbname are
            // cleared and the branch text returns to its grey placeholder. Example: bank A with a
            // branch, then bank B, clears the branch; choosing A again while A is still selected
            // keeps it.
            if(!TextUtils.isEmpty(bid) && !bid.equals(this.bid)){
                this.bid = bid;
                bbid = "";
                bbname = "";
                branchBankTxt.setText(R.string.business_verify_settlement_type_opening_bank_sub_hint);
                branchBankTxt.setTextColor(getResources().getColor(R.color.color_BBBBBB));
            }
            // The name is applied separately from the id, so a result with a name but no id
            // changes the label without touching bid.
            if(!TextUtils.isEmpty(name)){
                bname = name;
                bankTxt.setTextColor(getResources().getColor(R.color.color_313131));
                bankTxt.setText(bname);
            }
        }else if(requestCode == CHOICE_BANK_BRANCH){
            if(data == null){
                return;
            }
            String bid = data.getStringExtra("bid");
            String name = data.getStringExtra("name");
            // Id and name are stored independently; an empty value keeps the previous one.
            if(!TextUtils.isEmpty(bid)){
                this.bbid = bid;
            }
            if(!TextUtils.isEmpty(name)){
                this.bbname = name;
                branchBankTxt.setTextColor(getResources().getColor(R.color.color_313131));
                branchBankTxt.setText(bbname);
            }
        }
    }

    private void uploadImage(int requestCode, Intent data) {
        // A null or empty path, such as an unknown request code, ends the upload silently.
        String imgPath = getPicImgPath(requestCode,data);
        if(TextUtils.isEmpty(imgPath)){
            return;
        }
        try {
            // The local file is previewed and a loading dialog shown before the upload starts. The
            // outcome arrives in onUpLoadSuccess or onUploadFileFailed because this fragment is
            // the listener.
            loadImg(imgPath);
            showLoadingDialog();
            OssManager.getInstance().uploadImage(getActivity(), imgPath, "3", this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private String getPicImgPath(int requestCode, Intent data) {
        String imgPath = null;
        // The camera always uses the fixed temp path. A gallery pick is resolved from the content
        // Uri in data to a file path.
        if(requestCode == PhotoManager.REQUEST_CAMERA){//拍照后的回调
            imgPath = PhotoManager.TEMP_PATH;
        }else if(requestCode == PhotoManager.REQUEST_GALLERY){//从相册选择后的回调
            imgPath = RealPathFromUriUtils.getRealPathFromUri(getActivity(), data.getData());
        }
        return imgPath;
    }

    private void loadImg(String imgPath) {
        // Memory and disk caching are both skipped because the camera reuses one temp file name. A
        // cached entry for that path would otherwise show the previous photo.
        Glide.with(this).load(imgPath).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
    }

    @Override
    public void onUpLoadSuccess(String pathUrl) {
        hideLoadingDialog();
        // The URL is stored in the field and at once in the host's VerifyInfo, so the look-mode
        // preview sees it before validation runs.
        pic_bank_url = pathUrl;
        ((BusinessVerifyActivity)getActivity()).getVerifyInfo().setPic_bank(pathUrl);
    }

    @Override
    public void onUploadFileFailed(String message) {
        hideLoadingDialog();
        showToast(message, true);
        // loadImg already replaced the preview with the local file that failed. When an earlier
        // upload succeeded, its remote image is shown again; otherwise the failed file stays
        // visible.
        if (!TextUtils.isEmpty(pic_bank_url)) {
            loadImg(pic_bank_url);
        }
    }

    /**
     * Checks, in order, the type, holder name, card number, bank, branch and photo. It stops at
     * the first missing one with a toast and false. Only when all pass are six fields copied into
     * VerifyInfo and true returned; bank and branch names are not copied.
     */
    public boolean getSettlementType() {
        if (TextUtils.isEmpty(settlementType)) {
            showToast("请选择结算类型", true);
            return false;
        }
        if (TextUtils.isEmpty(licenseTxt.getText().toString())) {
            showToast("持卡人不能为空", true);
            return false;
        }
        if (TextUtils.isEmpty(cardNumInput.getText().toString())) {
            showToast("银行卡不能为空", true);
            return false;
        }
        if (TextUtils.isEmpty(bid)) {
            showToast("请选择开户行", true);
            return false;
        }
        if (TextUtils.isEmpty(bbid)) {
            showToast("请选择支行信息", true);
            return false;
        }
        if (TextUtils.isEmpty(pic_bank_url)) {
            showToast("请上传银行卡照片", true);
            return false;
        }
        ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setSettlement_type(settlementType);
        ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setPic_bank(pic_bank_url);
        ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setCard_name(licenseTxt.getText().toString());
        ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setCard_no(cardNumInput.getText().toString());
        ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setBank_id(bid);
        ((BusinessVerifyActivity) getActivity()).getVerifyInfo().setBranch_bank_id(bbid);
        return true;
    }

    public void resetVerifySettlementType() {
        // Without a host VerifyInfo nothing is changed.
        VerifyInfo info = ((BusinessVerifyActivity) getActivity()).getVerifyInfo();
        if (info == null) {
            return;
        }

        // Verify type "3" allows only private settlement: the private radio is enabled and
        // checked, every other child is disabled, the type is forced to "2", and the public button
        // is made INVISIBLE so it keeps its space.
        if ("3".equals(info.getVerify_type())) {
            for (int i = 0; i < typeRadio.getChildCount(); i++) {
                int radioId = typeRadio.getChildAt(i).getId();
                if (R.id.view_verify_settlement_type_private == radioId) {
                    typeRadio.getChildAt(i).setEnabled(true);
                    typeRadio.check(radioId);
                } else {
                    typeRadio.getChildAt(i).setEnabled(false);
                }
            }
            settlementType = "2";
            findViewById(R.id.view_verify_settlement_type_public).setVisibility(View.INVISIBLE);
        } else {
            // For other verify types the radios are re-enabled when editable. When verification
            // succeeded they are then set again, enabled only outside big-picture mode, and this
            // second pass wins.
            if (UserInfoManager.verifyEditable()) {
                for (int i = 0; i < typeRadio.getChildCount(); i++) {
                    typeRadio.getChildAt(i).setEnabled(true);
                }
            }

            if (UserInfoManager.isVerifySuccessed()) {
                boolean enable = UserInfoManager.isVerifySuccessed() && !isLookBigPicMode();
                for (int i = 0; i < typeRadio.getChildCount(); i++) {
                    typeRadio.getChildAt(i).setEnabled(enable);
                }
            }

            findViewById(R.id.view_verify_settlement_type_public).setVisibility(View.VISIBLE);
        }


    }

    /**
     * Loads saved values. Each field is applied only when non-empty, so blanks keep what the views
     * already hold. The remote photo loads with Glide's default caching, unlike local previews.
     */
    public void setVerifyInfo(VerifyInfo info) {
        if (!TextUtils.isEmpty(info.getPic_bank())) {
            Glide.with(this).load(info.getPic_bank()).into(imageView);
            pic_bank_url = info.getPic_bank();
        }
        if (!TextUtils.isEmpty(info.getSettlement_type())) {
            // changeView runs only when a type was saved; otherwise the current type's layout
            // stays.
            settlementType = info.getSettlement_type();
            changeView();
        }
        if (!TextUtils.isEmpty(info.getCard_name())) {
            licenseTxt.setText(info.getCard_name());
        }
        if (!TextUtils.isEmpty(info.getCard_no())) {
            cardNumInput.setText(info.getCard_no());
        }
        if (!TextUtils.isEmpty(info.getBank_id())) {
            bid = info.getBank_id();
        }
        if (!TextUtils.isEmpty(info.getBranch_bank_id())) {
            bbid = info.getBranch_bank_id();
        }
        if (!TextUtils.isEmpty(info.getBank_name())) {
            bankTxt.setText(info.getBank_name());
            bankTxt.setTextColor(getResources().getColor(R.color.color_313131));
        }
        if (!TextUtils.isEmpty(info.getBarnch_bank_name())) {
            branchBankTxt.setText(info.getBarnch_bank_name());
            branchBankTxt.setTextColor(getResources().getColor(R.color.color_313131));
        }
        // Runs last so that verify type "3" can override a saved type with "2".
        resetVerifySettlementType();
    }

    @Override
    public void doEvents(EventBusUtils.Events evt) {
        super.doEvents(evt);
        // These events are ignored unless editable.
        if (!UserInfoManager.verifyEditable()) {
            return;
        }
        // Commands 124 and 125 both write a non-empty string into the holder field and then
        // disable it, so the user can no longer edit that name. An empty string leaves the field
        // untouched and enabled.
        switch (evt.cmd) {
            case 124:
                String businessName = evt.data.toString();
                if (!TextUtils.isEmpty(businessName)) {
                    licenseTxt.setText(businessName);
                    licenseTxt.setEnabled(false);
                }
                break;
            case 125:
                String userName = evt.data.toString();
                if (!TextUtils.isEmpty(userName)) {
                    licenseTxt.setText(userName);
                    licenseTxt.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void setLookBigPicMode(boolean lookBigPicMode) {
        super.setLookBigPicMode(lookBigPicMode);
        // Look mode makes the image open a full-screen preview and removes every other listener.
        // Radio children are disabled only when editable, since the non-editable path disabled
        // them in initListener.
        if (lookBigPicMode) {
            LookPicClickListener lookPicClickListener = new LookPicClickListener();
            imageView.setOnClickListener(lookPicClickListener);

            exampleBtn.setOnClickListener(null);
            typeRadio.setOnCheckedChangeListener(null);
            bankLay.setOnClickListener(null);
            branchBankLay.setOnClickListener(null);
            cardNumInput.setEnabled(false);

            if (UserInfoManager.verifyEditable()) {
                for (int i = 0; i < typeRadio.getChildCount(); i++) {
                    typeRadio.getChildAt(i).setEnabled(false);
                }
            }
        } else {
            // Leaving look mode restores the image's capture click only when editable.
            if (UserInfoManager.verifyEditable()) {
                imageView.setOnClickListener(this);
            } else {
                imageView.setOnClickListener(null);
            }

            // After successful verification all listeners and the card input are restored. Verify
            // type "3" again forces only the private radio and type "2", but unlike
            // resetVerifySettlementType the public button's visibility is not changed here.
            if (UserInfoManager.isVerifySuccessed()) {
                exampleBtn.setOnClickListener(this);
                typeRadio.setOnCheckedChangeListener(this);
                bankLay.setOnClickListener(this);
                branchBankLay.setOnClickListener(this);
                imageView.setOnClickListener(this);
                cardNumInput.setEnabled(true);
                if ("3".equals(((BusinessVerifyActivity) getActivity()).getVerifyInfo().getVerify_type())) {
                    for (int i = 0; i < typeRadio.getChildCount(); i++) {
                        int radioId = typeRadio.getChildAt(i).getId();
                        if (R.id.view_verify_settlement_type_private == radioId) {
                            typeRadio.getChildAt(i).setEnabled(true);
                            typeRadio.check(radioId);
                        } else {
                            typeRadio.getChildAt(i).setEnabled(false);
                        }
                    }
                    settlementType = "2";
                } else {
                    if (UserInfoManager.verifyEditable()) {
                        for (int i = 0; i < typeRadio.getChildCount(); i++) {
                            typeRadio.getChildAt(i).setEnabled(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Previews the photo URL stored in VerifyInfo rather than pic_bank_url, and does nothing when
     * there is no VerifyInfo.
     */
    private class LookPicClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (getVerifyInfo() == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.view_verify_settlement_bank_card_pic:
                    setPicRectInfo(new PicRectInfo(getVerifyInfo().getPic_bank()), v);
                    break;
            }

        }
    }

    /**
     * Records the thumbnail's screen bounds on the info, wraps it as the only item of a list, and
     * opens the preview at index 0 with a number indicator. mContext must be an Activity for the
     * cast.
     */
    private void setPicRectInfo(PicRectInfo info, View v) {
        computeBoundsBackward(info, (ImageView) v);

        ArrayList<PicRectInfo> list = new ArrayList<PicRectInfo>(){
            {
                add(info);
            }
        };
        GPreviewBuilder.from((Activity) mContext)
                .setData(list)
                .setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();//启动
    }

    /**
     * Fills the rect with the view's visible area in window coordinates. A null view leaves the
     * rect empty, with all four edges at 0.
     */
    private void computeBoundsBackward(PicRectInfo h_picutreInfo, ImageView v) {
        Rect rect = new Rect();
        if (v != null) {
            v.getGlobalVisibleRect(rect);
        }
        h_picutreInfo.setBounds(rect);
    }
}
