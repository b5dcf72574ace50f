/*
 * Bank entry with a name, a serial number and a selection flag.
 */
package com.obvora.small.android.data.bean.bank;

import com.lib.entity.BaseBean;

public class Bank extends BaseBean {
    /**
     * Local selection state for lists; it starts false, and no other field affects it.
     */
    private boolean isCheck = false;
    private String bank_name;
    private String serial_number;

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getBank_name() {
        return bank_name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
