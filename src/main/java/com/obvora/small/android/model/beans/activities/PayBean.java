/*
 * Holds six payment parameter strings, including the time stamp, nonce, sign type and sign.
 */
package com.obvora.small.android.model.beans.activities;

public class PayBean {

    public String timeStamp;
    public String signType;
    public String packageValue;
    public String appId;
    public String nonceStr;
    public String paySign;
}
