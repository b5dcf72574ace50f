/*
 * A setting row built on BaseRelativeLayoutGroup. resid supplies the row layout and marks the view
 * clickable. fitDatas binds the child views and, when XML attributes are present, applies title,
 * description, right text, left icon, divider and touch background read from the res-auto
 * namespace. Chainable methods change texts, colors, drawables and which right-side views show,
 * and each one returns the row.
 */
package com.teltavel.user.center.main.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavel.user.center.R;

public class SettingItem extends BaseRelativeLayoutGroup {
    /**
     * These fields are filled in fitDatas, which runs during the superclass constructor.
     */
    public View mFrameImage;
    public TextView mItemTitle;
    public LinearLayout mLinearLayout;
    public View mTipsView;
    public View mPlaceHolderView;
    public TextView mItemRightTv;
    public CircleImageView mImgsFuncIv;
    public TextView mItemDes;
    public View mCutLineView;
    public ImageView mItemLeftIv;
    public ImageView mItemRightIv;


    public SettingItem(Context context) {
        super(context);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        // Marking the row clickable here takes effect during construction, because resid is called
        // from the base init.
        setClickable(true);
        return R.layout.user_center_style2_custom_setting_item_layout;
    }

    @Override
    public void fitDatas() {
        mItemTitle = findViewById(R.id.item_title);
        mLinearLayout = findViewById(R.id.left_item_layout);
        mCutLineView = findViewById(R.id.cut_line_func_view);
        mItemDes = (TextView) findViewById(R.id.item_des);
        mItemRightTv = findViewById(R.id.item_right_tv);
        mFrameImage = findViewById(R.id.frame_image);
        mPlaceHolderView = findViewById(R.id.placeholder_func_view);
        mItemRightIv = findViewById(R.id.item_right_iv);
        mItemLeftIv = findViewById(R.id.left_tips_func_iv);
        mImgsFuncIv = findViewById(R.id.imgs_func_iv);
        // These defaults apply only when attrs is present; without attrs, the title, description,
        // right text and visibilities keep the layout's values.
        String leftTitle = null;
        String rightTitle = null;
        String itemDes = null;
        boolean showDes = false;
        boolean showLeft = false;
        int imgSrc = 0;
        boolean touchStyle = true;
        boolean showCutLine = true;
        int style = -1;
        if (attrs != null) {
            leftTitle = attrs.getAttributeValue(nameSpace, "title");
            itemDes = attrs.getAttributeValue(nameSpace, "des");
            rightTitle = attrs.getAttributeValue(nameSpace, "right_tv");
            // Defaults for missing attributes: has_des false, show_left_iv false, touch_style
            // true, show_cut_line true.
            showDes = attrs.getAttributeBooleanValue(nameSpace, "has_des", false);
            showLeft = attrs.getAttributeBooleanValue(nameSpace, "show_left_iv", false);
            touchStyle = attrs.getAttributeBooleanValue(nameSpace, "touch_style", true);
            showCutLine = attrs.getAttributeBooleanValue(nameSpace, "show_cut_line", true);
            style = attrs.getAttributeIntValue(nameSpace, "image_type", -1);
            imgSrc = attrs.getAttributeResourceValue(nameSpace, "left_iconSrc", 0);
            mItemTitle.setText(leftTitle);
            mItemRightTv.setText(rightTitle);
            mItemDes.setVisibility(showDes ? VISIBLE : GONE);
            mItemLeftIv.setVisibility(showLeft ? VISIBLE : GONE);
            // When there is no left icon, the left block's padding becomes px30 on the left and
            // zero on the other sides.
            if (!showLeft) {
                int px30 = getResources().getDimensionPixelSize(R.dimen.px30);
                mLinearLayout.setPadding(px30, 0, 0, 0);
            }
            mCutLineView.setVisibility(showCutLine ? VISIBLE : GONE);
            // A resource value of 0 means the attribute is absent, so only positive ids set the
            // icon.
            if (imgSrc > 0) {
                mItemLeftIv.setImageResource(imgSrc);
            }
            mItemDes.setText(itemDes);
            touchStyle(touchStyle);

            switch (style) {
                default:
                    break;
            }
        }
        // Runs whether or not attrs exist, so a placeholder view present in the layout is always
        // visible after construction.
        showPlaceHolder();
    }

    /**
     * When true, resolves the theme's selectableItemBackground to a drawable and sets it as the
     * background, recycling the typed array; false leaves the layout's background alone.
     */
    private SettingItem touchStyle(boolean touchStyle) {
        if (touchStyle) {
            TypedValue typedValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            int[] attribute = new int[]{android.R.attr.selectableItemBackground};
            TypedArray array = getContext().getTheme().obtainStyledAttributes(typedValue.resourceId, attribute);
            Drawable drawable = array.getDrawable(0);
            array.recycle();
            setBackgroundDrawable(drawable);
        }
        return this;
    }

    /**
     * Hides the right icon and shows only the right text; the fragment passes "" to show an empty
     * text.
     */
    public SettingItem onlyShowRightTxt(String text) {
        mItemRightIv.setVisibility(GONE);
        mItemRightTv.setVisibility(VISIBLE);
        mItemRightTv.setText(text);
        return this;
    }

    public SettingItem showTipsView() {
        if (null != mTipsView) {
            mTipsView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * The null check lets the method run on a layout without a placeholder view.
     */
    public SettingItem showPlaceHolder() {
        if (null != mPlaceHolderView) {
            mPlaceHolderView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * The image replaces the right text, which is made INVISIBLE, not GONE, so it keeps its space.
     */
    public SettingItem showImgsView() {
        if (null != mImgsFuncIv) {
            mImgsFuncIv.setVisibility(View.VISIBLE);
            mItemRightTv.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    /**
     * Delegates with a resId of 0.
     */
    public SettingItem showRightAll(String rightText) {
        return showRightAll(rightText, 0);
    }

    public SettingItem setRightTvColor(int colorId) {
        mItemRightTv.setTextColor(getResources().getColor(colorId));
        return this;
    }

    /**
     * Makes both the right icon and the right text visible and sets the text.
     */
    public SettingItem showRightAll(String rightText, int resId) {
        mItemRightIv.setVisibility(VISIBLE);
        mItemRightTv.setVisibility(VISIBLE);
        mItemRightTv.setText(rightText);
        return this;
    }

    /**
     * Concatenating with "" turns a null argument into the literal text "null".
     */
    public SettingItem setLeftTxt(String text) {
        mItemTitle.setText("" + text);
        return this;
    }

    /**
     * colorId is a color resource id, not a color value; an unknown id makes getColor throw
     * Resources.NotFoundException.
     */
    public SettingItem bgs(int colorId) {
        setBackgroundColor(getContext().getResources().getColor(colorId));
        return this;
    }


    public SettingItem setLeftTxtColor(int colorId) {
        mItemTitle.setTextColor(getContext().getResources().getColor(colorId));
        return this;
    }

    public SettingItem setRightTxtColor(int colorId) {
        mItemRightTv.setTextColor(getContext().getResources().getColor(colorId));
        return this;
    }


    /**
     * setCompoundDrawables draws nothing without bounds, so the bounds come from the drawable's
     * minimum size. isleft false puts the drawable at the start of the right text instead of the
     * title. A missing resource is caught and leaves the row unchanged.
     */
    public SettingItem setLeftDrawble(int resId, boolean isleft) {
        try {
            Drawable drawable = getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (isleft) {
                mItemTitle.setCompoundDrawables(drawable, null, null, null);
            } else {
                mItemRightTv.setCompoundDrawables(drawable, null, null, null);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return this;
    }

}
