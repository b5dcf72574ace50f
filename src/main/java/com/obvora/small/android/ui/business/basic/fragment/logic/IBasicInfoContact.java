/*
 * Contract between the basic-info screen and its presenter: the presenter starts each request, and
 * the view receives the outcome through the callback that matches it.
 */
package com.obvora.small.android.ui.business.basic.fragment.logic;

import android.content.Context;

import com.obvora.small.android.data.bean.business.BusinessArea;
import com.obvora.small.android.data.bean.business.ProvinceBean;
import com.obvora.small.android.data.bean.industry.IndustryTypeParent;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

import java.util.List;

public interface IBasicInfoContact {
    interface IBasicInfoView extends IBaseMvpContract.IBaseMvpView<IBasicInfoPresenter> {

        void requestIndustryListCallback(List<IndustryTypeParent> list);

        void requestBusinessListCallback(List<BusinessArea> list);

        void requestCityCallback(List<ProvinceBean> list);

        /**
         * Receives the relative storage path built by the presenter, not a full URL.
         */
        void uploadImageCallback(String url);


    }

    interface IBasicInfoPresenter extends IBaseMvpContract.IBaseMvpPresenter<IBasicInfoContact.IBasicInfoView> {

        void requestIndustryList();

        void requestBusinessList(String cityCode);

        void requestCityList();

        /**
         * The context is passed on to the OSS upload manager.
         */
        void uploadImage(String path, Context mContext);
    }
}
