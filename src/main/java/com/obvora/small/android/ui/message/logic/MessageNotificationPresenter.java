/*
 * Loads the paged system or revenue notice list for the list framework. Each request posts page
 * and a page_size of 20 to the url chosen by setSkipType, so setSkipType must run before the first
 * loadData. A skipType of 1 parses SystemMsgResp items, and any other value parses RevenueMsgResp
 * items. On success, each item whose time string has not appeared since the last first-page load
 * is flagged first, which is what the adapters use for date headers. Results go to
 * loadListsuccess, failures to loadListError, and each request's Disposable goes to addDisposable.
 */
package com.obvora.small.android.ui.message.logic;

import com.obvora.small.android.data.bean.message.MsgListResp;
import com.obvora.small.android.data.bean.message.RevenueMsgResp;
import com.obvora.small.android.data.bean.message.SystemMsgResp;
import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: MessageNotificationPresenter
 */
public class MessageNotificationPresenter extends AbsListPresenter<IMessageNotificationContract.IView> implements IMessageNotificationContract.IPresenter {

    private String url;
    private int skipType;

    /**
     * Times already seen, one list per notice kind, are kept across pages so a header is not
     * repeated when a time group spans a page boundary.
     */
    private ArrayList<String> mSysMsgTimeList = new ArrayList<>();
    private ArrayList<String> mRevenueMsgTimeList = new ArrayList<>();


    @Override
    public void loadData(boolean isLoadMore) {

        // Page 1 means a fresh load or refresh, so earlier times are forgotten and headers are
        // worked out anew.
        if (page == 1) {
            mSysMsgTimeList.clear();
            mRevenueMsgTimeList.clear();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_size", "20");
        map.put("page", page);

        if (skipType == 1) {
            HttpLoader.getInstance().post(url, map, new HttpCallback<MsgListResp<SystemMsgResp>>() {
                @Override
                public void onError(int i, Throwable throwable) {
                    loadListError(isLoadMore, throwable);
                }

                @Override
                public void onSuccess(MsgListResp<SystemMsgResp> resp) {

                    if (resp != null) {
                        if (resp.getList() != null && resp.getList().size() > 0) {
                            // Example: page 1 with times A, A, B flags the first and third items.
                            // If page 2 then brings B, C, only the C item is flagged, since B is
                            // already recorded.
                            for (SystemMsgResp bean : resp.getList()) {

                                if(!mSysMsgTimeList.contains(bean.getTime())){
                                    bean.setFirst(true);
                                    mSysMsgTimeList.add(bean.getTime());
                                }
                            }
                        }
                        loadListsuccess(isLoadMore, resp.getList());
                    } else {
                        // A null response counts as a failure, while a null or empty list still
                        // goes to loadListsuccess.
                        loadListError(isLoadMore, new Throwable(""));
                    }

                }

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }
            });
        } else {
            HttpLoader.getInstance().post(url, map, new HttpCallback<MsgListResp<RevenueMsgResp>>() {
                @Override
                public void onError(int i, Throwable throwable) {
                    loadListError(isLoadMore, throwable);
                }

                @Override
                public void onSuccess(MsgListResp<RevenueMsgResp> resp) {
                    List<RevenueMsgResp> list = resp != null ? resp.getList() : null;
                    // A null response is reported as a load failure; a null list as an empty page.
                    if (resp != null) {

                        if (resp.getList() != null && resp.getList().size() > 0) {
                            for (RevenueMsgResp bean : resp.getList()) {

                                if(!mRevenueMsgTimeList.contains(bean.getTime())){
                                    bean.setFirst(true);
                                    mRevenueMsgTimeList.add(bean.getTime());
                                }
                            }
                        }

                        loadListsuccess(isLoadMore, list);
                    } else {
                        loadListError(isLoadMore, new Throwable(""));
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }
            });
        }
    }


    @Override
    public void setSkipType(int skipType) {
        this.skipType = skipType;

        // Only 1 and 2 set url. Any other value keeps the previous url, which is null if none was
        // ever set, and loadData still takes the revenue branch for it.
        switch (this.skipType) {
            case 1:
                url = "v1/message/system-message";
                break;

            case 2:
                url = "v1/message/revenue-message";
                break;
        }
    }
}
