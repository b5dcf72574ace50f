/*
 * Holds withdrawal history: success code, error message and a list of records. Each record has the
 * bank account, create time, error message, amount, cash-out number and an int service charge.
 */
package com.obvora.small.android.model.beans.pay;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录返回
 */
public class CashWithdrawaRecordBean {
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
        private String account_num;
        private String account_name;
        private String bank_name;
        private String create_time;
        /**
         * A per-record message, separate from the response-level errorMsg above.
         */
        private String error_msg;
        /**
         * A String while service_charge is an int, so the two cannot be combined without parsing
         * extract_amount first.
         */
        private String extract_amount;
        private String extract_cash_no;
        /**
         * Reads 0 when the key is absent, which cannot be told apart from a real zero charge.
         */
        private int service_charge;

        public String getAccount_num() {
            return account_num;
        }

        public String getAccount_name() {
            return account_name;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getError_msg() {
            return error_msg;
        }

        public String getExtract_amount() {
            return extract_amount;
        }

        public String getExtract_cash_no() {
            return extract_cash_no;
        }

        public int getService_charge() {
            return service_charge;
        }
    }
}
