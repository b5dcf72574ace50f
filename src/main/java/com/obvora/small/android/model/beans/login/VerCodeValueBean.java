/*
 * Pairs a verification code string with a mobile number string.
 */
package com.obvora.small.android.model.beans.login;

public class VerCodeValueBean {
    public String verCode;
    public String mobileNo;
}
