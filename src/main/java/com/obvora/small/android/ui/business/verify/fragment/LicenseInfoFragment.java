/*
 * Handles the single business-license photo in the verification flow. Tapping the image starts a
 * camera capture, with no runtime permission request made here. onActivityResult shows the local
 * file and uploads it through OssManager, and a successful upload stores the remote URL in url.
 * setVerifyInfo can prefill url, getLicenseInfo requires it and writes it into the host activity's
 * VerifyInfo, and setLookBigPicMode switches the image tap between capture and full-screen
 * preview.
 */
package com.obvora.small.android.ui.business.verify.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.PicRectInfo;
import com.obvora.small.android.data.bean.business.VerifyInfo;
import com.obvora.small.android.ui.business.verify.BusinessVerifyActivity;
import com.obvora.small.android.util.GDialogUtils;
import com.obvora.small.android.util.OssManager;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.common.util.RealPathFromUriUtils;
import com.lib.utils.photo.PhotoManager;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;

public class LicenseInfoFragment extends BaseBusinessFragment implements OssManager.OnUploadListener {
	
	View exampleBtn;
	ImageView imageView;
	PhotoManager photoManager;
	
	/**
	 * Remote license URL, set only by a successful upload or by setVerifyInfo; a failed upload
	 * leaves the previous value.
	 */
	String url ;
	@Override
	public int getContentViewRsId() {
		return R.layout.fragment_business_verify_license_info;
	}

	@Override
	public void initView() {
		exampleBtn = findViewById(R.id.fragment_business_verify_license_example);
		imageView = (ImageView) findViewById(R.id.fragment_business_verify_license_img);
		
		photoManager = new PhotoManager();
	}

	@Override
	public void init() {
	
	}

	@Override
	public void initListener() {
		// When editing is not allowed neither view gets a listener, so taps do nothing.
		if ( UserInfoManager.verifyEditable() ) {
			imageView.setOnClickListener(this);
			exampleBtn.setOnClickListener(this);
		}
	}

	@Override
	protected void lazyLoad() {
		
	}

	@Override
	public void setViewsValue() {
		exampleBtn.setVisibility(UserInfoManager.isVerifySuccessed()?View.GONE:View.VISIBLE);
	}

	@Override
	public void onClickDispatch(View view) {
		switch (view.getId()) {
			case R.id.fragment_business_verify_license_img:
				requestCurrentFouse(view);
				((BusinessVerifyActivity)getActivity()).setPicType(BusinessVerifyActivity.PIC_LICENSE);
				photoManager.getPhotoByCamera(getActivity(), "temp_license.jpg");
				break;
			case R.id.fragment_business_verify_license_example:
				GDialogUtils.showImageDialog(getContext(), R.drawable.ic_example_license);
				break;
		}
	}
	
	private void requestCurrentFouse(View view) {
		View v = getActivity().getWindow().getDecorView().findFocus();
		if ( v != null ) {
			v.clearFocus();
		}
		view.requestFocus();
	}
	
	@Override
	public void onUpLoadSuccess(String url) {
		this.url = url;
		hideLoadingDialog();
	}

	@Override
	public void onUploadFileFailed(String msg) {
		hideLoadingDialog();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that are not RESULT_OK return before the superclass handler is called.
		if ( resultCode != Activity.RESULT_OK ) {
			return;
		}
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// This local path hides the url field; the field changes only when the upload succeeds.
		String url = getPicImgPath(requestCode,data);
		
		if ( TextUtils.isEmpty(url) ) {
			return;
		}
		
		try {
			loadImg(url);
			showLoadingDialog();
			OssManager.getInstance().uploadImage(getActivity(), url, "3", this);
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		
	}
	
	public boolean getLicenseInfo() {
		// An empty url shows a toast and returns false without changing VerifyInfo.
		if ( TextUtils.isEmpty(url) ) {
			showToast("请上传营业执照",true);
			return false;
		}
		
		((BusinessVerifyActivity)getActivity()).getVerifyInfo().setPic_business(url);
		
		return true;
	}
	
	private String getPicImgPath(int requestCode, Intent data) {
			if ( requestCode == PhotoManager.REQUEST_CAMERA ) {
				//拍照
				return PhotoManager.TEMP_PATH;
			} else if ( requestCode == PhotoManager.REQUEST_GALLERY ) {
				return RealPathFromUriUtils.getRealPathFromUri(getActivity(), data.getData());
			}
			return null;
	}
	
	private void loadImg(String url) {
		// The camera path is always PhotoManager.TEMP_PATH, so both caches are skipped so the new
		// photo is not replaced by an older one.
		Glide.with(this).load(url).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
	}
	
	/**
	 * verifyInfo must not be null. An empty license URL leaves url and the image as they were.
	 */
	public void setVerifyInfo(VerifyInfo verifyInfo){
		if ( !TextUtils.isEmpty(verifyInfo.getPic_business()) ) {
			this.url = verifyInfo.getPic_business();
			Glide.with(this).load(verifyInfo.getPic_business()).into(imageView);
		}
	}
	
	@Override
	public void setLookBigPicMode(boolean lookBigPic) {
		super.setLookBigPicMode(lookBigPic);
		
		// Outside preview mode the isVerifySuccessed branch runs last and overrides the
		// verifyEditable branch, so success alone decides whether the image and example button
		// respond to taps.
		if ( lookBigPic ) {
			LookPicClickListener listener = new LookPicClickListener();
			imageView.setOnClickListener(listener);
		} else  {
			if ( UserInfoManager.verifyEditable() ) {
				imageView.setOnClickListener(this);
			} else {
				imageView.setOnClickListener(null);
			}
			
			if (UserInfoManager.isVerifySuccessed()) {
				imageView.setOnClickListener(this);
				exampleBtn.setOnClickListener(this);
			} else {
				imageView.setOnClickListener(null);
				exampleBtn.setOnClickListener(null);
			}
		}
	}
	
	/**
	 * Previews the license URL held by getVerifyInfo() from the base class, not the url field, and
	 * does nothing while that object is null.
	 */
	private class LookPicClickListener implements View.OnClickListener {
		
		@Override
		public void onClick(View view) {
			if ( getVerifyInfo() == null ) {
				return;
			}
			
			switch (view.getId()) {
				case R.id.fragment_business_verify_license_img:
					setPicRectInfo(new PicRectInfo(getVerifyInfo().getPic_business()), view);
					break;
			}
		}
	}
	
	/**
	 * Opens a one-item preview at index 0, starting from the image's on-screen rectangle.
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
	 * A null view leaves the bounds as an empty Rect.
	 */
	private void computeBoundsBackward(PicRectInfo picRectInfo, ImageView view) {
		Rect bound = new Rect();
		if ( view != null ) {
			view.getGlobalVisibleRect(bound);
		}
		picRectInfo.setBounds(bound);
	}
}
