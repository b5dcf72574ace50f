/*
 * Builds borderless loading dialogs that play a frame animation: each inflates a layout, starts
 * the AnimationDrawable held by its loadingView_heart ImageView, and sizes the view to a square
 * whose dp size Utility.dip2px turns into pixels. showLoadingDialog returns a 45dp dialog without
 * showing it, so the caller must call show(); the image and video variants use 120dp and show the
 * dialog before returning it.
 */
package com.obvora.small.android.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvora.small.android.R;

/**
 * 
 * Dialog弹窗工具 旋转的爱心 等待时间显示
 */
public class DialogUtils {

	public static Dialog showLoadingDialog(final Context context) {
		Dialog loadingDialog = new Dialog(context);
		Window window = loadingDialog.getWindow();
		// A transparent window background leaves only the animation visible, without the default
		// dialog frame.
		window.setBackgroundDrawableResource(android.R.color.transparent);
		// requestWindowFeature must run before setContentView further down, or Android throws.
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater lf = loadingDialog.getLayoutInflater();
		View loadingView = lf.inflate(R.layout.loading_layout, null);
		// The casts assume the view with id loadingView_heart is an ImageView whose drawable is an
		// AnimationDrawable; otherwise a ClassCastException is thrown.
		ImageView localLoadingView = (ImageView) loadingView
				.findViewById(R.id.loadingView_heart);
		AnimationDrawable frameAnimation = (AnimationDrawable) localLoadingView
				.getDrawable();
		frameAnimation.start();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				Utility.dip2px(context, 45), Utility.dip2px(context, 45));
		loadingDialog.setContentView(loadingView, lp);
		// Outside taps do not close it, but the back key still can, because setCancelable is left
		// at its default.
		loadingDialog.setCanceledOnTouchOutside(false);
		return loadingDialog;
	}

	public static Dialog showImageLoadingDialog(Context context) {
		Dialog loadingDialog = new Dialog(context);
		Window window = loadingDialog.getWindow();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater lf = loadingDialog.getLayoutInflater();
		View loadingView = lf.inflate(R.layout.loading_image_layout, null);
		ImageView loadingImageView = (ImageView) loadingView
				.findViewById(R.id.loadingView_heart);
		AnimationDrawable frameAnimation = (AnimationDrawable) loadingImageView
				.getDrawable();
		frameAnimation.start();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				Utility.dip2px(context, 120), Utility.dip2px(context, 120));
		loadingDialog.setContentView(loadingView, lp);
		loadingDialog.setCanceledOnTouchOutside(false);
		// Unlike showLoadingDialog, this one is shown before it is returned.
		loadingDialog.show();
		return loadingDialog;
	}
	
	public static Dialog showLoadingVideoDialog(Context context) {
		Dialog loadingDialog = new Dialog(context);
		Window window = loadingDialog.getWindow();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater lf = loadingDialog.getLayoutInflater();
		View loadingView = lf.inflate(R.layout.loading_video_layout, null);
		ImageView loadingImageView = (ImageView) loadingView
				.findViewById(R.id.loadingView_heart);
		AnimationDrawable frameAnimation = (AnimationDrawable) loadingImageView
				.getDrawable();
		frameAnimation.start();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				Utility.dip2px(context, 120), Utility.dip2px(context, 120));
		loadingDialog.setContentView(loadingView, lp);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		return loadingDialog;
	}
	
}
