/*
 * Holds an advert-settings response: an int success code, an error message and a list of adverts,
 * each with an id, a picture and a link URL, all exposed through getters only.
 */
package com.obvora.small.android.model.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 广告设置返回 {success, errorMsg, value: [广告]}
 */
public class AdvertBean {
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

    /**
     * Only the entries are Serializable, not the outer response.
     */
    public static class ValueBean implements Serializable {
        private String id;
        private String pic;
        private String url;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }
}
