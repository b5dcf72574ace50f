/*
 * Runs a personal-profile screen: nine labelled rows plus a head image and a change-picture text.
 * initView looks up the views, initListener makes this activity their click listener, and
 * setViewsValue fills in the titles and right-side values. onClickDispatch routes the sex,
 * birthday and area rows to picker dialogs. The head image and the change-picture text start a
 * flow that asks for permissions, lets the user pick an image, resolves its file path and uploads
 * that file, reporting the outcome in toasts.
 */
package com.teltavel.user.center.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.common.log.LogUtils;
import com.lib.common.permmison.PerCompatCallbackAdpt;
import com.lib.common.permmison.PermissionCompat;
import com.lib.common.util.RealPathFromUriUtils;
import com.lib.http.upload.oss.AliYunOssUploadManager;
import com.lib.pickview.org.jaaksi.pickerview.data.City;
import com.lib.pickview.org.jaaksi.pickerview.data.County;
import com.lib.pickview.org.jaaksi.pickerview.data.Province;
import com.lib.pickview.org.jaaksi.pickerview.dataset.OptionDataSet;
import com.lib.pickview.org.jaaksi.pickerview.picker.OptionPicker;
import com.lib.pickview.org.jaaksi.pickerview.picker.TimePicker;
import com.lib.pickview.org.jaaksi.pickerview.util.AreasPickerTools;
import com.lib.pickview.org.jaaksi.pickerview.util.OnTimeSelectListenerWrap;
import com.lib.pickview.org.jaaksi.pickerview.util.TimePickerTools;
import com.lib.utils.toast.ToastUtils;
import com.teltavel.user.center.R;
import com.teltavel.user.center.main.widget.BottomSheetPop;
import com.teltavel.user.center.main.widget.SettingItem;

import java.util.Date;

public class PersonalProfileStyle2Activity extends BaseActivity {
    public ImageView mHeadImgFuncIv;
    public ImageView mCoverFuncIv;
    public TextView mChangePicFuncTv;
    public SettingItem mFunc1ItemLayout;
    public SettingItem mFunc2ItemLayout;
    public SettingItem mFunc3ItemLayout;
    public SettingItem mFunc4ItemLayout;
    public SettingItem mFunc5ItemLayout;
    public SettingItem mFunc6ItemLayout;
    public SettingItem mFunc7ItemLayout;
    public SettingItem mFunc8ItemLayout;
    public SettingItem mFunc9ItemLayout;

    /**
     * Builds a bottom sheet with two options and anchors it to the base activity's
     * mContainerLayout; whichever option is chosen, the listener only dismisses the sheet.
     */
    private void displaySex() {
        BottomSheetPop pop = BottomSheetPop.makeSheet(
                mContext,
                "男",
                "女"
        );
        pop.setListener(new BottomSheetPop.OnSelectListener() {
            @Override
            public void onSelectWhich(int indexWhich, BottomSheetPop pop) {
                pop.dismiss();

            }
        });
        pop.show(mContainerLayout);
    }

    /**
     * Views are matched by reference. The head image and the change-picture text share one branch,
     * so either of them starts uploadPics.
     */
    @Override
    public void onClickDispatch(View view) {
        if (view == mFunc1ItemLayout) {

        } else if (view == mFunc2ItemLayout) {

        } else if (view == mFunc3ItemLayout) {

        } else if (view == mFunc4ItemLayout) {

        } else if (view == mFunc5ItemLayout) {

        } else if (view == mFunc6ItemLayout) {
            this.displaySex();
        } else if (view == mFunc7ItemLayout) {
            this.displayBirthday();
        } else if (view == mFunc8ItemLayout) {
            this.displayArea();
        } else if (view == mFunc9ItemLayout) {

        } else if (view == mHeadImgFuncIv || mChangePicFuncTv == view) {
            this.uploadPics();
        }
    }

    /**
     * Both permissions are requested through PermissionCompat, and the picking and upload happen
     * only inside the ok callback. Every API level ends up with the same ACTION_GET_CONTENT intent
     * for openable image content.
     */
    private void uploadPics() {
        PermissionCompat.tryReqs(this, new PerCompatCallbackAdpt() {
            @Override
            public void ok(int requestCode) {
                Intent intent = null;
                if (Build.VERSION.SDK_INT < 21) {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    // the chooser is built but the plain content intent is what gets launched
                    Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                } else {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                }
                // The pick intent is started through PermissionCompat, and its result comes back
                // to the onActivityResult override below.
                PermissionCompat.tryOnResultReqs(PersonalProfileStyle2Activity.this, new PerCompatCallbackAdpt() {
                    @Override
                    public void onActivityResult(Intent data) {
                        super.onActivityResult(data);
                        // If the user backs out, data or its Uri is null and the method returns
                        // before any path lookup or upload starts.
                        Uri uri = (null == data ? null : data.getData());
                        if (null == uri) {
                            return;
                        }
                        // The content Uri is turned into a file path using the application
                        // context; the path is then shown in a toast before the upload begins.
                        String imagePath = RealPathFromUriUtils.getRealPathFromUri(
                                PersonalProfileStyle2Activity.this.getApplicationContext(), uri);
                        ToastUtils.show(imagePath);

                        try {
                            // Any exception from starting the upload is printed and then
                            // shown to the user as a failure message.
                            AliYunOssUploadManager.getInstance(PersonalProfileStyle2Activity.this.mContext).setOnUploadFile(new AliYunOssUploadManager.OnUploadFile() {
                                @Override
                                public void onUploadFileSuccess(String pKey) {
                                    ToastUtils.show(pKey);
                                }

                                @Override
                                public void onUploadFileFailed(String message) {
                                    ToastUtils.show(message);
                                }

                                @Override
                                public void onUploadProgress(long currentSize, long totalSize) {
                                    LogUtils.e(PersonalProfileStyle2Activity.this.TAG, currentSize + "/" + totalSize);
                                }
                            }).uploadFile("bukey", "key", imagePath, "values");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show("上传失败");
                        }
                    }
                }, intent, null);
            }
        }, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE});

    }

    /**
     * Opens the shared time picker; the selection callback receives the picker, the formatted
     * value and the Date, and the body does nothing with them.
     */
    public void displayBirthday() {
        TimePickerTools.showTimes(mContext, new OnTimeSelectListenerWrap() {
            @Override
            public void onTimeSelect(TimePicker picker, String value, Date date) {

            }
        });
    }

    public void displayArea() {
        // The callback expects three levels in data, in order province, city and county. An array
        // shorter than three throws ArrayIndexOutOfBoundsException, and an element of another type
        // throws ClassCastException.
        AreasPickerTools.showAreas(mContext, new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(OptionPicker picker, int[] positions, OptionDataSet[] data) {
                final Province province = (Province) data[0];
                final City city = (City) data[1];
                final County county = (County) data[2];
                // The three objects are joined through their toString output into a single log
                // line.
                PersonalProfileStyle2Activity.this.printLog("|province|" + province
                        + "|city|" + city + "|county|" + county);
            }
        });
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.user_center_style2_activity_persional_profile;
    }

    /**
     * Only finds the views. Titles and values are set later in setViewsValue, and click listeners
     * in initListener.
     */
    @Override
    public void initView() {
        mHeadImgFuncIv = (ImageView)findViewById(R.id.head_img_func_iv);
        mCoverFuncIv = (ImageView)findViewById(R.id.cover_func_iv);
        mChangePicFuncTv = (TextView)findViewById(R.id.change_pic_func_tv);
        mFunc1ItemLayout = (SettingItem)findViewById(R.id.func1_item_layout);
        mFunc2ItemLayout = (SettingItem)findViewById(R.id.func2_item_layout);
        mFunc3ItemLayout = (SettingItem)findViewById(R.id.func3_item_layout);
        mFunc4ItemLayout = (SettingItem)findViewById(R.id.func4_item_layout);
        mFunc5ItemLayout = (SettingItem)findViewById(R.id.func5_item_layout);
        mFunc6ItemLayout = (SettingItem)findViewById(R.id.func6_item_layout);
        mFunc7ItemLayout = (SettingItem)findViewById(R.id.func7_item_layout);
        mFunc8ItemLayout = (SettingItem)findViewById(R.id.func8_item_layout);
        mFunc9ItemLayout = (SettingItem)findViewById(R.id.func9_item_layout);
    }

    /**
     * The cover image is looked up in initView but gets no listener here, so it can never reach
     * onClickDispatch.
     */
    @Override
    public void initListener() {
        mFunc1ItemLayout.setOnClickListener(this);
        mFunc2ItemLayout.setOnClickListener(this);
        mFunc3ItemLayout.setOnClickListener(this);
        mFunc4ItemLayout.setOnClickListener(this);
        mFunc5ItemLayout.setOnClickListener(this);
        mFunc6ItemLayout.setOnClickListener(this);
        mFunc7ItemLayout.setOnClickListener(this);
        mFunc8ItemLayout.setOnClickListener(this);
        mFunc9ItemLayout.setOnClickListener(this);
        mHeadImgFuncIv.setOnClickListener(this);
        mChangePicFuncTv.setOnClickListener(this);
    }

    @Override
    public void init() {

    }

    /**
     * Relies on initView having assigned every row first. Rows 6 to 8 get only titles, because
     * their values come from the picker dialogs. Row 1 uses onlyShowRightTxt, while rows 2–5 and 9
     * use showRightAll.
     */
    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.user_center_style_desc);
        mFunc1ItemLayout.mItemTitle.setText("账号ID");
        mFunc2ItemLayout.mItemTitle.setText("昵称");
        mFunc3ItemLayout.mItemTitle.setText("个性签名");
        mFunc4ItemLayout.mItemTitle.setText("手机号");
        mFunc5ItemLayout.mItemTitle.setText("微信号");
        mFunc6ItemLayout.mItemTitle.setText("性别");
        mFunc7ItemLayout.mItemTitle.setText("生日");
        mFunc8ItemLayout.mItemTitle.setText("所在地区");
        mFunc9ItemLayout.mItemTitle.setText("我的邀请码");

        mFunc1ItemLayout.onlyShowRightTxt("123456");
        mFunc2ItemLayout.showRightAll("123456");
        mFunc3ItemLayout.showRightAll("123456");
        mFunc4ItemLayout.showRightAll("去绑定");
        mFunc5ItemLayout.showRightAll("去绑定");
        mFunc9ItemLayout.showRightAll("KK2269");

    }
}
