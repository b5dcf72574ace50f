/*
 * Holds a new mobile number and its verification code as strings.
 */
package com.obvora.small.android.model.beans.activities;

/**
 * @Description: 新手机号
 */
public class MobilePhoneBean {


    public String newVerCode;
    public String newMobileNo;

}
