/*
 * Defines the contract for looking up a single branch store by its code: startSearch sends the
 * code and searchCallback returns a success flag plus the found item.
 */
package com.obvora.small.android.ui.branchstore.logic;

import com.obvora.small.android.data.bean.branchstore.BranchStoreItem;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IBranchStoreSearchContact {

    interface IBranchStoreSearchView extends IBaseMvpContract.IBaseMvpView<IBranchStoreSearchPresenter> {
        void searchCallback(boolean success, BranchStoreItem item);
    }

    interface IBranchStoreSearchPresenter extends IBaseMvpContract.IBaseMvpPresenter<IBranchStoreSearchView> {
        /**
         * 通过编码查询门店
         * @param id 门店编码
         */
        void startSearch(String id);
    }
}
