/*
 * Builds one row of a settings list. resid() sets vertical orientation and names the layout.
 * fitDatas() finds the child views and applies the CommonMyItem attributes from the inherited
 * attrs to the title, the right label, the divider and the icons. Afterwards setTvRight and
 * setTvContent update the two labels, each ignoring null or empty text.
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

/**
 * 设置的列表
 */
public class SetItemLayout extends BaseLinearViewGroup{
    public LinearLayout ll_sel_layout;
    public TextView tv_content;
    public TextView tv_divide_line;
    public TextView tv_right;
    public ImageView iv_left_img;
    public ImageView iv_right_img;

    public SetItemLayout(Context context) {
        super(context);
    }

    public SetItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SetItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SetItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        setOrientation(LinearLayout.VERTICAL);
        return R.layout.layout_set_item;
    }

    @Override
    public void fitDatas() {

        ll_sel_layout = findViewById(R.id.ll_sel_layout);
        tv_content = findViewById(R.id.tv_content);
        tv_divide_line = findViewById(R.id.tv_divide_line);
        tv_right = findViewById(R.id.tv_right);
        iv_left_img = findViewById(R.id.iv_left_img);
        iv_right_img = findViewById(R.id.iv_right_img);

        // The views are found first because the defaults for the divider and left icon are read
        // from their current visibility.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonMyItem);
        int color = typedArray.getResourceId(R.styleable.CommonMyItem_myitem_text_color, 0);
        float textSize = typedArray.getDimension(R.styleable.CommonMyItem_myitem_text_size, 0);
        String text = typedArray.getString(R.styleable.CommonMyItem_myitem_text);
        String textRight = typedArray.getString(R.styleable.CommonMyItem_myitem_text_right);
        int leftsrcId = typedArray.getResourceId(R.styleable.CommonMyItem_myitem_left_src, 0);
        int rightsrcId = typedArray.getResourceId(R.styleable.CommonMyItem_myitem_right_src, 0);
        // An absent attribute keeps the inflated layout's state. For example, if the divider is
        // visible in the layout and myitem_show_bottom_line is unset, the value is true and it
        // stays visible.
        boolean show_bottom_line = typedArray.getBoolean(R.styleable.CommonMyItem_myitem_show_bottom_line, tv_divide_line.getVisibility() == View.VISIBLE);
        boolean show_left_icon = typedArray.getBoolean(R.styleable.CommonMyItem_myitem_show_left_icon, iv_left_img.getVisibility() == View.VISIBLE);
        // Unlike the two flags above, this one defaults to false, so the right label is hidden
        // unless the attribute asks for it.
        boolean show_tv_right = typedArray.getBoolean(R.styleable.CommonMyItem_myitem_show_tv_right, false);

        typedArray.recycle();

        // A size of 0 means none was given. getDimension returns pixels, which is why
        // COMPLEX_UNIT_PX is used.
        if (textSize != 0) {
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (color != 0) {
            tv_content.setTextColor(getResources().getColor(color));
        }
        // The text is set even when show_tv_right hides the label, so it appears if the label is
        // made visible later.
        if(!TextUtils.isEmpty(textRight)){
            tv_right.setText(textRight);
        }
        if (!TextUtils.isEmpty(text)) {
            tv_content.setText(text);
        }
        if(show_tv_right){
            tv_right.setVisibility(View.VISIBLE);
        }else {
            tv_right.setVisibility(View.GONE);
        }

        tv_divide_line.setVisibility(show_bottom_line ? View.VISIBLE : View.GONE);
        iv_left_img.setVisibility(show_left_icon ? View.VISIBLE : View.GONE);

        if (leftsrcId != 0) {
            iv_left_img.setImageResource(leftsrcId);
        }
        if (rightsrcId != 0) {
            iv_right_img.setImageResource(rightsrcId);
        }

    }
    /**
     * Null or empty text is skipped, so the old label stays. The label's visibility is not changed
     * either.
     */
    public void setTvRight(String tvRight){
        if (!TextUtils.isEmpty(tvRight)) {
            tv_right.setText(tvRight);
        }
    }
    public void setTvContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
    }
}
