/*
 * Lets the user edit a business introduction text and one shop picture. setViewsValue builds the
 * title bar, attaches a watcher that shows the character count, and asks the presenter for
 * existing data, which getInfoCallback fills into the picture area and text box. The pic field is
 * the shared state: it is set from the loaded data or from a successful upload after a photo is
 * picked, cleared by delete or a failed upload, and saveInfo refuses to commit while it is empty.
 * After the presenter reports a successful commit, the activity posts a modified event, returns
 * the picture and text as result extras and finishes.
 */
package com.obvora.small.android.ui.business.basic;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obvora.small.android.R;
import com.obvora.small.android.data.event.business.BusinessInfoModifiedEvent;
import com.obvora.small.android.data.req.business.BIntroduceSaveReq;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.business.basic.logic.BasicIntroducePresenter;
import com.obvora.small.android.ui.business.basic.logic.IBasicIntroduceContact;
import com.obvora.small.android.util.OssManager;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.photo.PhotoManager;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 商户简介
 */
@Presenter(BasicIntroducePresenter.class)
public class BusinessIntroduceActivity extends BaseLuckActivity<IBasicIntroduceContact.IBasicIntroducePresenter> implements IBasicIntroduceContact.IBasicIntroduceView, OssManager.OnUploadListener {

    /**
     * Created in setViewsValue; after it is handed a result in onActivityResult, it supplies the
     * picked photo's file path.
     */
    PhotoManager photoManager;
    /**
     * Remote URL of the current picture, or empty or null when there is none; this field, not the
     * image view, is what saveInfo checks and sends.
     */
    String pic;

    @BindView(R.id.activity_business_introduce_amount)
    TextView amount;
    @BindView(R.id.activity_business_introduce_edit)
    EditText editText;
    @BindView(R.id.view_pic_with_del_img)
    RoundedImageView roundedImageView;
    @BindView(R.id.view_pic_with_del_btn)
    View delete;
    @BindView(R.id.view_photo_with_del_add)
    View addView;

    private TextWatcher mInputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Shows the current length against 2000, e.g. 37 typed characters display as 37/2000;
            // this code only displays the count and does not enforce the limit.
            amount.setText(editable.length() + "/" + 2000);
        }
    };




    @Override
    public int getContentViewRsId() {
        return R.layout.activity_business_introduce;
    }

    @Override
    public void init() {

    }

    @Override
    public void setViewsValue() {
        // Must exist before addImg or onActivityResult runs, since both use it without a null
        // check.
        photoManager = new PhotoManager();
        // Confirm in the title bar goes through saveInfo's checks; back finishes without saving.
        setupNavigationView(R.layout.view_convenience_list_title, true)
                .initBaseNavigation(this)
                .setText(R.id.view_convenience_list_title_title, "商户简介")
                .setOnClickListener(R.id.view_convenience_list_title_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveInfo();
                    }
                })
                .setOnClickListener(R.id.view_convenience_list_title_back_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // Hidden until loaded data or a picked photo gives a picture to delete.
        delete.setVisibility(View.GONE);


        editText.addTextChangedListener(mInputTextWatcher);

        // The result arrives in getInfoCallback.
        getPresenter().getInfo();
    }

    @Override
    public void commitCallback(boolean isSuccess) {
        if (isSuccess) {
            // Posted before finishing so listeners for business info changes are told of the save.
            EventBus.getDefault().post(new BusinessInfoModifiedEvent());
            showToast(" 保存成功", true);
            String pic=this.pic;
            String content=editText.getText().toString();
            // The caller receives the saved picture URL and the text under the extras pic and
            // content.
            Intent intent = new Intent();
            intent.putExtra("pic",pic);
            intent.putExtra("content",content);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void getInfoCallback(boolean isSuccess, BIntroduceSaveReq bean) {
        // On failure or missing data, the picture area keeps its initial state with the delete
        // button hidden.
        if (!isSuccess || bean == null) {
            return;
        }
        // This is overridden by the branch below, which sets the final visibility of delete and
        // the add view.
        delete.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(bean.getPic())) {
            pic = bean.getPic();
            delete.setVisibility(View.VISIBLE);
            Glide.with(this).load(pic).into(roundedImageView);
            addView.setVisibility(View.GONE);
        } else {
            addView.setVisibility(View.VISIBLE);
            delete.setVisibility(View.GONE);
        }
        // The bean is already known to be non-null here. When content is present, the text box is
        // filled and the cursor is placed at its end.
        if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
            editText.setText(bean.getContent());
            editText.setSelection(bean.getContent().length());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as the user cancelling, leaves the current picture and pic
        // unchanged.
        if (resultCode != RESULT_OK) return;
        delete.setVisibility(View.VISIBLE);
        addView.setVisibility(View.GONE);
        roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The result goes to photoManager first so that getFilePath below returns the newly picked
        // file.
        photoManager.onActivityResult(this, requestCode, resultCode, data);

        // Memory and disk caching are skipped so the local file is read fresh; addImg always
        // passes the same file name.
        Glide.with(this).load(photoManager.getFilePath()).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(roundedImageView);
        try {
            // The dialog stays up until onUpLoadSuccess or onUploadFileFailed hides it, and it is
            // hidden here only if uploadImage throws. Until the upload succeeds, pic keeps its
            // previous value.
            showLoadingDialog();
            OssManager.getInstance().uploadImage(this, photoManager.getFilePath(), "3", this);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoadingDialog();
        }
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onUpLoadSuccess(String url) {
        hideLoadingDialog();
        // From here on saveInfo sends this uploaded URL.
        pic = url;
    }

    @Override
    public void onUploadFileFailed(String errorMsg) {
        hideLoadingDialog();
        // After a failed upload, saveInfo asks for a picture again while the image view still
        // shows the picked photo.
        pic = "";
    }

    @OnClick(R.id.view_pic_with_del_btn)
    void deleteImg() {
        // The image views are reset and pic is cleared, so saveInfo asks for a new picture.
        pic = "";
        // INVISIBLE, unlike the GONE used elsewhere, keeps the button's layout space.
        delete.setVisibility(View.INVISIBLE);
        addView.setVisibility(View.VISIBLE);
        roundedImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        roundedImageView.setImageResource(R.drawable.icon_add);

    }

    @OnClick({R.id.view_pic_with_del_img, R.id.view_photo_with_del_add})
    void addImg() {
        // The picked photo comes back through onActivityResult.
        photoManager.showGetPhotoDialog(this, "temp_ind.png");
    }

    /**
     * Checks run in order and stop at the first failure: empty text, then text under 15 characters
     * (14 is rejected, 15 passes), then a missing picture. Only when all pass is the presenter
     * asked to commit, and commitCallback handles the outcome.
     */
    void saveInfo() {
        String content = editText.getText().toString();
        if (TextUtils.isEmpty(editText.getText().toString())) {
            showToast("请填写简介", true);
            return;
        } else if (content.length() < 15) {
            showToast("商铺简介不能少于15字", true);
            return;
        } else if (TextUtils.isEmpty(pic)) {
            showToast("请上传店铺照片", true);
            return;
        }

        getPresenter().commitInfo(editText.getText().toString(), pic);
    }


}
