/*
 * Adds nothing to LoginBean, so a registration result carries the same token and two int flags.
 */
package com.obvora.small.android.data.bean.user;

public class RegisterBean extends LoginBean {
  public RegisterBean() {}
}
