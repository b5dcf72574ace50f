/*
 * Holds a discount response: success code, error message and one value object whose only field,
 * rebate, is kept as a String and so needs parsing before any arithmetic.
 */
package com.obvora.small.android.model.beans;

import java.io.Serializable;

/**
 * 折扣活动返回
 */
public class DiscountsBean {
    private int success;
    private String errorMsg;
    private ValueBean value;

    public int getSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean implements Serializable {
        private String rebate;

        public String getRebate() {
            return rebate;
        }
    }
}
