/*
 * Holds a child industry entry as a code string and a name string, with plain accessors and no
 * checks or fallback between the two fields.
 */
package com.obvora.small.android.data.bean.industry;

import com.lib.entity.BaseBean;

public class IndustryTypeSon extends BaseBean {

    private String son_code;
    private String son_name;

    public String getSon_code() {
        return son_code;
    }

    public void setSon_code(String son_code) {
        this.son_code = son_code;
    }

    public String getSon_name() {
        return son_name;
    }

    public void setSon_name(String son_name) {
        this.son_name = son_name;
    }
}
