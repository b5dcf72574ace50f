package com.obvora.small.android.data.bean.message;

import com.lib.entity.BaseBean;

/**
 * One system message. message_type "1" is a welcome message. first is set on the phone for the
 * first message of each time and is not read from the reply.
 */
public class SystemMsgResp extends BaseBean {

    private String message_type;
    private String time;
    private String title;
    private String content;
    private String cover;
    private String jump_url;
    private transient boolean first;

    public String getMessage_type() {
        return message_type;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getJump_url() {
        return jump_url;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
