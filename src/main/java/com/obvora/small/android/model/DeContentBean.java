/*
 * Holds an encrypted reply and its code as plain strings; nothing here decrypts it.
 */
package com.obvora.small.android.model;

/**
 * 加密的返回内容：data 为 AES 密文，nonce 为向量
 */
public class DeContentBean {
    private String data;
    private String nonce;
    private String code;

    public String getData() {
        return data;
    }

    public String getNonce() {
        return nonce;
    }

    public String getCode() {
        return code;
    }
}
