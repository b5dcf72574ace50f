package com.obvora.small.android.data.bean.message;

import com.lib.entity.BaseBean;

/**
 * One message category of v1/message/category: its title, icon, latest message and whether it has
 * unread messages; type is the number MessageNotificationActivity opens it with.
 */
public class MessageResp extends BaseBean {

    private String type;
    private String title;
    private String icon;
    private String latest_msg;
    private boolean show_point;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getLatest_msg() {
        return latest_msg;
    }

    public void setLatest_msg(String latest_msg) {
        this.latest_msg = latest_msg;
    }

    public boolean isShowPoint() {
        return show_point;
    }
}
