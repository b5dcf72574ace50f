/*
 * Holds the bound settlement-bank response: success code, error message and one value. The value
 * has the account holder, number, bank, ID card, settlement mode, two merchant numbers, and a
 * province-city code with its name.
 */
package com.obvora.small.android.model.beans;

import java.io.Serializable;

/**
 * 绑定的结算银行信息
 */
public class QueryBankBindInfoBean {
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

    /**
     * All eleven fields are Strings with getters only, so nothing here masks or checks them; an
     * absent key leaves its field null.
     */
    public static class ValueBean implements Serializable {
        private String id;
        private String account_name;
        private String account_num;
        private String bank_name;
        private String bank_code;
        private String id_card;
        private String settle_mode;
        /**
         * The two merchant numbers are kept side by side; which one applies is not decided in this
         * class.
         */
        private String merchant_no_tone;
        private String merchant_no_tzero;
        /**
         * The code and its display name are separate fields and are not kept in step by this
         * class.
         */
        private String province_city_code;
        private String province_city_codename;

        public String getId() {
            return id;
        }

        public String getAccount_name() {
            return account_name;
        }

        public String getAccount_num() {
            return account_num;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_code() {
            return bank_code;
        }

        public String getId_card() {
            return id_card;
        }

        public String getSettle_mode() {
            return settle_mode;
        }

        public String getMerchant_no_tone() {
            return merchant_no_tone;
        }

        public String getMerchant_no_tzero() {
            return merchant_no_tzero;
        }

        public String getProvince_city_code() {
            return province_city_code;
        }

        public String getProvince_city_codename() {
            return province_city_codename;
        }
    }
}
