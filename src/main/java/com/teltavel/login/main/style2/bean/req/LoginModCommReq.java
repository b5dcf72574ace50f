/*
 * Holds the phone, password, verification code and invite code shared by the login-module request
 * beans. The constructors fill growing prefixes of those fields: phone; phone and password; plus
 * code; plus invite. Fields a constructor does not set stay null. The fields are public, so
 * subclasses can also assign them directly.
 */
package com.teltavel.login.main.style2.bean.req;

import com.lib.http.bean.BaseReq;

public abstract class LoginModCommReq extends BaseReq {

    public String phone;//手机号
    public String password;//密码
    /**
     * The SMS verification code; only the three- and four-argument constructors set it.
     */
    public String code;
    public String invite;//邀请码

    public LoginModCommReq() {
    }

    public LoginModCommReq(String phone) {
        this.phone = phone;
    }

    public LoginModCommReq(String phone, String p) {
        this.phone = phone;
        this.password = p;
    }

    public LoginModCommReq(String phone, String p, String code) {
        this.phone = phone;
        this.password = p;
        this.code = code;
    }

    public LoginModCommReq(String phone, String p, String code, String i) {
        this.phone = phone;
        this.password = p;
        this.code = code;
        this.invite = i;
    }
}
