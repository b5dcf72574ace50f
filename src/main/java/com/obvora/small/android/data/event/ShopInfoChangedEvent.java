/*
 * Carries no fields; only its arrival signals that shop information changed.
 */
package com.obvora.small.android.data.event;

/**
 * 商铺信息被修改
 */
public class ShopInfoChangedEvent {
  public ShopInfoChangedEvent() {}
}
