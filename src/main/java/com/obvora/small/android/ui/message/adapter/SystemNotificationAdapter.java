/*
 * Feeds a RecyclerView of system notices through three switches that must stay in step.
 * getItemViewType maps each SystemMsgResp to a view type, getConvertViewRsId picks the layout for
 * that type, and createViewHoler builds the matching holder. Type 4 is for message_type "1" and
 * shows cover, title and content, and a tap opens HtmlAct. Type 5 covers every other message_type
 * and shows an icon and content. Type -1, from a null item, falls to the empty-state layout. Both
 * item holders show the date header only on items the presenter flagged as first for their time.
 */
package com.obvora.small.android.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.message.SystemMsgResp;
import com.obvora.small.android.ui.html.HtmlAct;
import com.obvora.small.android.util.glide.GlideUtils;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;

/**
 * @Description: 系统通知
 */
public class SystemNotificationAdapter extends BaseRecyclerViewAdapter<SystemMsgResp> {

    public SystemNotificationAdapter(Context context) {
        super(context);
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {

        // Any type other than 4 or 5, in practice -1 for a null item, gets an anonymous holder
        // that only fills empty_tip_tv. That view belongs to empty_layout_content, which
        // getConvertViewRsId chooses for the same type.
        switch (viewType) {
            case 4:
                return new WelcomeViewHolder(itemView);
            case 5:
                return new NormalViewHolder(itemView);
            default:
                return new AbsViewHolder(itemView) {
                    @Override
                    public void bindData(Object object, int position, Object... payload) {
                        setText(R.id.empty_tip_tv, "暂无系统消息");
                    }
                };
        }
    }

    @Override
    public int getItemViewType(int position) {
        SystemMsgResp bean = getItem(position);
        if (bean == null) {
            return -1;
        }

        String type = bean.getMessage_type();
        // Putting the constant first keeps a null message_type from throwing; null or any value
        // other than "1" yields type 5.
        if ("1".equals(type)) {
            return 4;
        } else {
            return 5;
        }
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        switch (viewType) {
            case 4:
                return R.layout.item_system_welcome_notification;
            case 5:
                return R.layout.item_system_normal_notification;

            default:
                return R.layout.empty_layout_content;
        }
    }

    private class WelcomeViewHolder extends AbsViewHolder<SystemMsgResp> {

        /**
         * Field initializers run right after super(itemView) returns, before the lookups in the
         * constructor body.
         */
        private RoundedImageView riv_image = findViewById(R.id.riv_image);
        private TextView tv_date;
        private TextView tv_notification_title;
        private TextView tv_content;

        public WelcomeViewHolder(View itemView) {
            super(itemView);
            // Border colour 0 is the ARGB value for fully transparent.
            riv_image.setBorderColor(0);
            tv_date = findViewById(R.id.tv_date);
            tv_notification_title = findViewById(R.id.tv_notification_title);
            tv_content = findViewById(R.id.tv_content);
        }

        @Override
        public void bindData(final SystemMsgResp bean, int position, Object... payload) {
            if (bean == null) {
                return;
            }

            // isFirst marks the first item of each distinct time, so notices sharing a time show
            // one date header. The else branch matters because a recycled holder may still show
            // the header from an earlier item, and GONE also removes its space.
            if (bean.isFirst()) {
                tv_date.setVisibility(View.VISIBLE);
                ViewSetDataUtil.setTextViewData(tv_date, bean.getTime());
            } else {
                tv_date.setVisibility(View.GONE);
            }

            ViewSetDataUtil.setImageViewData(riv_image, bean.getCover());
            ViewSetDataUtil.setTextViewDataHtml(tv_notification_title, bean.getTitle());
            ViewSetDataUtil.setTextViewDataHtml(tv_content, bean.getContent());

            // Setting the listener on every bind replaces the one left by the holder's previous
            // item, so the tap uses this bean's title and jump_url.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HtmlAct.show(mContext, bean.getTitle(), bean.getJump_url());
                }
            });
        }
    }

    private class NormalViewHolder extends AbsViewHolder<SystemMsgResp> {

        private TextView tv_date;

        public NormalViewHolder(View itemView) {
            super(itemView);
            tv_date = findViewById(R.id.tv_date);
        }

        @Override
        public void bindData(final SystemMsgResp bean, int position, Object... payload) {
            if (bean == null) {
                return;
            }
            if (bean.isFirst()) {
                tv_date.setVisibility(View.VISIBLE);
                ViewSetDataUtil.setTextViewData(tv_date, bean.getTime());
            } else {
                tv_date.setVisibility(View.GONE);
            }

            // Unlike the welcome holder, content is set as plain text here, and the icon is loaded
            // through Glide into a view looked up on each bind.
            setText(R.id.system_msg_content, bean.getContent());
            GlideUtils.loadImage(mContext, bean.getCover(), (ImageView) findViewById(R.id.system_msg_icon));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
