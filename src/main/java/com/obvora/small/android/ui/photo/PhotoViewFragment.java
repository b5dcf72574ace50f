/*
 * Builds a fragment that carries one picture url in its arguments and loads that url into a
 * PinchImageView through the inherited loadImage helper; the ButterKnife binding is made in
 * initView and released in onDestroyView.
 */
package com.obvora.small.android.ui.photo;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.base.BaseLuckFragment;
import com.obvora.small.android.widget.PinchImageView;

/**
 * One page of PhotoViewActivity: the picture at the url it was made with, zoomable.
 */
public class PhotoViewFragment extends BaseLuckFragment {

    PinchImageView imageView;

    private Unbinder unbinder;
    private String picUrl;

    public static PhotoViewFragment newInstance(String picUrl) {
        Bundle args = new Bundle();
        args.putString("pic", picUrl);
        PhotoViewFragment fragment = new PhotoViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_photo_view;
    }

    @Override
    public void init() {
        // Expects the arguments set by newInstance; a fragment created any other way has none
        // here.
        picUrl = getArguments().getString("pic");
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, mRootView);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setViewsValue() {
        // Uses picUrl read in init, so init must have run before this.
        loadImage(picUrl, imageView);
    }

    @Override
    public void onClickDispatch(View v) {
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on initView having run, since unbinder is null otherwise.
        unbinder.unbind();
    }
}
