/*
 * Contract for checking whether a page shows and recording the current page index.
 */
package com.obvora.small.android.library.pager;

import android.support.v4.app.Fragment;

public interface PagerController {

  /**
   * 是否显示当前页
   */
  boolean isShowCurPage(Fragment parent);

  /**
   * 设置当前页标记
   */
  void setCurPage(int curPage);
}
