/*
 * Voice bean pairing a string id with an int speaking state.
 */
package com.obvora.small.android.data.bean;

import com.lib.entity.BaseBean;

public class VoiceBean extends BaseBean {
    private String sbx_id;
    /**
     * Stays 0 when never set.
     */
    private int is_speak;

    public String getSbx_id() {
        return sbx_id;
    }

    public void setSbx_id(String sbx_id) {
        this.sbx_id = sbx_id;
    }

    public int getIs_speak() {
        return is_speak;
    }

    public void setIs_speak(int is_speak) {
        this.is_speak = is_speak;
    }
}
