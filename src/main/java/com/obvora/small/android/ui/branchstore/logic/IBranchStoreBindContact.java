package com.obvora.small.android.ui.branchstore.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

/**
 * Contract between the bind screen and its presenter. Each request reports back through its
 * matching callback: true on success, false on failure.
 */
public interface IBranchStoreBindContact {

    interface IBranchStoreBindView extends IBaseMvpContract.IBaseMvpView<IBranchStoreBindPresenter> {

        /**
         * 绑定
         * @param result success
         */
        void bindCallback(boolean result);

        /**
         * 解绑
         * @param result success
         */
        void unBindCallback(boolean result);
    }

    interface IBranchStoreBindPresenter extends IBaseMvpContract.IBaseMvpPresenter<IBranchStoreBindView> {

        /**
         * 绑定
         * @param id 门店ID
         */
        void bindStore(String id);

        /**
         * 解绑
         * @param id 门店ID
         */
        void unBindStore(String id);
    }
}
