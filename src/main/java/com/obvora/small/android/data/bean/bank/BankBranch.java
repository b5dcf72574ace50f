/*
 * Bank branch entry with an id, a name and a selection flag.
 */
package com.obvora.small.android.data.bean.bank;

import com.lib.entity.BaseBean;

public class BankBranch extends BaseBean {
    /**
     * Starts false and changes only through setCheck.
     */
    private boolean isCheck = false;
    private String id;
    private String bank_name;

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getId() {
        return id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
