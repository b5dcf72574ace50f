/*
 * Request with no parameters that only names the fixed relative path for the pay-password check.
 */
package com.obvora.small.android.data.req;

import com.lib.http.bean.BaseReq;

/**
 * 验证是否设置了支付密码
 */
public class CheckSetPayPsdReq extends BaseReq {
  @Override
  public String getUrlPath() {
    return "v1/user/is-set-pay";
  }
}
