/*
 * Builds one row of a personal-info form. resid() sets vertical orientation and names the row
 * layout. fitDatas() finds the child views and styles them from the PersonInfoItem attributes in
 * the inherited attrs. The pii_display_type value picks the right-side widgets: an edit box for
 * nickname or age, a sex icon with a label, or a plain right label. Callers then change the right
 * label through setTvRightContent or setSexIconText and read it back with getTvRight, while
 * sexType keeps the code of the sex last shown.
 */
package com.lib.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.common.R;

/**
 * 用户设置列表
 */
public class PersonInfoItemLayout extends BaseLinearViewGroup {
    /**
     * These are assigned only in fitDatas, so they stay null until it has run.
     */
    public LinearLayout ll_sel_layout;
    public TextView tv_content;
    public TextView tv_divide_line;
    public TextView tv_right;
    public ImageView iv_left_img;
    public ImageView iv_right_img;
    public EditText et_content;

    /**
     * These are the values of pii_display_type matched by the switch in fitDatas. Any other value,
     * including the default -1, matches no case.
     */
    private final int NICKNAME = 0;
    private final int SEX = 1;
    private final int AGE = 2;
    private final int NICKNAME_TEXT = 3;
    private final int NORMAL = 4;
    public ImageView iv_sex_img;
    /**
     * Holds "1" for male and "2" for female, as set by the SEX case and by setSexIconText.
     */
    public String sexType="1";

    public PersonInfoItemLayout(Context context) {
        super(context);
    }

    public PersonInfoItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonInfoItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PersonInfoItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        setOrientation(LinearLayout.VERTICAL);
        return R.layout.layout_person_info_item;
    }

    @Override
    public void fitDatas() {

        ll_sel_layout = findViewById(R.id.ll_sel_layout);
        tv_content = findViewById(R.id.tv_content);
        tv_divide_line = findViewById(R.id.tv_divide_line);
        tv_right = findViewById(R.id.tv_right);
        iv_left_img = findViewById(R.id.iv_left_img);
        iv_right_img = findViewById(R.id.iv_right_img);
        et_content = findViewById(R.id.et_content);
        iv_sex_img = findViewById(R.id.iv_sex_img);

        // The views are looked up before the attributes are read because every later step writes
        // to them.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PersonInfoItem);
        int color = typedArray.getResourceId(R.styleable.PersonInfoItem_pii_text_color, 0);
        float textSize = typedArray.getDimension(R.styleable.PersonInfoItem_pii_text_size, 0);
        String text = typedArray.getString(R.styleable.PersonInfoItem_pii_text);
        String textRight = typedArray.getString(R.styleable.PersonInfoItem_pii_text_right);
        int leftsrc = typedArray.getResourceId(R.styleable.PersonInfoItem_pii_left_src, 0);
        int rightsrc = typedArray.getResourceId(R.styleable.PersonInfoItem_pii_right_src, 0);
        boolean show_bottom_line = typedArray.getBoolean(R.styleable.PersonInfoItem_pii_show_bottom_line, false);
        boolean show_left_icon = typedArray.getBoolean(R.styleable.PersonInfoItem_pii_show_left_icon, false);
        typedArray.getBoolean(R.styleable.PersonInfoItem_pii_show_tv_right, false);
        // This is -1 when the attribute is absent, so no case runs and the four right-side views
        // keep the visibility from the inflated layout.
        int display = typedArray.getInt(R.styleable.PersonInfoItem_pii_display_type, -1);
        typedArray.recycle();
        // Case choice example: with display SEX and pii_text_right set to "abc", the SEX branch
        // shows "男" and sets sexType to "1", but the later textRight check replaces the label with
        // "abc" while sexType stays "1".
        switch (display) {
            case NICKNAME:
                iv_right_img.setVisibility(View.VISIBLE);
                et_content.setVisibility(View.VISIBLE);
                iv_sex_img.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
                et_content.setHint("请输入昵称");
                et_content.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case SEX:
                iv_right_img.setVisibility(View.VISIBLE);
                et_content.setVisibility(View.GONE);
                iv_sex_img.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                sexType="1";
                iv_sex_img.setImageResource(R.drawable.sex_male);
                tv_right.setText("男");
                break;
            case AGE:
                iv_right_img.setVisibility(View.VISIBLE);
                et_content.setVisibility(View.VISIBLE);
                iv_sex_img.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
                et_content.setHint("请输入年龄");
                et_content.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case NICKNAME_TEXT:
                iv_right_img.setVisibility(View.VISIBLE);
                et_content.setVisibility(View.GONE);
                iv_sex_img.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                // The label is cleared here, but a non-empty pii_text_right still fills it at the
                // later check.
                tv_right.setText("");
                break;
            case NORMAL:
                iv_right_img.setVisibility(View.VISIBLE);
                et_content.setVisibility(View.GONE);
                iv_sex_img.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(textRight)) {
                    tv_right.setText(textRight);
                }
                break;
        }

        // A size of 0 means the attribute was absent. getDimension already returns pixels, hence
        // COMPLEX_UNIT_PX.
        if (textSize != 0) {
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // color holds a color resource id rather than a color value, so it is resolved through
        // getResources.
        if (color != 0) {
            tv_content.setTextColor(getResources().getColor(color));
        }
        if (!TextUtils.isEmpty(text)) {
            tv_content.setText(text);
        }
        // This runs for every display type, so it repeats the NORMAL branch's write and overrides
        // the label set by the SEX or NICKNAME_TEXT branch.
        if (!TextUtils.isEmpty(textRight)) {
            tv_right.setText(textRight);
        }

        if (show_bottom_line) {
            tv_divide_line.setVisibility(View.VISIBLE);
        } else {
            tv_divide_line.setVisibility(View.GONE);
        }
        if (show_left_icon) {
            iv_left_img.setVisibility(View.VISIBLE);

        } else {
            iv_left_img.setVisibility(View.GONE);
        }

        // A resource id of 0 means none was given, so the layout's own image is kept.
        if (leftsrc != 0) {
            iv_left_img.setImageResource(leftsrc);
        }
        if (rightsrc != 0) {
            iv_right_img.setImageResource(rightsrc);
        }
    }

    /**
     * Null or empty input is ignored, so this cannot clear the label. It also leaves sexType and
     * the sex icon unchanged.
     */
    public void setTvRightContent(String tvRight) {
        if (!TextUtils.isEmpty(tvRight)) {
            tv_right.setText(tvRight);
        }
    }
    /**
     * Returns whatever the label shows, which may come from the layout, the attributes or the
     * setters.
     */
    public String getTvRight() {
        return tv_right.getText().toString();
    }

    /**
     * Keeps the icon, the label and sexType in step. Changing only tv_right would let sexType
     * disagree with what is shown.
     */
    public void setSexIconText(boolean isMale) {
        if (isMale){
            iv_sex_img.setImageResource(R.drawable.sex_male);
            tv_right.setText("男");
            sexType="1";
        }else {
            iv_sex_img.setImageResource(R.drawable.sex_female);
            tv_right.setText("女");
            sexType="2";
        }
    }
}
