/*
 * Edits a business's basic profile: logo, short name, industry, city, business area, detail
 * address, map marker, amenities and summary. Clicks go through onClickDispatch to picker dialogs
 * or child activities. Results return through presenter callbacks (city list, business areas,
 * industries) or onActivityResult, and chosen values are written to the shared BasicInfo and to
 * the host BusinessBasicActivity. A city must be chosen before the map or business-area pickers
 * open, and choosing one triggers the business-area request that fills businessAreas. Logo images
 * are previewed with Glide and uploaded through OssManager, which reports back here as the upload
 * listener.
 */
package com.obvora.small.android.ui.business.basic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.business.BasicInfo;
import com.obvora.small.android.data.bean.business.BusinessArea;
import com.obvora.small.android.data.bean.business.ProvinceBean;
import com.obvora.small.android.data.bean.industry.IndustryTypeParent;
import com.obvora.small.android.ui.base.BaseLuckFragment;
import com.obvora.small.android.ui.business.basic.BusinessBasicActivity;
import com.obvora.small.android.ui.business.basic.BusinessIntroduceActivity;
import com.obvora.small.android.ui.business.basic.ConvenienceActivity;
import com.obvora.small.android.ui.business.basic.SAddressProvider;
import com.obvora.small.android.ui.business.basic.fragment.logic.BasicPresenter;
import com.obvora.small.android.ui.business.basic.fragment.logic.IBasicInfoContact;
import com.obvora.small.android.ui.map.MapActivity;
import com.obvora.small.android.util.OssManager;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.selectphoto.SelectPhotoDialog;
import com.obvora.small.android.util.selectphoto.SelectPhotoListenter;
import com.obvora.small.android.widget.BottomAddressDialog;
import com.obvora.small.android.widget.BottomBusinessAreaDialog;
import com.obvora.small.android.widget.BottomInsTypeParentSonDialog;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.photo.PhotoManager;
import com.lib.utils.view.ViewSetDataUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zyyoona7.picker.OptionsPickerView;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 基本信息
 */
@Presenter(BasicPresenter.class)
public class BasicInfoFragment extends BaseLuckFragment<IBasicInfoContact.IBasicInfoPresenter> implements IBasicInfoContact.IBasicInfoView, OssManager.OnUploadListener {
    View industryLay;
    TextView industryTxt;
    /**
     * Industry picker kept in a field so its confirm listener can read the picker's selection and
     * dismiss it.
     */
    BottomInsTypeParentSonDialog bottomTimeDialog;
    View cityLay;
    TextView cityTxt;
    View businessLay;
    TextView businessTxt;
    View summeryLay;
    TextView summaryTxt;
    EditText detailAddress;
    EditText shortNameEdit;
    ImageView logo;
    /**
     * Built from the province list returned for requestCityList in initView; it stays null until
     * that callback arrives and is passed as is to the city dialog.
     */
    private SAddressProvider sAddressProvider;
    TextView mapStatus;
    View convenienceBtn;
    TextView convenienceTxt;
    TextView mapMarkerTxt;
    TextView photoHint;
    LinearLayout mBasicInfoCanHideLl;
    /**
     * Local path of the image last passed to uploadM; starts empty.
     */
    private String mAvatarPath = "";
    /**
     * Set to true only when a logo upload succeeds; nothing in this class resets it to false.
     */
    private boolean mIsModified = false;

    /**
     * Remote logo URL: filled by setBasicInfo from existing data, replaced on upload success and
     * cleared to empty on upload failure.
     */
    String logoPath;
    PhotoManager photoManager;
    /**
     * Supplied from outside through the setter and handed to SelectPhotoDialog once the camera
     * permission is granted; if it was never set, null is handed on.
     */
    private SelectPhotoListenter selectPhotoListenter;

    public void setSelectPhotoListenter(SelectPhotoListenter selectPhotoListenter) {
        this.selectPhotoListenter = selectPhotoListenter;
    }

    // 城市code
    private String city_code;
    /**
     * Business areas for the current city code, replaced by each requestBusinessListCallback; null
     * or empty blocks the business-area dialog.
     */
    private List<BusinessArea> businessAreas;
    /**
     * Set by setBasicInfo; goMap, setIndustr and the map result read it directly, so setBasicInfo
     * must run before those paths.
     */
    private BasicInfo basicInfo;
    //用于记录商圈
    private String businessId;
    // 是否要屏蔽
    private boolean mHideUnCompulsory;
    /**
     * City name sent to the map screen; set when a city is picked, otherwise derived once from
     * cityTxt in goMap.
     */
    private String mCityText;

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_basic_info;
    }

    @Override
    public void init() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void requestCityCallback(List<ProvinceBean> data) {
        // Replaces the provider on every callback, so the city dialog always uses the latest list.
        sAddressProvider = new SAddressProvider(data);
    }

    public boolean isModified() {
        // True after a successful logo upload.
        return mIsModified;
    }

    /**
     * The flag is stored so initView can reapply it, and the immediate visibility change needs the
     * layout to be bound already.
     */
    public void hideUnCompulsory(boolean isHide) {
        this.mHideUnCompulsory = isHide;
        mBasicInfoCanHideLl.setVisibility(this.mHideUnCompulsory ? View.GONE : View.VISIBLE);
    }

    @Override
    public void requestBusinessListCallback(List<BusinessArea> data) {
        // Stores the list as given; showBusinessChoiceDialog checks it for null or empty before
        // use.
        this.businessAreas = data;
    }

    @Override
    public void onClickDispatch(View v) {
        // Routes each click by view id; every id here is registered with this fragment as listener
        // in initView.
        switch (v.getId()) {
            case R.id.fragment_basic_info_summary_lay:
                goSummary();
                break;
            case R.id.fragment_basic_info_industry:
                //选择行业
                getPresenter().requestIndustryList();
                break;
            case R.id.fragment_basic_info_convenience_lay:
                goConvenience();
                break;
            case R.id.fragment_basic_info_map_marker_lay:
                // city_code comes from a city pick or from setBasicInfo; without it the map screen
                // would get no city to search in.
                if (TextUtils.isEmpty(city_code)) {
                    showToast("请选择城市", true);
                    return;
                }
                goMap();
                break;
            case R.id.fragment_basic_info_city_lay:
                showCityChoiceDialog();
                break;
            case R.id.fragment_basic_info_business_lay:
                // Business areas are fetched per city code, so there is nothing to choose before a
                // city is set.
                if (TextUtils.isEmpty(city_code)) {
                    ToastUtils.show("请选择城市");
                    return;
                }
                showBusinessChoiceDialog();
                break;
            case R.id.fragment_basic_info_add_pic:
                // The cast needs mContext to be an Activity for RxPermissions.
                RxPermissions rxPermission = new RxPermissions((Activity) mContext);
                rxPermission.request("android.permission.CAMERA")
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    // On grant, the photo dialog reports through the externally
                                    // supplied listener, not through this fragment.
                                    SelectPhotoDialog.showGetPhotoDialog(getActivity(), selectPhotoListenter);
                                } else {
                                    // 权限被拒绝
                                    showToast("权限拒绝", true);
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onUpLoadSuccess(String url) {
        // Marks the form modified only when an uploaded URL is actually received.
        logoPath = url;
        mIsModified = true;
    }

    @Override
    public void onUploadFileFailed(String error) {
        // Clears the URL so getLogoPath returns empty rather than an earlier logo; mIsModified is
        // left as it was.
        logoPath = "";
    }

    @Override
    public void uploadImageCallback(String url) {
        //上传图片callback
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Binds every view and registers this fragment as the click listener for each clickable
        // row; mapStatus and mapMarkerTxt refer to the same view.
        convenienceBtn = findViewById(R.id.fragment_basic_info_convenience_lay);
        convenienceBtn.setOnClickListener(this);
        logo = (ImageView) findViewById(R.id.fragment_basic_info_add_pic);
        logo.setOnClickListener(this);
        summeryLay = findViewById(R.id.fragment_basic_info_summary_lay);
        summeryLay.setOnClickListener(this);
        industryLay = findViewById(R.id.fragment_basic_info_industry);
        industryLay.setOnClickListener(this);
        cityLay = findViewById(R.id.fragment_basic_info_city_lay);
        cityLay.setOnClickListener(this);
        businessLay = findViewById(R.id.fragment_basic_info_business_lay);
        businessLay.setOnClickListener(this);

        industryTxt = (TextView) findViewById(R.id.fragment_basic_info_industry_text);
        cityTxt = (TextView) findViewById(R.id.fragment_basic_info_city_text);
        summaryTxt = (TextView) findViewById(R.id.fragment_basic_info_summary_txt);
        convenienceTxt = (TextView) findViewById(R.id.fragment_basic_info_amenities_text);
        businessTxt = (TextView) findViewById(R.id.fragment_basic_info_business_text);
        mapStatus = (TextView) findViewById(R.id.fragment_basic_info_map_marker_txt);
        detailAddress = (EditText) findViewById(R.id.fragment_basic_info_address_detail_edit);
        shortNameEdit = (EditText) findViewById(R.id.fragment_basic_info_simple_name_edit);
        mapMarkerTxt = (TextView) findViewById(R.id.fragment_basic_info_map_marker_txt);
        photoHint = (TextView) findViewById(R.id.fragment_basic_info_add_pic_hint);
        mBasicInfoCanHideLl = (LinearLayout) findViewById(R.id.basic_info_can_hide_ll);
        findViewById(R.id.fragment_basic_info_map_marker_lay).setOnClickListener(this);

        // The city list is requested as soon as the views exist, so the provider is ready before
        // the user opens the city dialog.
        getPresenter().requestCityList();
        // Applies a hide flag that was stored before the view was bound.
        mBasicInfoCanHideLl.setVisibility(this.mHideUnCompulsory ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setViewsValue() {
        // showActionSheet and onActivityResult both use this PhotoManager.
        photoManager = new PhotoManager();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3023 / 3022: photo results handled by PhotoManager
        if (requestCode == PhotoManager.REQUEST_CAMERA ||
                requestCode == PhotoManager.REQUEST_GALLERY) {

            logo.setScaleType(ImageView.ScaleType.FIT_XY);
            // PhotoManager handles the result first, so getFilePath gives the new file for the
            // preview and upload below.
            photoManager.onActivityResult(getActivity(), requestCode, resultCode, data);
            Glide.with(getActivity()).load(photoManager.getFilePath()).into(logo);
            // An upload exception is only printed, so logoPath keeps its previous value and no
            // failure callback runs.
            try {
                OssManager.getInstance().uploadImage(getActivity(), photoManager.getFilePath(), "3", this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // The map branch checks only for missing data, not the result code; a result without
            // intent data leaves everything as it was.
            if (requestCode == BusinessBasicActivity.REQUEST_MAP) {
                if (null == data) {
                    return;
                }

                String latlng = data.getStringExtra("latlng");
                String latlngName = data.getStringExtra("latlng_name");

                // An empty latlng leaves the earlier marker state; a non-empty one is written to
                // both basicInfo and the host activity so they stay in step.
                if (!TextUtils.isEmpty(latlng)) {
                    mapMarkerTxt.setText("已标记");
                    mapMarkerTxt.setTextColor(getResources().getColor(R.color.color_313131));
                    basicInfo.setLng(latlng);
                    basicInfo.setLng_name(latlngName);
                    ((BusinessBasicActivity) getActivity()).setLatlng(latlng);
                    ((BusinessBasicActivity) getActivity()).setLatlngName(latlngName);
                    businessTxt.setTextColor(getResources().getColor(R.color.color_313131));
                }


            } else if (requestCode == BusinessBasicActivity.REQUEST_CONVENUE) {
                if (null == data) {
                    return;
                }

                String ids = data.getStringExtra("ids");
                String names = data.getStringExtra("names");

                // Names and ids are applied independently, so the text can change without the
                // host's ids changing, and the reverse.
                if (!TextUtils.isEmpty(names)) {
                    convenienceTxt.setText(names);
                    convenienceTxt.setTextColor(getResources().getColor(R.color.color_313131));
                }

                if (!TextUtils.isEmpty(ids)) {
                    ((BusinessBasicActivity) getActivity()).setConvenine(ids);
                }
            } else if (requestCode == BusinessBasicActivity.REQUEST_SUMMARY) {
                // Unlike the other branches, the summary result is applied only when the result
                // code is RESULT_OK.
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return;
                }
                String disContent = data.getStringExtra("content");
                String disContentPic = data.getStringExtra("pic");
                // The text and picture are each applied only when non-empty, so an empty value
                // never overwrites an earlier one.
                if (!TextUtils.isEmpty(disContent)) {
                    ((BusinessBasicActivity) getActivity()).setDisContent(disContent);
                    summaryTxt.setText(disContent);
                    summaryTxt.setTextColor(getResources().getColor(R.color.color_313131));
                }
                if (!TextUtils.isEmpty(disContentPic)) {
                    ((BusinessBasicActivity) getActivity()).setDisContentPic(disContentPic);
                }
            }
        }
    }

    public String getDetialAddress() {
        // Returns the raw text with no trimming; goMap trims its own copy.
        return detailAddress.getText().toString();

    }


    public String getLogoPath() {
        return logoPath;
    }

    public String getShortName() {
        return shortNameEdit.getText().toString();
    }

    void goConvenience() {
        // Passes the current facility ids under "ids" when basicInfo has them; otherwise the
        // bundle is empty.
        Bundle b = new Bundle();
        if (null != basicInfo && !TextUtils.isEmpty(basicInfo.getFacilities())) {
            b.putString("ids", basicInfo.getFacilities());
        }
        ActivityUtils.launchActivityForResult(getActivity(), ConvenienceActivity.class, BusinessBasicActivity.REQUEST_CONVENUE, b);
    }

    void goSummary() {
        // Opens with no extras; the result returns under REQUEST_SUMMARY.
        ActivityUtils.launchActivityForResult(getActivity(), BusinessIntroduceActivity.class, BusinessBasicActivity.REQUEST_SUMMARY, null);
    }

    void goMap() {
        Bundle b = new Bundle();
        // Derives the city from text shaped like "province/city/county": for
        // "Guangdong/Shenzhen/Nanshan", index1 is 9 and index2 is 18, so substring(10, 18) gives
        // "Shenzhen". With fewer than two slashes the whole text is used. The derived name is
        // cached, so later calls skip this step.
        if (TextUtils.isEmpty(mCityText)) {
            String temp = cityTxt.getText().toString();
            int index1 = temp.indexOf("/");
            int index2 = temp.lastIndexOf("/");
            if (index1 != -1 && index2 > index1) {
                mCityText = temp.substring(index1 + 1, index2);
            } else {
                mCityText = temp;
            }
        }
        b.putString("city", mCityText);
        // basicInfo must be set already; the stored coordinates and their name are sent back so
        // the map can show an existing mark.
        b.putString("latlng", basicInfo.getLng());
        b.putString("latlng_name",basicInfo.getLng_name());
        // 如果已经搜到经纬度 就不传地址详情
        if (TextUtils.isEmpty(basicInfo.getLng_name())) {
            b.putString("address", detailAddress.getText().toString().trim());
        }
        ActivityUtils.launchActivityForResult(getActivity(), MapActivity.class, BusinessBasicActivity.REQUEST_MAP, b);
    }

    public void showActionSheet(final Activity act) {
        // Index 0 takes a photo into "tmp.jpg" through the camera, and any other button index uses
        // the gallery.
        ActionSheet.createBuilder(act, getChildFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        if (index == 0) {
                            photoManager.getPhotoByCamera(act, "tmp.jpg");
                        } else {
                            photoManager.getPhotoByGallery(act);
                        }
                    }
                }).show();
    }

    /**
     * 显示城市选择框
     */
    private void showCityChoiceDialog() {
        // The provider is null until requestCityCallback has run.
        BottomAddressDialog bottomAddressDialog = new BottomAddressDialog(getActivity(), sAddressProvider);
        bottomAddressDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                // The displayed text is compared with the new city name, and when they differ the
                // business area is reset in the view, in businessId and in the host, since areas
                // belong to a city.
                if (!city.name.equals(cityTxt.getText().toString())) {
                    businessTxt.setTextColor(getResources().getColor(R.color.color_BBBBBB));
                    businessTxt.setText(R.string.business_basic_info_business_hint);
                    businessId = "";
                    ((BusinessBasicActivity) getActivity()).setBussinessTrad("");
                }
                // The county id, not the city id, is the code stored, sent to the host and used
                // for the business-area request.
                city_code = county.id;
                mCityText = city.name;
                cityTxt.setText(city.name);
                cityTxt.setText(province.name + "/" + city.name + "/" + county.name);
                cityTxt.setTextColor(getResources().getColor(R.color.color_313131));
                ((BusinessBasicActivity) getActivity()).setCity(city_code);
                // Refreshes businessAreas for the new code, and the list is replaced when the
                // callback arrives.
                getPresenter().requestBusinessList(city_code);
                bottomAddressDialog.dismiss();
            }
        });
        bottomAddressDialog.show();
    }

    /**
     * Kept in a field so the confirm listener can reach the picker and dismiss the same dialog.
     */
    BottomBusinessAreaDialog bottomAddressDialog = null;

    /**
     * 显示商圈选择框
     */
    private void showBusinessChoiceDialog() {
        // An empty or missing list gives a toast and no dialog.
        if (null == businessAreas || businessAreas.size() == 0) {
            showToast("没有获取到商圈信息", true);
            return;
        }
        bottomAddressDialog = new BottomBusinessAreaDialog(getActivity(),
                new OptionsPickerView.OnOptionsSelectedListener<BusinessArea>() {
                    @Override
                    public void onOptionsSelected(int options1, @Nullable BusinessArea opt1Data, int options2, @Nullable BusinessArea opt2Data, int options3, @Nullable BusinessArea opt3Data) {
                        // Only the first column is used; its id goes to businessId and the host,
                        // and its name to the text.
                        businessId = opt1Data.getId();
                        ((BusinessBasicActivity) getActivity()).setBussinessTrad(businessId);
                        businessTxt.setText(opt1Data.getName());
                        businessTxt.setTextColor(getResources().getColor(R.color.color_313131));
                    }
                }, businessAreas,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm reads the first column's current selection; a null selection
                        // leaves the previous area, and the dialog is dismissed either way.
                        if (bottomAddressDialog.getOptionsPickerView() != null) {
                            BusinessArea bArea = bottomAddressDialog.getOptionsPickerView().getOpt1SelectedData();

                            if (bArea != null) {
                                businessId = bArea.getId();
                                ((BusinessBasicActivity) getActivity()).setBussinessTrad(businessId);
                                businessTxt.setText(bArea.getName());
                                businessTxt.setTextColor(getResources().getColor(R.color.color_313131));
                            }
                        }
                        bottomAddressDialog.dismiss();
                    }
                });
        bottomAddressDialog.show();
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        // Each non-empty field fills its view and turns the text dark, while empty fields leave
        // the hint showing. The views must be bound first, so this needs initView to have run.
        this.basicInfo = basicInfo;
        if (!TextUtils.isEmpty(basicInfo.getLogo())) {
            logoPath = basicInfo.getLogo();
            logo.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(basicInfo.getLogo()).into(logo);
            // The add-photo hint is hidden only when a logo already exists.
            photoHint.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(basicInfo.getCategory_id_text())) {
            ViewSetDataUtil.setTextViewData(industryTxt, basicInfo.getCategory_id_text());
            industryTxt.setTextColor(getResources().getColor(R.color.color_313131));
        }
        if (!TextUtils.isEmpty(basicInfo.getShort_name())) {
            shortNameEdit.setText(basicInfo.getShort_name());
        }
        if (!TextUtils.isEmpty(basicInfo.getFacilities_text())) {
            convenienceTxt.setText(basicInfo.getFacilities_text());
            convenienceTxt.setTextColor(getResources().getColor(R.color.color_313131));
        }
        if (!TextUtils.isEmpty(basicInfo.getFullname())) {
            cityTxt.setText(basicInfo.getFullname());
            cityTxt.setTextColor(getResources().getColor(R.color.color_313131));
        }
        if (!TextUtils.isEmpty(basicInfo.getBusiness_id_text())) {
            businessTxt.setText(basicInfo.getBusiness_id_text());
            businessTxt.setTextColor(getResources().getColor(R.color.color_313131));
        }
        if (!TextUtils.isEmpty(basicInfo.getAddress())) {
            detailAddress.setText(basicInfo.getAddress());
        }
        if (!TextUtils.isEmpty(basicInfo.getLng())) {
            mapMarkerTxt.setText("已标记");
            mapMarkerTxt.setTextColor(getResources().getColor(R.color.color_313131));
        }
        if (!TextUtils.isEmpty(basicInfo.getDesc_content())) {
            summaryTxt.setText(basicInfo.getDesc_content());
            summaryTxt.setTextColor(getResources().getColor(R.color.color_313131));
        }
        // A stored city code also fetches business areas, so the area dialog works without picking
        // the city again. mCityText is not set here, so goMap derives it from cityTxt.
        if (!TextUtils.isEmpty(basicInfo.getCity_code())) {
            city_code = basicInfo.getCity_code();
            getPresenter().requestBusinessList(city_code);
        }
        if (!TextUtils.isEmpty(basicInfo.getBusiness_id())) {
            businessId = basicInfo.getBusiness_id();
        }

    }

    @Override
    public void requestIndustryListCallback(List<IndustryTypeParent> datas) {
        // The dialog is built anew for each industry list that arrives.
        showIndustryDialog(datas);
    }

    private void showIndustryDialog(final List<IndustryTypeParent> datas) {
        bottomTimeDialog = new BottomInsTypeParentSonDialog(getActivity(), datas, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIndustr(bottomTimeDialog);
            }
        });
        bottomTimeDialog.show();
    }

    private void setIndustr(BottomInsTypeParentSonDialog bottomTimeDialog) {
        // Reads the second column's selection, shows its son name and stores its son code as the
        // category id. The dialog is dismissed even when the picker view is null.
        if (bottomTimeDialog == null) {
            return;
        }
        if (bottomTimeDialog.getOptionsPickerView() != null) {
            IndustryTypeParent typeParent = bottomTimeDialog.getOptionsPickerView().getOpt2SelectedData();
            ViewSetDataUtil.setTextViewData(industryTxt, typeParent.getSon_name());
            industryTxt.setTextColor(getResources().getColor(R.color.color_313131));
            basicInfo.setCategory_id(typeParent.getSon_code());
        }
        bottomTimeDialog.dismiss();
    }

    public void uploadM(String path) {
        // Stores the path, previews it and uploads it with this fragment as listener; the outcome
        // arrives in onUpLoadSuccess or onUploadFileFailed.
        mAvatarPath = path;
        logo.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(getActivity()).load(mAvatarPath).into(logo);
        LogUtils.e("上传图片===:" + mAvatarPath);
        try {
            OssManager.getInstance().uploadImage(getActivity(), mAvatarPath, "3", this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
