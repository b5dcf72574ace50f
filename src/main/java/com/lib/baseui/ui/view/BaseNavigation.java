/*
 * Wraps a navigation bar view in the chained view-setting helper. Its owner is the navigation
 * itself, so setters return it. initBaseNavigation wires the back button to finish an activity and
 * can also set the title.
 */
package com.lib.baseui.ui.view;

import android.app.Activity;
import android.view.View;

import com.lib.baseui.R;
import com.lib.baseui.dialog.BaseDialogViewHodler;

/**
 * 标题栏: the bar BaseActivity.setupNavigationView puts on top; the back button finishes the activity.
 */
public class BaseNavigation extends BaseDialogViewHodler<BaseNavigation> {

    public BaseNavigation(View navigationView) {
        // this cannot be an argument to the super call, so null is passed and the owner is set on
        // the next line.
        super(navigationView.getContext(), navigationView, null);
        mOwner = this;
    }

    public View getNavigationView() {
        // BaseActivity removes this view from its container when a new bar replaces it.
        return mRootView;
    }

    public BaseNavigation initBaseNavigation(final Activity activity) {
        return setOnClickListener(R.id.navigation_back_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity given here, which need not be the one the bar lives in.
                activity.finish();
            }
        });
    }

    public BaseNavigation initBaseNavigation(Activity activity, int titleRes) {
        return initBaseNavigation(activity).setText(R.id.title_tv, titleRes);
    }

    public BaseNavigation initBaseNavigation(Activity activity, String title) {
        return initBaseNavigation(activity).setText(R.id.title_tv, title);
    }
}
