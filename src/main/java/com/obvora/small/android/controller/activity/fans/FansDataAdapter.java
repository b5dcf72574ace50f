/*
 * Binds each row of the app fan list: the avatar, the nickname and a masked login name, with the
 * follow view always hidden.
 */
package com.obvora.small.android.controller.activity.fans;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.model.beans.AppFansBean;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.util.crammer.StringUtil;
import com.obvora.small.android.view.adapter.BaseAdapter;
import com.obvora.small.android.view.adapter.SuperViewHolder;
import com.obvora.small.android.view.ui.circleimageview.CircleImageView;

/**
 *  小程序粉丝列表
 */

public class FansDataAdapter extends BaseAdapter<AppFansBean.ValueBean.FansListBean> {

    public FansDataAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fans_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {


        AppFansBean.ValueBean.FansListBean fansListBean = mDataList.get(position);

        CircleImageView fansHeadIcon = holder.getView(R.id.fans_head_icon);
        TextView fansNameTV = holder.getView(R.id.fans_name);
        TextView app_loginname = holder.getView(R.id.fans_num);
        holder.getView(R.id.fans_focus).setVisibility(View.GONE);
        // Both branches load into the same view; the else path passes the empty portrait together
        // with icon_h as the fallback image.
        if (!StringUtil.isEmpty(fansListBean.getPortrait())) {
            ImageLoader.loadImage(fansListBean.getPortrait(), fansHeadIcon);
        } else {
            //如果为空设置默认头像
            ImageLoadUtil.loadLogoUrlImage(mContext, fansListBean.getPortrait(), fansHeadIcon, R.drawable.icon_h);

        }


        if (!StringUtil.isEmpty(fansListBean.getNick_name())) {
            fansNameTV.setText(fansListBean.getNick_name());
        } else {
            // The empty string clears text left from a previous item when the holder is reused.
            fansNameTV.setText("");
        }
        if (!StringUtil.isEmpty(fansListBean.getApp_loginname())) {
            String login1=fansListBean.getApp_loginname();

            // 手机号中间四位用*遮挡
            String login=login1.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
            // The pattern masks the middle four of eleven consecutive digits, so 13812345678
            // becomes 138****5678; a value without such a digit run is shown unchanged.
            app_loginname.setText(login);

        } else {
            app_loginname.setText("");
        }


    }

}
