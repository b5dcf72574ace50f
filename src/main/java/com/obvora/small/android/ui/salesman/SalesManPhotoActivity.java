/*
 * Lets the user replace the payee's avatar. The current image comes from the "payee" extra, the
 * title's edit button opens PhotoManager's picker dialog, and the chosen file is previewed and
 * then uploaded through OssManager. A successful upload posts event 121 with the URL, which
 * SalesManInfoActivity sends to the server. A failed upload or an exception while starting it
 * shows the previous avatar again.
 */
package com.obvora.small.android.ui.salesman;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.payee.Payee;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.util.OssManager;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.photo.PhotoManager;

import org.greenrobot.eventbus.EventBus;

public class SalesManPhotoActivity extends BaseLuckActivity implements OssManager.OnUploadListener {
    @BindView(R.id.activity_sales_man_avatar_img)
    ImageView imageView;

    Payee payee;

    PhotoManager photoManager;


    @Override
    public void init() {
        photoManager = new PhotoManager();
        // Must be non-null: setViewsValue and both failure paths call getAvatar on it.
        payee = (Payee) getIntent().getSerializableExtra("payee");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result returns before PhotoManager sees it, so nothing is previewed or
        // uploaded. Any OK result, whatever its request code, goes on to the upload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        photoManager.onActivityResult(this, requestCode, resultCode, data);

        // Memory and disk caching are turned off, so Glide reads the file again instead of showing
        // a cached image for the same path.
        Glide.with(this).load(photoManager.getFilePath()).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);

        // If the upload cannot start, the previous avatar is shown again and the user is told.
        try {
            OssManager.getInstance().uploadImage(this, photoManager.getFilePath(), "1", this);
        } catch (Exception e) {
            e.printStackTrace();
            Glide.with(this).load(payee.getAvatar()).into(imageView);
            showToast("图片上传出错", true);
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_salesman_photo;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        // The custom title replaces the standard one, so this screen wires its own back button to
        // finish.
        setupNavigationView(R.layout.view_salesman_photo_title, false).
                initBaseNavigation(this).setOnClickListener(R.id.view_salesman_title_back_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setOnClickListener(R.id.view_salesman_title_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoEdit();
            }
        });

        Glide.with(this).load(payee.getAvatar()).into(imageView);
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void onUpLoadSuccess(String url) {
        // Only the URL is sent. This screen stays open, and the server update is made by the
        // subscriber.
        EventBusUtils.Events events = new EventBusUtils.Events<>(121);
        events.data = url;
        EventBus.getDefault().post(events);
    }

    @Override
    public void onUploadFileFailed(String url) {
        // No event is posted; the previous avatar is shown again and the user is told.
        Log.e("err",url);
        Glide.with(this).load(payee.getAvatar()).into(imageView);
        showToast("图片上传出错", true);
    }

    private void showPhotoEdit() {
        // The picker's result comes back through onActivityResult, which previews and uploads the
        // file.
        photoManager.showGetPhotoDialog(SalesManPhotoActivity.this, "tmp_header.png");
    }

}
