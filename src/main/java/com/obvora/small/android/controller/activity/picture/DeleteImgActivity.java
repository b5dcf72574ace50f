/*
 * Shows one picture full-screen and, on delete, returns the store background picture and three
 * carousel slots with that picture removed. The screen is launched through newIntent and reads the
 * current pictures from ConstantsUtil.pictureMap at the moment delete is pressed. The background
 * picture counts as the first slot, so removing it promotes imgOne into the background. The result
 * is a MerchantFrontBean under key "mer" with result code 10010, and only a user with
 * BaseApplication.isBoss set can delete.
 */
package com.obvora.small.android.controller.activity.picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.library.util.ConstantsUtil;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.model.beans.activities.CarouselFigureBean;
import com.obvora.small.android.model.beans.activities.MerchantFrontBean;
import com.obvora.small.android.util.crammer.StringUtil;

public class DeleteImgActivity extends Activity implements View.OnClickListener {
    /**
     * Extra key shared by newIntent and onCreate; both must use the same value.
     */
    private static String PIC_URL = "img_url";
    private ImageView photoImg;
    private String picUrl;
    RelativeLayout iv_delete, iv_close;

    public static Intent newIntent(Context c, String path) {
        Intent intent = new Intent(c, DeleteImgActivity.class);
        intent.putExtra(PIC_URL, path);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_img_activity);
        picUrl = getIntent().getStringExtra(PIC_URL);
        iv_delete = (RelativeLayout) findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        iv_close = (RelativeLayout) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);

        photoImg = (ImageView) findViewById(R.id.photo_img);
        // No load is attempted when the intent carried no URL.
        if (!StringUtil.isEmpty(picUrl)) {
            ImageLoader.loadImage(picUrl, photoImg);
        }
    }

    private void sendPictureToWeb() {
        MerchantFrontBean merchantFrontBean = new MerchantFrontBean();
        // The background comes from the same map as the carousel and takes part in the removal
        // below.
        merchantFrontBean.storeBackgroundPicture = ConstantsUtil.pictureMap.get("storeBackgroundPicture");
        CarouselFigureBean carouselFigureBean = new CarouselFigureBean();
        if (!StringUtil.isEmpty(ConstantsUtil.pictureMap.get("imgOne")))
            carouselFigureBean.imgOne = ConstantsUtil.pictureMap.get("imgOne");
        if (!StringUtil.isEmpty(ConstantsUtil.pictureMap.get("imgTwo")))
            carouselFigureBean.imgTwo = ConstantsUtil.pictureMap.get("imgTwo");
        if (!StringUtil.isEmpty(ConstantsUtil.pictureMap.get("imgThree")))
            carouselFigureBean.imgThree = ConstantsUtil.pictureMap.get("imgThree");
        // Remove the matching picture and shift the following ones up
        if (!StringUtil.isEmpty(merchantFrontBean.storeBackgroundPicture) && merchantFrontBean.storeBackgroundPicture.equals(picUrl)) {
            // The slots form one chain: background, imgOne, imgTwo, imgThree. Example: with A, B,
            // C and an empty imgThree, and picUrl A, the result is background B, imgOne C, imgTwo
            // null.
            if (!StringUtil.isEmpty(carouselFigureBean.imgOne)) {
                merchantFrontBean.storeBackgroundPicture = carouselFigureBean.imgOne;
                if (!StringUtil.isEmpty(carouselFigureBean.imgTwo)) {
                    carouselFigureBean.imgOne = carouselFigureBean.imgTwo;
                    if (!StringUtil.isEmpty(carouselFigureBean.imgThree)) {
                        carouselFigureBean.imgTwo = carouselFigureBean.imgThree;
                        carouselFigureBean.imgThree = null;
                    } else {
                        // Each else branch clears only the slot whose successor was empty; slots
                        // further along are not touched.
                        carouselFigureBean.imgTwo = null;
                    }

                } else {
                    carouselFigureBean.imgOne = null;
                }

            } else {
                // With imgOne empty, the background is cleared and imgTwo and imgThree keep
                // whatever they held.
                merchantFrontBean.storeBackgroundPicture = null;
            }
        } else if (!StringUtil.isEmpty(carouselFigureBean.imgOne) && carouselFigureBean.imgOne.equals(picUrl)) {
            if (!StringUtil.isEmpty(carouselFigureBean.imgTwo)) {
                carouselFigureBean.imgOne = carouselFigureBean.imgTwo;
                if (!StringUtil.isEmpty(carouselFigureBean.imgThree)) {
                    carouselFigureBean.imgTwo = carouselFigureBean.imgThree;
                    carouselFigureBean.imgThree = null;
                } else {
                    carouselFigureBean.imgTwo = null;
                }

            } else {
                carouselFigureBean.imgOne = null;
            }
        } else if (!StringUtil.isEmpty(carouselFigureBean.imgTwo) && carouselFigureBean.imgTwo.equals(picUrl)) {
            if (!StringUtil.isEmpty(carouselFigureBean.imgThree)) {
                carouselFigureBean.imgTwo = carouselFigureBean.imgThree;
                carouselFigureBean.imgThree = null;
            } else {
                carouselFigureBean.imgTwo = null;
            }
        } else if (!StringUtil.isEmpty(carouselFigureBean.imgThree) && carouselFigureBean.imgThree.equals(picUrl)) {
            // imgThree is last in the chain, so removing it shifts nothing.
            carouselFigureBean.imgThree = null;
        }
        // A URL that matches no slot leaves everything as it was read from the map.
        merchantFrontBean.carouselFigure = carouselFigureBean.toString();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mer", merchantFrontBean);
        intent.putExtras(bundle);
        setResult(10010, intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shown image and requests garbage collection as the screen closes.
        BaseApplication.recycleImageView(photoImg);
        System.gc();
        System.runFinalization();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.finish();
                break;
            case R.id.iv_delete:
                // Delete is ignored unless isBoss is set, while close always finishes.
                if (BaseApplication.isBoss)
                    sendPictureToWeb();
                break;
        }
    }
}
