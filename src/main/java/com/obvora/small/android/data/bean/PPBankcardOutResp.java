package com.obvora.small.android.data.bean;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * Reply of v1/bankcard/list as the forgot-pay-password screens read it.
 */
public class PPBankcardOutResp extends BaseBean {

    private List<PPBankcardResp> lists;

    public List<PPBankcardResp> getLists() {
        return lists;
    }
}
