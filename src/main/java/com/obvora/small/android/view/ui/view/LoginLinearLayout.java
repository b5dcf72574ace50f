/*
 * A compound input row: an EditText with an optional icon to its left, inflated into this
 * LinearLayout. The attribute constructor reads the icon, hint and initial text from XML and
 * forwards text edits and focus changes to the optional callbacks. The one-argument constructor
 * only inflates, so a view made that way sets no hint and never calls those callbacks. The public
 * setters reach straight into the inner views.
 */
package com.obvora.small.android.view.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvora.small.android.R;

public class LoginLinearLayout extends LinearLayout{
	// 输入框
	private EditText login_ll_et;
	// 输入框左侧图标
	private ImageView login_ll_iv;
	// 输入框监听
	private TextChangedListener listener;
	/**
	 * Both callbacks are optional and may be replaced or cleared with null at any time, since
	 * every call site checks for null first.
	 */
	private FocusChangedListener focusListener;
	
	public LoginLinearLayout(Context context) {
		super(context);
		initView(context);
	}
	
	public LoginLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.LoginLinearLayout);
		// These indices are the named index constants of
		// R.styleable.LoginLinearLayout. ic_launcher is the "not set" marker: without an icon
		// attribute the icon is hidden.
		int resId = typedArray.getResourceId(R.styleable.LoginLinearLayout_login_ll_icon,
				R.drawable.ic_launcher);
		if (resId != R.drawable.ic_launcher) {
			login_ll_iv.setBackgroundResource(resId);
		} else {
			login_ll_iv.setVisibility(GONE);
		}
		
		// Without a hint attribute the hint falls back to the username string; the content
		// attribute uses common_default as its "not set" marker, so an initial text equal to that
		// resource cannot be applied through XML.
		int strId = typedArray.getResourceId(
				R.styleable.LoginLinearLayout_login_ll_hint, R.string.username);
		int strValusId = typedArray.getResourceId(
				R.styleable.LoginLinearLayout_login_ll_content, R.string.common_default);
		if (strValusId != R.string.common_default) {
			login_ll_et.setText(strValusId);
		}
		login_ll_et.setHint(strId);
		// Recycled only after the last attribute read, as a TypedArray must not be used once it
		// has been recycled.
		typedArray.recycle();
		// Each edit fires textChanged twice, once from onTextChanged and once from
		// afterTextChanged, so a callback that counts calls or does heavy work runs two times per
		// keystroke.
		login_ll_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (listener != null) {
					listener.textChanged();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (listener != null) {
					listener.textChanged();
				}
			}
		});
		
		// Called both when the field gains and when it loses focus; the callback is not told which
		// of the two happened.
		login_ll_et.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (focusListener != null) {
					focusListener.focusChanged();
				}
			}
		});
	}

	/**
	 * Passing this as root attaches the layout's children to this view, so view.findViewById
	 * searches those new children.
	 */
	private void initView(Context context) {
		View view = inflate(context, R.layout.login_linearlayout, this);
		login_ll_et = (EditText) view.findViewById(R.id.login_ll_et);
		login_ll_iv = (ImageView) view.findViewById(R.id.login_ll_iv);
	}

	/**
	 * 设置输入类型
	 * 
	 * @param type
	 */
	public void setInputType(int type) {
		if (login_ll_et != null) {
			login_ll_et.setInputType(type);
		}
	}

	/**
	 * 设置文字
	 * 
	 * @param text
	 */
	public void setETContent(String text) {
		if (login_ll_et != null) {
			login_ll_et.setText(text);
		}
	}

	/**
	 * 获取输入框文字
	 * 
	 * @return
	 */
	public String getContent() {
		// Returns the raw, untrimmed text, or an empty string if the field was not found.
		if (login_ll_et != null) {
			return login_ll_et.getText().toString();
		}
		return "";
	}

	/**
	 * 是否显示图标
	 * 
	 * @param isShow
	 */
	public void showIcon(boolean isShow) {
		if (isShow) {
			if (login_ll_iv != null) {
				login_ll_iv.setVisibility(VISIBLE);
			}
		} else {
			if (login_ll_iv != null) {
				login_ll_iv.setVisibility(GONE);
			}
		}
	}

	/**
	 * 设置输入框的按键监听
	 * 
	 * @param input
	 */
	public void setEditTextKeyListener(KeyListener input) {
		if (login_ll_et != null) {
			login_ll_et.setKeyListener(input);
		}
	}

	/**
	 * 输入框文字变化监听
	 * 
	 *
	 */
	public interface TextChangedListener {
		public void textChanged();
	}
	
	public void setTextChangedListener(TextChangedListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 输入框焦点监听事件
	 * 
	 *
	 */
	public interface FocusChangedListener {
		public void focusChanged();
	}
	
	public void setFocusChangedListener(FocusChangedListener listener) {
		this.focusListener = listener;
	}
}
