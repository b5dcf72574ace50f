/*
 * Fieldless marker, so receivers learn only that business certification details changed.
 */
package com.obvora.small.android.data.event.business;

/**
 * 商家认证信息被修改
 */
public class BusinessInfoModifiedEvent {
  public BusinessInfoModifiedEvent() {}
}
