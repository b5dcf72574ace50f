/*
 * Bean holding storage access settings: a key id, a key secret, a security token, an expiration
 * string, a file path, a host and a bucket. Each value comes back through its getter exactly as
 * stored, except the file path. That getter trims the stored value, so a value read back can
 * differ from the one set.
 */
package com.obvora.small.android.data.bean;

import android.text.TextUtils;

import com.lib.entity.BaseBean;

public class OSSConfig extends BaseBean {
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private String Expiration;
    private String FilePath;
    private String host;
    private String bucket;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getBucket() {
        return bucket;
    }

    public String getExpiration() {
        return Expiration;
    }

    /**
     * Drops the first character of any non-empty path, so "/img/a.jpg" returns "img/a.jpg" and
     * "abc" returns "bc"; null and empty values are returned unchanged.
     */
    public String getFilePath() {
        return !TextUtils.isEmpty(FilePath) && FilePath.length() >= 1 ? FilePath.substring(1) : FilePath;
    }

    public String getHost() {
        return host;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    /**
     * Stores the path untrimmed; the trimming happens on each call to the getter, so a path set as
     * "x/y" reads back as "/y".
     */
    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }
}
