/*
 * Groups the convenience view and presenter interfaces inside a class rather than an interface;
 * nested interfaces are implicitly static, so they are used the same way.
 */
package com.obvora.small.android.ui.business.basic.logic;

import com.obvora.small.android.data.bean.business.ConvenienceBean;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

import java.util.List;

public class IConvenienceContact {

    public interface IConvenienceView extends IBaseMvpContract.IBaseMvpView<IConveniencePresenter> {
        void requestConvenienceCallback(List<ConvenienceBean> convenienceBeans);
    }

    public interface IConveniencePresenter extends IBaseMvpContract.IBaseMvpPresenter<IConvenienceView> {
        void requestConvenienceList();
    }
}
