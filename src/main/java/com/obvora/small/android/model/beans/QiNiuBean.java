package com.obvora.small.android.model.beans;

/**
 * @Description: 七牛
 */
public class QiNiuBean extends StateInfo{

    /**
     * Payload is a single String in value; the state fields come from StateInfo.
     */
    public String value;

}
