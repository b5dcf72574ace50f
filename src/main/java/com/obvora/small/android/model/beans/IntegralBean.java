/*
 * Holds a service list response: success code, error message and a list of entries that each carry
 * only a service name; isSuccess returns the int code, not a boolean.
 */
package com.obvora.small.android.model.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 功能服务返回 {success, errorMsg, value: [服务]}
 */
public class IntegralBean {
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
        private String service_name;

        public String getService_name() {
            return service_name;
        }
    }
}
