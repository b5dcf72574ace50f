/*
 * Compound input row that inflates login_linearlayout into itself and exposes its EditText and
 * optional icon through setters and getContent. The attribute constructor sets the icon, hint and
 * starting text from XML. It also attaches the text and focus watchers, which forward to at most
 * one listener each, set by setTextChangedListener and setFocusChangedListener.
 */
package com.obvora.small.android.library.view;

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

/**
 * Describe: 用户登录界面的自定义view，用EditText来实现Textview和EditText的效果
 *
 */
public class LoginLinearLayout extends LinearLayout {

    /**
     * Found by id in initView; the setters check for null in case the layout lacks the id.
     */
    private EditText login_ll_et;
    private ImageView login_ll_iv;
    private TextChangedListener listener;
    private FocusChangedListener focusListener;

    public LoginLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        //抽取属性
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LoginLinearLayout);
        //图标属性（下标2）
        int customHint = attributes.getResourceId(R.styleable.LoginLinearLayout_login_ll_icon, R.drawable.ic_launcher);
        // ic_launcher doubles as the unset default: if the attribute is missing or names
        // ic_launcher itself, the icon is hidden.
        if (customHint != R.drawable.ic_launcher) {
            login_ll_iv.setBackgroundResource(customHint);
        } else {
            //如果没有设置文本图片，icon则GONE;
            login_ll_iv.setVisibility(View.GONE);
        }
        //提示文字（下标1）与内容（下标0）
        int customHintText = attributes.getResourceId(R.styleable.LoginLinearLayout_login_ll_hint, R.string.username);
        // The hint falls back to the username string; common_default marks no starting text, so
        // setText runs only for another resource.
        int customContentHintText = attributes.getResourceId(R.styleable.LoginLinearLayout_login_ll_content, R.string.common_default);
        // Values are read into locals first because the TypedArray must not be touched after
        // recycle.
        attributes.recycle();
        if (customContentHintText != R.string.common_default) login_ll_et.setText(customContentHintText);
        login_ll_et.setHint(customHintText);
        login_ll_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Together with afterTextChanged below, one edit calls textChanged twice.
                if (listener != null) listener.textChanged();

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.textChanged();
            }
        });
        login_ll_et.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Fires on both gaining and losing focus; the listener is not told which.
                if (focusListener != null) focusListener.focusChanged();
            }
        });
    }

    /**
     * Only inflates: there is no hint or icon setup and no watchers are attached, so listeners set
     * on a view made this way are never called.
     */
    public LoginLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Method: initView
     * <p>
     * Describe: 初始化界面
     **/
    private void initView(Context context) {
        // Passing this as root attaches the inflated layout as this view's children, so the
        // lookups below search it.
        View view = View.inflate(context, R.layout.login_linearlayout, this);
        login_ll_et = (EditText) view.findViewById(R.id.login_ll_et);
        login_ll_iv = (ImageView) view.findViewById(R.id.login_ll_iv);
    }

    /**
     * Method: setHintText
     * <p>
     * Describe: 设置提示文字
     **/
    public void setHintText(int hintTextResId) {
        login_ll_et.setHint(hintTextResId);
    }

    public void setHintText(String hintTextResId) {
        login_ll_et.setHint(hintTextResId);
    }


    /**
     * Method: setInputType
     * <p>
     * Describe: 设置文本格式
     **/
    public void setInputType(int inputType) {

        if (login_ll_et != null) {
            login_ll_et.setInputType(inputType);
        }
    }

    /**
     * Method: setETContent
     * <p>
     * Describe: 设置EditText的内容
     **/
    public void setETContent(String content) {

        if (login_ll_et != null) {
            login_ll_et.setText(content);
        }
    }
 

    /**
     * Method: getContent
     * <p>
     * Describe: 获取EditText的内容
     **/
    public String getContent() {

        // Returns an empty string when the EditText is missing.
        return login_ll_et != null ? login_ll_et.getText().toString() : "";
    }

    /**
     * Method: showIcon
     * <p>
     * Describe: 设置gone:显示图标
     **/
    public void showIcon(boolean isShow){
    	// Does nothing when the icon view is missing.
    	if(isShow){
    		if(login_ll_iv!=null){
    			login_ll_iv.setVisibility(View.VISIBLE);
    		}
    	}
    	else{
    		if(login_ll_iv!=null){
    			login_ll_iv.setVisibility(View.GONE);
    		}
    	}
	}
    
    /**
     * Method: setEditTextKeyListener
     * <p>
     * Describe: 设置输入格式 ，如.setEditTextKeyListener(DigitsKeyListener.getInstance("0123456789")); 输入必须为数字
     **/
    public void setEditTextKeyListener(KeyListener input) {
    	if(login_ll_et!=null){

    		login_ll_et.setKeyListener(input);
    	}
		
	}
    
    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setTextChangedListener(TextChangedListener listener) {
        this.listener = listener;
    }

    public interface TextChangedListener {
        void textChanged();
    }

    public void setFocusChangedListener(FocusChangedListener listener) {
        this.focusListener = listener;
    }

    public interface FocusChangedListener {
        void focusChanged();
    }

}
