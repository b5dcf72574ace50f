/*
 * Request fields for a Wx sign-in: nickname, avatar and open id, filled through the setters.
 * getUrlPath returns an empty string.
 */
package com.teltavel.login.main.style2.bean.req;

public class WxLoginReq extends LoginModCommReq {

    public String nickname;
    public String avatar;
    public String open_id;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setOpenId(String openId) {
        this.open_id = openId;
    }

    @Override
    public String getUrlPath() {
        return "";
    }
}
