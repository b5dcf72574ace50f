/*
 * Vertical row for a personal-profile screen that inflates its layout through the base class and
 * binds a title, a right-hand text, a round avatar, a nickname field and an arrow icon. It then
 * reads the PersonInfoHead XML attributes. The display type attribute picks which of these
 * optional widgets are visible. The remaining attributes set the title's size, color and text and
 * the right-hand text, and missing values leave the layout's defaults.
 */
package com.lib.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInfoHeadLayout extends BaseLinearViewGroup {

    public LinearLayout ll_sel_layout;
    public TextView tv_content;
    public TextView tv_divide_line;
    public TextView tv_right;

    public CircleImageView civ_head;
    public EditText et_nickname;
    public ImageView iv_right_img;

    /**
     * Display modes compared with the integer read from pih_display_type in fitDatas.
     */
    private final int HEAD = 0, NICKNAME = 1, CHANGE_DOUBLE = 2, LOGOUT = 3, SEX = 4;

    public PersonInfoHeadLayout(Context context) {
        super(context);
    }

    public PersonInfoHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonInfoHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PersonInfoHeadLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        vertical();
        return R.layout.layout_preson_info_head;
    }

    /**
     * Runs once during construction, after inflation, so findViewById finds the children of the
     * inflated layout.
     */
    @Override
    public void fitDatas() {
        ll_sel_layout = (LinearLayout) findViewById(R.id.ll_sel_layout);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_divide_line = (TextView) findViewById(R.id.tv_divide_line);

        civ_head = (CircleImageView) findViewById(R.id.civ_head);
        et_nickname = (EditText) findViewById(R.id.et_nickname);
        iv_right_img = (ImageView) findViewById(R.id.iv_right_img);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PersonInfoHead);
        int color = a.getResourceId(R.styleable.PersonInfoHead_pih_text_color, 0);
        float textSize = a.getDimension(R.styleable.PersonInfoHead_pih_text_size, 0);
        String cmmi_text = a.getString(R.styleable.PersonInfoHead_pih_text);
        String cmmi_text_right = a.getString(R.styleable.PersonInfoHead_pih_text_right);
        // The default of -1 matches no case below, so without the attribute every optional widget
        // keeps the visibility set in the inflated layout.
        int cmmi_display_type = a.getInt(R.styleable.PersonInfoHead_pih_display_type, -1);
        a.recycle();
        // Example: a value of 4 (SEX) hides the avatar and nickname field and shows the arrow and
        // the right-hand text; a value of 2 hides all four optional widgets.
        switch (cmmi_display_type) {
            case HEAD:
                civ_head.setVisibility(View.VISIBLE);
                iv_right_img.setVisibility(View.VISIBLE);
                et_nickname.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
                break;
            case NICKNAME:
                civ_head.setVisibility(View.GONE);
                iv_right_img.setVisibility(View.VISIBLE);
                et_nickname.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.GONE);
                break;
            case CHANGE_DOUBLE:
                civ_head.setVisibility(View.GONE);
                iv_right_img.setVisibility(View.GONE);
                et_nickname.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
                break;
            case LOGOUT:
                civ_head.setVisibility(View.GONE);
                iv_right_img.setVisibility(View.VISIBLE);
                et_nickname.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
                break;
            case SEX:
                civ_head.setVisibility(View.GONE);
                iv_right_img.setVisibility(View.VISIBLE);
                et_nickname.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                break;
        }

        // getDimension returns pixels, so the size is applied in px to avoid scaling it twice;
        // zero means the attribute was absent.
        if (textSize != 0) {
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // color holds a resource id; a literal color in XML makes getResourceId return the 0
        // default, so it is skipped.
        if (color != 0) {
            tv_content.setTextColor(getResources().getColor(color));
        }
        if (!TextUtils.isEmpty(cmmi_text)) {
            tv_content.setText(cmmi_text);
        }

        if (!TextUtils.isEmpty(cmmi_text_right)) {
            tv_right.setText(cmmi_text_right);
        }
    }

    /**
     * Empty or null text is ignored, so this method cannot clear the right-hand text.
     */
    public void setTvRightContent(String tvContent) {
        if (!TextUtils.isEmpty(tvContent)) {
            tv_right.setText(tvContent);
        }
    }
}
