/*
 * Adds a Cookie string and the verification code value to the StateInfo fields.
 */
package com.obvora.small.android.model.beans.login;

import com.obvora.small.android.model.beans.StateInfo;

public class VerifyCodeBean extends StateInfo {
    public String Cookie; //  cookie
    public VerCodeValueBean value; // 验证码内容实体类
}
