/*
 * Response bean with six string fields, holding a secret and five feedback, contact or link
 * values, each read and written through a plain getter and setter. The snake_case field names
 * carry through unchanged into the accessor names.
 */
package com.obvora.small.android.data.bean;

import com.lib.entity.BaseBean;

public class AuthAgreementResp extends BaseBean {

    /**
     * None of the setters check their input, so null or empty strings are stored and returned
     * exactly as given.
     */
    private String secret;
    private String feedback;
    private String contact_us;
    /**
     * Each link field is independent of the others; setting one never changes another.
     */
    private String service_url;
    private String bind_card_url;
    private String user_service_url;

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getContact_us() {
        return contact_us;
    }

    public void setContact_us(String contact_us) {
        this.contact_us = contact_us;
    }

    public String getService_url() {
        return service_url;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }

    public String getBind_card_url() {
        return bind_card_url;
    }

    public void setBind_card_url(String bind_card_url) {
        this.bind_card_url = bind_card_url;
    }

    public String getUser_service_url() {
        return user_service_url;
    }

    public void setUser_service_url(String user_service_url) {
        this.user_service_url = user_service_url;
    }
}
