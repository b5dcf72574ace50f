/*
 * Adapter for revenue messages, turning each RevenueMsgResp into one row built from
 * item_consumption_notification. A bind fills a date header, the title, an optional description,
 * the price and a key/value line for each body entry. A tap opens the item's jump URL in HtmlAct
 * with the user token added.
 */
package com.obvora.small.android.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.message.RevenueMsgResp;
import com.obvora.small.android.ui.html.HtmlAct;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;

import java.util.List;

/**
 * describ 收益
 */
public class RevenueNotificationAdapter extends BaseRecyclerViewAdapter<RevenueMsgResp> {
    public RevenueNotificationAdapter(Context context) {
        super(context);
    }

    @Override
    public AbsViewHolder createViewHoler(View inflaterView, int viewType) {
        return new AbsViewHolder<RevenueMsgResp>(inflaterView) {
            @Override
            public void bindData(final RevenueMsgResp data, int position, Object... payloads) {
                // Views are looked up again on every bind, before the null check, so a null item
                // leaves the recycled row showing its previous values.
                TextView tv_date = findViewById(R.id.tv_date);
                TextView tv_notification_title = findViewById(R.id.tv_notification_title);
                TextView tv_content = findViewById(R.id.tv_content);
                TextView tv_money = findViewById(R.id.tv_money);
                LinearLayout ll_add = findViewById(R.id.ll_add);

                if (data == null) {
                    return;
                }
                // Only items flagged isFirst show the date. The else branch hides a date left
                // visible by the row this holder showed before.
                if (data.isFirst()) {
                    tv_date.setVisibility(View.VISIBLE);
                    ViewSetDataUtil.setTextViewData(tv_date, data.getTime());
                } else {
                    tv_date.setVisibility(View.GONE);
                }

                ViewSetDataUtil.setTextViewData(tv_notification_title, data.getTitle());

                // An empty or null description hides the line; otherwise the text is shown after a
                // fixed label prefix.
                if (TextUtils.isEmpty(data.getDesc())) {
                    tv_content.setVisibility(View.GONE);
                } else {
                    tv_content.setVisibility(View.VISIBLE);
                    ViewSetDataUtil.setTextViewData(tv_content, "返利：￥" + data.getDesc());
                }

                ViewSetDataUtil.setTextViewData(tv_money, data.getPrice());
                List<RevenueMsgResp.BodyBean> body = data.getBody();
                // The container must be cleared first because the holder is reused; without this,
                // each bind would add another set of key/value lines after the old ones.
                ll_add.removeAllViews();
                if (body != null && body.size() > 0) {
                    for (RevenueMsgResp.BodyBean bodyBean : body) {
                        RevenueNotificationAdapter.this.addView(ll_add, bodyBean);
                    }
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The token is joined with '&', so the jump URL is expected to carry a
                        // query string already. An empty URL makes the tap do nothing.
                        if (!TextUtils.isEmpty(data.getJump_url())) {
                            HtmlAct.show(RevenueNotificationAdapter.this.mContext, "", data.getJump_url() + "&token=" + UserInfoManager.getToken());
                        }
                    }
                });
            }
        };
    }

    /**
     * Inflates one key/value line with no parent, fills both sides as HTML text and appends it to
     * ll_add, so the lines appear in body order.
     */
    private void addView(LinearLayout ll_add, RevenueMsgResp.BodyBean bodyBean) {
        View addView = LayoutInflater.from(mContext).inflate(R.layout.addview_message_item_layout, null);
        TextView tv_key = addView.findViewById(R.id.tv_key);
        TextView tv_value = addView.findViewById(R.id.tv_value);
        ViewSetDataUtil.setTextViewDataHtml(tv_key, bodyBean.getKey());
        ViewSetDataUtil.setTextViewDataHtml(tv_value, bodyBean.getValue());
        ll_add.addView(addView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_consumption_notification;
    }
}
