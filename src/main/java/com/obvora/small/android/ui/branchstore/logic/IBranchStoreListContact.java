/*
 * Defines the paged branch-store list contract: the view calls requestList with a page number and
 * size, and the presenter answers through requestListCallback with a success flag and the parsed
 * list.
 */
package com.obvora.small.android.ui.branchstore.logic;

import com.obvora.small.android.data.bean.branchstore.BranchStoreList;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IBranchStoreListContact {

    interface IBranchStoreListView extends IBaseMvpContract.IBaseMvpView<IBranchStoreListPresenter> {
        void requestListCallback(boolean success, BranchStoreList storeList);
    }

    interface IBranchStoreListPresenter extends IBaseMvpContract.IBaseMvpPresenter<IBranchStoreListView> {
        /**
         * 获取门店列表
         * @param pageNum 页码
         * @param pageSize 每页量
         */
        void requestList(int pageNum, int pageSize);
    }
}
