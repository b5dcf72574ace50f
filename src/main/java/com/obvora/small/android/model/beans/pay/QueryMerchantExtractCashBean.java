/*
 * Holds the withdrawable-cash response: success code, error message and one value describing the
 * payout account (holder, number, bank name and logo) plus a button field.
 */
package com.obvora.small.android.model.beans.pay;

import java.io.Serializable;

/**
 * 可提现信息返回
 */
public class QueryMerchantExtractCashBean {
    private int success;
    private String errorMsg;
    private ValueBean value;

    public int isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean implements Serializable {
        private String account_name;
        private String account_num;
        private String bank_name;
        /**
         * Another image address alongside bank_name; it is null when absent.
         */
        private String bank_logo;
        /**
         * Kept as a String, not a boolean; how it is read is left to callers.
         */
        private String extract_cash_button;

        public String getAccount_name() {
            return account_name;
        }

        public String getAccount_num() {
            return account_num;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_logo() {
            return bank_logo;
        }

        public String getExtract_cash_button() {
            return extract_cash_button;
        }
    }
}
