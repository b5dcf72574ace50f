/*
 * Defines the contract for showing one branch store's details: the presenter's getInfo fetches a
 * store by id and the view receives the parsed item through showStore.
 */
package com.obvora.small.android.ui.branchstore.logic;

import com.obvora.small.android.data.bean.branchstore.BranchStoreItem;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IBranchStoreInfoContact {

    interface IBranchStoreInfoView extends IBaseMvpContract.IBaseMvpView<IBranchStoreInfoPresenter> {
        void showStore(BranchStoreItem item);
    }

    interface IBranchStoreInfoPresenter extends IBaseMvpContract.IBaseMvpPresenter<IBranchStoreInfoView> {
        /**
         * 获取门店详情
         * @param id 门店id
         */
        void getInfo(String id);
    }
}
