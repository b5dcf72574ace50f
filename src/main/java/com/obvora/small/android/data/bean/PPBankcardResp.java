package com.obvora.small.android.data.bean;

import com.lib.entity.BaseBean;

/**
 * One bound bank card in the forgot-pay-password card list.
 */
public class PPBankcardResp extends BaseBean {

    private String id;
    private String bank_name;

    public String getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }
}
