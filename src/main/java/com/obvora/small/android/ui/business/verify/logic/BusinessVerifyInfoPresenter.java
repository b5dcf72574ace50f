/*
 * Issues three HTTP posts through HttpLoader and reports each result to the attached view. Every
 * callback checks getView() for null because the view can detach before the response arrives. On
 * error each call toasts the exception message and hands the view a failure value, while success
 * passes along the parsed data or a fixed message.
 */
package com.obvora.small.android.ui.business.verify.logic;

import com.obvora.small.android.data.bean.business.VerifyInfo;
import com.obvora.small.android.data.bean.industry.Industry;
import com.obvora.small.android.data.req.business.IndustryReq;
import com.obvora.small.android.data.req.business.VerifyInfoReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.util.ResponseParserUtil;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

public class BusinessVerifyInfoPresenter extends AbsBasePresenter<IBusinessverifyContact.IBusinessVerifyView> implements IBusinessverifyContact.IBusinessVerifyPresenter{
	@Override
	public void requestVerifyInfo() {
		// The view receives null on error and a parsed VerifyInfo on success, so it has to treat
		// null as a failed load.
		HttpLoader.getInstance().post(new VerifyInfoReq(),new SimpleHttpCallback<String>() {
			@Override
			public void onError(int httpCode, Throwable e) {
				super.onError(httpCode, e);
				ToastUtils.show(e.getMessage());
				if (getView() != null) {
					getView().requestVerifyInfoCallback(null);
				}
			}
			@Override
			public void onSuccess(String jsonObj) {
				VerifyInfo verifyInfo = ResponseParserUtil.jsonToObject(jsonObj, VerifyInfo.class);
					if (getView() != null) {
						getView().requestVerifyInfoCallback(verifyInfo);
					}
			}
		});
	}

	@Override
	public void saveVerifyInfo(VerifyInfo verifyInfo) {
		// The VerifyInfo object itself is posted as the request, and on success the response body
		// is ignored in favour of a fixed confirmation message.
		HttpLoader.getInstance().post(verifyInfo,new SimpleHttpCallback<String>() {
			@Override
			public void onError(int httpCode, Throwable e) {
				super.onError(httpCode, e);
				ToastUtils.show(e.getMessage());
				if (getView() != null) {
					getView().saveVerifyInfoCallback(false,e.getMessage());
				}
			}
			@Override
			public void onSuccess(String jsonObj) {
					if (getView() != null) {
						getView().saveVerifyInfoCallback(true,"提交成功，请耐心等待");
					}
			}
		});
	}

	@Override
		public void requestIndustry(String type) {
		// Success parses the response as a list of Industry, and failure reports false with a null
		// list.
		HttpLoader.getInstance().post(new IndustryReq(type),new SimpleHttpCallback<String>() {
			@Override
			public void onError(int httpCode, Throwable e) {
				super.onError(httpCode, e);
				ToastUtils.show(e.getMessage());
				if (getView() != null) {
					getView().requestIndustryCallback(false,null);
				}
			}
			@Override
			public void onSuccess(String jsonObj) {
				if (getView() != null) {
					getView().requestIndustryCallback(true,ResponseParserUtil.jsonToArrayList(jsonObj,Industry.class));
				}
			}
		});
	}
}
