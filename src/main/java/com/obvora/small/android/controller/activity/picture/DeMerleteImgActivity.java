/*
 * Shows one picture full-screen and, on delete, rebuilds the shop carousel without it and hands
 * the result back to the calling screen. The picture URL arrives as an intent extra built by
 * newIntent. The current carousel is read from the shared ConstantsUtil.ShoppictureMap under keys
 * image1 to image5, plus storeBackgroundPicture. sendPictureToWeb removes the slot that matches
 * the URL, moves later slots up, packs the result into a MerchantFrontBean and finishes with
 * result code 10010. Deleting goes ahead only when BaseApplication.isBoss is set, while the close
 * button just finishes.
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

public class DeMerleteImgActivity extends Activity implements View.OnClickListener {
    /**
     * Extra key written by newIntent and read back in onCreate, so both sides must use the same
     * key.
     */
    private static String PIC_URL = "img_url";
    private ImageView photoImg;
    Intent mIntent;
    private String picUrl;
    RelativeLayout iv_delete, iv_close;

    /**
     * Callers launch this screen with the returned intent. path is both the picture shown and the
     * value matched for removal.
     */
    public static Intent newIntent(Context c, String path) {
        Intent intent = new Intent(c, DeMerleteImgActivity.class);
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
        // Loading is skipped when no URL was passed, which leaves the image view blank.
        if (!StringUtil.isEmpty(picUrl)) {
            ImageLoader.loadImage(picUrl, photoImg);
        }
    }

    /**
     * The shared map is read at the moment delete is pressed, so the result reflects whatever was
     * last stored there.
     */
    private void sendPictureToWeb() {
        MerchantFrontBean merchantFrontBean = new MerchantFrontBean();
        // The background picture is passed through unchanged; only the five carousel slots are
        // edited here.
        merchantFrontBean.storeBackgroundPicture = ConstantsUtil.ShoppictureMap.get("storeBackgroundPicture");


        CarouselFigureBean carouselFigureBean = new CarouselFigureBean();
        // An empty map value leaves the slot at whatever CarouselFigureBean sets by default, so
        // the checks below treat empty and missing entries alike.
        if (!StringUtil.isEmpty(ConstantsUtil.ShoppictureMap.get("image1")))
            carouselFigureBean.image1 = ConstantsUtil.ShoppictureMap.get("image1");
        if (!StringUtil.isEmpty(ConstantsUtil.ShoppictureMap.get("image2")))
            carouselFigureBean.image2 = ConstantsUtil.ShoppictureMap.get("image2");
        if (!StringUtil.isEmpty(ConstantsUtil.ShoppictureMap.get("image3")))
            carouselFigureBean.image3 = ConstantsUtil.ShoppictureMap.get("image3");
        if (!StringUtil.isEmpty(ConstantsUtil.ShoppictureMap.get("image4")))
            carouselFigureBean.image4 = ConstantsUtil.ShoppictureMap.get("image4");
        if (!StringUtil.isEmpty(ConstantsUtil.ShoppictureMap.get("image5")))
            carouselFigureBean.image5 = ConstantsUtil.ShoppictureMap.get("image5");

        // Remove the matching picture and shift the following ones up
        if (!StringUtil.isEmpty(carouselFigureBean.image1) && carouselFigureBean.image1.equals(picUrl)) {
            // image1 matched. Each later slot moves up one place until an empty slot is met, and
            // that slot and every slot after it are cleared. So if image2 is empty, the whole
            // carousel is cleared.
            if (!StringUtil.isEmpty(carouselFigureBean.image2)) {
                carouselFigureBean.image1 = carouselFigureBean.image2;
                if (!StringUtil.isEmpty(carouselFigureBean.image3)) {
                    carouselFigureBean.image2 = carouselFigureBean.image3;
                    if (!StringUtil.isEmpty(carouselFigureBean.image4)) {
                        carouselFigureBean.image3 = carouselFigureBean.image4;
                        if (!StringUtil.isEmpty(carouselFigureBean.image5)) {
                            carouselFigureBean.image4 = carouselFigureBean.image5;
                            carouselFigureBean.image5 = null;
                        } else {
                            carouselFigureBean.image4 = null;
                            carouselFigureBean.image5 = null;
                        }
                    } else {
                        carouselFigureBean.image3 = null;
                        carouselFigureBean.image4 = null;
                        carouselFigureBean.image5 = null;
                    }

                } else {
                    carouselFigureBean.image2 = null;
                    carouselFigureBean.image3 = null;
                    carouselFigureBean.image4 = null;
                    carouselFigureBean.image5 = null;
                }

            } else {
                carouselFigureBean.image1 = null;
                carouselFigureBean.image2 = null;
                carouselFigureBean.image3 = null;
                carouselFigureBean.image4 = null;
                carouselFigureBean.image5 = null;
            }
        } else if (!StringUtil.isEmpty(carouselFigureBean.image2) && carouselFigureBean.image2.equals(picUrl)) {
            if (!StringUtil.isEmpty(carouselFigureBean.image3)) {
                carouselFigureBean.image2 = carouselFigureBean.image3;
                if (!StringUtil.isEmpty(carouselFigureBean.image4)) {
                    carouselFigureBean.image3 = carouselFigureBean.image4;
                    if (!StringUtil.isEmpty(carouselFigureBean.image5)) {
                        carouselFigureBean.image4 = carouselFigureBean.image5;
                        carouselFigureBean.image5 = null;
                    } else {
                        carouselFigureBean.image4 = null;
                        carouselFigureBean.image5 = null;
                    }
                } else {
                    carouselFigureBean.image3 = null;
                    carouselFigureBean.image4 = null;
                    carouselFigureBean.image5 = null;
                }

            } else {
                carouselFigureBean.image2 = null;
                carouselFigureBean.image3 = null;
                carouselFigureBean.image4 = null;
                carouselFigureBean.image5 = null;
            }
        } else if (!StringUtil.isEmpty(carouselFigureBean.image3) && carouselFigureBean.image3.equals(picUrl)) {
            if (!StringUtil.isEmpty(carouselFigureBean.image4)) {
                carouselFigureBean.image3 = carouselFigureBean.image4;
                if (!StringUtil.isEmpty(carouselFigureBean.image5)) {
                    carouselFigureBean.image4 = carouselFigureBean.image5;
                    carouselFigureBean.image5 = null;
                } else {
                    carouselFigureBean.image4 = null;
                    carouselFigureBean.image5 = null;
                }
            } else {
                carouselFigureBean.image3 = null;
                carouselFigureBean.image4 = null;
                carouselFigureBean.image5 = null;
            }
        } else if (!StringUtil.isEmpty(carouselFigureBean.image4) && carouselFigureBean.image4.equals(picUrl)) {
            if (!StringUtil.isEmpty(carouselFigureBean.image5)) {
                carouselFigureBean.image4 = carouselFigureBean.image5;
                carouselFigureBean.image5 = null;
            } else {
                carouselFigureBean.image4 = null;
                carouselFigureBean.image5 = null;
            }
        } else if (!StringUtil.isEmpty(carouselFigureBean.image5) && carouselFigureBean.image5.equals(picUrl)) {
            // The last slot has nothing after it to move up, so it is simply cleared.
            carouselFigureBean.image5 = null;
        }
        // When no slot matched picUrl, the carousel goes back unchanged. The edited slots travel
        // as whatever string CarouselFigureBean.toString produces.
        merchantFrontBean.carouselFigure = carouselFigureBean.toString();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The receiving screen has to look for the key "mer" and result code 10010 to pick up the
        // edited bean.
        bundle.putSerializable("mer", merchantFrontBean);
        intent.putExtras(bundle);
        setResult(10010, intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the displayed image when the screen goes away, then asks the VM to collect and run
        // finalizers.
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
                // Without the isBoss flag, the delete button does nothing and the screen stays
                // open.
                if (BaseApplication.isBoss)
                    sendPictureToWeb();
                break;
        }
    }
}
