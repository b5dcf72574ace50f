/*
 * Renders each login style name as a list row and opens the matching demo screen when a row is
 * tapped. The constructor loads a parallel array of descriptions. Each bind sets the row title,
 * and a click looks up that row's description by position. Positions 0 and 1 launch the style 1
 * and style 2 login activities through ActivityUtils.launcherDemoActivity, passing the title and
 * description; other positions do nothing.
 */
package com.teltavel.login.main.adapter;

import android.content.Context;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.activity.ActivityUtils;
import com.teltavel.login.R;
import com.teltavel.login.main.style1.LoginModuleStyle1LoginActivity;
import com.teltavel.login.main.style2.LoginModuleStyle2LoginActivity;

public class LoginStyleMainAdapter extends BaseRecyclerViewAdapter<String>{

    /**
     * Descriptions in the same order as the titles, so entry i describes row i.
     */
    private String[] mStyleDescArray;
    public LoginStyleMainAdapter(Context context) {
        super(context);
        mStyleDescArray = context.getResources().getStringArray(R.array.login_style_desc_array);
    }

    @Override
    public AbsViewHolder createViewHoler(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.login_style_item_main;
    }

    class ViewHolder extends AbsViewHolder<String>{

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final String entity, final int position, Object... objects) {
            setText(R.id.item_title_tv,entity);
            // The listener is set again on every bind, so it captures the entity and position of
            // the row currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String desc = "";
                    // Bounds guard: with 2 titles and 1 description, tapping row 1 passes an empty
                    // description instead of throwing an index error.
                    if (position < mStyleDescArray.length){
                        desc = mStyleDescArray[position];
                    }
                    switch (position){
                        case 0:
                            ActivityUtils.launcherDemoActivity(mContext,LoginModuleStyle1LoginActivity.class.getName(),entity,desc);
                            break;
                        case 1:
                            ActivityUtils.launcherDemoActivity(mContext,LoginModuleStyle2LoginActivity.class.getName(),entity,desc);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    
}
