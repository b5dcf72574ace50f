/*
 * Settings row laid out by hand as a ViewGroup: an optional left icon, a title, a right arrow and,
 * in mode 1, an info text. init adds the children in that fixed order, and onLayout walks the same
 * order by index, so the two must change together. onMeasure sizes every child against the
 * parent's spec and takes the spec size for itself. The two-argument constructor reads the icon,
 * title, info text and mode from XML attributes. The other constructors build a row with no icon,
 * a null title and mode 0.
 */
package com.obvora.small.android.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.library.util.Misc;

public class PersonalSetting extends ViewGroup {
	private int leftIconWH;
	private boolean showIcon;
	private int rightIconWidth;
	private int rightIconHeight;
	private ImageView leftIcon;
	private TextView title;
	private TextView info;
	private ImageView rightIcon;
	private Context mContext;
	private int iconId;
	private String titleStr;
	private String infoStr;
	/**
	 * 0 adds nothing extra and 1 adds the info TextView; init creates no child for 2.
	 */
	private int mode;

	private static final int DEFAULT_MODE = 0;
	private static final int SHOW_TEXT = 1;
	private static final int SHOW_TEXT_AND_ICON = 2;
	/**
	 * Field initializers run after the super constructor, so getResources is available here.
	 */
	private int commonPadding = getResources().getDimensionPixelOffset(R.dimen.cm_padding1);

	public PersonalSetting(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Attributes are read before init because init uses showIcon, iconId, titleStr, infoStr and
	 * mode.
	 */
	public PersonalSetting(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 抽取属性：0 图标，1 信息文字，2 标题，3 显示模式
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PersonalSetting);
		iconId = attributes.getResourceId(R.styleable.PersonalSetting_ps_icon,
				R.drawable.ic_launcher);
		// ic_launcher is the no-icon default, so naming it in XML also hides the icon.
		if (iconId != R.drawable.ic_launcher) {
			showIcon = true;
		}
		int titleId = attributes.getResourceId(R.styleable.PersonalSetting_ps_title,
				R.string.app_name);
		// getResourceId returns the default when the attribute is a literal string, so that text
		// is read directly; an absent attribute gives null.
		if (titleId == R.string.app_name)
			titleStr = attributes.getString(R.styleable.PersonalSetting_ps_title);
		else
			titleStr = getResources().getString(titleId);
		int infoId = attributes.getResourceId(R.styleable.PersonalSetting_ps_info,
				R.string.app_name);
		if (infoId == R.string.app_name)
			infoStr = attributes.getString(R.styleable.PersonalSetting_ps_info);
		else
			infoStr = getResources().getString(infoId);

		mode = attributes.getInt(R.styleable.PersonalSetting_ps_type, DEFAULT_MODE);// 用于标识使用哪种方式
		attributes.recycle();
		init(context);
	}

	public PersonalSetting(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	protected void init(Context context) {
		mContext = context;
		// Starting at -1 puts the first child at index 0: with an icon the order is icon 0, title
		// 1, arrow 2, info 3; without one it is title 0, arrow 1, info 2.
		int childIndex = -1;
		// 左侧小icon
		if (showIcon) {
			childIndex += 1;
			leftIcon = new ImageView(context);
			leftIconWH = mContext.getResources().getDimensionPixelSize(R.dimen.home_account_item_icon_wh);
			LayoutParams layoutParams = new LayoutParams(leftIconWH, leftIconWH);
			leftIcon.setLayoutParams(layoutParams);
			leftIcon.setBackgroundResource(iconId);
			addView(leftIcon, childIndex);
		}
		// 标题
		title = new TextView(context);
		title.setTextColor(getResources().getColor(R.color.black));
		// Non-empty titles get spans from setTextDiffColor; only the empty or null case sets the
		// small font size here.
		if (titleStr != null && titleStr.length() > 0) {
			setTextDiffColor(title, titleStr);
		} else {
			title.setText(titleStr);
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimensionPixelSize(R.dimen.font_size_small));
		}
		addView(title, childIndex + 1);
		// 右侧大icon
		rightIcon = new ImageView(context);
		rightIconWidth = mContext.getResources().getDimensionPixelOffset(
				R.dimen.home_account_item_right_icon_width);
		rightIconHeight = mContext.getResources().getDimensionPixelOffset(
				R.dimen.home_account_item_right_icon_height);
		rightIcon.setBackgroundResource(R.drawable.h_arrow_right);
		LayoutParams layoutParams = new LayoutParams(rightIconWidth, rightIconHeight);
		rightIcon.setLayoutParams(layoutParams);
		addView(rightIcon, childIndex + 2);
		// 判断模式，将其他view显示给布局
		switch (mode) {
		case SHOW_TEXT:
			info = new TextView(context);
			// Three fixed lines give the info view a set height, and its gravity centres the text
			// vertically.
			info.setLines(3);
			info.setGravity(Gravity.CENTER_VERTICAL);
			info.setText(infoStr);
			info.setTextColor(getResources().getColor(R.color.cm_black_text6));
			info.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimensionPixelSize(R.dimen.font_size_small));
			addView(info, childIndex + 3);
			break;
		case DEFAULT_MODE:
		default:
			break;
		}

	}
	
	/**
	 * The text before the first '*' is styled black and everything from the '*' on is red; with no
	 * '*' the whole text is black. For "Phone*must", sts[0] is "Phone" and divide is 5, so 0..5 is
	 * black and 5..10 is red.
	 */
	private void setTextDiffColor(TextView tv, String title) {
		SpannableStringBuilder builder = new SpannableStringBuilder(title);
		if (title.contains("*")) {
			// 注意这里的特殊字符的处理
			String[] sts = title.split("\\*");
			int divide = sts[0].length();
			builder.setSpan(new TextAppearanceSpan(getContext(), R.style.style_black), 0, divide,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(new TextAppearanceSpan(getContext(), R.style.style_red), divide,
					title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			builder.setSpan(new TextAppearanceSpan(getContext(), R.style.style_black), 0,
					title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		}
		tv.setText(builder);

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int textX = 0;
		// Gap between the icon and the title, and between the info text and the arrow.
		int commonPadding2 = getResources().getDimensionPixelOffset(R.dimen.home_account_item_padding);
		int childIndex = -1;
		if (showIcon) {
			childIndex = childIndex + 1;
			textX = commonPadding;
			View iconView = getChildAt(childIndex);
			int iconViewLeft = textX;
			// Vertical centring: a 48 px child in a 120 px row gets top (120 - 48) / 2 = 36.
			int iconViewTop = (getMeasuredHeight() - iconView.getMeasuredHeight()) / 2;
			int iconViewRight = iconViewLeft + iconView.getMeasuredWidth();
			int iconViewBottom = iconViewTop + iconView.getMeasuredHeight();
			iconView.layout(iconViewLeft, iconViewTop, iconViewRight, iconViewBottom);
			textX = iconViewRight + commonPadding2;

		} else {
			// Without an icon the title starts one commonPadding from the left.
			textX = textX + commonPadding;
		}
		childIndex = childIndex + 1;
		// 设置标题的位置到正确的位置
		View titleView = getChildAt(childIndex);
		int titleX = textX;
		int titleY = (getMeasuredHeight() - titleView.getMeasuredHeight()) / 2;
		int textRight = titleX + titleView.getMeasuredWidth();
		int textBottom = titleY + titleView.getMeasuredHeight();
		titleView.layout(titleX, titleY, textRight, textBottom);

		// 设置icon的位置到正确的位置
		childIndex = childIndex + 1;
		View rightIconView = getChildAt(childIndex);
		// The arrow sits commonPadding from the right edge: width 1080, padding 30 and an arrow of
		// 24 give left 1026 and right 1050.
		int rightIconViewLeft = getMeasuredWidth() - commonPadding - rightIconView.getMeasuredWidth();
		int rightIconViewRight = getMeasuredWidth() - commonPadding;
		int rightIconViewTop = (getMeasuredHeight() - rightIconView.getMeasuredHeight()) / 2;
		int rightIconViewBottom = rightIconViewTop + rightIconView.getMeasuredHeight();
		rightIconView.layout(rightIconViewLeft, rightIconViewTop, rightIconViewRight,
				rightIconViewBottom);

		// 设置gradeView的位置到正确的位置
		switch (mode) {
		case DEFAULT_MODE:
			break;
		case SHOW_TEXT: {

			View gradeView = getChildAt(childIndex + 1);
			int isVipViewWidth = gradeView.getMeasuredWidth();
			// The info view ends commonPadding2 left of the arrow. With the numbers above,
			// padding2 20 and an info width of 300 give left 1080 - 300 - 24 - 30 - 20 = 706 and
			// right 1006, which is 20 px before 1026.
			int isVipViewLeft = getMeasuredWidth() - isVipViewWidth - rightIconView.getMeasuredWidth()
					- commonPadding - commonPadding2;
			int isVipViewRight = isVipViewLeft + gradeView.getMeasuredWidth();
			int isVipViewTop = (getMeasuredHeight() - gradeView.getMeasuredHeight()) / 2;
			int isVipViewBottom = isVipViewTop + gradeView.getMeasuredHeight();
			gradeView.layout(isVipViewLeft, isVipViewTop, isVipViewRight, isVipViewBottom);
			// Sets a 200 dp left padding on the info view on every layout pass.
			gradeView.setPadding(Misc.dip2px(mContext, 200), 0, 0, 0);
		}
			break;

		case SHOW_TEXT_AND_ICON:
			// 设置redotView的位置到正确的位置
			View redotView = getChildAt(childIndex + 1);
			// init adds no fourth child for this mode, and getChildAt returns null past the last
			// child, so this branch stops here unless a child was added elsewhere.
			if (redotView == null)
				break;
			int redotViewWidth = redotView.getMeasuredWidth();
			int redotViewLeft = getMeasuredWidth() - redotViewWidth - rightIconView.getMeasuredWidth()
					- commonPadding - commonPadding2;
			int redotViewRight = redotViewLeft + redotView.getMeasuredWidth();
			int redotViewTop = (getMeasuredHeight() - redotView.getMeasuredHeight()) / 2;
			int redotViewBottom = redotViewTop + redotView.getMeasuredHeight();
			redotView.layout(redotViewLeft, redotViewTop, redotViewRight, redotViewBottom);
			break;
		default:
			break;
		}
	}

	public void setInfoStr(String str) {
		if (info != null)
			info.setText(str);
		// A new layout is requested because the info view's left edge depends on its measured
		// width.
		this.requestLayout();
	}

	public void setInfoStr(int str) {
		if (info != null)
			info.setText(str);
		this.requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// 测量自己所有子View的大小
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		// super.onMeasure gives this view the size from the spec, or its minimum size when the
		// spec is unspecified.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Method: setRightIconVisible
	 * <p>
	 * Describe: adjust  right icon , show if @param:the constant number of View-public static final int GONE
	 **/
	public void setRightIconVisible(int isShow) {
		// Takes a View visibility constant such as View.GONE.
		rightIcon.setVisibility(isShow);
	}
	
	/**
	 * Method: getRightText
	 * <p>
	 * Describe: get Right Text
	 **/
	public String getRightText(){
		// Returns the trimmed text, or an empty string when there is no info view, which is the
		// case in every mode but 1.
		return info==null?"":info.getText().toString().trim();
	}
	
	/**
	 * Method: setRightText
	 * <p>
	 * Describe: set Right Text
	 **/
	public void setRightText(String content){
		// Unlike setInfoStr, this does not request a new layout.
		if(info!=null)info.setText(content);
	}

	public void setTitle(String title2) {
		title.setText(title2);
		// Sets the text again as spans so the '*' colouring applies.
		setTextDiffColor(title, title2);
	}

	public void setResourceId(int resourceId) {
		// Has no effect when no icon was created at construction.
		if (leftIcon != null)
			leftIcon.setBackgroundResource(resourceId);
	}


}
