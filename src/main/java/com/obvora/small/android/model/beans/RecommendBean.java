/*
 * Holds a featured-display response: success code, error message and a list of recommendations,
 * each with an id, a title and a picture, all read-only through getters.
 */
package com.obvora.small.android.model.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 特色展示返回 {success, errorMsg, value: [推荐]}
 */
public class RecommendBean {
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

    /**
     * Entries are Serializable while the outer response is not, so pass single entries rather than
     * the whole bean.
     */
    public static class ValueBean implements Serializable {
        private String id;
        private String rec_title;
        private String rec_picture;

        public String getId() {
            return id;
        }

        public String getRec_title() {
            return rec_title;
        }

        public String getRec_picture() {
            return rec_picture;
        }
    }
}
