package com.obvora.small.android.model.beans.login;

/**
 * force_update is a String, so compare it against "1" or "0", not a boolean.
 */
public class AppDataBean {
    public String version; //当前版本
    public String download_url; //当前安装地址
    public String force_update; //当前是否强制升级 1：强制升级   0：选择升级
    public String content;  //升级内容
}
