/*
 * Holds a login result: a token string plus two int flags, new_user and verify_status, each with a
 * getter and setter. After the no-arg constructor both ints are 0 and the token is null.
 */
package com.obvora.small.android.data.bean.user;

import com.lib.entity.BaseBean;

public class LoginBean extends BaseBean {

  private String token;
  private int new_user;
  private int verify_status;     //  商铺认证状态

  public LoginBean() {
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setNew_user(int new_user) {
    this.new_user = new_user;
  }

  public void setVerify_status(int verify_status) {
    this.verify_status = verify_status;
  }

  public int getNew_user() {
    return new_user;
  }

  public int getVerify_status() {
    return verify_status;
  }
}
