package com.obvora.small.android.data.bean;

import com.lib.entity.BaseBean;

/**
 * Reply of v1/bankcard/bank-card-info: the holder of one card, its id type and the agreement url.
 */
public class PPBankcardDetailResp extends BaseBean {

    private String type;
    private String name;
    private String id_card;
    private String url;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getId_card() {
        return id_card;
    }

    public String getUrl() {
        return url;
    }
}
