/*
 * Holds a decrypted result whose public fields can be read directly or through getters; value is
 * typed Object, so callers cast it to what they expect.
 */
package com.obvora.small.android.model.beans;

/**
 * 解密后的返回结果：success 为 1 表示成功，value 为任意内容
 */
public class DeResultBean {
    public int success;
    public String errorMsg;
    public Object value;

    public int getSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Object getValue() {
        return value;
    }
}
