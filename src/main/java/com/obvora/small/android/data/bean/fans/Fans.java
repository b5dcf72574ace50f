/*
 * Holds one fan entry as three strings (nickname, creation time and contribution) behind plain
 * setters and getters with no checks, so null or empty values pass through unchanged.
 */
package com.obvora.small.android.data.bean.fans;

import com.lib.entity.BaseBean;

public class Fans extends BaseBean {

    private String nickname;
    private String create_at;
    /**
     * Contribution is kept as text, so any arithmetic on it needs parsing by the caller.
     */
    private String contribution;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getContribution() {
        return contribution;
    }
}
