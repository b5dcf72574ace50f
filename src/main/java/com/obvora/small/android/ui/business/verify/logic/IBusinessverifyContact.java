/*
 * MVP contract for the business verification screen, in which each request method on the presenter
 * is answered by exactly one callback on the view.
 */
package com.obvora.small.android.ui.business.verify.logic;

import com.obvora.small.android.data.bean.business.VerifyInfo;
import com.obvora.small.android.data.bean.industry.Industry;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

import java.util.List;

public interface IBusinessverifyContact {
	public interface IBusinessVerifyView  extends IBaseMvpContract.IBaseMvpView<IBusinessVerifyPresenter> {
		/**
		 * BusinessVerifyInfoPresenter passes null here when the request fails.
		 */
		public void requestVerifyInfoCallback(VerifyInfo VerifyInfo);
		public void saveVerifyInfoCallback(boolean isSuccessed, String msg);
		/**
		 * On failure the list argument is null, so callers should check isSuccessed before reading
		 * it.
		 */
		public void requestIndustryCallback(boolean isSuccessed, List<Industry> listIndustry);

	}



	public interface IBusinessVerifyPresenter extends IBaseMvpContract.IBaseMvpPresenter<IBusinessVerifyView> {
		public void requestVerifyInfo();
		public void saveVerifyInfo(VerifyInfo VerifyInfo);
		public void requestIndustry(String type);
	}
}
