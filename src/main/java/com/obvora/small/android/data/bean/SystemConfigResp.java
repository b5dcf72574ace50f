/*
 * Response bean carrying two URL strings, a question-and-answer page address and a feedback page
 * address. Each is stored and returned unchanged.
 */
package com.obvora.small.android.data.bean;

import com.lib.entity.BaseBean;

public class SystemConfigResp extends BaseBean {

    private String qa_url;
    private String feedback_url;

    public String getQa_url() {
        return qa_url;
    }

    public void setQa_url(String qa_url) {
        this.qa_url = qa_url;
    }

    public String getFeedback_url() {
        return feedback_url;
    }

    public void setFeedback_url(String feedback_url) {
        this.feedback_url = feedback_url;
    }
}
