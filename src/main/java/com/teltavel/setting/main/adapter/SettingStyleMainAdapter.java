/*
 * Shows each title string in a setting_style_item_main row and opens a demo screen chosen by the
 * row's position when that row is clicked. Position 0 opens SettingStyle1Activity and position 1
 * opens SettingStyle2Activity, each through ActivityUtils.launcherDemoActivity with the row's
 * title and its description; all other positions do nothing. The descriptions come from
 * setting_style_desc_array, read once in the constructor and matched to rows by index, so the
 * order of that array must follow the title list.
 */
package com.teltavel.setting.main.adapter;

import android.content.Context;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.activity.ActivityUtils;
import com.teltavel.setting.R;
import com.teltavel.setting.main.style1.SettingStyle1Activity;
import com.teltavel.setting.main.style2.SettingStyle2Activity;

/**
 * Package Name：com.teltavel.setting.main.adapter
 * Description：The main page of the setting function of the adapter
 */
public class SettingStyleMainAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * This array holds the descriptions in title order, so entry i is passed along when the row at
     * position i opens its screen.
     */
    private String[] mStyleDescArray;

    public SettingStyleMainAdapter(Context context) {
        super(context);

        mStyleDescArray = context.getResources().getStringArray(R.array.setting_style_desc_array);
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.setting_style_item_main;
    }

    class ViewHolder extends AbsViewHolder<String> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final String title, final int position, Object... payloads) {
            setText(R.id.item_title_tv, title);

            // A new listener is set on every bind, so a recycled row view always launches with the
            // position and title it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String desc = "";
                    // If the description array is shorter than the title list, desc stays the
                    // empty string rather than throwing, and the screen still opens.
                    if (position < mStyleDescArray.length) {
                        desc = mStyleDescArray[position];
                    }

                    switch (position) {
                        case 0:
                            // The outer adapter's context is used because this code runs inside
                            // the anonymous listener, and the target screen is passed by class
                            // name. For example, a click on the first row passes
                            // SettingStyle1Activity, that row's title, and mStyleDescArray[0] when
                            // the array is non-empty, or the empty string otherwise.
                            ActivityUtils.launcherDemoActivity(SettingStyleMainAdapter.this.getContext(), SettingStyle1Activity.class.getName()
                                    , title, desc);
                            break;
                        case 1:
                            // The second row needs at least two descriptions to pass
                            // mStyleDescArray[1]; with only one, it opens SettingStyle2Activity
                            // with an empty desc.
                            ActivityUtils.launcherDemoActivity(SettingStyleMainAdapter.this.getContext(), SettingStyle2Activity.class.getName()
                                    , title, desc);
                            break;
                        // Rows from the third onward have no target screen, so clicks on them are
                        // ignored.
                        default:
                            break;
                    }
                }
            });
        }
    }
}
