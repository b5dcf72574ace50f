/*
 * Request for the version-update endpoint, adding no fields of its own.
 */
package ent.oneweone.cn.update.bean;

import com.lib.http.bean.BaseReq;

public class UpdateReq extends BaseReq{
    @Override
    public String getUrlPath() {
        return "v1/feedback/version-update";
    }
}
