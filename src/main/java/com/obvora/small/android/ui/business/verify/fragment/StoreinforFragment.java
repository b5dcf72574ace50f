/*
 * Collects three store photos for business verification (storefront, indoor and checkout counter),
 * each taken with the camera, previewed in its ImageView, uploaded and kept as a returned URL. A
 * tap sets picType and starts the camera. onActivityResult resolves the file path, previews it,
 * shows a loading dialog and starts an OssManager upload. onUpLoadSuccess then files the URL under
 * the slot that picType names. getStoreInfo checks that all three URLs exist and copies them into
 * the host activity's VerifyInfo, while setVerifyInfo prefills them and setLookBigPicMode switches
 * taps between re-shooting and full-screen preview. The host activity must be a
 * BusinessVerifyActivity, since several methods cast getActivity() to it.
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
import com.obvora.small.android.util.OssManager;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.common.util.RealPathFromUriUtils;
import com.lib.utils.photo.PhotoManager;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;

public class StoreinforFragment extends BaseBusinessFragment implements OssManager.OnUploadListener {
	/**
	 * Slot ids that are only compared in switch statements, so their values matter only in being
	 * distinct.
	 */
	static final int pic_indoor = 1;
	static final int pic_door_header = 2;
	static final int pic_bank = 3;
	/**
	 * Marks which slot the current camera shot belongs to. onActivityResult, loadImg and
	 * onUpLoadSuccess all read it, so it must be set before the camera starts.
	 */
	private int picType = pic_door_header;
	PhotoManager photoManager;
	/**
	 * Each of the three image views sets its own picType, tells the host activity PIC_STORE and
	 * passes a different temp file name to the camera.
	 */
	@Override
	public void onClickDispatch(View v) {
		//请求获取当前界面焦点
		requestCurrentFouse(v);
		switch (v.getId()) {
		case R.id.verify_info_bank_pic:
			picType = pic_bank;
			((BusinessVerifyActivity)getActivity()).setPicType(BusinessVerifyActivity.PIC_STORE);//相机
			photoManager.getPhotoByCamera(getActivity(),"temp_bank.png");
			break;
		case R.id.verify_info_indoor_pic:
			((BusinessVerifyActivity)getActivity()).setPicType(BusinessVerifyActivity.PIC_STORE);
			picType = pic_indoor;
			photoManager.getPhotoByCamera(getActivity(),"temp_indoor.png");
			break;
		case R.id.verify_info_door_header_pic:
			picType = pic_door_header;
			((BusinessVerifyActivity)getActivity()).setPicType(BusinessVerifyActivity.PIC_STORE);//相机
			photoManager.getPhotoByCamera(getActivity(),"temp_header.png");
			break;
		}
	}


	/**
	 * Clears focus from whichever view currently holds it, such as a text field, before focusing
	 * the tapped image.
	 */
	private void requestCurrentFouse(View v) {
		View currentFocusView = getActivity().getWindow().getDecorView().findFocus();
		if (currentFocusView != null) {
			currentFocusView.clearFocus();//清除焦点
		}
		v.requestFocus();//获得焦点
	}


	@Override
	public void initView() {
		bankImg=(ImageView) findViewById(R.id.verify_info_bank_pic);
		indoorImg=(ImageView) findViewById(R.id.verify_info_indoor_pic);
		doorHeaderImg=(ImageView) findViewById(R.id.verify_info_door_header_pic);
	}
	@Override
	public void initListener() {
		// Taps are wired only when verification is editable; otherwise the images stay inert until
		// setLookBigPicMode changes the listeners.
		if(UserInfoManager.verifyEditable()) {
			bankImg.setOnClickListener(this);
			indoorImg.setOnClickListener(this);
			doorHeaderImg.setOnClickListener(this);
		}
	}
	@Override
	public void init() {
		
	}
	@Override
	public void setViewsValue() {
		// onClickDispatch calls photoManager, so this must run before any image can be tapped.
		photoManager=new PhotoManager();
	}
	@Override
	protected void lazyLoad() {
		
	}

	/**
	 * picType is read when the callback arrives, not when the upload began, so the URL goes to
	 * whichever slot was chosen most recently.
	 */
	@Override
	public void onUpLoadSuccess(String imgUrl) {
		hideLoadingDialog();
		switch (picType) {
		case pic_indoor:
			indoorUrl=imgUrl;
			break;
		case pic_door_header:
			doorHeaderUrl=imgUrl;
			break;
		case pic_bank:
			bankUrl=imgUrl;
			break;
		}
	}

	@Override
	public void onUploadFileFailed(String ossKey) {
		showToast("上传失败，请重试", true);
		hideLoadingDialog();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, and an empty path returns before any dialog is shown, so
		// nothing has to be hidden on those paths.
		if (resultCode == Activity.RESULT_OK) {
			String filepath=getPicImgPath(requestCode, data);
			if(TextUtils.isEmpty(filepath)) {
				return;
			}

			// The preview comes from the local file before the upload starts, and the catch hides
			// the loading dialog again if either step throws.
			try {
				loadImg(filepath);
				showLoadingDialog();//上传中。。。
				OssManager.getInstance().uploadImage(getActivity(),filepath,"3",this);
			} catch (Exception e) {
				e.printStackTrace();
				hideLoadingDialog();
			}
		}
	}
	/**
	 * These stay null until an upload succeeds or setVerifyInfo fills them, and getStoreInfo
	 * requires all three.
	 */
	String indoorUrl;
	String doorHeaderUrl;
	String bankUrl;
	/**
	 * Checks run in the order storefront, indoor, checkout, and the first missing one shows a
	 * toast and returns false. Earlier checks have already written their URLs by then. For
	 * example, with only doorHeaderUrl set, setPic_doorway runs and the method stops at the indoor
	 * check. A true result means all three URLs have been written to the host's VerifyInfo.
	 */
	public boolean getStoreInfo() {
		if(TextUtils.isEmpty(doorHeaderUrl)) {
			showToast("请上传门头照", true);
			return false;
		}else {
			((BusinessVerifyActivity)getActivity()).getVerifyInfo().setPic_doorway(doorHeaderUrl);
		}
		if(TextUtils.isEmpty(indoorUrl)) {
			showToast("请上传室内照", true);
			return false;
		}else {
			((BusinessVerifyActivity)getActivity()).getVerifyInfo().setPic_indoor(indoorUrl);
		}
		if(TextUtils.isEmpty(bankUrl)) {
			showToast("请上传收银台照", true);
			return false;
		}else {
			((BusinessVerifyActivity)getActivity()).getVerifyInfo().setPic_checkstand(bankUrl);
		}


		((BusinessVerifyActivity)getActivity()).getVerifyInfo().setPic_indoor(indoorUrl);
		((BusinessVerifyActivity)getActivity()).getVerifyInfo().setPic_doorway(doorHeaderUrl);

		return  true;
	}


	/**
	 * Camera shots always resolve to the same PhotoManager.TEMP_PATH, so memory and disk caching
	 * are skipped to keep a cached copy of an earlier shot at that path from being shown.
	 */
	private void loadImg(String imgPath) {
		switch (picType) {
			case pic_indoor:
				Glide.with(this).load(imgPath).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(indoorImg);
				break;
			case pic_door_header:
				Glide.with(this).load(imgPath).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(doorHeaderImg);
				break;
			case pic_bank:
				Glide.with(this).load(imgPath).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(bankImg);
				break;
		}

	}
	/**
	 * A camera result ignores the intent and uses the fixed temp path, a gallery result resolves
	 * the intent's Uri, and any other request code yields null, which onActivityResult treats as
	 * empty.
	 */
	private String getPicImgPath(int requestCode, Intent data) {
		String img=null;
		if (requestCode == PhotoManager.REQUEST_CAMERA)//相机
			 img= PhotoManager.TEMP_PATH;
		else if (requestCode == PhotoManager.REQUEST_GALLERY)//相册
			img = RealPathFromUriUtils.getRealPathFromUri(getActivity(), data.getData());
		return img;
	}



	ImageView indoorImg;
	ImageView doorHeaderImg;
	ImageView bankImg;
	/**
	 * Only non-empty fields load an image and overwrite the stored URL, so an empty field in
	 * verifyInfo leaves the current slot unchanged.
	 */
	public void setVerifyInfo(VerifyInfo verifyInfo) {
		if(!TextUtils.isEmpty(verifyInfo.getPic_checkstand())) {
			Glide.with(this).load(verifyInfo.getPic_checkstand()).into(bankImg);
			bankUrl=verifyInfo.getPic_checkstand();
		}

		if(!TextUtils.isEmpty(verifyInfo.getPic_indoor())) {
			Glide.with(this).load(verifyInfo.getPic_indoor()).into(indoorImg);
			indoorUrl=verifyInfo.getPic_indoor();
		}

		if(!TextUtils.isEmpty(verifyInfo.getPic_doorway())) {
			Glide.with(this).load(verifyInfo.getPic_doorway()).into(doorHeaderImg);
			doorHeaderUrl=verifyInfo.getPic_doorway();
		}

	}

	@Override
	public void setLookBigPicMode(boolean flag) {
		super.setLookBigPicMode(flag);
		if(flag) {
			LookPicClickListener lookPicClickListener = new LookPicClickListener();
			indoorImg.setOnClickListener(lookPicClickListener);
			doorHeaderImg.setOnClickListener(lookPicClickListener);
			bankImg.setOnClickListener(lookPicClickListener);
		}else {
			if(UserInfoManager.verifyEditable()) {
				bankImg.setOnClickListener(this);
				indoorImg.setOnClickListener(this);
				doorHeaderImg.setOnClickListener(this);
			}else {
				bankImg.setOnClickListener(null);
				indoorImg.setOnClickListener(null);
				doorHeaderImg.setOnClickListener(null);
			}
			if(UserInfoManager.isVerifySuccessed()) {
				bankImg.setOnClickListener(this);
				indoorImg.setOnClickListener(this);
				doorHeaderImg.setOnClickListener(this);
			}
		}
	}
	
	/**
	 * The preview URLs come from getVerifyInfo(), not from this fragment's URL fields, and a tap
	 * does nothing while getVerifyInfo() is null.
	 */
	private class LookPicClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if(getVerifyInfo()==null)
				return;
			switch (v.getId()) {
			case R.id.verify_info_indoor_pic:
				setPicRectInfo(new PicRectInfo(getVerifyInfo().getPic_indoor()), v);
				break;
			case R.id.verify_info_bank_pic:
				setPicRectInfo(new PicRectInfo(getVerifyInfo().getPic_checkstand()), v);
				break;
			case R.id.verify_info_door_header_pic:
				setPicRectInfo(new PicRectInfo(getVerifyInfo().getPic_doorway()), v);
				break;
			}
		}

	}

	/**
	 * Opens the preview with a one-item list at index 0, using the tapped view's on-screen bounds
	 * as the start rectangle.
	 */
	private void setPicRectInfo(PicRectInfo picRectInfo, View view) {
		//计算偏移
		computeBoundsBackward(picRectInfo, (ImageView) view);
		GPreviewBuilder.from((Activity) mContext)
				.setData(new ArrayList<PicRectInfo>() {
					{
						add(picRectInfo);
					}
				})
				.setCurrentIndex(0)
				.setType(GPreviewBuilder.IndicatorType.Number)
				.start();//启动
	}

	/**
	 * If the view is null, or getGlobalVisibleRect leaves the rect unchanged, the bounds stay at
	 * the empty rect 0,0,0,0.
	 */
	private void computeBoundsBackward(PicRectInfo info, ImageView baseImg) {
		Rect bounds = new Rect();
		if (baseImg != null) {
			baseImg.getGlobalVisibleRect(bounds);
		}
		info.setBounds(bounds);
	}


	@Override
	public int getContentViewRsId() {
		return R.layout.fragment_business_verify_store_info;
	}
}
