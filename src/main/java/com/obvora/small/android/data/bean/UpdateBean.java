/*
 * Update information bean with an int force value, an int version code, a description and a file
 * name, each with a plain getter and setter.
 */
package com.obvora.small.android.data.bean;

import com.lib.entity.BaseBean;

public class UpdateBean extends BaseBean {
    /**
     * An int rather than a boolean; it stays 0 when never set.
     */
    private int force;
    /**
     * Defaults to 0 when missing; it is compared as a number, not parsed from text.
     */
    private int version_code;
    private String desc;
    private String filename;
    public int getForce() {
        return force;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFilename() {
        return filename;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }
}
