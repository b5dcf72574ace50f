/*
 * Binds one row of a staff list and handles its manage button. render stores the item it shows and
 * fills the name, work-state badge, phone number, turnover, rebate and customer count. onClick
 * later reads that stored item to open the work-state management screen, so render must have been
 * called before the button can do anything.
 */
package com.obvora.small.android.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.merchants.StaffWorkStateManageActivity;
import com.obvora.small.android.model.beans.activities.StaffRecordListItem;
import com.obvora.small.android.util.crammer.StringUtil;

/**
 * 员工列表item
 * 
 */
public class StaffItemViewHolder extends BaseViewHolder implements View.OnClickListener
{

    public TextView staffNameTV;
    public TextView workStateTV;
    public TextView staffIdTV;
    public TextView liuShuiNumTV;
    public TextView fanJinNumTV;
    public TextView keHuNumTV;
    public TextView staffManageTV;
    /**
     * The item from the last render call. It stays null until render runs, and onClick does
     * nothing while it is null.
     */
    public StaffRecordListItem staffRecordListItem;

    public StaffItemViewHolder(View convertView)
    {
        super(convertView);
        staffNameTV = (TextView) convertView.findViewById(R.id.staff_name);
        workStateTV = (TextView) convertView.findViewById(R.id.work_state);
        staffIdTV = (TextView) convertView.findViewById(R.id.staff_id);
        liuShuiNumTV = (TextView) convertView.findViewById(R.id.liu_shui_num);
        fanJinNumTV = (TextView) convertView.findViewById(R.id.fan_jin__num);
        keHuNumTV = (TextView) convertView.findViewById(R.id.ke_hu_num);
        staffManageTV = (TextView) convertView.findViewById(R.id.staff_manage_tv);
        staffManageTV.setOnClickListener(this);
    }

    public void render(final StaffRecordListItem staffRecordListItem)
    {
        this.staffRecordListItem = staffRecordListItem;
        staffNameTV.setText(staffRecordListItem.name);
        // state must be non-null. Only "1" counts as employed and shows a green badge; any other
        // value shows the off-duty text with an amber badge.
        if (staffRecordListItem.state.equals("1")){
            workStateTV.setText("在职");
            workStateTV.setBackgroundResource(R.drawable.on_work_state);
            workStateTV.setTextColor(0xFF37BA74);
        }else{
            workStateTV.setText("离职");
            workStateTV.setBackgroundResource(R.drawable.off_work_state);
            workStateTV.setTextColor(0xFFFFC025);
        }
        staffIdTV.setText(staffRecordListItem.phonenum);
        // Both amounts are stored in hundredths, so "12345" shows as "￥" followed by
        // formatTwoZero(123.45). These views are not cleared first, so an empty value leaves
        // whatever text the view already had.
        if (!StringUtil.isEmpty(staffRecordListItem.total_real_charge)){
            double totalChargeNum = Double.parseDouble(staffRecordListItem.total_real_charge)/100;
            liuShuiNumTV.setText("￥"+com.obvora.small.android.util.StringUtil .formatTwoZero(totalChargeNum));
        }
        if (!StringUtil.isEmpty(staffRecordListItem.total_currency)){
            double totalCurNum = Double.parseDouble(staffRecordListItem.total_currency)/100;
            fanJinNumTV.setText("￥"+com.obvora.small.android.util.StringUtil .formatTwoZero(totalCurNum));
        }

        keHuNumTV.setText(staffRecordListItem.personNum);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.staff_manage_tv:
                // rootView is inherited from BaseViewHolder; its context is used both to build the
                // intent and to start the activity.
                Context context = rootView.getContext();
                if (staffRecordListItem != null) {
                    context.startActivity(StaffWorkStateManageActivity.newIntent(context,staffRecordListItem));
                }
                break;
            default:
                break;

        }

    }
}
