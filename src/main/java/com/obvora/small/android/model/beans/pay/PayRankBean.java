/*
 * Holds top-up history: success code, error message and a list of entries with payment manner,
 * time, serial number and an int money amount, all read through getters.
 */
package com.obvora.small.android.model.beans.pay;

import java.io.Serializable;
import java.util.List;

/**
 * 充值记录返回
 */
public class PayRankBean {
    private int success;
    private String errorMsg;
    private List<ValueBean> value;

    public int isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean implements Serializable {
        private String charge_manner;
        private String charge_time;
        private String serial_num;
        /**
         * An int, so it reads 0 when absent; the unit is not stated in this class.
         */
        private int money;

        public String getCharge_manner() {
            return charge_manner;
        }

        public String getCharge_time() {
            return charge_time;
        }

        public String getSerial_num() {
            return serial_num;
        }

        public int getMoney() {
            return money;
        }
    }
}
