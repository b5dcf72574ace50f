/*
 * Same shape as the facilities response: success code, error message, and a list of groups each
 * holding records with a picture URL and a name. Records here have setters for both fields and no
 * selection flag.
 */
package com.obvora.small.android.model.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 已选配套设施（页面间以 JSON 传递）
 */
public class AmentitiesRecordListBean {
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

    public static class ValueBean implements Serializable {
        /**
         * Stays null when nothing sets it; nothing in this class creates an empty list.
         */
        private List<RecordListBean> recordList;

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        /**
         * Both fields have setters, so records can be built from scratch; unset fields stay null.
         */
        public static class RecordListBean implements Serializable {
            private String material_url;
            private String material_name;

            public String getMaterial_url() {
                return material_url;
            }

            public void setMaterial_url(String material_url) {
                this.material_url = material_url;
            }

            public String getMaterial_name() {
                return material_name;
            }

            public void setMaterial_name(String material_name) {
                this.material_name = material_name;
            }
        }
    }
}
