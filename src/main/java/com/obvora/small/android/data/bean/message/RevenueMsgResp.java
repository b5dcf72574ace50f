package com.obvora.small.android.data.bean.message;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * One revenue message: title, amount, rebate (desc), key/value rows of the body and the page it
 * opens. first is set on the phone for the first message of each time and is not read from the
 * reply.
 */
public class RevenueMsgResp extends BaseBean {

    private String time;
    private String title;
    private String desc;
    private String price;
    private String jump_url;
    private List<BodyBean> body;
    private transient boolean first;

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getJump_url() {
        return jump_url;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public static class BodyBean extends BaseBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
