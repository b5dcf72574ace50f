/*
 * Binds the bank-card list screen to the generic list contract and fixes the view's data type to
 * an ApiListResp of BankCardResp; neither side adds methods of its own.
 */
package com.obvora.small.android.ui.wallet.activity.card.logic;

import com.obvora.small.android.data.bean.account.wallet.card.BankCardResp;
import com.obvora.small.android.data.bean.common.ApiListResp;
import com.lib.baseui.ui.mvp.list.contract.IListContract;

public interface IMyBankCardContract {
    interface IPresenter extends IListContract.IListPresenter {

    }

    interface IView extends IListContract.IListView<ApiListResp<BankCardResp>> {

    }
}
