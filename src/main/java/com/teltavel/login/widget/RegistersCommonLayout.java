/*
 * A reusable input row for the login and registration screens. Construction inflates the row, and
 * fitDatas reads custom attributes to pick phone, SMS-code or password mode. Each mode sets the
 * hint, the input type, the length cap and which right-side control is shown. Taps on the
 * send-code text and the eye icon are forwarded to a single shared listener. Callers start the
 * 60-second countdown explicitly through start. The countdown is cancelled when the view leaves
 * the window.
 */
package com.teltavel.login.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltavel.login.R;
import com.teltavel.login.util.Tools;

/**
 *
 * 1.注册登录
 * 2.注册密码
 * 3.确认密码框的xml布局重用
 */

public class RegistersCommonLayout extends BaseLinearViewGroup {

    /**
     * NORMAL, SMSCODE and PASSWORD choose the display_type branch in fitDatas. VERIFY and PHONE
     * are stored as view tags, and Watch only reacts to a field tagged PHONE.
     */
    public static final int NORMAL          = 0;
    public static final int SMSCODE         = 1;
    public static final int PASSWORD        = 2;
    public static final int VERIFY          = 3;
    public static final int PHONE           = 4;
    public static final int OTHER           = 3;

    /**
     * Length caps applied through InputFilterUtil: 6 characters for codes and 11 for phone
     * numbers.
     */
    public static final int VERIFY_CODE_LENGHT = 6;
    public static final int PHONE_LENGHT = 11;

    public boolean       isPass = false;
    public EditText      mEditTv;
    public TextView      mTvCode;
    public View          mTouchStatView;
    public View          mLineView;
    public View          mLine00View;
    public ImageView     mTitleFuncIv;
    public ImageView     mEyeFuncIv;

    /**
     * Set from the hint attribute in fitDatas. phoneType uses it when it is non-empty and falls
     * back to its own default text otherwise.
     */
    private String        mHint = "";
    /**
     * Holds -1 when the attribute is absent, which skips the colour call.
     */
    private int           mHintColor;
    private int           mEditTvColor;
    /**
     * Created in fitDatas and bound to mTvCode; it only starts through start(true).
     */
    private CountDownTimerUtils mCountDownTimer;

    public RegistersCommonLayout(Context context) {
        super(context);
    }

    public RegistersCommonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegistersCommonLayout(Context context, AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RegistersCommonLayout(Context context, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        // Overrides the HORIZONTAL orientation that init set just before calling resid.
        setOrientation(VERTICAL);
        return R.layout.login_style2_comm_regorlogin_layout;
    }

    /**
     * Toggles the focus indicator view. GONE also removes it from the layout, not just from sight.
     */
    public void setLineShow(boolean shouldShow){
        if(shouldShow){
            mTouchStatView.setVisibility(VISIBLE);
        }else{
            mTouchStatView.setVisibility(GONE);
        }
    }

    @Override
    public void fitDatas() {
        mTitleFuncIv = (ImageView) findViewById(R.id.title_func_iv);
        mLineView = findViewById(R.id.divier_line_view);
        mTouchStatView = findViewById(R.id.touch_status_func_view);
        mLine00View = findViewById(R.id.divier_line_func00_view);
        mEditTv = (EditText) findViewById(R.id.et_code);
        mTvCode = (TextView) findViewById(R.id.tv_code);
        mTvCode.setTag(VERIFY);
        mEyeFuncIv = (ImageView) findViewById(R.id.eye_func_iv);

        // When attrs is null, no mode branch runs, so the field keeps the layout's defaults and
        // gets neither a tag nor a length cap.
        if(null!=attrs){
            // An absent attribute yields -1, which matches no case, so no mode-specific setup
            // happens.
            int displayType = attrs.getAttributeIntValue(nameSpace,"display_type",-1);     //注册密码框、确认密码框、注册登录（手机号）
            mHintColor = attrs.getAttributeResourceValue(nameSpace,"hint_color",-1);
            mEditTvColor = attrs.getAttributeResourceValue(nameSpace,"edit_txt_color",-1);

            mHint = attrs.getAttributeValue(nameSpace,"hint");
            // Tools.isEmpty also treats the literal text "null" as empty, so a missing hint and
            // "null" both become "".
            if(Tools.isEmpty(mHint)){ mHint = ""; }

            if(mHintColor != -1){ mEditTv.setHintTextColor(getResources().getColor(mHintColor)); }
            if(mEditTvColor != -1){ mEditTv.setTextColor(getResources().getColor(mEditTvColor)); }

            switch (displayType){
                // Phone entry mode. The PHONE tag is what lets Watch recolour the code button as
                // the number is typed.
                case NORMAL:        //登录
                    mTvCode.setVisibility(GONE);
                    mEyeFuncIv.setVisibility(GONE);
                    mEditTv.setTag(PHONE);
                    phoneType();
                    break;

                // Shows the send-code text in place of the eye icon and hides the divider.
                case SMSCODE:
                    mTvCode.setVisibility(VISIBLE);
                    mEyeFuncIv.setVisibility(GONE);
                    mLineView.setVisibility(GONE);
                    mEditTv.setTag(VERIFY);
                    verifyCodeType();
                    break;

                // No tag is set here, so Watch's colour logic ignores password fields. Masking
                // comes from the input type, and isShowPassword starts out false.
                case PASSWORD:
                    mTvCode.setVisibility(GONE);
                    mEyeFuncIv.setVisibility(VISIBLE);
                    passwordType();
                    break;
            }

            // A missing attribute yields 0, which leaves the image view with no drawable and
            // replaces any icon the layout set.
            int titleFuncResId = attrs.getAttributeResourceValue(nameSpace,"left_iconSrc",0);
            int eyeFuncResId = attrs.getAttributeResourceValue(nameSpace,"right_iconSrc",0);
            mTitleFuncIv.setImageResource(titleFuncResId);
            mEyeFuncIv.setImageResource(eyeFuncResId);

            // The left icon stays hidden unless show_left_iv is explicitly true.
            boolean showLeftIv = attrs.getAttributeBooleanValue(nameSpace,"show_left_iv",false);
            if(showLeftIv){
                mTitleFuncIv.setVisibility(VISIBLE);
            }else{
                mTitleFuncIv.setVisibility(GONE);
            }

        }

        // Created in every case, including when attrs is null, so start and onDetachedFromWindow
        // always have a timer to act on.
        mCountDownTimer = new CountDownTimerUtils(mTvCode);
        // Only notifies the listener, passing mTvCode. The countdown does not start here; the
        // caller decides through start(true).
        mTvCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnClickListener){
                    mOnClickListener.onClick(mTvCode);
                }
            }
        });

        // Toggles masking before notifying, so the listener already sees the new isShowPassword
        // value.
        mEyeFuncIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPasswordLogical();
                if (null != mOnClickListener){
                    mOnClickListener.onClick(mEyeFuncIv);
                }
            }
        });
        // Hooks up focus tracking after all child references are bound.
        watch();
    }

    /**
     * Passing false does nothing; it does not cancel a countdown that is already running.
     */
    public void start(boolean shouldStart){
        if(shouldStart){mCountDownTimer.doStart();}
    }

    /**
     * 显示密码逻辑
     */
    public boolean isShowPassword;
    /**
     * Toggles masking; afterwards isShowPassword true pairs with plain text and the open-eye
     * icon.
     */
    public RegistersCommonLayout showPasswordLogical(){
        // isShowPassword starts out false, so the first tap reveals the text.
        if(isShowPassword){
            isShowPassword = false;
            mEyeFuncIv.setImageResource(R.drawable.loginstyle_ic_eye_close);
            mEditTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else{
            isShowPassword = true;
            mEyeFuncIv.setImageResource(R.drawable.loginstyle_ic_eye_open);
            mEditTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        // Leaves the cursor after the last character, for example at 8 for an eight-character
        // password, once the transformation has changed.
        mEditTv.setSelection(0);
        mEditTv.setSelection(mEditTv.getText().length());

        return this;
    }

    public RegistersCommonLayout setTitleFuncIv(
        int resId) {
        mTitleFuncIv.setImageResource(resId);
        return this;
    }

    /**
     * Keeps the eye icon and the send-code text mutually exclusive: the eye is shown only when the
     * code text is not visible.
     */
    public RegistersCommonLayout setEyeFuncIv(int resId) {
        //mTvCode 与 mEyeFuncIv兼容
        if(mTvCode.getVisibility()==VISIBLE){
            mEyeFuncIv.setVisibility(GONE);
        }else{
            mEyeFuncIv.setVisibility(VISIBLE);
        }
        mEyeFuncIv.setImageResource(resId);
        return this;
    }

    /**
     * This method and setCallback write the same single field, so whichever is called last wins.
     */
    public RegistersCommonLayout setSmsVerifyCodeCallback(final OnClickListener onClickListener){
        mOnClickListener = onClickListener; return this;
    }

    public RegistersCommonLayout setCallback(final OnClickListener onClickListene){
        mOnClickListener = onClickListene; return this;
    }

    /**
     * Null until a callback is set; both click handlers check for null before using it.
     */
    OnClickListener mOnClickListener ;
    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks from continuing to write to a view that is no longer attached.
        if(null != mCountDownTimer){
            mCountDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Phone hint with plain text input and the 11-character cap. It ignores mHint and sets no tag.
     */
    public RegistersCommonLayout ohtherType(){
        mEditTv.setHint("请输入手机号");
        mEditTv.setInputType(InputType.TYPE_CLASS_TEXT);
        InputFilterUtil.inputFilter(mEditTv,PHONE_LENGHT);
        return this;
    }

    /**
     * Uses the attribute hint when there is one and the default phone hint otherwise. The phone
     * keypad type comes with the 11-character cap.
     */
    public RegistersCommonLayout phoneType(){
        if(TextUtils.isEmpty(mHint)){
            mEditTv.setHint("请输入手机号");
        }else{
            mEditTv.setHint(mHint);
        }

        mEditTv.setInputType(InputType.TYPE_CLASS_PHONE);
        InputFilterUtil.inputFilter(mEditTv,PHONE_LENGHT);
        return this;
    }

    public RegistersCommonLayout passwordType(){
        return passwordType("请输入密码");
    }

    public RegistersCommonLayout passwordType(String hint){
        mEditTv.setHint(hint);
        // The password variation masks input. The single-argument inputFilter applies the default
        // 16-character cap.
        mEditTv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        InputFilterUtil.inputFilter(mEditTv);
        return this;
    }

    public RegistersCommonLayout verifyCodeType(){
        mEditTv.setHint("请输入验证码");
        // The phone keypad is reused for numeric codes, capped at 6 characters.
        mEditTv.setInputType(InputType.TYPE_CLASS_PHONE);
        InputFilterUtil.inputFilter(mEditTv,VERIFY_CODE_LENGHT);
        return this;
    }

    public RegistersCommonLayout watch(){
        // Mirrors focus into the indicator view's selected state, so a state-list background on it
        // can change with focus.
        mEditTv.setOnFocusChangeListener((v, hasFocus) -> mTouchStatView.setSelected(hasFocus));
        return this;
    }

}
