/*
 * Carries no fields, so a receiver learns only that a login succeeded.
 */
package com.obvora.small.android.data.event;

/**
 * 登录成功消息
 */
public class LoginSuccessEvent {

  public LoginSuccessEvent() {
  }
}
