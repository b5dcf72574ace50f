/*
 * Loads the lists a basic-info screen needs (industry categories, business areas for a city,
 * provinces) and uploads a local image to OSS storage. Each method fires one request through the
 * HttpLoader singleton and returns results through the view's matching callback. Results are
 * delivered only while getView() is non-null, so a detached view silently loses them. Uploading
 * takes two steps in order: fetch OSS credentials, then, inside that success callback, initialise
 * the upload manager, register its listener and start the upload. A loading dialog spans both
 * steps.
 */
package com.obvora.small.android.ui.business.basic.fragment.logic;

import android.content.Context;

import com.obvora.small.android.data.bean.OssInfoBean;
import com.obvora.small.android.data.bean.business.BusinessArea;
import com.obvora.small.android.data.bean.business.ProvinceBean;
import com.obvora.small.android.data.bean.industry.IndustryTypeParent;
import com.obvora.small.android.data.req.business.BusinessRangeReq;
import com.obvora.small.android.data.req.business.CityReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.util.ResponseParserUtil;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.common.log.LogUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.http.upload.oss.AliYunOssUploadManager;
import com.lib.utils.file.FileUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasicPresenter extends AbsBasePresenter<IBasicInfoContact.IBasicInfoView>
        implements IBasicInfoContact.IBasicInfoPresenter {

    @Override
    public void requestIndustryList() {
        // The callback is typed to the list, so the loader hands over parsed objects here; the
        // other two list requests receive a raw String and parse it themselves.
        HttpLoader.getInstance().get("/v1/shop/category", null, new SimpleHttpCallback<List<IndustryTypeParent>>() {
            @Override
            public void onSuccess(List<IndustryTypeParent> data) {
                if (getView() != null) {
                    getView().requestIndustryListCallback(data);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                // Keeps SimpleHttpCallback's default error handling, then toasts the message even
                // when no view is attached.
                super.onError(errorCode, e);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    @Override
    public void requestBusinessList(String cityCode) {
        // The city code travels inside BusinessRangeReq; the body comes back as a JSON string and
        // is turned into BusinessArea objects.
        HttpLoader.getInstance().post(new BusinessRangeReq(cityCode), new SimpleHttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                List<BusinessArea> list = ResponseParserUtil.jsonToArrayList(data, BusinessArea.class);
                if (getView() != null) {
                    getView().requestBusinessListCallback(list);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                // Only default handling runs, so the view never gets a callback for a failed
                // business-area request and must not wait for one.
                super.onError(errorCode, e);
            }
        });
    }

    @Override
    public void requestCityList() {
        HttpLoader.getInstance().post(new CityReq(), new SimpleHttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Parsed the same way as the business areas, but into provinces.
                List<ProvinceBean> list = ResponseParserUtil.jsonToArrayList(data, ProvinceBean.class);
                if (getView() != null) {
                    getView().requestCityCallback(list);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                super.onError(errorCode, e);
            }
        });
    }


    @Override
    public void uploadImage(String imgPath, Context mContext) {
        //获取oss认证信息
        Map<String, Object> param = new HashMap<>();
        param.put("type", "1");
        // Shown before the credential request, so the dialog covers both the key fetch and the
        // upload that follows.
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // Uses the plain HttpCallback rather than SimpleHttpCallback, which is why onSubscribe has
        // to be written out; the disposable it receives is not stored.
        HttpLoader.getInstance().get("v1/oss/key", param, new HttpCallback<OssInfoBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(OssInfoBean bean) {
                // Object name is the current time in milliseconds plus the file's extension; for
                // example, at 1234567890123 with getFileType returning "jpg" it is
                // "1234567890123.jpg".
                String fileName = System.currentTimeMillis() + "." + FileUtils.getFileType(imgPath);
                // A relative path rather than a full URL; with filePath "shop" and a "/" separator
                // it becomes "/shop/1234567890123.jpg", and this is what the view receives on
                // success.
                String filePath = File.separator + bean.getFilePath() + File.separator + fileName;
                //初始化上传文件
                AliYunOssUploadManager.getInstance(mContext)
                        .initOss(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken(), bean.getHost());
                // The listener is registered before uploadFile is called, so the result of this
                // upload reaches it.
                AliYunOssUploadManager.getInstance(mContext)
                        .setOnUploadFile(new AliYunOssUploadManager.OnUploadFile() {
                            @Override
                            public void onUploadFileSuccess(String bucket) {
                                // Both the success callback and hiding the dialog depend on an
                                // attached view.
                                if (getView() != null) {
                                    LogUtils.e("======上传成功");
                                    getView().uploadImageCallback(filePath);
                                    getView().hideLoadingDialog();
                                }
                            }

                            @Override
                            public void onUploadFileFailed(String bucket) {
                                if (getView() != null) {
                                    getView().hideLoadingDialog();
                                }
                            }

                            @Override
                            public void onUploadProgress(long currentSize, long totalSize) {

                            }
                        });
                // Sends the local file at imgPath to the bucket named in the credentials, under
                // fileName inside the remote directory bean.getFilePath().
                AliYunOssUploadManager.getInstance(mContext)
                        .uploadFile(bean.getBucket(), fileName, imgPath, bean.getFilePath());
            }

            @Override
            public void onError(int errorCode, Throwable throwable) {
                // The toast and hiding the dialog both need an attached view and a non-null
                // throwable.
                if (getView() != null && throwable != null) {
                    getView().showToast(throwable.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }
        });
    }
}
