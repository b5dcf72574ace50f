/*
 * Request to the user update endpoint with an avatar and nickname, both fixed at construction; the
 * constructor takes avatar before nickname, the reverse of the field order.
 */
package com.obvora.small.android.data.req.payee;

import com.obvora.small.android.common.Constants;
import com.lib.http.bean.BaseReq;

public class PayeeInfoModifyReq extends BaseReq {

    private String nickname;

    private String avatar;

    static final String URL = Constants.Host + "v1/user/update";

    public PayeeInfoModifyReq(String avatar, String nickname) {
        this.avatar = avatar;
        this.nickname = nickname;
    }

    @Override
    public String getUrlPath() {
        return URL;
    }

}
