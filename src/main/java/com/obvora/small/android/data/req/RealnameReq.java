/*
 * Parameterless request naming the fixed relative path for the user's verify info.
 */
package com.obvora.small.android.data.req;

import com.lib.http.bean.BaseReq;

/**
 * 真实姓名获取
 */
public class RealnameReq extends BaseReq {
  @Override
  public String getUrlPath() {
    return "v1/user/verify-info";
  }
}
