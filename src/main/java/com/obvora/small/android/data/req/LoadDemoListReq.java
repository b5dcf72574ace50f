/*
 * Paged request that passes the page number to BasePageReq's constructor; getUrlPath returns a
 * fixed string.
 */
package com.obvora.small.android.data.req;

import com.lib.http.bean.BasePageReq;

public class LoadDemoListReq extends BasePageReq {

  public LoadDemoListReq(int pageNum) {
    super(pageNum);
  }

  @Override
  public String getUrlPath() {
    return "接口名字";
  }
}
