/*
 * Vertical list row for a message entry. It inflates its own layout through the base class, binds
 * the name, content, divider, left and right icons and a red badge in fitDatas, then applies the
 * CommonMyMessageItem XML attributes to them. Attributes that are missing or zero leave whatever
 * the inflated layout already shows. The setters let code change the badge and texts later, and
 * they ignore empty strings.
 */
package com.lib.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.common.R;

public class MessageItemLayout extends BaseLinearViewGroup {

    /**
     * These child references are filled in fitDatas during construction and have no initializers,
     * which would otherwise reset them after the base constructor returns.
     */
    public LinearLayout ll_sel_layout;
    public TextView tv_name;
    public TextView tv_content;
    public TextView tv_divide_line;
    public ImageView iv_left_img;
    public ImageView iv_right_img;
    public ImageView iv_red_point;


    public MessageItemLayout(Context context) {
        super(context);
    }

    public MessageItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MessageItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        // The base init calls this before inflation, so switching to vertical here overrides the
        // horizontal default it has just set.
        vertical();
        return R.layout.layout_common_message_item;
    }

    @Override
    public void fitDatas() {
        ll_sel_layout = (LinearLayout) findViewById(R.id.ll_sel_layout);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_divide_line = (TextView) findViewById(R.id.tv_divide_line);
        tv_name = (TextView) findViewById(R.id.tv_name);

        iv_left_img = (ImageView) findViewById(R.id.iv_left_img);
        iv_right_img = (ImageView) findViewById(R.id.iv_right_img);
        iv_red_point = (ImageView) findViewById(R.id.iv_red_point);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CommonMyMessageItem);
        // getResourceId returns an id only when the attribute references a resource, so a literal
        // color value falls back to 0 and no color is applied.
        int color = a.getResourceId(R.styleable.CommonMyMessageItem_cmmi_text_color, 0);
        // getDimension already converts to pixels, which is why the size is applied with
        // COMPLEX_UNIT_PX below; for example, 14dp on a density-2 screen yields 28 and sets 28 px.
        float textSize = a.getDimension(R.styleable.CommonMyMessageItem_cmmi_text_size, 0);
        String cmmi_text_name = a.getString(R.styleable.CommonMyMessageItem_cmmi_text_name);
        String cmmi_text_content = a.getString(R.styleable.CommonMyMessageItem_cmmi_text_content);
        int cmmi_left_src = a.getResourceId(R.styleable.CommonMyMessageItem_cmmi_left_src, 0);
        int cmmi_right_src = a.getResourceId(R.styleable.CommonMyMessageItem_cmmi_right_src, 0);
        boolean cmmi_show_bottom_line = a.getBoolean(R.styleable.CommonMyMessageItem_cmmi_show_bottom_line, false);
        // The default is the left icon's visibility in the inflated layout, so omitting the
        // attribute keeps that state, except that an INVISIBLE icon becomes GONE where the
        // visibility is applied.
        boolean cmmi_show_left_icon = a.getBoolean(R.styleable.CommonMyMessageItem_cmmi_show_left_icon, iv_left_img.getVisibility() == View.VISIBLE);
        a.recycle();

        if (textSize != 0) {
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (color != 0) {
            tv_content.setTextColor(getResources().getColor(color));
        }
        if (!TextUtils.isEmpty(cmmi_text_name)) {
            tv_name.setText(cmmi_text_name);
        }
        if (!TextUtils.isEmpty(cmmi_text_content)) {
            tv_content.setText(cmmi_text_content);
        }
        if (cmmi_show_bottom_line) {
            tv_divide_line.setVisibility(View.VISIBLE);
        } else {
            tv_divide_line.setVisibility(View.GONE);
        }

        iv_left_img.setVisibility(cmmi_show_left_icon ? View.VISIBLE : View.GONE);

        if (cmmi_left_src != 0) {
            iv_left_img.setImageResource(cmmi_left_src);
        }

        if (cmmi_right_src != 0) {
            iv_right_img.setImageResource(cmmi_right_src);
        }


    }

    public void setRedPointShow(boolean isShow) {
        if (isShow) {
            iv_red_point.setVisibility(View.VISIBLE);
        } else {
            iv_red_point.setVisibility(View.GONE);
        }
    }

    public void setTvName(String tvName) {
        if (!TextUtils.isEmpty(tvName)) {
            tv_name.setText(tvName);
        }
    }

    public void setTvContent(String tvContent) {
        if (!TextUtils.isEmpty(tvContent)) {
            tv_content.setText(tvContent);
        }
    }
}
