/*
 * Collects the front and back photos of an identity card for business verification, plus a name
 * and number when the card type calls for them. Tapping an image asks for camera permission and
 * starts a capture, and picType records which side was started. onActivityResult shows the local
 * file with Glide and uploads it through OssManager, with this fragment as the upload listener.
 * The upload callbacks then store or clear the URL for the side in picType. setVerifyInfo prefills
 * all of this, getIDInfo checks it and writes it into the host activity's VerifyInfo, and
 * setLookBigPicMode switches the image taps between capture and full-screen preview.
 */
package com.obvora.small.android.ui.business.verify.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.PicRectInfo;
import com.obvora.small.android.data.bean.business.VerifyInfo;
import com.obvora.small.android.data.event.business.verify.BusinessNameChangeEvent;
import com.obvora.small.android.ui.business.verify.BusinessVerifyActivity;
import com.obvora.small.android.util.GDialogUtils;
import com.obvora.small.android.util.OssManager;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.common.util.EventBusUtils;
import com.lib.common.util.RealPathFromUriUtils;
import com.lib.utils.photo.PhotoManager;
import com.previewlibrary.GPreviewBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class IDInfoFragment extends BaseBusinessFragment implements OssManager.OnUploadListener {
	View idAvatarBtn;
	View idBackBtn;
	ImageView frontImg;
	ImageView backImg;
	View idInfoLay;
	View idNumLay;
	View divider;
	View dividerBottom;
	EditText nameInput;
	EditText numInput;
	PhotoManager photoManager;
	
	static final int pic_front = 1;
	static final int pic_back = 2;
	
	/**
	 * One field is shared by loadImg and both upload callbacks, so the side started last decides
	 * where a result goes; only one capture and upload should be in flight at a time.
	 */
	int picType = pic_front;
	
	/**
	 * Remote URLs, set by a successful upload or by setVerifyInfo and set to null when an upload
	 * fails; getIDInfo needs both to be non-empty.
	 */
	String frontPicUrl; 
	String backPicUrl; 
	
	@Override
	public int getContentViewRsId() {
		return R.layout.fragment_business_verify_id_info;
	}

	@Override
	public void initView() {
		idAvatarBtn = findViewById(R.id.fragment_business_verify_id_upload_img_with_avatar_example);
		idBackBtn = findViewById(R.id.fragment_business_verify_id_upload_img_with_china_example);
		
		frontImg = (ImageView) findViewById(R.id.fragment_business_verify_id_upload_img_with_avatar_img);
		backImg = (ImageView) findViewById(R.id.fragment_business_verify_id_upload_img_with_china_img);
		
		idInfoLay = findViewById(R.id.fragment_business_verify_id_info_name_lay);
		divider = findViewById(R.id.fragment_business_verify_id_info_divider);
		dividerBottom = findViewById(R.id.fragment_business_verify_id_info_divider_bottom);
		
		idNumLay = findViewById(R.id.fragment_business_verify_id_info_num_lay);
		
		nameInput = (EditText) findViewById(R.id.fragment_business_verify_id_info_name);
		numInput = (EditText) findViewById(R.id.fragment_business_verify_id_info_id_num);
		
		// Only a focus loss with non-empty text posts the event with code 124 carrying the name;
		// an empty field posts nothing.
		nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				String name = nameInput.getText().toString();
				if ( !hasFocus && !TextUtils.isEmpty(name) ) {
					EventBusUtils.Events<String> events = new EventBusUtils.Events<>(124);
					events.data = name;
					EventBus.getDefault().post(events);
				}
			}
		});
		
		photoManager = new PhotoManager();
	}

	@Override
	public void init() {
		
	}

	@Override
	public void initListener() {
		// When editing is not allowed no click listeners are set, so the images and example
		// buttons do nothing; only the name field is disabled here, not the number field.
		if ( UserInfoManager.verifyEditable() ) {
			backImg.setOnClickListener(this);
			frontImg.setOnClickListener(this);
			idAvatarBtn.setOnClickListener(this);
			idBackBtn.setOnClickListener(this);
		} else {
			nameInput.setEnabled(false);
		}
		
		nameInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Fires on every keystroke, so listeners get each partial name with an empty
				// second argument.
				EventBus.getDefault().post(new BusinessNameChangeEvent(s.toString(),""));
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			
			}
		});
	}

	@Override
	protected void lazyLoad() {
	
	}

	@Override
	public void setViewsValue() {
		// Both lines give the same result: the example buttons are hidden once verification has
		// succeeded and shown otherwise.
		idAvatarBtn.setVisibility(UserInfoManager.isVerifySuccessed()?View.GONE:View.VISIBLE);
		idBackBtn.setVisibility(!UserInfoManager.isVerifySuccessed()?View.VISIBLE:View.GONE);
	}

	@Override
	public void onClickDispatch(View view) {
		switch (view.getId()) {
			case R.id.fragment_business_verify_id_upload_img_with_avatar_img:
				// Moving focus to the tapped image takes it from the name field, which fires the
				// focus listener and posts the typed name before the capture starts.
				requestCurrentFouse(view);
				new RxPermissions(((Activity) mContext)).request(Manifest.permission.CAMERA)
						.subscribe(new Consumer<Boolean>() {
							@Override
							public void accept(Boolean aBoolean) throws Exception {
								if ( aBoolean ) {
									// The capture is started before picType is set, and both sides
									// use the same temp file name; the host activity is also told
									// an ID picture is pending.
									photoManager.getPhotoByCamera(getActivity(), "temp_header.jpg");
									picType = pic_front;
									((BusinessVerifyActivity)getActivity()).setPicType(BusinessVerifyActivity.PIC_ID);
								} else {
									// On denial no capture starts and picType keeps its previous
									// side.
									showToast("权限拒绝", true);
								}
							}
						});
				break;
			case R.id.fragment_business_verify_id_upload_img_with_china_img:
				requestCurrentFouse(view);
				new RxPermissions(((Activity) mContext)).request(Manifest.permission.CAMERA)
						.subscribe(new Consumer<Boolean>() {
							@Override
							public void accept(Boolean aBoolean) throws Exception {
								if ( aBoolean ) {
									photoManager.getPhotoByCamera(getActivity(), "temp_header.jpg");
									picType = pic_back;
									((BusinessVerifyActivity)getActivity()).setPicType(BusinessVerifyActivity.PIC_ID);
								} else {
									showToast("权限拒绝", true);
								}
							}
						});
				break;
			case R.id.fragment_business_verify_id_upload_img_with_avatar_example:
				showIdImgWithAvatar();
				break;
			case R.id.fragment_business_verify_id_upload_img_with_china_example:
				showIdImgWithChina();
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks end here, so the preview and the stored URL stay as they were.
		if ( resultCode != Activity.RESULT_OK ) {
			return;
		}
		
		String url = getPicImgPath(requestCode,data);
		
		if ( TextUtils.isEmpty(url) ) {
			return;
		}
		
		// The local file is shown first so the user sees it during the upload; the loading dialog
		// is closed by whichever upload callback runs.
		try {
			loadImg(url);
			showLoadingDialog();
			OssManager.getInstance().uploadImage(getActivity(), url, "3", this);
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onUpLoadSuccess(String url) {
		// The side is read when the callback runs, not when the upload started.
		hideLoadingDialog();
		switch (picType) {
			case pic_front:
				frontPicUrl = url;
				break;
			case pic_back:
				backPicUrl = url;
				break;
		}
	}
	
	/**
	 * The name and number rows and both dividers always change together; getIDInfo checks those
	 * fields only while they are shown.
	 */
	public void showInfoLay(int visibility) {
		idInfoLay.setVisibility(visibility);
		idNumLay.setVisibility(visibility);
		divider.setVisibility(visibility);
		dividerBottom.setVisibility(visibility);
	}

	@Override
	public void onUploadFileFailed(String msg) {
		hideLoadingDialog();
		// Clearing the URL makes getIDInfo reject the form until that side is uploaded again.
		switch (picType) {
			case pic_front:
				frontPicUrl = null;
				break;
			case pic_back:
				backPicUrl = null;
				break;
		}
	}
	
	void showIdImgWithAvatar() {
		GDialogUtils.showImageDialog(getContext(), R.drawable.ic_example_id_fornt);
	}
	
	void showIdImgWithChina() {
		GDialogUtils.showImageDialog(getContext(), R.drawable.ic_example_id_back);
	}
	
	/**
	 * Checks run in order front, back, number, name, and the first failure shows a toast and
	 * returns false; the number is written to VerifyInfo before the name is checked, so a missing
	 * name still leaves the number stored.
	 */
	public boolean getIDInfo() {
		if ( TextUtils.isEmpty(frontPicUrl) ) {
			showToast("请上传身份证",true);
			return false;
		}
		
		if ( TextUtils.isEmpty(backPicUrl) ) {
			showToast("请上传身份证",true);
			return false;
		}
		
		
		// isShown is false if the row or any of its ancestors is hidden, so hidden rows are
		// neither checked nor copied.
		if ( idNumLay.isShown() ) {
			if ( TextUtils.isEmpty(numInput.getText().toString()) ) {
				showToast("身份证不能为空",true);
				return false;
			}  else {
				((BusinessVerifyActivity)getActivity()).getVerifyInfo().setIdcard(numInput.getText().toString());
			}
		}
		
		if ( idInfoLay.isShown() ) {
			if ( TextUtils.isEmpty(nameInput.getText().toString()) ) {
				showToast("姓名不能为空",true);
				return false;
			} else {
				((BusinessVerifyActivity)getActivity()).getVerifyInfo().setRealname(nameInput.getText().toString());
			}
		}
		
		((BusinessVerifyActivity)getActivity()).getVerifyInfo().setPic_idcard_f(frontPicUrl);
		((BusinessVerifyActivity)getActivity()).getVerifyInfo().setPic_idcard_b(backPicUrl);
		
		return true;
	}
	
	/**
	 * A camera result always has the path PhotoManager.TEMP_PATH, so caching by path could show an
	 * earlier photo; both caches are skipped.
	 */
	private void loadImg(String rs) {
		switch (picType){
			
			case pic_front:
				Glide.with(this).load(rs).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(frontImg);
				break;
			case pic_back:
				Glide.with(this).load(rs).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(backImg);
				break;
		}
	}
	
	/**
	 * A camera result reads the fixed temp path and a gallery result resolves the returned URI to
	 * a file path; any other request code gives null, which onActivityResult treats as nothing to
	 * load.
	 */
	private String getPicImgPath(int requestCode, Intent data) {
		if ( requestCode == PhotoManager.REQUEST_CAMERA ) {
			//拍照
			return PhotoManager.TEMP_PATH;
		} else if ( requestCode == PhotoManager.REQUEST_GALLERY ) {
			return RealPathFromUriUtils.getRealPathFromUri(getActivity(), data.getData());
		}
		return null;
	}
	

	/**
	 * Clearing the current focus before focusing the tapped view is what makes an edited field
	 * give up focus.
	 */
	private void requestCurrentFouse(View view) {
		View v = getActivity().getWindow().getDecorView().findFocus();
		if ( v != null ) {
			v.clearFocus();
		}
		view.requestFocus();
	}
	
	/**
	 * A null argument does nothing, and empty URLs leave the stored ones as they were, so
	 * prefilling never clears a side.
	 */
	public void setVerifyInfo(VerifyInfo verifyInfo){
		if ( verifyInfo == null ) {
			return;
		}
		
		if ( !TextUtils.isEmpty(verifyInfo.getPic_idcard_f()) ) {
			Glide.with(this).load(verifyInfo.getPic_idcard_f()).into(frontImg);
			frontPicUrl = verifyInfo.getPic_idcard_f();
		}
		if ( !TextUtils.isEmpty(verifyInfo.getPic_idcard_b()) ) {
			Glide.with(this).load(verifyInfo.getPic_idcard_b()).into(backImg);
			backPicUrl = verifyInfo.getPic_idcard_b();
		}
		
		// Verify type "3" shows the name and number rows and fills in any saved values; every
		// other type hides them.
		if ( "3".equals(verifyInfo.getVerify_type()) ) {
			//证件有姓名和号码
			showInfoLay(View.VISIBLE);
			
			if ( !TextUtils.isEmpty(verifyInfo.getRealname()) ) {
				nameInput.setText(verifyInfo.getRealname());
			}
			if ( !TextUtils.isEmpty(verifyInfo.getIdcard()) ) {
				numInput.setText(verifyInfo.getIdcard());
			}
		
		} else {
			showInfoLay(View.GONE);
		}
	}
	
	@Override
	public void setLookBigPicMode(boolean lookBigPic) {
		super.setLookBigPicMode(lookBigPic);
		if (lookBigPic) {
			frontImg.setOnClickListener(new LookPicClickListener());
			backImg.setOnClickListener(new LookPicClickListener());
			nameInput.setEnabled(false);
			numInput.setEnabled(false);
		} else {
			if ( UserInfoManager.verifyEditable() ) {
				backImg.setOnClickListener(this);
				frontImg.setOnClickListener(this);
			} else {
				nameInput.setEnabled(false);
				frontImg.setOnClickListener(null);
				backImg.setOnClickListener(null);
			}
			
			if (UserInfoManager.isVerifySuccessed()) {
				nameInput.setEnabled(true);
				backImg.setOnClickListener(this);
				frontImg.setOnClickListener(this);
			}
		}
	}
	
	/**
	 * Previews the URLs held by getVerifyInfo() from the base class, not frontPicUrl or
	 * backPicUrl, and does nothing while that object is null.
	 */
	private class LookPicClickListener implements View.OnClickListener {
		
		@Override
		public void onClick(View view) {
			if ( getVerifyInfo() == null ) {
				return;
			}
			
			switch (view.getId()) {
				case R.id.fragment_business_verify_id_upload_img_with_avatar_img:
					setPicRectInfo(new PicRectInfo(getVerifyInfo().getPic_idcard_f()), view);
					break;
				case R.id.fragment_business_verify_id_upload_img_with_china_img:
					setPicRectInfo(new PicRectInfo(getVerifyInfo().getPic_idcard_b()), view);
					break;
			}
		}
	}
	
	/**
	 * A preview with a single item starts at index 0, opening from the image's on-screen
	 * rectangle.
	 */
	private void setPicRectInfo(PicRectInfo picRectInfo, View v) {
		computeBoundsBackward(picRectInfo, ((ImageView) v));
		GPreviewBuilder.from(((Activity) mContext))
				.setData(new ArrayList<PicRectInfo>() {{add(picRectInfo);}})
				.setCurrentIndex(0)
				.setType(GPreviewBuilder.IndicatorType.Number)
				.start();
	}
	
	/**
	 * If view is null the bounds stay an empty Rect.
	 */
	private void computeBoundsBackward(PicRectInfo picRectInfo, ImageView view) {
		Rect bound = new Rect();
		if ( view != null ) {
			view.getGlobalVisibleRect(bound);
		}
		picRectInfo.setBounds(bound);
	}
}
