/*
 * Parsed album-list reply. success is an int flag, errorMsg explains a failure, and each ValueBean
 * is one album with its id, name and cover address.
 */
package com.obvora.small.android.model.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 相册列表返回 {success, errorMsg, value: [相册]}
 */
public class AddPhotoClipBean {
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
     * Serializable so an album can be passed in an Intent or Bundle. The name and cover setters
     * let the caller update a shown album in place without reloading the list.
     */
    public static class ValueBean implements Serializable {
        private String id;
        private String name;
        private String catelog_url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCatelog_url() {
            return catelog_url;
        }

        public void setCatelog_url(String catelog_url) {
            this.catelog_url = catelog_url;
        }
    }
}
