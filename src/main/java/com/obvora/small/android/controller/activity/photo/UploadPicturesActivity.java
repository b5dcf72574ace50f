/*
 * Shows the same three-column photo grid for the catalog named by the intent's "id" extra, but
 * takes new photos as ready URLs from phoneActivity instead of uploading files itself. upload
 * starts phoneActivity with request code 1502, and the "url" it returns goes to addPhoto.
 * deletePhone opens the viewer and stores phoneId, and the 4003 result calls delPhoto. Each
 * successful add or delete reloads the grid through queryPhone, and both back paths open
 * PostImagesActivity and finish.
 */
package com.obvora.small.android.controller.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.base.ReadingPicturesActivity;
import com.obvora.small.android.controller.activity.redpacket.phoneActivity;
import com.obvora.small.android.model.beans.DeResultBean;
import com.obvora.small.android.model.beans.QueryPhoneBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ConfigUtils;
import com.obvora.small.android.util.GsonUtils;
import com.obvora.small.android.util.RecyclerUtil;
import com.obvora.small.android.util.ToastUtils;

import java.util.List;

import okhttp3.Call;

public class UploadPicturesActivity extends BaseActivity implements UploadPicturesAdapter.PictureHost {

    private RecyclerView rcv_unload_view;
    private String phoneId = "";
    private String catelogId = "";

    UploadPicturesAdapter uploadPicturesAdapter;
    private RelativeLayout main_header_iv_back;

    String plusPath;


    @Override
    protected void initView() {

        setCenterText(getIntent().getStringExtra("name"));
        isShowBack(true);


        // Same add-tile URL as in UpLoadImagesActivity, but built with this class's own
        // getPackageInfo.
        plusPath = getString(R.string.glide_plus_icon_string) + getPackageInfo(this).packageName + "/drawable/" + R.drawable.icon_new_add_phone;

        rcv_unload_view = (RecyclerView) findViewById(R.id.rcv_unload_view);
        rcv_unload_view.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcv_unload_view.addItemDecoration(RecyclerUtil.setItemDecorationMargin(UploadPicturesActivity.this, 7));
        // The adapter is set before queryPhone runs, so its success callback always has an adapter
        // to fill.
        uploadPicturesAdapter = new UploadPicturesAdapter(this, UploadPicturesActivity.this, null);
        rcv_unload_view.setAdapter(uploadPicturesAdapter);

        queryPhone();

        main_header_iv_back = (RelativeLayout) findViewById(R.id.main_header_iv_back);
        main_header_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(UploadPicturesActivity.this, PostImagesActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * If the lookup throws NameNotFoundException, an empty PackageInfo is returned instead. Its
     * packageName is null, so plusPath would contain the text "null" in that place.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi;
        PackageManager pm = context.getPackageManager();
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            pi = new PackageInfo();
        }
        return pi;
    }

    /**
     * Fewer than 10 photos gets an add tile holding plusPath at index 0, so 4 photos give 5 items,
     * while 10 or more show only the photos. The grid is made visible on both outcomes.
     */
    public void queryPhone() {
        RequestService requestService = new RequestService(this);
        requestService.queryPhoto(getIntent().getStringExtra("id"), new ResultCallback(this) {
            @Override
            public void requestSuccess(Call call, String response) {

                rcv_unload_view.setVisibility(View.VISIBLE);
                DeResultBean deResultBean = GsonUtils.json2bean(response, DeResultBean.class);
                if (deResultBean.success == 1) {
                    List<QueryPhoneBean> queryPhoneBean = GsonUtils.json2beanList(deResultBean.getValue(), QueryPhoneBean.class);
                    if (queryPhoneBean.size() < 10) {
                        QueryPhoneBean queryPhoneBean1 = new QueryPhoneBean();
                        queryPhoneBean1.setUrl(plusPath);
                        queryPhoneBean.add(0, queryPhoneBean1);
                    }
                    uploadPicturesAdapter.setDatas(queryPhoneBean);
                }
            }

            @Override
            public void requestFailure(Call call, String response) {
                rcv_unload_view.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Opens phoneActivity in add mode with cropping off; its "url" result comes back under request
     * code 1502. setFlags replaces any flags already on the intent with the two URI-grant flags.
     */
    public void upload() {
        Intent intent = new Intent();
        intent.setClass(UploadPicturesActivity.this, phoneActivity.class);
        intent.putExtra("type", "add");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("isRecomment", true);
        intent.putExtra("isCrop",false);
        startActivityForResult(intent, 1502);
    }


    /**删除图片
     * @param queryPhoneBean
     */
    public void deletePhone(QueryPhoneBean queryPhoneBean) {

        Intent intent = new Intent();
        intent.setClass(UploadPicturesActivity.this, ReadingPicturesActivity.class);
        intent.putExtra("url", queryPhoneBean.getUrl());
        intent.putExtra("isvertical", false);
        // Read by the 4003 branch of onActivityResult, so it must be set before the viewer
        // returns.
        phoneId =queryPhoneBean.getId();
        startActivityForResult(intent, ConfigUtils.PHONEDETELE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case 1501:
                if (data != null) {
                    String getAfterUrl = data.getStringExtra("url");
                }
                break;
            case 1502:
                if (data != null) {
                    String url = data.getStringExtra("url");
                    // The URL from phoneActivity is saved as-is for this catalog.
                    addPhoto(url);
                }
                break;
            case 4003:
                if (data != null) {
                    // Deletes the photo stored by deletePhone, checking only that data is
                    // non-null, not resultCode.
                    delPhoto(phoneId,getIntent().getStringExtra("id"));
                }
                break;
        }
    }

    /**上传图片
     * @param url
     */
    public void addPhoto(String url){
        // Only a success == 1 reply hides and reloads the grid; a failed request leaves the grid
        // and its data as they were.
        RequestService requestService = new RequestService(this);
        requestService.addPhoto(url,getIntent().getStringExtra("id"), new ResultCallback(this) {
            @Override
            public void requestSuccess(Call call, String response) {

                DeResultBean deResultBean = GsonUtils.json2bean(response, DeResultBean.class);
                // The grid stays hidden until queryPhone's callback shows it again.
                if (deResultBean.success == 1) {
                    rcv_unload_view.setVisibility(View.GONE);
                    queryPhone();
                }
            }

            @Override
            public void requestFailure(Call call, String response) {

            }
        });
    }
    /**删除图片
     *
     */
    public void delPhoto(String photoId,String catelogId) {
        // Only a success == 1 reply shows the toast and reloads the grid.
        RequestService requestService = new RequestService(this);
        requestService.delPhoto(photoId,catelogId, new ResultCallback(this) {
            @Override
            public void requestSuccess(Call call, String response) {

                DeResultBean deResultBean = GsonUtils.json2bean(response, DeResultBean.class);
                if (deResultBean.success == 1) {
                    ToastUtils.makeText("删除成功");
                    queryPhone();

                }
            }

            @Override
            public void requestFailure(Call call, String response) {

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back opens PostImagesActivity and finishes instead of returning a result, then still
            // passes the event to super.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.setClass(UploadPicturesActivity.this, PostImagesActivity.class);
                startActivity(intent);
                finish();
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int getContentView() {
        return R.layout.a_upload_pictures;
    }

}
