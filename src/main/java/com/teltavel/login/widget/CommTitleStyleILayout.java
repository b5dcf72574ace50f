/*
 * A horizontal title bar that inflates its own layout, paints the app's primary background and
 * binds a back icon and a placeholder view. A tap on the back icon finishes the hosting screen,
 * but only when the view's context is an Activity.
 */
package com.teltavel.login.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.teltavel.login.R;

/**
 * 主界面头部布局
 */
public class CommTitleStyleILayout extends BaseLinearViewGroup {

    public View        mPlaceholderFuncView;
    public ImageView   mBackFuncIv;

    public CommTitleStyleILayout(Context context) {
        super(context);
    }

    public CommTitleStyleILayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommTitleStyleILayout(Context context, AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommTitleStyleILayout(Context context, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        // Runs after init's own setOrientation call, so this is the orientation that takes effect.
        setOrientation(HORIZONTAL);
        return R.layout.login_style_comm_title_style2_layout;
    }

    @Override
    public void fitDatas() {
        setBackgroundColor(getResources().getColor(R.color.app_primary_bg_color));
        mPlaceholderFuncView = findViewById(R.id.placeholder_func_view);
        mBackFuncIv = (ImageView) findViewById(R.id.back_func_iv);
        // Clicks are routed to this class's onClick.
        mBackFuncIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Compared by identity, so only the back icon triggers finish. With a non-Activity
        // context, such as a wrapped one, the tap does nothing.
        if(view == mBackFuncIv){
            if(mContext instanceof Activity){
                ((Activity) mContext).finish();
            }
        }
    }
}
