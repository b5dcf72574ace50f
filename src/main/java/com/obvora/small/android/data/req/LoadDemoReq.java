/*
 * Request built from an int id; name stays null because no constructor or setter assigns it.
 */
package com.obvora.small.android.data.req;

import com.lib.http.bean.BaseReq;

public class LoadDemoReq extends BaseReq {

  private int id;
  private String name;

  public LoadDemoReq(int id) {
    this.id = id;
  }

  @Override
  public String getUrlPath() {
    return "接口名字";
  }
}
