/*
 * Holds the same seven storage fields as the other storage config bean: a path, key id, key
 * secret, token, expiration, bucket and host. Values are kept as plain strings with no checks.
 * Only the file path getter changes its value, and it does so on each read.
 */
package com.obvora.small.android.data.bean;

import android.text.TextUtils;

import com.lib.entity.BaseBean;

/**
 * OSS信息
 */
public class OssInfoBean extends BaseBean {

    /**
     * Kept raw; the leading-character trim is applied only in the getter, so the stored field
     * always keeps its first character.
     */
    private String FilePath;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private String Expiration;
    private String bucket;
    private String host;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.AccessKeySecret = accessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        this.Expiration = expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.SecurityToken = securityToken;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    /**
     * Returns the path minus its first character when non-empty, for example "/dir/f.png" becomes
     * "dir/f.png"; null or "" pass through unchanged.
     */
    public String getFilePath() {
        return !TextUtils.isEmpty(FilePath) && FilePath.length() >= 1 ? FilePath.substring(1) : FilePath;
    }

    public void setFilePath(String filePath) {
        this.FilePath = filePath;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
