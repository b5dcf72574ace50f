/*
 * Parameterless request naming the bank-card path that returns the verified name.
 */
package com.obvora.small.android.data.req.account.wallet.card;

import com.lib.http.bean.BaseReq;

public class RealNameReq extends BaseReq {
  @Override
  public String getUrlPath() {
    return "v1/bankcard/get-verify-name";
  }
}
