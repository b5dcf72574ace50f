/*
 * Shows the message centre: three item rows, a presenter fetch in setViewsValue, and a callback
 * that fills the rows from the returned list. Only the first two rows are in itemViews, so the
 * callback fills rows only when the list has exactly two entries, and then keeps that list in
 * resps. A tap on a row takes the entry at that row's index and opens MessageNotificationActivity
 * with its type and title. When that screen returns with request code 1000, the data is fetched
 * again to refresh the rows.
 */
package com.obvora.small.android.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.BindViews;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.message.MessageResp;
import com.obvora.small.android.ui.message.logic.IMessageContract;
import com.obvora.small.android.ui.message.logic.MessagePresenter;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.widget.MessageItemLayout;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.view.ViewSetDataUtil;

import java.util.List;

@Presenter(MessagePresenter.class)
public class MessageActivity extends BaseActivity<IMessageContract.IPresenter> implements IMessageContract.IView {
    /**
     * This order decides which response index fills which row: index 0 goes to the system row and
     * index 1 to the revenue row.
     */
    @BindViews({R.id.mil_system,
            R.id.mil_revenue
    })
    List<MessageItemLayout> itemViews;

    @BindView(R.id.mil_system)
    MessageItemLayout milSystem;
    @BindView(R.id.mil_revenue)
    MessageItemLayout milOnlineOrder;
    @BindView(R.id.mil_wallet)
    MessageItemLayout milSmallGold;

    private List<MessageResp> resps;

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        milSystem.setOnClickListener(this);
        milOnlineOrder.setOnClickListener(this);
        milSmallGold.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, R.string.message);
        if (getPresenter() != null) {
            getPresenter().getData();
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_message;
    }

    @Override
    public void getDataCallback(List<MessageResp> data) {
        // A null list, or a list of any other size, leaves the rows and resps as they were; for
        // example, three entries against two views are ignored.
        if (data != null && data.size() == itemViews.size()) {
            resps = data;
            for (int i = 0; i < data.size(); i++) {
                MessageResp resp = data.get(i);
                MessageItemLayout itemLayout = itemViews.get(i);
                itemLayout.setTvName(resp.getTitle());
                if (TextUtils.isEmpty(resp.getLatest_msg())) {
                    // The fallback text is written back into the response object, so it stays in
                    // resps as well as on screen.
                    resp.setLatest_msg("暂无消息");
                }
                itemLayout.setTvContent(resp.getLatest_msg());
                ViewSetDataUtil.setImageViewData(itemLayout.iv_left_img, resp.getIcon());
                itemLayout.setRedPointShow(resp.isShowPoint());
            }
        }
    }

    @Override
    public void onClickDispatch(View v) {
        // resps is only ever set with two entries, so indices 0 and 1 exist. The wallet row needs
        // a third entry, so it opens nothing while resps holds two.
        if (resps != null && resps.size() > 0) {
            MessageResp resp = null;
            switch (v.getId()) {
                case R.id.mil_system:
                    resp = resps.get(0);
                    break;
                case R.id.mil_revenue:
                    resp = resps.get(1);
                    break;
                case R.id.mil_wallet:
                    if (resps.size() > 2) {
                        resp = resps.get(2);
                    }
                    break;
                default:
                    break;
            }
            if (resp != null) {
                skip(resp.getType(), resp.getTitle());
            }
        }
    }

    private void skip(String type, String title) {
        Bundle bundle = new Bundle();
        // The type string must parse as an int, or parseInt throws NumberFormatException.
        // MessageNotificationActivity reads it back as key_int to choose its adapter.
        bundle.putInt("key_int", Integer.parseInt(type));
        bundle.putString("key_string", title);
        ActivityUtils.launchActivityForResult(this, MessageNotificationActivity.class, 1000, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            getPresenter().getData();
        }
    }
}
