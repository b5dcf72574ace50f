/*
 * Names the tab to switch to as an int index matching TAB_HOME, TAB_ACCOUNT or TAB_MINE, which are
 * 0, 1 and 2.
 */
package com.obvora.small.android.data.event;

/**
 * 切换 tab 事件
 */
public class SwitchTabEvent {
  public static final int TAB_HOME = 0;   // 首页
  public static final int TAB_ACCOUNT = 1;    // 账户
  public static final int TAB_MINE = 2;       // 我的

  private @TabIndex  int index;     // tab 下标位置

  /**
   * Leaves index at 0, which is TAB_HOME.
   */
  public SwitchTabEvent() {}

  public SwitchTabEvent(@TabIndex int index) {
    this.index = index;
  }

  public @interface TabIndex {

  }

  public @TabIndex int getIndex() {
    return index;
  }
}
