/*
 * Registration request carrying phone and password; the code and invite fields stay null because
 * only the two fields are assigned.
 */
package com.teltavel.login.main.style2.bean.req;

public class RegisterReq extends LoginModCommReq {

    public RegisterReq(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    @Override
    public String getUrlPath() {
        return "";
    }
}
