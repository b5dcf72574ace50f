/*
 * Holds full-reduction offers: a list where each entry gives the ints full and subtract plus a
 * title, all read through getters.
 */
package com.obvora.small.android.model.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 满减活动返回，金额单位为分
 */
public class CouPonBean {
    private int success;
    private String errorMsg;
    private List<ValueBean> value;

    public int getSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean implements Serializable {
        /**
         * In fen, so 1000 means 10.00 yuan; divide by 100 for display.
         */
        private int full;
        private int subtract;
        private String title;

        public int getFull() {
            return full;
        }

        public int getSubtract() {
            return subtract;
        }

        public String getTitle() {
            return title;
        }
    }
}
