/*
 * Holds a login response: success code, error message and one value with a token and an id, both
 * Strings with getters only.
 */
package com.obvora.small.android.model.beans.login;

import java.io.Serializable;

/**
 * 登录返回 {success, errorMsg, value: {token, id}}
 */
public class LoginBean {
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
        /**
         * The token is stored as received; nothing here checks it for null or empty.
         */
        private String token;
        private String id;

        public String getToken() {
            return token;
        }

        public String getId() {
            return id;
        }
    }
}
