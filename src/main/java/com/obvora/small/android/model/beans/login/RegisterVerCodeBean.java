/*
 * Groups login name, password, verification code and the pid, cmOrAr and counterId strings.
 */
package com.obvora.small.android.model.beans.login;

public class RegisterVerCodeBean {

    public String appLoginName;
    public String appPasswd;
    public String verCode;
    public String pid;
    public String cmOrAr;
    public String counterId;
}
